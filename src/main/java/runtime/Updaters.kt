package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set(value, block) on the node being composed. */
object Updaters {
    @JvmStatic
    fun <T, V> set(composer: Composer, block: Function2<T, V, Unit>, value: V) {
        Updater<T>(composer).set(value, block)
    }
}
