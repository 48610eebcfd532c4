package callback

typealias NativeAdCallback = adcallbacks.AdLoadCallback
