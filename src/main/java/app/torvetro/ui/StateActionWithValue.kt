package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.LayoutConfig

/**
 * The composite layout's "none" choice for the second camera ("dc.karmaYok"), under the name
 * SeatSelectorContent builds it by: [KarmaAction]'s three-argument form (its default branch stores
 * the layout with no second camera).
 */
class StateActionWithValue(
    config: LayoutConfig,
    context: Context,
    state: MutableState<Any?>,
) : () -> Unit {
    private val action = KarmaAction(config, context, state)

    override fun invoke() {
        action.invoke()
    }
}
