package app.recording

import android.os.Looper
import app.torvetro.arac.ui.AnaActivity
import app.trip.EnergySummaryStore
import app.trip.RecordingStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.time.YearMonth

/** The start-up work on the recordings and stores: removes the recording folders of the earlier layout once (OldRecordingsCleanupJob), lists the recordings on disk (ContextWarmupJob), loads the energy summary (contextWarmupJob2). */
@RunWith(RobolectricTestRunner::class)
class OldRecordingsCleanupTest {
    @Test
    fun theOldRecordingFoldersAreRemovedAtStartUp() {
        val app = RuntimeEnvironment.getApplication()
        val eski = File(app.filesDir, "dashcam/2024").apply { mkdirs() }
        File(eski, "a.mp4").writeText("x")
        File(app.filesDir, "kayitlar").mkdirs()
        File(app.filesDir, "kayitlar/b.mp4").writeText("y")
        basla()
        assertFalse(File(app.filesDir, "dashcam").exists() || File(app.filesDir, "kayitlar").exists())
        val plan = app.getSharedPreferences("kayit_plani", 0)
        assertEquals(true to true, plan.getBoolean("eskiKayitlarSilindi20261029", false) to plan.getBoolean("eskiElleKayitlarSilindi20261029", false))
    }

    /** The start-up work fills the recordings list (latest-recording card, the Kayıtlar panel) from the files on disk. */
    @Test
    fun aRecordingOnDiskIsListedAfterStartUp() {
        val app = RuntimeEnvironment.getApplication()
        val dizin = File(app.filesDir, "Torvetro/.torvetro/kayit").apply { mkdirs() }
        File(dizin, "k2.mp4").writeText("v")
        File(dizin, "k2.json").writeText("{}")
        RecordingStore.scope.value = emptyList()
        basla()
        assertTrue(RecordingStore.Kayitlar.value.any { it.ad == "k2" })
    }

    /** The start-up work loads the stored energy summary that the ENERJI tab shows (contextWarmupJob2). */
    @Test
    fun theStoredEnergySummaryIsLoadedAtStartUp() {
        val app = RuntimeEnvironment.getApplication()
        EnergySummaryStore::class.java.getDeclaredField("loaded").apply { isAccessible = true }.setBoolean(null, false)
        app.getSharedPreferences("enerji_ozeti", 0).edit().putString("ay", "{\"anahtar\":\"${YearMonth.now()}\",\"km\":12.5}").commit()
        basla()
        assertEquals(12.5, EnergySummaryStore.monthlyProperty.value.scope.km, 0.0)
    }

    /** Starts the launcher Activity and waits until its start-up work has finished. */
    private fun basla() {
        Robolectric.buildActivity(AnaActivity::class.java).setup().use { c ->
            val son = System.currentTimeMillis() + 30_000L
            while (!c.get().homeState.value && System.currentTimeMillis() < son) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20L)
            }
        }
    }
}
