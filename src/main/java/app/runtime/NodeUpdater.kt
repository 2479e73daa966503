package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set(value, block) on the node being composed. */
object NodeUpdater {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun set(composer: Composer, block: Function2<*, *, *>, value: Any?) {
        Updater<Any?>(composer).set(value, block as Function2<Any?, Any?, Unit>)
    }
}
