/*
 * Sets up the app process by forcing light theme and starting Koin dependency injection. Five
 * modules declare singletons for view models, ringtone setting, preferences, networking, remote
 * config and ad management, plus per-request ad loaders and listeners.
 */
package com.elrovik.ringtones

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatDelegate
import ads.AdsListener
import ads.AdsLoader
import ads.AdsManager
import com.elrovik.ringtones.adsconfig.admob.AdmobNativeLoader
import com.elrovik.ringtones.helpers.firebase.RemoteConfigHelper
import com.elrovik.ringtones.ui.fragments.home.HomeViewModel
import com.elrovik.ringtones.ui.fragments.settings.SettingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import ringtone.RingtoneSetter
import utils.NetworkHelper
import utils.PreferencesHelper

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Applied here, before any activity is created, so the light theme holds regardless of the
        // system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)




        startKoin {
            androidContext(this@MainApplication)
            // These modules are property initializers, which run during construction, so they are
            // already built when onCreate starts Koin.
            modules(listOf(viewModelsModules, managerModules,utilsModules ,firebaseModule,  adsModule))
        }
    }

    val viewModelsModules = module {
        // As singletons, these view models are shared across screens and hold the application
        // context.
        single { HomeViewModel(this@MainApplication) }
        single { SettingsViewModel(this@MainApplication) }
    }

    val managerModules = module {
        single { RingtoneSetter(this@MainApplication) }
    }

    val utilsModules = module {
        single { PreferencesHelper(this@MainApplication.getSharedPreferences("AppSharedPrefs", Context.MODE_PRIVATE)) }
        single { NetworkHelper(this@MainApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) }
    }

    val firebaseModule = module {
        // The NetworkHelper is resolved from utilsModules when this helper is first created.
        single { RemoteConfigHelper(get<NetworkHelper>()) }

    }

    // Ads Module
    val adsModule = module {

        single { AdsManager() }
        single { AdmobNativeLoader() }
        // Factories give every requester a new instance, unlike the singles above.
        factory { AdsLoader(0) }
        factory { AdsListener() }
    }
}
