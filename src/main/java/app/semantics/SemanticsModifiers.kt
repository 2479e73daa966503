package app.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics

/** SemanticsModifierKt under the name its callers use. */
object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
    }

    @JvmStatic
    fun clearAndSet(modifier: Modifier, properties: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit)
    }
}
