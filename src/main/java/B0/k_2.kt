package B0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics

/** SemanticsModifierKt under its shrunk name. */
object k_2 {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
    }

    @JvmStatic
    fun b(modifier: Modifier, properties: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit)
    }
}
