package app.camera

import android.content.Context
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.recording.ContentLocal
import app.theme.Notifier

/**
 * The switch of one camera channel: sets or clears the channel's bit in the detection settings'
 * cameras and saves them. At least one camera stays on; turning off the last one is refused with
 * the "aa.enAzBirKamera" message.
 */
class ChannelToggle(
    private val channel: Int,
    private val state: MutableState<Any?>,
    private val context: Context,
    private val notifier: Notifier,
) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        val current = state.value as CameraState
        val bit = 1 shl (channel - 1)
        val mask = if (on) current.cameras or bit else current.cameras and bit.inv()
        if (mask == 0) {
            notifier.sendText(Strings.text("aa.enAzBirKamera"))
            return
        }
        ContentLocal.pushSettings(context, current.copy(cameras = mask))
    }
}
