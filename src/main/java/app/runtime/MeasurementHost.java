package app.runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.measurement.internal.a_2;

import tracking.BackgroundTracker;

/** Foreground/background and session tracking of the measurement runtime, driven on the main thread. */
public class MeasurementHost {
    public final BackgroundTracker lifecycle = new BackgroundTracker(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final m3_2 sessionTimer = new m3_2(this);
    public final a_2 counter = new a_2(this);
    // Set by LifecycleTask when the app goes to the background (the name is inverted).
    public boolean resumed;
    public Object app;
    public long lastActivityTime;
    // The tasks queue: work handed over from the handler, run later on the same main thread.
    private final Handler tasks = new Handler(Looper.getMainLooper());
    private final AppLogger logger;
    private final MeasurementConfig config;
    private final MeasurementSettings settings;

    public MeasurementHost(Context context, AppLogger logger, MeasurementConfig config) {
        this.logger = logger;
        this.config = config;
        this.settings = new MeasurementSettings(context);
        sessionTimer.w = new ScheduledRunnable(handler) {
            @Override
            public void execute() {
                sessionTimer.e(SystemClock.elapsedRealtime(), false, true);
            }
        };
    }

    public void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from the main thread");
        }
    }

    public void updateSession() {
        lastActivityTime = SystemClock.elapsedRealtime();
    }

    public AppLogger logger() {
        return logger;
    }

    public MeasurementConfig config() {
        return config;
    }

    public MeasurementSettings settings() {
        return settings;
    }

    public Handler tasks() {
        return tasks;
    }
}
