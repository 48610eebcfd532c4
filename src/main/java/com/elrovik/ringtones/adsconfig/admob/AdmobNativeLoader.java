package com.elrovik.ringtones.adsconfig.admob;

import adcallbacks.AdLoadCallback;

import android.util.Log;

import app.AdContext;

import contexts.ContextUtils;

import dispatchers.DispatcherProvider;

import handlers.AdExceptionHandler;

import nativeads.NativeAdStore;

import scheduling.SchedulerDispatcher;

import scopes.ScopeBuilders;

public final class AdmobNativeLoader {

    public final void loadNativeAds(
            AdContext nativeAd,
            String adUnitId,
            int adEnable,
            boolean isAppPurchased,
            boolean isInternetConnected,
            AdLoadCallback callback
    ) {
        // The wrapper is built before the null check, so it exists even on the silent early
        // return.
        AdExceptionHandler callbackWrapper = new AdExceptionHandler(callback);

        // A null ad context returns without calling the callback at all.
        if (nativeAd == null) {
            return;
        }

        try {
            // A load already in progress, or an empty ad unit id, also reaches the failure branch,
            // though its message lists only the three flags. A null adUnitId throws here and is
            // reported through the catch block.
            if (isInternetConnected && adEnable != 0 && !isAppPurchased && !NativeAdStore.isLoading && adUnitId.length() > 0) {
                // The flag is set before launching so that a second call made meanwhile fails the
                // isLoading check.
                NativeAdStore.isLoading = true;

                if (NativeAdStore.nativeAd == null) {
                    SchedulerDispatcher dispatcher = DispatcherProvider.background;

                    ScopeBuilders.launch(ScopeBuilders.scopeOf(ContextUtils.plus(dispatcher, callbackWrapper)), null, new AdmobPreLoadNativeAds$loadNativeAds$1$1(nativeAd, adUnitId, this, callback, null), 3);

                } else {
                    // No load was started, so the flag is cleared again. No callback fires on this
                    // path.
                    NativeAdStore.isLoading = false;
                    Log.e("AdsInformation", "Native is already loaded");
                }
            } else {
                Log.e("AdsInformation", "adEnable = " + adEnable +
                        ", isAppPurchased = " + isAppPurchased +
                        ", isInternetConnected = " + isInternetConnected);
                callback.onAdFailed("adEnable = " + adEnable +
                                         ", isAppPurchased = " + isAppPurchased +
                                         ", isInternetConnected = " + isInternetConnected);
            }

        } catch (Exception e) {
            // The flag is cleared so that one failure does not block every later load.
            NativeAdStore.isLoading = false;
            Log.e("AdsInformation", String.valueOf(e.getMessage()));
            callback.onAdFailed(String.valueOf(e.getMessage()));
        }
    }
}
