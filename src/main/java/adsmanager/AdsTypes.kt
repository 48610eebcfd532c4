package adsmanager

// The ad types the DI lookups resolve are the classes MainApplication registers.
typealias AdsController = ads.AdsManager
typealias AdsConfigStore = ads.AdsListener
typealias InterstitialAdManager = ads.AdsLoader
