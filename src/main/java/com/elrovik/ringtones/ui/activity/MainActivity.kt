/*
 * Hosts the navigation host under a toolbar and side drawer, and from the same screen drives
 * banner and interstitial ads plus a consent info request. onCreate first wires the toolbar,
 * drawer and NavController together. It then installs a destination listener that retitles the
 * toolbar and reloads the banner on one screen, and attaches the drawer header buttons. Last, it
 * starts the banner load, the interstitial preload and the consent update, in that order. The
 * banner lives in admobBannerAds and follows the activity's pause, resume and destroy calls, while
 * the interstitial lives in the shared Interstitial object that loadInterstitialAd fills and
 * showInterstitialAd uses. Both ad paths pass through the same gate: a connection, a non-zero
 * enable flag, no stored purchase flag and a non-empty ad unit id.
 */
package com.elrovik.ringtones.ui.activity

import admob.AdmobBannerAds
import admob.AdsInformation
import admob.BannerAdListener
import admob.InterstitialContentCallback
import admob.InterstitialLoadCallback
import ads.Interstitial
import analytics.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import base.BaseActivity
import com.elrovik.ringtones.adsconfig.admob.enums.CollapsiblePositionType
import com.elrovik.ringtones.helpers.listeners.setSafeOnClickListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.wingtech.animal.ringtones.R
import consent.ConsentHelper
import constants.AdsConstants
import bindings.ActivityMainBinding

