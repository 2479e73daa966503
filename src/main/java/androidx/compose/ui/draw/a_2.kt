package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** DrawModifierKt under its shrunk name. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, onDraw: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.drawBehind(onDraw as DrawScope.() -> Unit)
    }

    @JvmStatic
    fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)
    }
}
