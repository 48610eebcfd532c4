package cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A write lock for one cache key, pooled for reuse. */
public final class CacheLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
