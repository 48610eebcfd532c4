/*
 * Runnable that checks a FragmentSplash's ad state and moves on once ads are initialized or
 * retries run out. In either case it schedules FragmentSplashMoveNext on a new main-looper handler
 * 500 ms later. While not ready, it re-posts the fragment's moveNextRunnable after one second. It
 * reads and writes the fragment's retryCount, adsInitialized and handler.
 */
package com.elrovik.ringtones.ui.fragments.splash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import runnables.ActionRunnable;

public final class SplashCheckTask implements Runnable {

    public final int taskId;
    public final FragmentSplash fragment;

    public SplashCheckTask(FragmentSplash fragment, int taskId) {
        this.taskId = taskId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only task 0 polls the splash state; the other ids do nothing.
        switch (taskId) {
            case 0:
                // retryCount values 0 through 13 take this branch, 14 checks in all. The call that
                // finds 14 takes the forced path.
                if (fragment.retryCount < 14) {
                    try {
                        fragment.retryCount++;
                        if (fragment.adsInitialized) {
                            fragment.handler.removeCallbacks(new SplashCheckTask(fragment, 1));
                            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(new FragmentSplashMoveNext(fragment)), 500L);
                        } else {
                            fragment.handler.removeCallbacks(new SplashCheckTask(fragment, 2));
                            // Not ready yet: the fragment's moveNextRunnable is posted again on
                            // its own handler one second later.
                            fragment.handler.postDelayed(fragment.moveNextRunnable, 1000L);
                        }
                    } catch (Exception e) {
                        Log.e("AdsInformation", String.valueOf(e.getMessage()));
                    }
                } else {
                    // Out of retries: adsInitialized is forced true so the state reads as ready,
                    // then moveNext follows the same way.
                    fragment.adsInitialized = true;
                    fragment.handler.removeCallbacks(new SplashCheckTask(fragment, 3));
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(new FragmentSplashMoveNext(fragment)), 500L);
                }
                return;
            default:
                return;
        }
    }

}
