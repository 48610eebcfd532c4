package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services measurement's client (internal e1): a is its log tag, e the
 * (listener, wrapper) pairs, i the measurement service when bound; f runs a task on the executor.
 */
public final class e1_2 {
    public final String a;
    public final ArrayList e = new ArrayList();
    public volatile Service i;
    public final List<c1_2> waiting = new ArrayList<>();
    private final Executor executor;

    public interface Service {
        void registerOnMeasurementEventListener(c1_2 wrapper) throws RemoteException;
    }

    public e1_2(String tag, Executor executor) {
        this.a = tag;
        this.executor = executor;
    }

    public void f(f1_2 task) {
        executor.execute(task);
    }
}
