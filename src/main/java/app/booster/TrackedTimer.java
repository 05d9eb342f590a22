package app.booster;

/** A Timer whose thread is named with the prefix of the class that made it. */
public class TrackedTimer extends NamedTimer {

    public TrackedTimer(String prefix) {
        super(prefix);
    }

    public TrackedTimer(String name, String prefix) {
        super(name, prefix);
    }
}
