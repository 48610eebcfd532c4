/*
 * Builds and starts one native ad load for an ad unit. The suspend invoke switches to the main
 * dispatcher and calls run. run adds a listener and a loaded-ad handler to a NativeLoaderBuilder,
 * sets options on its delegate, builds the loader and sends one load request.
 */
package com.elrovik.ringtones.adsconfig.admob

import adlisteners.DefaultAdListener
import adloader.LoadRequest
import adloader.NativeLoaderBuilder
import adloader.RequestBuilder
import adsmanager.NativeAdLoadedHandler
import android.app.Activity
import android.os.RemoteException
import adcallbacks.AdLoadCallback
import com.google.android.gms.internal.ads.uj
import com.google.android.gms.internal.ads.zzbhk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AdLogger

class NativeAdPreloadTask(
    private val activity: Activity,
    private val adUnitId: String,
    private val loader: AdmobNativeLoader,
    private val adLoadedListener: AdLoadCallback
) : suspend (CoroutineScope) -> Unit {
    // The coroutine launched by AdmobNativeLoader: the ad SDK loads on the main thread.
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { run() }

    fun run() {
        val builder = NativeLoaderBuilder(activity, adUnitId)
        val delegate = builder.delegate
        val adListener = DefaultAdListener(adLoadedListener)
        try {
            // A RemoteException here is only logged, so the load still goes ahead without this
            // listener.
            delegate.addListener(uj(1, adListener))
        } catch (e: RemoteException) {
            AdLogger.error("Failed to add google native ad listener", e)
        }
        builder.setNativeAdListener(NativeAdLoadedHandler(loader, adLoadedListener))
        try {
            // As with the listener, a failure here is only logged and the loader is built with
            // whatever the delegate already holds.
            delegate.setOptions(zzbhk(4, false, -1, false, 1, null, false, 0, 0, false, 0))
        } catch (e: RemoteException) {
            AdLogger.error("Failed to specify native ad options", e)
        }
        // build comes after both delegate calls so the loader it returns carries the listener and
        // options set above.
        val adLoader = builder.build()
        adLoader.load(LoadRequest(RequestBuilder(5)))
    }
}
