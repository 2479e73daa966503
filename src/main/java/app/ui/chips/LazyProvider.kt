package app.ui.chips

import androidx.compose.runtime.MutableState
import app.holder.LazyFunctionHolder
import app.mapper.LazyMapper

/**
 * [kind] değerine göre [source] durumunun değerini döndüren ya da o değerle
 * nesne kuran sağlayıcı.
 */
class LazyProvider(val source: MutableState<*>, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 and 4 return the value unchanged, 1 and 2 wrap it, 3 calls it. A wrong value
        // type throws.
        return when (kind) {
            0 -> source.value
            1 -> LazyFunctionHolder(source.value as (Any?) -> Any?)
            2 -> LazyMapper(source.value as (Any?) -> Any?)
            3 -> (source.value as () -> Any?).invoke()
            4 -> source?.value
            else -> source.value
        }
    }
}
