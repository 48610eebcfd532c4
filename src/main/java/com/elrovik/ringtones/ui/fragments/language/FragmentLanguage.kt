/*
 * Shows the list LanguageProvider returns for the code saved under selectedLanguageCodeAnimal, or
 * en when none is saved. onLanguageSelected only records the item and rebuilds the list for its
 * code. The preference is written just when Done is clicked, and Done pops back even when nothing
 * was picked. All setup is in onFirstViewCreated.
 */
package com.elrovik.ringtones.ui.fragments.language

import adapters.LanguageAdapter
import analytics.AnalyticsLogger
import androidx.navigation.fragment.findNavController
import bindings.FragmentLanguageBinding
import callbacks.LanguageSelectListener
import com.elrovik.ringtones.helpers.datamodel.LanguageItem
import com.elrovik.ringtones.helpers.listeners.setSafeOnClickListener
import com.elrovik.ringtones.ui.fragments.BaseFragment
import com.wingtech.animal.ringtones.R
import data.LanguageProvider

/**
 * The drawer's language screen: the same list as at first launch; Done saves the tapped language
 * and goes back.
 */
class FragmentLanguage :
    BaseFragment<FragmentLanguageBinding>(R.layout.fragment_language), LanguageSelectListener {

    private val adapterLanguage by lazy { LanguageAdapter(this) }
    private val dpLanguages by lazy { LanguageProvider() }
    /**
     * Stays null until onLanguageSelected runs, and Done then saves nothing.
     */
    private var selectedLanguage: LanguageItem? = null

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {
        val preferences = callbackHolder.appPreferences().sharedPreferences
        binding.rvLanguages.adapter = adapterLanguage
        // getString returns en when the key is absent; the elvis also turns a stored null into en.
        adapterLanguage.submitList(
            dpLanguages.getLanguages(preferences.getString("selectedLanguageCodeAnimal", "en") ?: "en")
        )
        binding.btnDone.setSafeOnClickListener {
            selectedLanguage?.let {
                preferences.edit().putString("selectedLanguageCodeAnimal", it.languageCode).apply()
            }
            findNavController().popBackStack()
        }
        AnalyticsLogger.logEvent("language_change_screen")
    }

    override fun onLanguageSelected(languageItem: LanguageItem) {
        selectedLanguage = languageItem
        adapterLanguage.submitList(dpLanguages.getLanguages(languageItem.languageCode))
    }
}
