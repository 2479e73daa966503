package app.torvetro.arac.byd

import androidx.compose.runtime.Composer

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object Helpers {
    @JvmStatic
    fun <T> applyKeyHash(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }

    @JvmStatic
    fun concat(first: Any?, second: Any?): String = "$first$second"

    @JvmStatic
    fun <T> setKeyHash(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, value: Any?, tail: String?): String = builder.append(value).append(tail).toString()

    @JvmStatic
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }
}
