/*
 * Tests AppHost's worker thread and UncaughtLogger. Tasks given to host.post run on the worker in
 * posting order. Once its queue is empty and it is woken, the worker ends, the host clears its
 * reference and the worker's permit is returned. UncaughtLogger logs an uncaught exception at
 * error level under the logger's tag.
 */
package app.runtime;

import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library jobs need no app start
public class TaskWorkerTest {
    @Test
    public void workerDrainsQueueInOrderAndGivesBackItsPermit() throws Exception {
        AppHost host = new AppHost(new AppLogger("RuntimeTest"));
        List<Integer> ran = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            int n = i;
            host.post(() -> {
                ran.add(n);
                done.countDown();
            });
        }
        // Kept in a local because the host clears its own reference when the worker stops.
        TaskWorker worker = host.worker;
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1, 2), ran);
        while (worker.isAlive()) { // wake ends the idle wait; an empty queue then ends the worker
            // join(50) bounds each wait, so the loop wakes the worker again if it has gone back to
            // waiting.
            worker.wake();
            worker.join(50);
        }
        assertNull(host.worker);
        // The permit the worker held is back, leaving two available.
        assertEquals(2, host.permits.availablePermits());
        worker.shutdown(); // a second shutdown releases nothing
        assertEquals(2, host.permits.availablePermits());
    }

    @Test
    public void uncaughtExceptionIsLoggedAsError() {
        AppHost host = new AppHost(new AppLogger("RuntimeTest"));
        // Called directly on the test thread, so no thread dies; only the logging is checked.
        new UncaughtLogger(host, "Thread death").uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("RuntimeTest").get(0);
        assertEquals(android.util.Log.ERROR, item.type);
        // The message starts with the given prefix, then the throwable's toString.
        assertTrue(item.msg.startsWith("Thread death: java.lang.IllegalStateException: boom"));
    }
}
