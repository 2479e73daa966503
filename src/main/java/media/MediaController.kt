package media

import android.content.Context
import app.enginesound.BydMediaControl
import app.enginesound.MediaPrefs

/**
 * The media card's switch: writes the "acik" flag of the "medya" preferences that
 * [BydMediaControl.pollLoop] reads, and wakes the loop so the change takes effect at once.
 */
class MediaController(context: Context) {
    private val prefs = MediaPrefs(context)

    fun setEnabled(on: Boolean) {
        prefs.prefs.edit().putBoolean("acik", on).apply()
        BydMediaControl.commandChannel.trySend(Unit)
    }
}
