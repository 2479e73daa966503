package app.torvetro.arac.byd

import androidx.compose.runtime.Composer

/** R8 outline holder under the name WidgetContentLambda calls: a layout node's key-hash step. */
object NodeHelpers {
    @JvmStatic
    fun <T> applyCompositeHash(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) =
        ComposeNodeHelpers.updateHash(hash, composer, key, setter)
}
