/*
 * Worker thread that drains a BlockingQueue of QueuedTask items for its AppHost, limited by the
 * host's permits semaphore. It first takes a permit, then runs tasks until the queue stays empty
 * through an idle wait of up to 30 s. After that it clears itself from the host and returns the
 * permit. wake() ends the idle wait early, and owner.lock orders the final emptiness check with
 * shutdown.
 */
package app.runtime;

import java.util.concurrent.BlockingQueue;

import text.Strings;
import validation.Checks;

public final class TaskWorker extends Thread {
    public final AppHost owner;
    public final BlockingQueue queue;

    public final Object lock;
    /**
     * Guarded by owner.lock, this makes shutdown run only once, so the explicit call and the
     * finally block release a single permit.
     */
    public boolean terminated = false;

    public TaskWorker(AppHost owner, String name, BlockingQueue queue) {
        super();
        this.owner = owner;
        Checks.require(queue);
        lock = new Object();
        this.queue = queue;
        setName(name);
    }

    public final void wake() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public final void logInterrupt(InterruptedException e) {
        AppLogger logger = owner.logger();
        String concat = Strings.concat(getName(), " was interrupted");
        logger.warningLog.logValue(concat, e);
    }

    public final void shutdown() {
        synchronized (owner.lock) {
            if (!terminated) {
                // Returning the permit lets another worker start, and notifyAll wakes threads
                // waiting on owner.lock.
                owner.permits.release();
                owner.lock.notifyAll();
                if (this == owner.worker) {
                    owner.worker = null;
                } else if (this == owner.networkWorker) {
                    owner.networkWorker = null;
                } else {
                    owner.logger().errorLog.log("Current scheduler thread is neither worker nor network");
                }
                terminated = true;
            }
        }
    }

    @Override
    public final void run() {
        int i = 0;
        // Retries until a permit is acquired, logging each interrupt instead of exiting.
        while (i == 0) {
            try {
                owner.permits.acquire();
                i = 1;
            } catch (InterruptedException e) {
                logInterrupt(e);
            }
        }

        try {
            int currentProcessPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                QueuedTask task = (QueuedTask) queue.poll();
                if (task != null) {
                    // Trusted tasks run at the priority the thread had on entry and other tasks at
                    // priority 10; it is set again for each task so a low-priority task does not
                    // carry over to a trusted one.
                    android.os.Process.setThreadPriority(task.trusted ? currentProcessPriority : 10);
                    task.run();
                    continue;
                }

                synchronized (lock) {
                    // Checked while holding lock, which wake() also takes, so a wake arriving
                    // between this check and the wait cannot be missed.
                    if (queue.peek() == null) {
                        try {
                            // The wait ends after at most 30000 ms even without a wake(), and then
                            // the exit check runs.
                            lock.wait(30000);
                        } catch (InterruptedException e) {
                            logInterrupt(e);
                        }
                    }
                }
                Object obj2;
                obj2 = owner.lock;
                synchronized (obj2) {
                    // The thread exits only if the queue is still empty while owner.lock is held;
                    // otherwise the loop polls again.
                    if (queue.peek() == null) {
                        shutdown();
                        return;
                    }
                }
            }
        }

        finally {
            shutdown();
        }
    }
}
