package app.torvetro.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.input.localize

/** Fixed button labels. */
object ActionLabels {
    /** The run's stop button: "kp.durdur". */
    val actionLambda: @Composable RowScope.() -> Unit = { Text(localize("kp.durdur")) }
}
