package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.stateDescription

/** SemanticsPropertiesKt setters under the name its callers use. */
object SemanticsSetters {
    @JvmStatic
    fun setContentDescription(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }

    @JvmStatic
    fun markHeading(receiver: SemanticsPropertyReceiver) = receiver.heading()

    @JvmStatic
    fun setStateDescription(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.stateDescription = value
    }
}
