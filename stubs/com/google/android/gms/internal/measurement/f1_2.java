package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/**
 * Stand-in for Play services measurement's deferred listener registration (internal f1):
 * registers the wrapper with the service, or keeps it waiting while no service is bound.
 */
public final class f1_2 implements Runnable {
    public final e1_2 client;
    public final c1_2 wrapper;
    public final int kind;

    public f1_2(e1_2 client, c1_2 wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        e1_2.Service service = client.i;
        try {
            if (service != null) {
                service.registerOnMeasurementEventListener(wrapper);
                return;
            }
        } catch (RemoteException e) {
            Log.w(client.a, "Failed to register event listener", e);
        }
        synchronized (client.waiting) {
            client.waiting.add(wrapper);
        }
    }
}
