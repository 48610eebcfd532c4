/*
 * get builds its value anew on each call: kind 0 treats module as a provider of the Application
 * and opens its private preferences file, any other kind treats module as a SharedFactory.
 */
package consent;

import android.app.Application;
import android.content.Context;

import loader.SharedFactory;

/** Kind 0: the consent store (SharedPreferences) of the application; kind 1: the shared main-thread handler. */
public final class ModuleProvider implements ValueProvider {
    public final Object module;
    public final int kind;

    public ModuleProvider(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return ((Application) ((ValueProvider) module).get()).getSharedPreferences("consent_store", Context.MODE_PRIVATE);
        }
        return ((SharedFactory) module).mainHandler();
    }
}
