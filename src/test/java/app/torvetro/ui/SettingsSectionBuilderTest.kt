package app.torvetro.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.input.localize
import app.testing.SceneProbe
import app.torvetro.arac.ui.TemizlikActivity
import app.trip.CarSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Screen cleaning: the settings sheet's cleaning row starts TemizlikActivity while the car stands. */
@RunWith(RobolectricTestRunner::class)
class SettingsSectionBuilderTest {
    @Test
    fun cleaningRowStartsTheCleaningScreen() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        act.setContent { CameraScreens.showSearchSheet(ekran, false, 1f, "aracim", null, null) {} }
        val ekranProbe = SceneProbe(act)
        ekranProbe.frame()
        ekranProbe.tap(localize("ay.k.gorunum"))
        ekranProbe.tap(localize("ek.temizlikBaslik"))
        assertEquals(TemizlikActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    private fun ekran(): ScreenState {
        val anlik = mutableStateOf<CarSnapshot?>(null)
        return ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
    }

    /** The search lists the settings entries its words find: "bildirim" finds the notifications page. */
    @Test
    fun searchListsTheSettingsEntriesItFinds() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { Column { CameraScreens.showWidgetSettings(emptyList(), "bildirim", ekran(), {}, {}, { _, _ -> }) } }
        val probe = SceneProbe(act)
        probe.frame()
        assertTrue(probe.texts().toString(), localize("bs.baslik") in probe.texts())
    }

    /** A search hit's row is drawn in design units divided by 1.5: its title stands 20 + 52 + 18 units (60 dp) in. */
    @Test
    fun searchHitRowsAreSizedInDesignUnits() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val baslik = localize("dz.lastikler")
        act.setContent { Column { CameraScreens.showWidgetSettings(emptyList(), baslik, ekran(), {}, {}, { _, _ -> }) } }
        val probe = SceneProbe(act)
        probe.frame()
        val metin = probe.nodes().first { it.first == baslik }.second
        var satir = metin
        while (satir.config.getOrNull(SemanticsActions.OnClick) == null) satir = satir.parent!!
        val iceride = with(satir.layoutInfo.density) { 60.dp.toPx() }
        assertEquals(iceride, metin.boundsInRoot.left - satir.boundsInRoot.left, 1f)
    }

    /** The note dialog keeps what was typed: closing it by a tap beside it writes the new note through the row's writer. */
    @Test
    fun noteDialogWritesTheTypedNoteWhenClosed() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var yazilan: String? = null
        val not = NoteEditorState("not", "not", "Not", null, {}, "eski", {}, { yazilan = it })
        act.setContent { VehicleDetailSection(not) {} }
        val probe = SceneProbe(act)
        probe.frame()
        val sahne = ComposeHost.scene(act)!!
        var alan: SemanticsNode? = null
        fun bul(n: SemanticsNode) {
            if (alan == null && n.config.getOrNull(SemanticsActions.SetText) != null) alan = n
            n.children.forEach { bul(it) }
        }
        sahne.semanticsOwners.forEach { bul(it.unmergedRootSemanticsNode) }
        alan!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("yeni not"))
        Thread.sleep(300)
        probe.frame()
        sahne.sendPointerEvent(PointerEventType.Press, Offset(5f, 5f))
        sahne.sendPointerEvent(PointerEventType.Release, Offset(5f, 5f))
        probe.frame()
        assertEquals("yeni not", yazilan)
    }
}
