package app.task;

public abstract class BaseTask implements Runnable {

    @Override
    public void run() {
        execute();
    }

    public abstract void execute();
}
