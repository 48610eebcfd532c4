package adcallbacks

/**
 * Outcome of a native ad load.
 */
interface AdLoadCallback {
    fun onAdLoaded()
    fun onAdFailed(error: String)
}
