package app.runtime;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * Scheduler owning the worker threads: post queues a task and starts a TaskWorker, or wakes the
 * one already running. A running worker holds one of the two permits.
 */
public class AppHost {
    public final Object lock = new Object();
    public final Semaphore permits = new Semaphore(2);
    public final BlockingQueue<QueuedTask> queue = new LinkedBlockingQueue<>();
    public TaskWorker worker;
    public TaskWorker networkWorker;
    private final AppLogger logger;

    public AppHost(AppLogger logger) {
        this.logger = logger;
    }

    public AppLogger logger() {
        return logger;
    }

    public void post(Runnable runnable) {
        synchronized (lock) {
            queue.add(new QueuedTask(this, runnable, false));
            if (worker == null) {
                worker = new TaskWorker(this, "Measurement Worker", queue);
                worker.setUncaughtExceptionHandler(new UncaughtLogger(this, "Thread death: Uncaught exception on worker thread"));
                worker.start();
            } else {
                worker.wake();
            }
        }
    }
}
