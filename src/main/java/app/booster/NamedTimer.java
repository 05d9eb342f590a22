package app.booster;

import java.util.Timer;

/** A Timer whose thread is named with the prefix of the class that made it. */
public class NamedTimer extends Timer {

    public NamedTimer(String prefix) {
        super(NamedThread.makeName(null, prefix));
    }

    public NamedTimer(String name, String prefix) {
        super(NamedThread.makeName(name, prefix));
    }

    public NamedTimer(String name, boolean daemon, String prefix) {
        super(NamedThread.makeName(name, prefix), daemon);
    }
}
