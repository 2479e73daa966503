package app.transfer

import app.actions.ActionHandler
import app.kayit.RecordingHelper
import app.recording.ClipStore
import app.trip.AppPreferences
import java.io.File
import livekit.org.webrtc.DataChannel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The phone link's daily transfer budget: past the day's limit a request passes only once the user confirms. */
@RunWith(RobolectricTestRunner::class)
class TransferBudgetTest {
    @Test
    fun aConfirmedRequestPassesTheDailyLimit() {
        val app = RuntimeEnvironment.getApplication()
        val butce = DailyQuota(RecordingHelper(app, 0), 1_000L)
        // A session's dispatcher, built as the session would build it (no clips, no preview or screen share).
        val oturum = CommandDispatcher("kod", "pz", object : MultiCallback { override fun trySend(text: String) = true }, DataChannel(0L),
            ClipRepository(ClipStore(File(app.filesDir, "klipler")), null, VideoCatalog(RecordingHelper(app, 0), { false }, { false }), null),
            AppContext(app, PreferenceReader(AppPreferences(app), 0)), butce, ActionHandler(0), {}, arrayListOf(), null, null, null, null)
        butce.recordBytes(System.currentTimeMillis(), 900L)
        assertFalse(oturum.reserveBudget(200L, false))
        assertTrue(oturum.reserveBudget(200L, true))
    }
}
