/*
 * Tracks consecutive failed requests and decides when the next one may go out. recordResult counts
 * each failure and schedules nextRetryTime from computeDelay, while a 2xx, 401 or 404 status
 * resets the count. canRequest refuses until that time has passed, and every method locks on the
 * instance.
 */
package retry;

import time.TimeUtils;

import java.util.concurrent.TimeUnit;

public final class BackoffPolicy {
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public static final long DEFAULT_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);

    public int failureCount;
    public long nextRetryTime;
    public final TimeUtils platform = TimeUtils.getInstance();

    public final synchronized long computeDelay(int statusCode) {
        // Rate limiting and server errors back off exponentially with jitter; anything else waits a full day
        if (statusCode == 429 || (statusCode >= 500 && statusCode < 600)) {
            this.platform.getClass();
            double random = Math.random() * 1000.0d;

            // failureCount is already incremented when this runs, so a first 503 gives 2 ms plus
            // up to 999 ms of jitter; the 30-minute cap applies from the 21st failure, since 2^21
            // ms exceeds 1,800,000 ms.
            return (long) Math.min(Math.pow(2.0d, this.failureCount) + ((long) random), MAX_BACKOFF_MILLIS);
        }

        return DEFAULT_DELAY_MILLIS;
    }

    public final synchronized boolean canRequest() {
        // With no failures counted, nextRetryTime is ignored, so reset need not clear it.
        if (this.failureCount != 0) {
            this.platform.clock.getClass();
            if (System.currentTimeMillis() <= this.nextRetryTime) {
                return false;
            }
        }

        return true;
    }

    public final synchronized void reset() {
        this.failureCount = 0;
    }

    public final synchronized void recordResult(int statusCode) {
        if ((statusCode < 200 || statusCode >= 300) && statusCode != 401 && statusCode != 404) {
            this.failureCount++;
            long computeDelay = computeDelay(statusCode);
            this.platform.clock.getClass();
            this.nextRetryTime = System.currentTimeMillis() + computeDelay;
            return;
        }
        reset();
    }
}
