package app.booster;

/**
 * A thread whose name carries the prefix of the class that made it, so thread dumps show where a
 * thread comes from. The static helpers rename an existing thread the same way and return it.
 */
public class NamedThread extends Thread {

    /** Marks a name that already carries its prefix. */
    public static final String MARK = "\u200b";

    public NamedThread(Runnable target, String prefix) {
        super(target, makeName(null, prefix));
    }

    public NamedThread(Runnable target, String name, String prefix) {
        super(target, makeName(name, prefix));
    }

    public NamedThread(ThreadGroup group, Runnable target, String name, long stackSize, String prefix) {
        super(group, target, makeName(name, prefix), stackSize);
    }

    /** The prefix alone when there is no name; a name already prefixed stays as it is. */
    public static String makeName(String name, String prefix) {
        if (prefix == null) prefix = "";
        if (name == null || name.isEmpty()) return prefix;
        if (name.startsWith(MARK)) return name;
        return prefix + "#" + name;
    }

    public static String threadName(String name, String prefix) {
        return makeName(name, prefix);
    }

    public static String withPrefix(String name, String prefix) {
        return makeName(name, prefix);
    }

    public static <T extends Thread> T withPrefix(T thread, String prefix) {
        thread.setName(makeName(thread.getName(), prefix));
        return thread;
    }

    public static <T extends Thread> T setThreadName(T thread, String prefix) {
        return withPrefix(thread, prefix);
    }

    public static <T extends Thread> T withName(T thread, String prefix) {
        return withPrefix(thread, prefix);
    }

    public static <T extends Thread> T named(T thread, String prefix) {
        return withPrefix(thread, prefix);
    }

    public static <T extends Thread> T wrap(T thread, String prefix) {
        return withPrefix(thread, prefix);
    }

    public static <T extends Thread> T create(T thread, String prefix) {
        return withPrefix(thread, prefix);
    }

    public static <T extends Thread> T applyName(T thread, String prefix) {
        return withPrefix(thread, prefix);
    }

    public static <T extends Thread> T rename(T thread, String prefix) {
        return withPrefix(thread, prefix);
    }
}
