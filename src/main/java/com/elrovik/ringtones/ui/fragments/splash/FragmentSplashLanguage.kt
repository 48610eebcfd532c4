/*
 * Shows the first-run language picker with a native ad beneath it; Continue saves the choice and
 * opens the main screen. The list comes from LanguageProvider, built for the currently selected
 * code. The adapter calls back into onLanguageSelected, which remembers the item and rebuilds the
 * list for the new code. The chosen code is written only when Continue is pressed, under the same
 * preference key that seeds the list on start.
 */
package com.elrovik.ringtones.ui.fragments.splash

import adapters.LanguageAdapter
import analytics.AnalyticsLogger
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import callbacks.LanguageSelectListener
import com.elrovik.ringtones.helpers.datamodel.LanguageItem
import com.elrovik.ringtones.helpers.listeners.setSafeOnClickListener
import com.elrovik.ringtones.ui.activity.MainActivity
import com.elrovik.ringtones.ui.activity.SplashActivity
import com.elrovik.ringtones.ui.fragments.BaseFragment
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.wingtech.animal.ringtones.R
import data.LanguageProvider
import bindings.FragmentSplashLanguageBinding
import nativeads.NativeAdStore

class FragmentSplashLanguage :
    BaseFragment<FragmentSplashLanguageBinding>(R.layout.fragment_splash_language), LanguageSelectListener {

    /**
     * Lazy, so the adapter receives this fragment as its selection listener when first used in
     * onFirstViewCreated.
     */
    private val adapterLanguage by lazy { LanguageAdapter(this) }
    private val dpLanguages by lazy { LanguageProvider() }
    /**
     * Null until the user taps a language; in that case Continue leaves the stored code unchanged.
     */
    private var selectedLanguage: LanguageItem? = null
    override fun onViewReady() {

    }

    override fun onFirstViewCreated() {
        binding.apply {
            rvLanguages.adapter = adapterLanguage

            // Falls back to "en" both when the key is missing and when the stored value is null.
            val selectedCode = callbackHolder.appPreferences().sharedPreferences
                .getString("selectedLanguageCodeAnimal", "en") ?: "en"
            adapterLanguage.submitList(
                dpLanguages.getLanguages(
                    selectedCode
                )
            )

            // The ad block needs an attached fragment and a live activity to inflate the ad
            // layout; without them the placeholder keeps the visibility its layout defines.
            if (isAdded) {
                // forces creation of the native ad loader
                callbackHolder.admobNativeLoader.value
                val adActivity = activity
                if (adActivity != null) {
                    // Only an ad already held in NativeAdStore is shown. If there is none, the
                    // placeholder is hidden and nothing here waits for one to arrive.
                    if (NativeAdStore.nativeAd != null) {
                        adsPlaceHolder.visibility = View.VISIBLE
                        try {
                            val nativeAd = NativeAdStore.nativeAd
                            if (nativeAd != null) {
                                val adView = LayoutInflater.from(adActivity)
                                    .inflate(R.layout.admob_native_medium, null) as NativeAdView
                                (adView.parent as ViewGroup?)?.removeView(adView)
                                adsPlaceHolder.removeAllViews()
                                adsPlaceHolder.addView(adView)
                                // Asset views must be registered on the NativeAdView before
                                // setNativeAd at the end binds the ad to them.
                                adView.mediaView = adView.findViewById<MediaView>(R.id.media_view)
                                adView.headlineView = adView.findViewById(R.id.ad_headline)
                                adView.bodyView = adView.findViewById(R.id.ad_body)
                                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                                adView.headlineView?.let {
                                    (it as TextView).text = nativeAd.headline
                                    it.isSelected = true
                                }
                                adView.bodyView?.let {
                                    // A missing body or call-to-action hides the view as
                                    // INVISIBLE, keeping its space so the layout doesn't shift; a
                                    // missing icon uses GONE, which collapses it.
                                    if (nativeAd.body == null) {
                                        it.visibility = View.INVISIBLE
                                    } else {
                                        it.visibility = View.VISIBLE
                                        (it as TextView).text = nativeAd.body
                                    }
                                }
                                adView.callToActionView?.let {
                                    if (nativeAd.callToAction == null) {
                                        it.visibility = View.INVISIBLE
                                    } else {
                                        it.visibility = View.VISIBLE
                                        (it as Button).text = nativeAd.callToAction
                                    }
                                }
                                adView.iconView?.let {
                                    if (nativeAd.icon == null) {
                                        it.visibility = View.GONE
                                    } else {
                                        (it as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                                        it.visibility = View.VISIBLE
                                    }
                                }
                                adView.advertiserView?.let {
                                    if (nativeAd.advertiser == null) {
                                        it.visibility = View.GONE
                                    } else {
                                        (it as TextView).text = nativeAd.advertiser
                                        it.visibility = View.GONE
                                    }
                                }
                                adView.setNativeAd(nativeAd)
                            }
                        } catch (e: Exception) {
                            // Any failure while building the ad view is only logged, and the
                            // placeholder stays visible.
                            Log.e("AdsInformation", "displayNativeAd: " + e.message)
                        }
                    } else {
                        adsPlaceHolder.visibility = View.GONE
                    }
                }
            }

            btnContinue.setSafeOnClickListener {
                selectedLanguage?.let {
                    // Written with apply, which commits asynchronously, so the click handler
                    // doesn't block on disk.
                    val editor = callbackHolder.appPreferences().sharedPreferences.edit()
                    editor.putString("selectedLanguageCodeAnimal", it.languageCode)
                    editor.apply()
                }

                // Navigation waits until the fragment is resumed, so a tap that lands while paused
                // runs on return rather than starting an activity in the background.
                this@FragmentSplashLanguage.lifecycleScope.launchWhenResumed {
                    val editor = callbackHolder.appPreferences().sharedPreferences.edit()
                    editor.putBoolean("showFirstScreenAnimal", false)
                    editor.apply()
                    // The host must be SplashActivity, since the cast throws ClassCastException
                    // otherwise. Finishing it removes the splash from the back stack.
                    val activity = activity as SplashActivity
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
        }
        AnalyticsLogger.logEvent("language_screen")
    }

    override fun onLanguageSelected(languageItem: LanguageItem) {
        this.selectedLanguage = languageItem
        // The list is rebuilt for the tapped code so the adapter receives new items; the stored
        // preference changes only on Continue.
        dpLanguages.getLanguages(languageItem.languageCode).also {
            adapterLanguage.submitList(it)
        }
    }
}
