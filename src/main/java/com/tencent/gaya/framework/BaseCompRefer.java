/*
 * Keeps a process-wide registry from component interface to implementation classes tagged with a
 * level. addRefers fills it, keeping the first implementation per level, and getComponentImplClass
 * picks the exact level or falls back to level 0.
 */
package com.tencent.gaya.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 组件引用
 */
public abstract class BaseCompRefer implements ComponentRefer {

    /**
     * Static and shared by all instances and subclasses.
     */
    public static final Map<Class<? extends Component>, List<ImplEntry>> sCompImpls = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <C extends Component> Class<C> getComponentImplClass(int level, Class<C> compClass) {
        // Only interfaces are looked up; a concrete class returns null even if registered.
        if (!compClass.isInterface()) {
            return null;
        }

        List<ImplEntry> entries = sCompImpls.get(compClass);
        if (entries == null) {
            return null;
        }

        ImplEntry base = null;
        // Example: entries at levels [0, 2]; asking for 2 returns the level-2 class, while asking
        // for 1 falls back to the level-0 class, and with no level-0 entry the result is null.
        for (ImplEntry entry : entries) {
            if (entry.level == 0) {
                base = entry;
            }

            if (entry.level == level) {
                return (Class<C>) entry.implClass;
            }
        }
        if (base != null) {
            return (Class<C>) base.implClass;
        } else {
            return null;
        }
    }

    public static Set<Class<? extends Component>> getComponents() {
        // Returns the HashMap's live key set rather than a copy.
        return sCompImpls.keySet();
    }

    public final void addRefers(Class<? extends Component> compClass,
                                int componentLevel,
                                Class<? extends Component> implClass) {
        List<ImplEntry> entries = sCompImpls.get(compClass);
        if (entries == null) {
            entries = new ArrayList<>();
            sCompImpls.put(compClass, entries);
        }

        // The first class registered for a level is kept; later ones for the same level are
        // silently ignored.
        boolean isRepeated = false;
        for (ImplEntry entry : entries) {
            if (entry.level == componentLevel) {
                isRepeated = true;
                break;
            }
        }

        if (!isRepeated) {
            entries.add(new ImplEntry(componentLevel, implClass));
        }
    }

    public static final class ImplEntry {
        public int level;
        public Class<? extends Component> implClass;

        public ImplEntry(int level, Class<? extends Component> implClass) {
            this.level = level;
            this.implClass = implClass;
        }
    }
}
