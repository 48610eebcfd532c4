package base;

import android.app.Application;

import consent.ValueProvider;

/** Gives the application to the consent component graph. */
public final class ApplicationHolder implements ValueProvider {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return application;
    }
}
