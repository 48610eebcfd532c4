package app.runtime;

import android.os.Looper;

/** Trigger eligibility state; read only on a worker thread. State 1 means eligible. */
public final class TriggerStore {
    public volatile long state;

    public TriggerStore(long state) {
        this.state = state;
    }

    public void checkThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public long getState() {
        return state;
    }
}
