package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** GraphicsLayerModifierKt under its shrunk name. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
    }
}