class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate by setContentView; every other method reads it, so none of them may run
     * before onCreate has set the content view.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Created on first access, so onPause, onResume and onDestroy can touch it before any banner
     * was loaded; adView is then null and the ?. calls do nothing.
     */
    private val admobBannerAds by lazy { AdmobBannerAds() }
    /**
     * Chooses how the drawer's privacy entry opens the policy: true navigates to the in-app
     * fragment, false opens the privacy_link string in an external viewer.
     */
    private var usePrivacyFragment = false

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Read only by hideBannerPlaceholder, which hides the ad placeholder only while this is true.
     */
    private var isBannerHidden = false



    /**
     * An open drawer takes priority, so the first back press only closes it. On the home
     * destination, back opens the exit dialog instead of finishing the activity; any other
     * destination pops normally.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            if (navController.currentDestination?.id == R.id.homeFragment) {
                navController.navigate(R.id.exitDialogFragment)
            } else {
                super.onBackPressed()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout through data binding; the toolbar, drawer, nav view and ad
        // placeholder used below all come from this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        //Setup Actionbar with navigation
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)

        // The cast throws if the container holds anything other than a NavHostFragment, so the
        // layout must declare that fragment type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        navController = navHostFragment.navController

        // Passing each menu ID as a set of Ids because each menu should be considered as top level destinations.
        val topLevelDestinations = setOf(
            R.id.homeFragment
        )

        // Passing the drawer layout lets the toolbar show the drawer icon on top-level
        // destinations (only homeFragment here) and an up arrow everywhere else.
        appBarConfiguration = AppBarConfiguration(topLevelDestinations, binding.drawerLayout)

        val navigationView = binding.navView

        // Drawer menu items navigate to the destinations whose ids match their menu ids.
        navigationView.setupWithNavController(navController)

        setupActionBarWithNavController(navController, appBarConfiguration)

        // Runs on every destination change. The addSourceFragment branch does not touch the title
        // or toolbar colour, so these keep whatever the previous destination set; coming from
        // languageFragment, for example, the language title stays.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.languageFragment -> {
                    binding.navScreenTitle.text = getString(R.string.select_language_title)
                    toolbar.setBackgroundColor(resources.getColor(R.color.white, theme))
                }
                R.id.privacyPolicyFragment -> {
                    binding.navScreenTitle.text = getString(R.string.show_privacy_policy)
                    toolbar.setBackgroundColor(resources.getColor(R.color.primary, theme))
                }
                R.id.addSourceFragment ->{
                    // Replaces the current banner with a plain, non-collapsible one each time this
                    // destination is entered.
                    loadBannerAd(CollapsiblePositionType.none)
                }
                else -> {
                    binding.navScreenTitle.text = ""
                    toolbar.setBackgroundColor(resources.getColor(R.color.white, theme))
                }
            }
        }

        /*---------------header[start]--------------------------*/
        binding.navHeader.navVersion.text = "Version 1.2.3"

        binding.navHeader.btnBack.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
        }
        binding.navHeader.navChangeLanguge.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            // Navigates by action id; the empty Bundle carries no arguments.
            navController.navigate(R.id.action_fragmentLanguage, Bundle())
        }

        //Privacy policy
        binding.navHeader.navPrivacyPolicy.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            if (usePrivacyFragment) {
                navController.navigate(R.id.action_fragmentPrivacy, Bundle())
            } else {
                // Any failure, such as no app able to open the link, is swallowed, so the tap just
                // closes the drawer.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.privacy_link))
                        )
                    )
                } catch (ignored: Exception) {
                }
            }
        }
        //Share app
        binding.navHeader.navShareApp.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            try {
                val i = Intent()
                i.action = Intent.ACTION_SEND
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // The shared link is built from the running packageName, so it always points at
                // the listing for this build's application id.
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
                i.type = "text/plain"
                startActivity(i)
            } catch (e: Exception) {
                AnalyticsLogger.logException("generalTag", e)
            }
        }
        //Rate Us
        binding.navHeader.navRateUs.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            } catch (e: Exception) {
                AnalyticsLogger.logException("generalTag", e)
            }
        }
        //Feedback
        binding.navHeader.navFeedback.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            val emailIntent = Intent(Intent.ACTION_SEND)
            // The message/rfc822 type together with the chooser limits the offered targets to apps
            // that handle email.
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.app_email)))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Feedback...")
            try {
                startActivity(Intent.createChooser(emailIntent, "Send mail..."))
            } catch (ex: android.content.ActivityNotFoundException) {
                AnalyticsLogger.logException("generalTag", ex)
                try {
                    // Click listeners already run on the UI thread, so this block runs at once; it
                    // only logs and shows nothing to the user.
                    runOnUiThread {
                        Log.e(
                            "general_tag",
                            "There are no email clients installed."
                        )
                    }
                } catch (ee: Exception) {
                    Log.e("general_tag", ee.message.toString())
                }
            }
        }
        //Update app
        binding.navHeader.navUpdateApp.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            } catch (e: Exception) {
                AnalyticsLogger.logException("generalTag", e)
            }
        }

        /*---------------header[end]--------------------------*/


        when (AdsConstants.ADS_ENABLED) {
            // With ADS_ENABLED = 1 the banner is collapsible at the bottom. With 2 or any other
            // non-zero value it is plain. With 0 (DEFAULT_STATE) no load is attempted at all,
            // which matches loadBannerAd's own check that rejects 0.
            1->loadBannerAd(CollapsiblePositionType.bottom)
            2->loadBannerAd(CollapsiblePositionType.none)
            DEFAULT_STATE->{}
            else->loadBannerAd(CollapsiblePositionType.none)
        }

        // Preloads the interstitial now, so showInterstitialAd finds it already loaded later.
        loadInterstitialAd()

        val cHelper = ConsentHelper(this)
        // The success hook is an empty lambda, so a completed consent flow triggers nothing extra
        // in this activity.
        cHelper.onSuccess = {

        }
        val consentActivity = cHelper.activity
        // Debug settings are built but not passed to the release request
        ConsentDebugSettings.Builder(consentActivity)
            .addTestDeviceHashedId("7C0132DF7CCE6459B07C0ABA861B55E3")
            .build()
        Log.d("consentFormTAG", "Release parameters setTagForUnderAgeOfConsent")
        // Marks the request as not coming from a user under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(consentActivity)
        Log.d("consentFormTAG", "All is OK not Reset in release")
        Log.d("consentFormTAG", "consent ready for initialization")
        // The update runs asynchronously, and both outcomes are handed to ConsentHelper: success
        // with the same consentInformation instance, failure with the form error.
        consentInformation.requestConsentInfoUpdate(
            consentActivity,
            params,
            { cHelper.onConsentInfoUpdated(consentInformation) },
            { formError -> cHelper.onConsentInfoUpdateFailed(formError) }
        )
        cHelper.consentInformation = consentInformation
    }

    /**
     * Destroys the banner and drops the reference so the next loadBannerAd starts from null. The
     * shared Interstitial state is cleared only when isEnable is false; when it is true, only the
     * flag is reset. A first destroy therefore keeps a loaded interstitial, and a later one clears
     * it.
     */
    override fun onDestroy() {
        try {
            admobBannerAds.adView?.destroy()
            admobBannerAds.adView = null
        } catch (e: Exception) {
            Log.e("AdsInformation", "bannerOnPause: " + e.message)
        }
        if (!Interstitial.isEnable) {
            Interstitial.interstitialAd = null
            Interstitial.nativeAd?.destroy()
            Interstitial.nativeAd = null
            Interstitial.isLoading = false
            Interstitial.isShowing = false
        } else {
            Interstitial.isEnable = false
        }
        super.onDestroy()
    }

    /**
     * Pauses the banner's AdView before the activity pauses; onResume resumes it in the same way.
     */
    override fun onPause() {
        try {
            admobBannerAds.adView?.pause()
        } catch (e: Exception) {
            Log.e("AdsInformation", "bannerOnPause: " + e.message)
        }
        super.onPause()
    }

    override fun onResume() {
        try {
            admobBannerAds.adView?.resume()
        } catch (e: Exception) {
            Log.e("AdsInformation", "bannerOnPause: " + e.message)
        }
        super.onResume()
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp opens the drawer when on a top-level destination and pops the stack
        // otherwise; the super call covers the case where the NavController cannot handle it.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Has no effect unless isBannerHidden is true.
     */
    fun hideBannerPlaceholder() {
        if (isBannerHidden)
        binding.adsPlaceHolder.visibility = View.GONE
    }

    /**
     * Loads a banner into adsPlaceHolder when the gate passes; otherwise, or on any exception, it
     * empties and hides the placeholder. The type decides which collapsible extras go on the
     * request.
     */
    fun loadBannerAd(type: CollapsiblePositionType) {
        val bannerAds = admobBannerAds
        val adsPlaceHolder = binding.adsPlaceHolder
        val adUnitId = getString(R.string.admob_banner_main_id)
        val adEnable = AdsConstants.ADS_ENABLED
        // A missing preference counts as not purchased, so ads are shown by default.
        val isAppPurchased = diComponent.appPreferences.preferences.getBoolean("isAppPurchasedAnimal", false)
        val isInternetConnected = diComponent.internetManager.isInternetConnected()
        val errorInformation = object : AdmobBannerAds.ErrorInformation {
            override fun onError(errorMessage: String) {
            }
            override fun onLoad() {

            }
        }
        try {
            // All four conditions must hold. For example, a connected device with ADS_ENABLED = 2,
            // no purchase flag and a set banner id loads an ad. The same device with the purchase
            // flag true goes to the else branch.
            if (isInternetConnected && adEnable != 0 && !isAppPurchased && adUnitId.isNotEmpty()) {
                adsPlaceHolder.visibility = View.VISIBLE
                // A fresh AdView is built on every call, after the one held before is destroyed,
                // and its ad size comes from the placeholder passed to getAdSize.
                bannerAds.adView?.destroy()
                val adView = AdView(this)
                bannerAds.adView = adView
                adView.adUnitId = adUnitId
                bannerAds.adView?.setAdSize(AdmobBannerAds.getAdSize(this, adsPlaceHolder))
                // Collapsible banners are not requested on Android 11
                val positionType = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) CollapsiblePositionType.none else type
                // Top and bottom differ only in the "collapsible" network extra passed to the
                // AdMob adapter; none sends a request without extras.
                val adRequest = when (positionType) {
                    CollapsiblePositionType.top -> {
                        val extras = Bundle()
                        extras.putString("collapsible", "top")
                        AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                    }
                    CollapsiblePositionType.bottom -> {
                        val extras = Bundle()
                        extras.putString("collapsible", "bottom")
                        AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                    }
                    CollapsiblePositionType.none -> AdRequest.Builder().build()
                }
                bannerAds.adView?.loadAd(adRequest)
                // The listener is attached right after loadAd is called, and it receives the
                // placeholder and errorInformation.
                bannerAds.adView?.adListener = BannerAdListener(bannerAds, adsPlaceHolder, errorInformation)
            } else {
                // Clearing the placeholder removes any earlier banner view before hiding it.
                adsPlaceHolder.removeAllViews()
                adsPlaceHolder.visibility = View.GONE
                Log.e(
                    "AdsInformation",
                    "adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected"
                )
                errorInformation.onError("adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected")
            }
        } catch (e: Exception) {
            // Any exception during setup, including from view or request creation, gets the same
            // handling as a failed gate: the placeholder is emptied and hidden.
            adsPlaceHolder.removeAllViews()
            adsPlaceHolder.visibility = View.GONE
            Log.e("AdsInformation", e.message.toString())
            errorInformation.onError(e.message.toString())
        }
    }
    /**
     * Requests an interstitial into the shared Interstitial state unless one is already held or a
     * load is in progress.
     */
    fun loadInterstitialAd() {
        val interstitialAds = diComponent.interstitialAds
        val adUnitId = getString(R.string.admob_inter_setting_ids)
        val adEnable = AdsConstants.INTER_ADS_ENABLED
        val isAppPurchased = diComponent.appPreferences.preferences.getBoolean("isAppPurchasedAnimal", false)
        val isInternetConnected = diComponent.internetManager.isInternetConnected()
        val adsInformation = object : AdsInformation {
            override fun onError(adError: String) {
            }

            override fun onLoad() {

            }

            override fun onShow() {

            }

            override fun onClose() {
            }

            override fun onClick() {

            }

        }
        // Besides the banner's conditions, !Interstitial.isLoading stops a second request while
        // one is still running.
        if (isInternetConnected && adEnable != 0 && !isAppPurchased && !Interstitial.isLoading && adUnitId.isNotEmpty()) {
            if (Interstitial.interstitialAd == null) {
                // Set before the asynchronous load so that calls made while it runs fail the gate
                // above.
                Interstitial.isLoading = true
                InterstitialAd.load(
                    this,
                    adUnitId,
                    AdRequest.Builder().build(),
                    InterstitialLoadCallback(interstitialAds, adsInformation)
                )
            } else {
                // An ad is already held, so no new request is made.
                Log.d("AdsInformation", "admob Interstitial onPreloaded")
            }
        } else {
            Log.e(
                "AdsInformation",
                "adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected"
            )
            adsInformation.onError("adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected")
        }
    }

    /**
     * Shows the held interstitial, if any; with none held it does nothing and does not start a
     * load.
     */
    fun showInterstitialAd() {
        val interstitialAds = diComponent.interstitialAds
        if (Interstitial.interstitialAd != null) {
            val adsInformation = object : AdsInformation {
                override fun onError(errorMessage: String) {
                }

                override fun onLoad() {

                }

                override fun onShow() {

                }

                override fun onClose() {
                }

                override fun onClick() {

                }

            }
            val interstitialAd = Interstitial.interstitialAd
            if (interstitialAd != null) {
                // The content callback is attached before show so that it receives the full-screen
                // events of this showing.
                interstitialAd.fullScreenContentCallback =
                    InterstitialContentCallback(interstitialAds, adsInformation)
                Interstitial.interstitialAd?.show(this)
            }
        }
    }

    companion object{
        /**
         * Value of AdsConstants.ADS_ENABLED for which onCreate skips the banner load.
         */
        const val DEFAULT_STATE = 0
    }

}
