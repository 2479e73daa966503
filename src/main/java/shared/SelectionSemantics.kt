package shared

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

/** A chip's semantics (kind 9): whether it is [selected], and its [description] when given. */
class SelectionSemantics(private val selected: Boolean, private val description: String?, private val kind: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = selected
        if (description != null) receiver.contentDescription = description
    }
}
