@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import app.i18n.AppLanguages
import app.i18n.Translations2
import java.util.Collections

fun localize(anahtar: String, vararg degerler: Pair<Any?, Any?>): String {
    // Lookup falls back to the Turkish table, then to the key itself.
    val entry = Translations2.lookup(AppLanguages.current.code, anahtar)
        ?: Translations2.lookup("tr", anahtar)
        ?: return anahtar
    var s1: String = when (entry) {
        is String -> entry
        is Map<*, *> -> {
            // The count comes from the pair named "n". Without that pair the count is 0, which
            // counts as whole.
            val doubleValue = ((degerler.find { it.first == "n" }?.second) as? Number)?.toDouble() ?: 0.0
            val isWhole = doubleValue == Math.floor(doubleValue)
            val count = doubleValue.toLong()
            // Plural category of the current language
            val category = when (AppLanguages.current.code) {
                "de", "en", "es", "nl" -> if (isWhole && count == 1L) "one" else "other"
                "fr", "pt" -> if (isWhole && (count == 0L || count == 1L)) "one" else "other"
                "pt-PT" -> if (isWhole && count == 1L) "one" else "other"
                "ru" -> if (!isWhole) {
                    "other"
                } else {
                    when {
                        // Examples: 21 is one, 22 is few, and 11, 25 and 112 are many.
                        count % 10 == 1L && count % 100 != 11L -> "one"
                        count % 10 in 2L..4L && (count % 100 !in 12L..14L) -> "few"
                        else -> "many"
                    }
                }
                "pl" -> if (!isWhole) {
                    "other"
                } else if (count == 1L) {
                    "one"
                } else if (count % 10 in 2L..4L && (count % 100 !in 12L..14L)) {
                    "few"
                } else {
                    "many"
                }
                "ar" -> if (!isWhole) {
                    "other"
                } else if (count == 0L) {
                    "zero"
                } else if (count == 1L) {
                    "one"
                } else if (count == 2L) {
                    "two"
                } else if (count % 100 in 3L..10L) {
                    "few"
                } else if (count % 100 in 11L..99L) {
                    "many"
                } else {
                    "other"
                }
                "tr", "az" -> if (isWhole && count == 1L) "one" else "other"
                else -> "other"
            }
            (entry[category] ?: entry["other"]) as? String ?: ""
        }
        else -> entry.toString()
    }
    // Placeholders have the form "{name}". A name that is not a String throws ClassCastException
    // and a null value becomes empty. Values are substituted in the given order, so a value
    // containing a later placeholder is replaced too.
    for ((g, h) in degerler) {
        s1 = s1.replace("{${g as String}}", h?.toString() ?: "")
    }
    return s1
}

fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // The same reference, two nulls included, compares equal, and null sorts before any value.
    if (a === b) {
        return 0
    } else if (a == null) {
        return -1
    } else if (b == null) {
        return 1
    }
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

fun <T> singletonListOf(value: T): List<T> = Collections.singletonList(value)
