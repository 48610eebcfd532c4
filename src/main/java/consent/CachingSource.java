package consent;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

/** Takes the status from the factory and writes it back to the store on the background executor. */
public final class CachingSource implements ValueProvider {
    public final ValueProvider store;
    public final ManagerFactory factory;
    public final ValueProvider executor;
    public final int kind;

    public CachingSource(ValueProvider store, ManagerFactory factory, ValueProvider executor, int kind) {
        this.store = store;
        this.factory = factory;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Integer status = (Integer) factory.get();
        SharedPreferences prefs = (SharedPreferences) store.get();
        ((Executor) executor.get()).execute(() -> prefs.edit().putInt("consent_status", status).apply());
        return status;
    }
}
