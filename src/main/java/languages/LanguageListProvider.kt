package languages

import android.content.Context
import com.torteren.antivirus.clean.aztac.R

/** One language the picker offers; key (the code) and value (the name) are what a row's selection stores. */
data class Language(val name: String, val languageCode: String, val flagResId: Int) {
    val key: String get() = languageCode
    val value: String get() = name
}

/** The languages the picker lists and Settings shows the flag of. */
class LanguageListProvider(@Suppress("UNUSED_PARAMETER") context: Context) {

    fun languages(): List<Language> = ItemSource.items()

    fun getLanguages(): List<Language> = ItemSource.items()
}

/** The language list itself, read without a provider by the picker's refresh path. */
object ItemSource {
    private val LANGUAGES = listOf(
        Language("English", "en", R.drawable.english_flag),
        Language("Spanish", "es", R.drawable.spanish_flag),
        Language("French", "fr", R.drawable.french_flag),
        Language("German", "de", R.drawable.german_flag),
        Language("Portuguese", "pt", R.drawable.portuguese_flag),
        Language("Hindi", "hi", R.drawable.hindi_flag),
        Language("Arabic", "ar", R.drawable.arabic_flag),
        Language("Russian", "ru", R.drawable.russian_flag),
        Language("Turkish", "tr", R.drawable.turkish_flag),
        Language("Indonesian", "in", R.drawable.indonesian_flag),
    )

    @JvmStatic
    fun items(): List<Language> = LANGUAGES
}
