package admob

/**
 * Events of an interstitial load and show.
 */
interface AdsInformation {
    fun onError(errorMessage: String)
    fun onLoad()
    fun onShow()
    fun onClose()
    fun onClick()
}
