package app.runtime;

/** Owner of a DeferredTask: AppCore for user properties, EventRecorder for event records. */
public interface EventCallback {
}
