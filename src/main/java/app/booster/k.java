package app.booster;

/** Short names of {@link NamedThread}: a = give a thread, or a thread name, the prefix of the class that made it. */
public final class k {

    private k() {
    }

    public static Thread a(Thread thread, String prefix) {
        thread.setName(NamedThread.makeName(thread.getName(), prefix));
        return thread;
    }

    public static String a(String name, String prefix) {
        return NamedThread.makeName(name, prefix);
    }
}
