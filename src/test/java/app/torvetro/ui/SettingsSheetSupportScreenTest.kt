package app.torvetro.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.activity.compose.ComposeHost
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

/**
 * Support / settings search (job 50): the settings sheet's body is SupportScreen; a search lists the
 * matching entries under their card, and picking one runs its row (here the cleaning screen).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsSheetSupportScreenTest {
    @Test
    fun searchListsTheHitAndPickingItRunsTheRow() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        act.setContent { CameraScreens.showSearchSheet(ekran, false, 1f, "aracim", null, null) {} }
        val sayfa = SceneProbe(act)
        sayfa.frame()
        assertTrue(sayfa.texts().toString(), localize("ae.ayarlar") in sayfa.texts())
        // Type into the header's search field.
        var alan: androidx.compose.ui.semantics.SemanticsNode? = null
        fun bul(n: androidx.compose.ui.semantics.SemanticsNode) {
            if (alan == null && n.config.getOrNull(SemanticsActions.SetText) != null) alan = n
            n.children.forEach { bul(it) }
        }
        ComposeHost.scene(act)!!.semanticsOwners.forEach { bul(it.unmergedRootSemanticsNode) }
        alan!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(localize("ek.temizlikBaslik").take(5)))
        sayfa.frame()
        assertTrue(sayfa.texts().toString(), localize("ay.k.gorunum") in sayfa.texts())
        sayfa.tap(localize("ek.temizlikBaslik"))
        assertEquals(TemizlikActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }
}
