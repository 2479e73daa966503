package app.torvetro.ui

import android.app.Application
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.DialImportTask
import java.io.File

/** The settings' GOSTERGE page: the dial's own rows choose what the cluster dial draws. */
@RunWith(RobolectricTestRunner::class)
class GostergePageTest {
    @After
    fun resetTheDial() = KadranSettings.save(RuntimeEnvironment.getApplication(), DialSettings())

    @Test
    fun aTapOnADesignChangesWhatTheDialDraws() = withCarOnTheDial(57.0) { app ->
        onThePage(app) { page, _ -> page.tap(localize(StringCallback.KANAT.labelKey)) }
        assertEquals(StringCallback.KANAT, KadranSettings.settingsState.value.design)
        // The wing design shows the speed and the battery's percent, and not the horizon's power label.
        val drawn = dialScreenTexts(app, KadranSettings.settingsState.value)
        assertTrue(drawn.toString(), drawn.containsAll(listOf("57", formatPercent(80f))))
        assertFalse(drawn.toString(), localize("kdn.guc") in drawn)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aTapOnADialFileChangesWhatTheDialDraws() = withCarOnTheDial(57.0) { app ->
        // A dial file in the "kadranlar" folder, imported as the start imports it (StartupSuspend), stored under its id.
        val text = """{"torvetro_dial":1,"name":"Iki","background":"${'$'}background","parts":[""" +
            """{"type":"text","x":960,"y":250,"size":160,"value":"speed"},{"type":"text","x":960,"y":450,"size":60,"value":"gear"},""" +
            """{"type":"signal","side":"left","x":300,"y":200,"size":60},{"type":"signal","side":"right","x":1500,"y":200,"size":60}]}"""
        File(app.getExternalFilesDir("kadranlar")!!, "iki.json").writeText(text)
        runBlocking { withContext(Dispatchers.IO, DialImportTask(app, null) as suspend CoroutineScope.() -> Any?) }
        val design = dialScreenTexts(app, KadranSettings.settingsState.value)
        assertTrue(design.toString(), localize("kdn.guc") in design)
        val id = DialStorage.idFor(text)
        onThePage(app) { page, _ ->
            // The file list comes from a scan on the IO threads.
            val end = System.currentTimeMillis() + 10_000L
            while (id !in page.texts() && System.currentTimeMillis() < end) page.frame()
            page.tap(id)
        }
        assertEquals(id, KadranSettings.settingsState.value.community)
        // The file's own parts are drawn in place of the horizon design with its labels.
        val drawn = dialScreenTexts(app, KadranSettings.settingsState.value)
        assertFalse(drawn.toString(), localize("kdn.guc") in drawn)
    }

    @Test
    fun anUnknownSourceKeyLeavesTheSourceAsItWas() = onThePage(RuntimeEnvironment.getApplication()) { _, handlers ->
        val onSource = handlers().first { it.switchId == 27 }
        onSource("yok")
        assertEquals(DisplayMode2.TASARIM, KadranSettings.settingsState.value.source)
        onSource(DisplayMode2.CARPLAY.key)
        assertEquals(DisplayMode2.CARPLAY, KadranSettings.settingsState.value.source)
    }

    /**
     * Composes the GOSTERGE page (DisplaySettingsScreen, as the SISTEM tab does) with [app] as its context and runs
     * [use] with the page and the setting handlers its rows remember; then closes the page.
     */
    private fun onThePage(app: Application, use: (page: SceneProbe, handlers: () -> List<ToggleHandler>) -> Unit) {
        var slots: CompositionData? = null
        val scene = ImageComposeScene(1280, 2400, Density(1.5f)) {
            slots = currentComposer.compositionData
            CompositionLocalProvider(LocalContext provides app) { DashboardComponents.DisplaySettingsScreen() }
        }
        try {
            val page = SceneProbe({ scene }, "gosterge")
            page.frame()
            use(page) { remembered(slots!!).filterIsInstance<ToggleHandler>() }
        } finally {
            scene.close()
        }
    }

    /** The values held in [data]'s groups and all groups under them. */
    private fun remembered(data: CompositionData): List<Any?> = data.compositionGroups.flatMap { it.data.toList() + remembered(it) }
}
