package handlers

import adcallbacks.AdLoadCallback
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import nativeads.NativeAdStore

/**
 * An exception in the native load coroutine ends the load and is reported to the callback on the
 * main thread.
 */
class AdExceptionHandler(private val callback: AdLoadCallback) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NativeAdStore.isLoading = false
        Log.e("AdsInformation", "native ad load: " + exception.message)
        Handler(Looper.getMainLooper()).post { callback.onAdFailed(exception.message.toString()) }
    }
}
