package app.climate.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A switch's semantics block as Modifier.semantics takes it; the body is SemanticsLambda2's
 * [kind] (17: the sentry switch, described with its on/off state).
 */
class ToggleSemantics(val on: Boolean, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsLambda2(on, kind).invoke(receiver)
    }
}
