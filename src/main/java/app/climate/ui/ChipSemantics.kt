package app.climate.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A chip's semantics block as Modifier.semantics takes it; the body is SemanticsLambda's
 * [variant] (12: the label, and disabled while not enabled).
 */
class ChipSemantics(val label: String, val enabled: Boolean, val variant: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsLambda(label, enabled, variant).invoke(receiver)
    }
}
