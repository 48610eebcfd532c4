/*
 * Pins down how BackoffPolicy responds to HTTP status codes, and how GroupKey behaves as a key. A
 * 503 blocks requests until nextRetryTime passes, and a 200 clears failureCount. 401 and 404 leave
 * requests open, while 400 blocks for about DEFAULT_DELAY_MILLIS. Every GroupKey equals every
 * other and hashes and prints like the string _root_, yet is not equal to that string.
 */
package retry;

import static org.junit.Assert.*;

import org.junit.Test;

import key.GroupKey;

public class BackoffPolicyTest {
    @Test
    public void serverErrorBlocksUntilDelayPassesAndSuccessResets() throws Exception {
        BackoffPolicy policy = new BackoffPolicy();
        policy.recordResult(503);
        assertFalse(policy.canRequest());
        long wait = policy.nextRetryTime - System.currentTimeMillis();
        assertTrue(wait <= 1002); // 2^1 ms plus under 1 s of jitter
        // Sleeping 5 ms past the reported wait is enough for canRequest to open again.
        Thread.sleep(Math.max(0, wait) + 5);
        assertTrue(policy.canRequest());

        policy.recordResult(503);
        policy.recordResult(200);
        assertEquals(0, policy.failureCount);
        assertTrue(policy.canRequest());
    }

    @Test
    public void clientErrorWaitsADayWhile401And404CountAsSuccess() {
        BackoffPolicy policy = new BackoffPolicy();
        policy.recordResult(404);
        policy.recordResult(401);
        assertTrue(policy.canRequest());
        policy.recordResult(400);
        assertFalse(policy.canRequest());
        // A minute of slack covers the time that passes between recordResult and this check.
        assertTrue(policy.nextRetryTime - System.currentTimeMillis() > BackoffPolicy.DEFAULT_DELAY_MILLIS - 60000);
    }

    @Test
    public void groupKeysAreAllTheRootKey() {
        assertEquals(new GroupKey(), new GroupKey());
        assertEquals("_root_".hashCode(), new GroupKey().hashCode());
        assertNotEquals(new GroupKey(), "_root_");
        assertEquals("_root_", new GroupKey().toString());
    }
}
