package app.runtime;

import java.util.concurrent.FutureTask;

/** A task waiting in the worker queue; a failure is logged instead of being lost in the future. */
public final class QueuedTask extends FutureTask<Object> {
    public final boolean trusted;
    private final AppHost owner;

    public QueuedTask(AppHost owner, Runnable runnable, boolean trusted) {
        super(runnable, null);
        this.owner = owner;
        this.trusted = trusted;
    }

    @Override
    protected void setException(Throwable t) {
        owner.logger().errorLog.logValue("Task exception on worker thread", t);
        super.setException(t);
    }
}
