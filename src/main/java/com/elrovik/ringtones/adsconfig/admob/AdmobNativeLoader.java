/*
 * Starts a background load of a native ad only when the device is online, ads are enabled, the app
 * is not purchased, no load is already running and the ad unit id is non-empty; otherwise it
 * reports failure through the callback. The static NativeAdStore state (the isLoading flag and the
 * cached nativeAd) is shared across calls and stops overlapping or repeated loads. The load itself
 * runs as NativeAdPreloadTask in a coroutine on the default dispatcher, with an AdExceptionHandler
 * built from the same callback added to the coroutine context.
 */
package com.elrovik.ringtones.adsconfig.admob;

import adcallbacks.AdLoadCallback;

import android.util.Log;

import android.app.Activity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import handlers.AdExceptionHandler;

import nativeads.NativeAdStore;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

public final class AdmobNativeLoader {

    public final void loadNativeAds(
            Activity nativeAd,
            String adUnitId,
            int adEnable,
            boolean isAppPurchased,
            boolean isInternetConnected,
            AdLoadCallback callback
    ) {
        AdExceptionHandler callbackWrapper = new AdExceptionHandler(callback);

        // A null activity returns before any other check, so the callback is never invoked in this
        // case.
        if (nativeAd == null) {
            return;
        }

        try {
            // A null adUnitId makes length() throw, and the catch below turns that into an
            // onAdFailed call.
            if (isInternetConnected && adEnable != 0 && !isAppPurchased && !NativeAdStore.isLoading && adUnitId.length() > 0) {
                // The flag is set before launching so that a second call made while this load runs
                // takes the else branch.
                NativeAdStore.isLoading = true;

                if (NativeAdStore.nativeAd == null) {
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();

                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(callbackWrapper)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NativeAdPreloadTask(nativeAd, adUnitId, this, callback));

                } else {
                    // Nothing was launched, so the flag is cleared at once; this branch only logs
                    // and does not call the callback.
                    NativeAdStore.isLoading = false;
                    Log.e("AdsInformation", "Native is already loaded");
                }
            } else {
                // Any failed precondition, including a load already in flight or an empty ad unit
                // id, ends here, but the message reports only three of the values.
                Log.e("AdsInformation", "adEnable = " + adEnable +
                        ", isAppPurchased = " + isAppPurchased +
                        ", isInternetConnected = " + isInternetConnected);
                callback.onAdFailed("adEnable = " + adEnable +
                                         ", isAppPurchased = " + isAppPurchased +
                                         ", isInternetConnected = " + isInternetConnected);
            }

        } catch (Exception e) {
            // The flag is reset so that a failure here does not block every later call.
            NativeAdStore.isLoading = false;
            Log.e("AdsInformation", String.valueOf(e.getMessage()));
            callback.onAdFailed(String.valueOf(e.getMessage()));
        }
    }
}
