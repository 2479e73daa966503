package app.torvetro.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import app.dashboard.DialSettings
import app.dashboard.DisplayMode2
import app.dashboard.KadranSettings
import app.dashboard.StringCallback
import app.dashboard.formatPercent
import app.dial.kadranFotoYukle
import app.input.localize
import app.testing.SceneProbe
import app.testing.dialScreenTexts
import app.testing.withCarOnTheDial
import app.ui2.ToggleHandler
import dial.DialStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.DialImportTask
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The settings' GOSTERGE page: the dial's own rows choose what the cluster dial draws. */
@RunWith(RobolectricTestRunner::class)
class GostergePageTest {
    @After
    fun resetTheDial() = KadranSettings.save(RuntimeEnvironment.getApplication(), DialSettings())

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aTapOnADesignOrOnADialFileChangesWhatTheDialDraws() = withCarOnTheDial(57.0) { app ->
        // A dial file in the "kadranlar" folder, imported as the start imports it (StartupSuspend), stored under its id.
        val text = """{"torvetro_dial":1,"name":"Iki","background":"${'$'}background","parts":[""" +
            """{"type":"text","x":960,"y":250,"size":160,"value":"speed"},{"type":"text","x":960,"y":450,"size":60,"value":"gear"},""" +
            """{"type":"signal","side":"left","x":300,"y":200,"size":60},{"type":"signal","side":"right","x":1500,"y":200,"size":60}]}"""
        File(app.getExternalFilesDir("kadranlar")!!, "iki.json").writeText(text)
        runBlocking { withContext(Dispatchers.IO, DialImportTask(app, null) as suspend CoroutineScope.() -> Any?) }
        val id = DialStorage.idFor(text)
        onThePage { page, _, _ ->
            page.tap(localize(StringCallback.KANAT.labelKey))
            assertEquals(StringCallback.KANAT, KadranSettings.settingsState.value.design)
            // The wing design shows the speed and the battery's percent, and not the horizon's power label.
            val wing = dialScreenTexts(app, KadranSettings.settingsState.value)
            assertTrue(wing.toString(), wing.containsAll(listOf("57", formatPercent(80f))))
            assertFalse(wing.toString(), localize("kdn.guc") in wing)
            // The file list comes from a scan on the IO threads.
            val end = System.currentTimeMillis() + 10_000L
            while (id !in page.texts() && System.currentTimeMillis() < end) page.frame()
            page.tap(id)
        }
        assertEquals(id, KadranSettings.settingsState.value.community)
        // The file's own parts, drawn on the canvas, take the place of the wing design and its texts.
        val drawn = dialScreenTexts(app, KadranSettings.settingsState.value)
        assertFalse(drawn.toString(), formatPercent(80f) in drawn)
    }

    @Test
    fun aPickedPictureBecomesTheDialPhoto() = onThePage { page, act, _ ->
        val picture = File(act.cacheDir, "secilen.png")
        ImageIO.write(BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "png", picture)
        page.tap(localize("tkf.dosya"))
        // The picker answers through the Activity's result registry.
        val picker = shadowOf(act).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val saved = localize("tkf.kaydedildi")
        val end = System.currentTimeMillis() + 10_000L
        while (saved !in page.texts() && System.currentTimeMillis() < end) page.frame()
        assertTrue(page.texts().toString(), saved in page.texts())
        // Stored where the dial's photo window reads it.
        assertEquals(64 to 36, runBlocking { kadranFotoYukle(act) }?.let { it.width to it.height })
    }

    @Test
    fun anUnknownSourceKeyLeavesTheSourceAsItWas() = onThePage { _, _, handlers ->
        val onSource = handlers().first { it.switchId == 27 }
        onSource("yok")
        assertEquals(DisplayMode2.TASARIM, KadranSettings.settingsState.value.source)
        onSource(DisplayMode2.CARPLAY.key)
        assertEquals(DisplayMode2.CARPLAY, KadranSettings.settingsState.value.source)
    }

    /**
     * Composes the GOSTERGE page (DisplaySettingsScreen, as the SISTEM tab does) in an Activity and runs [use] with the
     * page, the Activity and the setting handlers its rows remember; then closes the page.
     */
    private fun onThePage(use: (page: SceneProbe, act: ComponentActivity, handlers: () -> List<ToggleHandler>) -> Unit) {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var slots: CompositionData? = null
        val scene = ImageComposeScene(1280, 3400, Density(1.5f)) {
            slots = currentComposer.compositionData
            CompositionLocalProvider(LocalContext provides act) { DashboardComponents.DisplaySettingsScreen() }
        }
        try {
            val page = SceneProbe({ scene }, "gosterge")
            page.frame()
            use(page, act) { remembered(slots!!).filterIsInstance<ToggleHandler>() }
        } finally {
            scene.close()
        }
    }

    /** The values held in [data]'s groups and all groups under them. */
    private fun remembered(data: CompositionData): List<Any?> = data.compositionGroups.flatMap { it.data.toList() + remembered(it) }
}
