package data

import com.elrovik.ringtones.helpers.datamodel.LanguageItem
import com.wingtech.animal.ringtones.R

/**
 * The languages offered on the language screens; a fresh list each call, with selectedCode marked.
 */
class LanguageProvider {
    fun getLanguages(selectedCode: String): List<LanguageItem> = listOf(
        LanguageItem("en", R.drawable.flag_en, "English"),
        LanguageItem("es", R.drawable.flag_es, "Español"),
        LanguageItem("fr", R.drawable.flag_fr, "Français"),
        LanguageItem("de", R.drawable.flag_de, "Deutsch"),
        LanguageItem("ar", R.drawable.flag_ar, "العربية"),
        LanguageItem("hi", R.drawable.flag_hi, "हिन्दी")
    ).onEach { it.isSelected = it.languageCode == selectedCode }
}
