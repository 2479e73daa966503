package app.i18n

import java.util.Locale

/**
 * Tek bir dil: kod, ad, yerel ve sağdan sola yazılıp yazılmadığı. [parent]
 * verilirse dil, o temel dilin çevirilerini miras alır.
 */
data class LocaleEntry(
    val code: String,
    val name: String,
    val locale: Locale,
    val rightToLeft: Boolean = false,
    val parent: String? = null,
) {
    /** Temel dil varsa onun kodu, yoksa dilin kendi kodu. */
    val effectiveCode: String get() = parent ?: code

    /** The language code under the search menu's name for it (CameraScreens' language entry keywords). */
    val key: String get() = code

    /** The language's own name, as shown in the settings. */
    val displayName: String get() = name

    companion object {
        /** Every selectable language, as [AppLanguages.allLanguages]. */
        val entries: List<LocaleEntry> get() = AppLanguages.allLanguages
    }

    /**
     * Gives the code, name, locale, direction and parent only; effectiveCode is left out.
     */
    override fun toString(): String =
        "Bilgi(kod=$code, ad=$name, yerel=$locale, sagdanSola=$rightToLeft, temel=$parent)"
}
