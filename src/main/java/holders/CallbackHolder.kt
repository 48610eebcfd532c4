package holders

import ads.AdsManager
import adsmanager.InterstitialAdManager
import com.elrovik.ringtones.adsconfig.admob.AdmobNativeLoader
import com.elrovik.ringtones.helpers.di.DIComponentSpecialInject1
import com.elrovik.ringtones.helpers.di.DIComponentSpecialInject10
import com.elrovik.ringtones.helpers.di.DIComponentSpecialInject2
import com.elrovik.ringtones.helpers.di.DIComponentSpecialInject3
import com.elrovik.ringtones.helpers.di.DIComponentSpecialInject4
import com.elrovik.ringtones.helpers.di.DIComponentSpecialInject5
import com.elrovik.ringtones.helpers.di.DIComponentSpecialInject6
import com.elrovik.ringtones.helpers.di.DIComponentSpecialInject8
import com.elrovik.ringtones.helpers.di.DIComponentSpecialInject9
import com.elrovik.ringtones.helpers.firebase.RemoteConfigHelper
import com.elrovik.ringtones.ui.fragments.home.HomeViewModel
import com.elrovik.ringtones.ui.fragments.settings.SettingsViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import ringtone.RingtoneSetter
import utils.NetworkHelper
import utils.PreferencesHelper

/**
 * Hands the Koin singletons to activities and fragments; each one is resolved on first use through
 * the DIComponentSpecialInject lambdas.
 */
class CallbackHolder : KoinComponent {

    private val homeViewModel = lazy { DIComponentSpecialInject5(this).invoke() as HomeViewModel }
    private val settingsViewModel = lazy { DIComponentSpecialInject3(this).invoke() as SettingsViewModel }
    private val preferencesHelper = lazy { DIComponentSpecialInject2(this).invoke() as PreferencesHelper }
    private val setter = lazy { DIComponentSpecialInject1(this).invoke() as RingtoneSetter }
    private val adsManager = lazy { DIComponentSpecialInject8(this).invoke() as AdsManager }
    private val networkHelper = lazy { DIComponentSpecialInject4(this).invoke() as NetworkHelper }

    val remoteConfigHelper: Lazy<RemoteConfigHelper> = lazy { DIComponentSpecialInject6(this).invoke() as RemoteConfigHelper }
    val admobNativeLoader: Lazy<AdmobNativeLoader> = lazy { DIComponentSpecialInject9(this).invoke() as AdmobNativeLoader }
    val navViewModel: Lazy<InterstitialAdManager> = lazy { DIComponentSpecialInject10(this).invoke() as InterstitialAdManager }

    val callbackAdapter: HomeViewModel get() = homeViewModel.value
    val appPreferences: PreferencesHelper get() = preferencesHelper.value
    val sharedPreferenceUtils: PreferencesHelper get() = preferencesHelper.value
    val internetManager: NetworkHelper get() = networkHelper.value
    val interstitialManager: InterstitialAdManager get() = navViewModel.value
    val interstitialAds: InterstitialAdManager get() = navViewModel.value

    fun container(): Koin = getKoin()
    fun state(): HomeViewModel = homeViewModel.value
    fun ringtoneData(): HomeViewModel = homeViewModel.value
    fun downloader(): SettingsViewModel = settingsViewModel.value
    fun ringtoneSetter(): RingtoneSetter = setter.value
    fun appPreferences(): PreferencesHelper = preferencesHelper.value
    fun initAppLovin(): AdsManager = adsManager.value
}
