/*
 * Activities and fragments get shared services from one holder: every field is a Kotlin lazy whose
 * initializer runs its Inject lambda and casts the result, so nothing is resolved until first
 * read. With the default synchronized lazy the initializer runs once even under concurrent reads,
 * and each later read returns the same instance.
 */
package holders

import ads.AdsLoader
import ads.AdsManager
import com.elrovik.ringtones.adsconfig.admob.AdmobNativeLoader
import com.elrovik.ringtones.helpers.di.InjectAdmobNativeLoader
import com.elrovik.ringtones.helpers.di.InjectAdsLoader
import com.elrovik.ringtones.helpers.di.InjectAdsManager
import com.elrovik.ringtones.helpers.di.InjectHomeViewModel
import com.elrovik.ringtones.helpers.di.InjectNetworkHelper
import com.elrovik.ringtones.helpers.di.InjectPreferencesHelper
import com.elrovik.ringtones.helpers.di.InjectRemoteConfigHelper
import com.elrovik.ringtones.helpers.di.InjectRingtoneSetter
import com.elrovik.ringtones.helpers.di.InjectSettingsViewModel
import com.elrovik.ringtones.helpers.firebase.RemoteConfigHelper
import com.elrovik.ringtones.ui.fragments.home.HomeViewModel
import com.elrovik.ringtones.ui.fragments.settings.SettingsViewModel
import org.koin.core.component.KoinComponent
import ringtone.RingtoneSetter
import utils.NetworkHelper
import utils.PreferencesHelper

/**
 * Hands the Koin singletons to activities and fragments; each one is resolved on first use through
 * the Inject lambdas.
 */
class CallbackHolder : KoinComponent {

    /**
     * The cast throws ClassCastException when the lambda yields another type; a lazy whose
     * initializer threw stays uninitialized, so the next read tries again.
     */
    private val homeViewModel = lazy { InjectHomeViewModel(this).invoke() as HomeViewModel }
    private val settingsViewModel = lazy { InjectSettingsViewModel(this).invoke() as SettingsViewModel }
    private val preferencesHelper = lazy { InjectPreferencesHelper(this).invoke() as PreferencesHelper }
    private val setter = lazy { InjectRingtoneSetter(this).invoke() as RingtoneSetter }
    private val adsManager = lazy { InjectAdsManager(this).invoke() as AdsManager }
    private val networkHelper = lazy { InjectNetworkHelper(this).invoke() as NetworkHelper }
    private val adsLoader = lazy { InjectAdsLoader(this).invoke() as AdsLoader }

    /**
     * These two hand out the Lazy itself; callers such as the splash screen read .value only
     * inside the code that needs them.
     */
    val remoteConfigHelper: Lazy<RemoteConfigHelper> = lazy { InjectRemoteConfigHelper(this).invoke() as RemoteConfigHelper }
    val admobNativeLoader: Lazy<AdmobNativeLoader> = lazy { InjectAdmobNativeLoader(this).invoke() as AdmobNativeLoader }

    /**
     * This property and appPreferences() read the same lazy, so both return one instance.
     */
    val appPreferences: PreferencesHelper get() = preferencesHelper.value
    val internetManager: NetworkHelper get() = networkHelper.value
    val interstitialAds: AdsLoader get() = adsLoader.value

    fun ringtoneData(): HomeViewModel = homeViewModel.value
    fun downloader(): SettingsViewModel = settingsViewModel.value
    fun ringtoneSetter(): RingtoneSetter = setter.value
    fun appPreferences(): PreferencesHelper = preferencesHelper.value
    fun adsManager(): AdsManager = adsManager.value
}
