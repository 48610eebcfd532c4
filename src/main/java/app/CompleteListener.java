package app;

import android.util.Log;

import async.Operation;

import com.elrovik.ringtones.helpers.firebase.RemoteConfigHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion of the remote config fetch-and-activate chain: a success applies the values, a failure
 * tells the callback false. The int tells the listeners apart.
 */
public final class CompleteListener implements Operation.OnCompleteListener {
    private final RemoteConfigHelper helper;
    private final Function1<? super Boolean, Unit> callback;

    public CompleteListener(RemoteConfigHelper helper, int kind, Function1<? super Boolean, Unit> callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onComplete(Operation task) {
        if (task.isSuccessful()) {
            helper.applyFetchedValues(callback);
        } else {
            Log.e(helper.tag, "checkRemoteConfig: fetch failed: " + task.getException());
            callback.invoke(false);
        }
    }
}
