package utils

import android.content.SharedPreferences

/**
 * The app's one preferences file ("AppSharedPrefs").
 */
class PreferencesHelper(val sharedPreferences: SharedPreferences)
