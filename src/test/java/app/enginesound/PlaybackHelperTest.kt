package app.enginesound

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Media transport: the play/pause toggle follows the playing state; each command has its head-unit action code. */
class PlaybackHelperTest {
    @Test
    fun commandsMapToHeadUnitActions() {
        assertEquals("ACTION_PAUSE" to 2, PlaybackHelper.playbackAction("oynatDuraklat", true))
        assertEquals("ACTION_PLAY" to 1, PlaybackHelper.playbackAction("oynatDuraklat", null))
        assertEquals("ACTION_PLAY_NEXT" to 4, PlaybackHelper.playbackAction("sonraki", true))
        assertEquals("ACTION_PLAY_PRE" to 3, PlaybackHelper.playbackAction("onceki", false))
        assertNull(PlaybackHelper.playbackAction("karistir", true))
    }
}
