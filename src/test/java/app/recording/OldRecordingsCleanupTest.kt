package app.recording

import android.os.Looper
import app.torvetro.arac.ui.AnaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The start-up work removes the recording folders of the earlier layout once (OldRecordingsCleanupJob). */
@RunWith(RobolectricTestRunner::class)
class OldRecordingsCleanupTest {
    @Test
    fun theOldRecordingFoldersAreRemovedAtStartUp() {
        val app = RuntimeEnvironment.getApplication()
        val eski = File(app.filesDir, "dashcam/2024").apply { mkdirs() }
        File(eski, "a.mp4").writeText("x")
        File(app.filesDir, "kayitlar").mkdirs()
        File(app.filesDir, "kayitlar/b.mp4").writeText("y")
        Robolectric.buildActivity(AnaActivity::class.java).setup().use { c ->
            val son = System.currentTimeMillis() + 30_000L
            while (!c.get().homeState.value && System.currentTimeMillis() < son) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20L)
            }
        }
        assertFalse(File(app.filesDir, "dashcam").exists() || File(app.filesDir, "kayitlar").exists())
        val plan = app.getSharedPreferences("kayit_plani", 0)
        assertEquals(true to true, plan.getBoolean("eskiKayitlarSilindi20261029", false) to plan.getBoolean("eskiElleKayitlarSilindi20261029", false))
    }
}
