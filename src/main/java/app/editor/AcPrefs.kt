package app.editor

import android.content.Context
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.dashboard.DashboardAction
import app.recording.DetectionSettings

/**
 * onTap of the zone editor's grid mode (ModeDispatchCoroutine "izgara"): DashboardAction's 4x4 grid
 * tap handler (branch 3) - the tapped cell's bit of the current channel's grid word is flipped and
 * the settings applied. [packedSize] is the canvas size, width in the high 32 bits.
 */
@Suppress("UNCHECKED_CAST")
fun AcPrefs(packedSize: Long, settingsState: MutableState<Any?>, channelState: IntState, context: Context): (Offset) -> Unit {
    val action = DashboardAction(packedSize, settingsState as MutableState<DetectionSettings>, channelState, context)
    return { offset -> action.invoke(offset) }
}
