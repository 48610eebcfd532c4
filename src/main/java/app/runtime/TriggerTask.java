/*
 * Logs a "_trigger_registered" event with origin "auto" and the current wall-clock time through
 * AppCore.logEventInternal. The kind goes into the params, so kind 2 gives params with
 * trigger_kind=2.
 */
package app.runtime;

import android.os.Bundle;

/** Registers a trigger by logging its registration event through AppCore. */
public final class TriggerTask implements Runnable {
    public final AppCore core;
    public final int kind;

    public TriggerTask(AppCore core, int kind) {
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle params = new Bundle();
        params.putInt("trigger_kind", kind);
        core.logEventInternal("_trigger_registered", "auto", System.currentTimeMillis(), params, false, true, false, null);
    }
}
