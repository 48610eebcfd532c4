/*
 * Callback for a chosen LanguageItem; FragmentLanguage implements it and hands itself to its
 * LanguageAdapter.
 */
package callbacks

import com.elrovik.ringtones.helpers.datamodel.LanguageItem

interface LanguageSelectListener {
    fun onLanguageSelected(languageItem: LanguageItem)
}
