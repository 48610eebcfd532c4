package utils

import android.content.SharedPreferences

/**
 * The app's one preferences file ("AppSharedPrefs"), whatever name a caller reads it by.
 */
class PreferencesHelper(val sharedPreferences: SharedPreferences) {
    val preferences: SharedPreferences get() = sharedPreferences
}
