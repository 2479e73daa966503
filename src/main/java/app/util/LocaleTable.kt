package app.util

import app.i18n.AppLanguages
import kotlin.Pair

/** Text helper holder: each member hands on to the app's [app.input.localize] (key, then "{name}" values). */
object LocaleTable {
    @JvmStatic
    fun localize(key: String, vararg values: Pair<Any?, Any?>): String = app.input.localize(key, *values)

    @JvmStatic
    fun text(key: String, vararg values: Pair<Any?, Any?>): String = app.input.localize(key, *values)

    @JvmStatic
    fun lookup(key: String, vararg values: Pair<Any?, Any?>): String = app.input.localize(key, *values)

    /** Picks the app language by tag (null, blank or "otomatik" = the device language). */
    @JvmStatic
    fun setLanguage(tag: String?) = AppLanguages.setLanguage(tag)

    /** A table from its (key, value) pairs, in order: kotlin.collections.mapOf. */
    @JvmStatic
    fun <K, V> build(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}
