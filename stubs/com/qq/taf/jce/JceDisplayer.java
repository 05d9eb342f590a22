// Stand-in for the JCE runtime's JceDisplayer: writes a struct's fields as text.
package com.qq.taf.jce;

import java.util.Collection;

public class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void indent(String name) {
        for (int i = 0; i < level; i++) sb.append('\t');
        if (name != null) sb.append(name).append(": ");
    }

    private JceDisplayer value(Object v, String name) {
        indent(name);
        if (v instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) v).display(sb, level + 1);
            indent(null);
            sb.append("}\n");
        } else if (v instanceof Collection) {
            sb.append(((Collection<?>) v).size()).append(", [\n");
            for (Object o : (Collection<?>) v) new JceDisplayer(sb, level + 1).value(o, null);
            indent(null);
            sb.append("]\n");
        } else {
            sb.append(v).append('\n');
        }
        return this;
    }

    public JceDisplayer display(boolean v, String name) { return value(v, name); }
    public JceDisplayer display(byte v, String name) { return value(v, name); }
    public JceDisplayer display(short v, String name) { return value(v, name); }
    public JceDisplayer display(int v, String name) { return value(v, name); }
    public JceDisplayer display(long v, String name) { return value(v, name); }
    public JceDisplayer display(float v, String name) { return value(v, name); }
    public JceDisplayer display(double v, String name) { return value(v, name); }
    public JceDisplayer display(String v, String name) { return value(v, name); }
    public JceDisplayer display(JceStruct v, String name) { return value(v, name); }
    public JceDisplayer display(Collection<?> v, String name) { return value(v, name); }
    public JceDisplayer display(java.util.Map<?, ?> v, String name) { return value(v, name); }

    private JceDisplayer simple(Object v, boolean more) {
        if (v instanceof JceStruct) {
            sb.append('{');
            ((JceStruct) v).displaySimple(sb, level + 1);
            sb.append('}');
        } else {
            sb.append(v);
        }
        if (more) sb.append('|');
        return this;
    }

    public JceDisplayer displaySimple(boolean v, boolean more) { return simple(v, more); }
    public JceDisplayer displaySimple(byte v, boolean more) { return simple(v, more); }
    public JceDisplayer displaySimple(short v, boolean more) { return simple(v, more); }
    public JceDisplayer displaySimple(int v, boolean more) { return simple(v, more); }
    public JceDisplayer displaySimple(long v, boolean more) { return simple(v, more); }
    public JceDisplayer displaySimple(float v, boolean more) { return simple(v, more); }
    public JceDisplayer displaySimple(double v, boolean more) { return simple(v, more); }
    public JceDisplayer displaySimple(String v, boolean more) { return simple(v, more); }
    public JceDisplayer displaySimple(JceStruct v, boolean more) { return simple(v, more); }
    public JceDisplayer displaySimple(Collection<?> v, boolean more) { return simple(v, more); }
    public JceDisplayer displaySimple(java.util.Map<?, ?> v, boolean more) { return simple(v, more); }
}
