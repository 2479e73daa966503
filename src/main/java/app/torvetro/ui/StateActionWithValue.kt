package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.LayoutConfig
import app.recording.SourceUtils
import app.ui2.DashboardContentLambda

/**
 * The composite layout's "none" choice for the second camera ("dc.karmaYok"): stores the layout
 * with no second camera, as KarmaAction's three-argument form does.
 */
class StateActionWithValue(
    private val config: LayoutConfig,
    private val context: Context,
    private val state: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        DashboardContentLambda.updateDriveSettings(context, state, SourceUtils.withPriority(config, null))
    }
}
