/*
 * Wraps a Locale so that equality, hashing and toString all use only its language tag; two locales
 * with the same tag count as equal keys.
 */
package app.defaults

import java.util.Locale

class LocaleKey(
    val locale: Locale
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        return if (other is LocaleKey) locale.toLanguageTag() == other.locale.toLanguageTag() else false
    }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
