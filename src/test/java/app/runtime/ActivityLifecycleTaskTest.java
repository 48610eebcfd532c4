/*
 * Robolectric tests of how ActivityLifecycleTask moves a MeasurementHost between foreground and
 * background, and of the core tasks that apply user properties, events and timeouts to AppCore. A
 * task built with 0 as its last argument is the pause and one built with 1 is the resume. The
 * pause leaves a background task pending on the main looper, and the tests make it fire by
 * advancing that looper's clock. The host's session timer, session counter and settings are then
 * checked against the times passed to the tasks.
 */
package app.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library jobs need no app start
public class ActivityLifecycleTaskTest {
    private final AppLogger logger = new AppLogger("RuntimeTest");
    /**
     * Tracking is off in this config; the third test builds a second host with it on to compare.
     */
    private final MeasurementHost host = new MeasurementHost(RuntimeEnvironment.getApplication(), logger, new MeasurementConfig(false));
    /**
     * AppCore shares the host's settings, so values written by TimedAction are read back through
     * host.settings().
     */
    private final AppCore core = new AppCore(host.settings(), logger);

    /**
     * Gives the host an app holder before any lifecycle task runs and returns the session timer's
     * runnable, so a test can schedule it and check whether it is still pending.
     */
    private ScheduledRunnable timer() {
        host.app = new TriggerHolder(new TriggerStore(1), core, logger, true);
        return (ScheduledRunnable) host.sessionTimer.w;
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task due by then; this is
     * how the delayed background task fires.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pauseThenQuickResumeCancelsTheBackgroundTask() {
        timer();
        // A pause at time 1000 leaves a background task pending instead of running it at once.
        new ActivityLifecycleTask(host, 1000, 0).run();
        assertNotNull(host.lifecycle.pending);
        idle(1000);
        // The resume comes 1000 ms after the pause, before the pending task is due, so it is
        // cancelled and the 5000 ms idled next changes nothing.
        new ActivityLifecycleTask(host, 2000, 1).run();
        idle(5000);
        assertFalse(host.resumed);
        assertFalse(host.settings().inBackground.get());
        assertEquals(1, host.counter.sessionCount);
        assertEquals(0, host.sessionTimer.u); // not backgrounded: the session timer is not reset
    }

    @Test
    public void pauseGoesToBackgroundAfterTwoSecondsAndResumeComesBack() {
        ScheduledRunnable timer = timer();
        // A session timer pending for 60 s, to show that going to the background cancels it.
        timer.schedule(60000);
        new ActivityLifecycleTask(host, 5000, 0).run();
        // 2000 ms after the pause the background task runs: the host is marked in the background,
        // the timer is cancelled and the pause time 5000 is recorded as engagement time.
        idle(2000);
        assertTrue(host.resumed);
        assertTrue(host.settings().inBackground.get());
        assertFalse(timer.isScheduled());
        assertEquals(5000, host.sessionTimer.engagementMillis);
        // The resume at 9000 brings the host back; that time is expected in both sessionTimer.u
        // and sessionTimer.v.
        new ActivityLifecycleTask(host, 9000, 1).run();
        assertFalse(host.resumed);
        assertFalse(host.settings().inBackground.get());
        assertEquals(9000, host.sessionTimer.u);
        assertEquals(9000, host.sessionTimer.v);
        assertEquals(1, host.counter.sessionCount);
    }

    @Test
    public void withTrackingOnPauseCancelsTheSessionTimerAndResumeRestartsIt() {
        MeasurementHost tracked = new MeasurementHost(RuntimeEnvironment.getApplication(), logger, new MeasurementConfig(true));
        tracked.app = new TriggerHolder(new TriggerStore(1), core, logger, true);
        ScheduledRunnable timer = (ScheduledRunnable) tracked.sessionTimer.w;
        timer.schedule(1000);
        // With tracking on, the pause itself cancels the session timer without waiting for the
        // background task.
        new ActivityLifecycleTask(tracked, 3000, 0).run();
        assertFalse(timer.isScheduled());
        // 2500 ms passes the background delay, so the host is in the background by the next check.
        idle(2500);
        assertTrue(tracked.settings().inBackground.get());
        assertEquals(0, tracked.sessionTimer.engagementMillis); // cancelled: the session did not end
        // The current reading of the shadowed clock, so the resume time matches the clock the
        // looper has advanced.
        long resumedAt = SystemClock.elapsedRealtime();
        new ActivityLifecycleTask(tracked, resumedAt, 1).run();
        assertEquals(resumedAt, tracked.sessionTimer.u);
        assertFalse(tracked.resumed);
        // when it does run, the timer ends the session by marking the engagement time
        timer.schedule(1500);
        idle(1500);
        assertEquals(1500, tracked.sessionTimer.engagementMillis);
    }

    @Test
    public void coreTasksApplyPropertyEventAndTimeout() {
        UserProperty next = new UserProperty("plan", "pro");
        UserProperty old = new UserProperty("plan", "free");
        // A UserProperty task stores the new value under its name and keeps the replaced property
        // in core.previous.
        new DeferredTask(core, next, 7, true, old).run();
        assertEquals("pro", core.userProperties.get("plan"));
        assertSame(old, core.previous);
        // An event task appends an event with the given name to core.events.
        new EventDispatchTask(core, "open", "app", 8, new Bundle(), false, true, true).run();
        assertEquals("open", core.events.get(0).name);
        // Code 0 writes the session timeout into the shared settings.
        new TimedAction(core, 60000, 0).run();
        assertEquals(60000, host.settings().sessionTimeoutDuration.get());
        // Code 1 turns collection on; the services' last state then holds the 60000 timeout under
        // "session_timeout".
        new TimedAction(core, 5, 1).run();
        assertTrue(core.collectionEnabled);
        assertEquals(60000, core.services().lastState.getLong("session_timeout"));
        EventRecorder recorder = new EventRecorder();
        EventRecord a = new EventRecord("a", "app", 1, null), b = new EventRecord("b", "app", 2, null);
        // The same DeferredTask class, given an EventRecorder and two records, keeps the first as
        // previous and dispatches the second.
        new DeferredTask(recorder, a, b, 3, false).run();
        assertSame(a, recorder.previous);
        assertSame(b, recorder.dispatched.get(0));
    }
}
