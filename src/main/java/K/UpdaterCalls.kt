@file:JvmName("UpdaterCalls")

package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set for Java callers, which cannot name the inline value-class member. */
fun <T, V> set(composer: Composer, block: Function2<T, V, Unit>, value: V) {
    Updater<T>(composer).set(value, block)
}
