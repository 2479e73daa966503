package app.automation

import app.recording.CarBridge
import app.recording.DashcamManager
import app.recording.RecordingPolicy
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * A rule's steps as the run carries them out (the run itself stops at the licence gate, so the step
 * executor is driven as AutomationRunJob builds it): the layout, recording-mode and sentry steps reach the parts they drive.
 */
@RunWith(RobolectricTestRunner::class)
class StepExecutorTest {
    @Test
    fun layoutRecordingModeAndSentryStepsReachWhatTheyDrive() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        SignalCatalog.loadCatalogs(app)
        // The rule as the store keeps it (the tree's id pattern is a blank literal, which only an empty code matches).
        val rule = AutomationParser.parse(
            """[{"kod":"","ad":"Park","adimlar":[{"tur":"duzen","deger":"esit"},
               {"tur":"kayitMod","deger":"park"},{"tur":"nobet","deger":"kapat"}]}]""",
        ).single()
        assertTrue(rule.isValid())
        val adim = StepExecutor(SessionState(), rule, this, StringBuilder(), Ref.BooleanRef(), "elle", app, "k1", null,
            LockStateFilter(rule, null), null)
        // The recording plan in force puts its condition mask on the dashcam settings (RecordingPolicy.refreshNotification).
        RecordingPolicy.ensureLoaded(app)
        val kayit = DashcamManager.settings.value
        val nobet = CarBridge.settings.value
        CarBridge.applySettings(app, nobet.copy(enabled = true))
        try {
            for (step in rule.steps) assertTrue(step.type, adim(step))
            assertEquals("otomasyon", app.getSharedPreferences("torvetro_anaekran", 0).getString("kaynak", null))
            // The step's mode is the recording condition now (1: parked), over the plan's mask.
            assertEquals(1, DashcamManager.settings.value.conditionCode)
            assertFalse(CarBridge.settings.value.enabled)
        } finally {
            DashcamManager.saveSettings(app, kayit, true)
            CarBridge.applySettings(app, nobet)
        }
    }

    @Test
    fun soundThatCannotLoadReleasesItsPlayer() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        SignalCatalog.loadCatalogs(app)
        val dosya = File(File(app.filesDir, "sesler").apply { mkdirs() }, "bozuk.mp3").apply { writeText("bozuk") }
        ShadowMediaPlayer.addException(DataSource.toDataSource(dosya.path), IOException("bozuk"))
        val oyuncular = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> synchronized(oyuncular) { oyuncular += shadow } }
        try {
            val rule = AutomationParser.parse(
                """[{"kod":"","ad":"Park","adimlar":[{"tur":"duzen","deger":"esit"}]}]""",
            ).single()
            val adim = StepExecutor(SessionState(), rule, this, StringBuilder(), Ref.BooleanRef(), "elle", app, "k1", null,
                LockStateFilter(rule, null), null)
            assertFalse(adim(Step("sesCal", "dosya:bozuk.mp3")))
            assertEquals(ShadowMediaPlayer.State.END, synchronized(oyuncular) { oyuncular.single().state })
        } finally {
            ShadowMediaPlayer.setCreateListener(null)
        }
    }
}
