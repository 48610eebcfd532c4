package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the AdMob SDK's receiver of zzarn values (internal js); keeps what it receives. */
public final class js {
    public final List<zzarn> received = new ArrayList<>();

    public void c(zzarn value) {
        received.add(value);
    }
}
