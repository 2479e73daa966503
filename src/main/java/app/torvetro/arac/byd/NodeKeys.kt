package app.torvetro.arac.byd

import androidx.compose.runtime.Composer

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object NodeKeys {
    @JvmStatic
    fun <T> updateKeyHash(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }
}
