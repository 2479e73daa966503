package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** SemanticsPropertiesKt setters under the name its callers use. */
object SemanticsProps {
    @JvmStatic
    fun setDescription(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
