package ui

import android.os.Looper
import app.torvetro.arac.ui.AnaActivity
import dial.DialStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Dial designs: at start-up the designs left in the external "kadranlar" folder are imported (DialImportTask). */
@RunWith(RobolectricTestRunner::class)
class DialImportTaskTest {
    private val tasarim = """{"torvetro_dial":1,"name":"Deneme","background":"${'$'}background","parts":[""" +
        """{"type":"text","x":960,"y":250,"size":160,"value":"speed"},""" +
        """{"type":"text","x":960,"y":450,"size":60,"value":"gear"},""" +
        """{"type":"signal","side":"left","x":300,"y":200,"size":60},""" +
        """{"type":"signal","side":"right","x":1500,"y":200,"size":60}]}"""

    @Test
    fun designInTheImportFolderIsStoredAtStartUp() {
        val app = RuntimeEnvironment.getApplication()
        val klasor = app.getExternalFilesDir("kadranlar")!!
        File(klasor, "deneme.json").writeText(tasarim)
        File(klasor, "bozuk.json").writeText("{")
        Robolectric.buildActivity(AnaActivity::class.java).setup().use { c ->
            val son = System.currentTimeMillis() + 30_000L
            while (!c.get().homeState.value && System.currentTimeMillis() < son) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20L)
            }
            assertTrue("the start-up work did not finish", c.get().homeState.value)
        }
        val kayit = File(DialStorage.directory(app), DialStorage.idFor(tasarim) + ".json")
        assertTrue(File(klasor, "deneme.hatalar.txt").let { if (it.isFile) it.readText() else "" }, kayit.isFile)
        assertEquals(tasarim, kayit.readText())
        // The broken file is reported beside itself.
        assertTrue(File(klasor, "bozuk.hatalar.txt").readText().contains("json_"))
    }
}
