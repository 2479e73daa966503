/*
 * Pairs AudioAttributes with a channel string; toString prints both under its own labels.
 */
package app.recording

import android.media.AudioAttributes

data class AudioChoice(val attributes: AudioAttributes, val channel: String) {
    override fun toString() = "Secim(nitelik=$attributes, kanal=$channel)"
}
