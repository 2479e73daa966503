package helpers

import android.content.Context
import androidx.compose.runtime.State
import app.recording.LayoutConfig
import app.ui2.DashboardContentLambda

/**
 * The composite camera's "fill the view" switch (dc.karmaDoldur): stores the layout with the new
 * crop flag as the recording source. [kind] is the id the panel builds it with (25).
 */
class KarmaFillToggle(
    private val layout: LayoutConfig,
    private val context: Context,
    private val configState: State<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(fill: Any?) {
        DashboardContentLambda.updateDriveSettings(context, configState, layout.copy(kirpFlag = fill as Boolean))
    }
}
