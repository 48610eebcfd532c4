/*
 * Runnable that checks a FragmentSplashStart until both ads are initialized and the native ad is
 * finished, or until retries run out. When ready, it schedules FragmentSplashStartMoveNext on a
 * new main-looper handler 500 ms later. Otherwise it re-posts the fragment's moveNextRunnable
 * after one second. It reads and writes the fragment's retryCount, adsInitialized,
 * nativeAdFinished and handler.
 */
package com.elrovik.ringtones.ui.fragments.splash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import runnables.ActionRunnable;

public final class SplashStartCheckTask implements Runnable {


    public final int taskId;
    public final FragmentSplashStart fragment;

    public SplashStartCheckTask(FragmentSplashStart fragment, int taskId) {
        this.taskId = taskId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only task 1 polls the splash state; the other ids do nothing.
        switch (taskId) {
            case 1:
                // retryCount values 0 through 14 take this branch, 15 checks in all. The call that
                // finds 15 takes the forced path.
                if (fragment.retryCount < 15) {
                    try {
                        fragment.retryCount++;
                        // Both adsInitialized and nativeAdFinished must be true; if either is false,
                        // re-post moveNextRunnable after one second.
                        if (!fragment.adsInitialized || !fragment.nativeAdFinished) {
                            fragment.handler.removeCallbacks(new SplashStartCheckTask(fragment, 3));
                            fragment.handler.postDelayed(fragment.moveNextRunnable, 1000L);
                        } else {
                            fragment.handler.removeCallbacks(new SplashStartCheckTask(fragment, 2));
                            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(new FragmentSplashStartMoveNext(fragment)), 500L);
                        }
                    } catch (Exception e) {
                        Log.e("AdsInformation", String.valueOf(e.getMessage()));
                    }

                } else {
                    // Out of retries, both flags are forced true so the fragment reads as ready.
                    // It then moves on the same way as the ready path.
                    fragment.nativeAdFinished = true;
                    fragment.adsInitialized = true;

                    fragment.handler.removeCallbacks(new SplashStartCheckTask(fragment, 4));
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(new FragmentSplashStartMoveNext(fragment)), 500L);
                }
                return;
            default:
                return;
        }
    }

}
