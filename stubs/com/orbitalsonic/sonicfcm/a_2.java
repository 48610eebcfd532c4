// Stand-in for the SonicFcm helper that subscribes the app to its push-messaging topic:
// there is no messaging service here, so the topic is only recorded in this process and logged.
package com.orbitalsonic.sonicfcm;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    public static final List<String> topics = new CopyOnWriteArrayList<>();

    public static void a(Context context, String topic) {
        topics.add(topic);
        Log.d("SonicFcm", "subscribed to topic " + topic);
    }
}
