package app.commands

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import app.climate.theme.Screen
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.climate.theme.renderSectionByType
import app.i18n.AppLanguages
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.byd.Kategori
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.trip.CarSnapshot
import app.trip.ReadingCache
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Vehicle controls: the ARAC tab's dock shows the lock, climate and lights tiles from the
 * car's reading, and a tap on the climate tile opens the climate side panel.
 */
@RunWith(RobolectricTestRunner::class)
class CarControlsScreenTest {
    private fun olcum(grup: String, ad: String, deger: Double): Pair<String, OlcumSonucu> {
        val m = Metrik("$grup.$ad", ad, Kategori.KLIMA, grup, ad)
        return m.kimlik to OlcumSonucu(m, deger.toInt(), deger, OlcumDurumu.CALISIYOR)
    }

    @Test
    fun climateTileOpensTheClimatePanel() {
        val simdi = System.currentTimeMillis()
        val okuma = CarSnapshot(simdi, mapOf(
            olcum("ac", "getAcStartState", 1.0),
            olcum("ota", "getLFDoorLockState", 2.0),
        ))
        val anlik = mutableStateOf<CarSnapshot?>(okuma)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(simdi), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.ARAC, ekran) } }
        val sahne = SceneProbe(act)
        sahne.frame()
        val metinler = sahne.texts()
        assertTrue(metinler.toString(), localize("as.kilit") in metinler && localize("ya.kilitli") in metinler)
        assertTrue(metinler.toString(), localize("ya.isiklar") in metinler)
        assertTrue(metinler.toString(), localize("ya.acikCalisan") in metinler)
        assertTrue(metinler.toString(), localize("as.bolum.lastikler") in metinler)
        sahne.tap(localize("ya.klima"))
        assertTrue(sahne.texts().toString(), localize("as.klima.durum") in sahne.texts())
    }

    /** The appearance tile's panel (ScreenActionLambda 11: ColorConstants' held body) draws in the screen's panel. */
    @Test
    fun appearanceTileOpensItsPanel() {
        val simdi = System.currentTimeMillis()
        val anlik = mutableStateOf<CarSnapshot?>(CarSnapshot(simdi, emptyMap()))
        val panel = mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(simdi), null, ScreenPanel({ panel.value = null }, { panel.value = it }), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.ARAC, ekran); panel.value?.let { Column { it() } } } }
        val sahne = SceneProbe(act)
        sahne.frame()
        sahne.tap(localize("as.gorunum"))
        assertTrue(sahne.texts().toString(), localize("ya.hazir.baslik") in sahne.texts())
    }

    /** The car picture's description for the screen reader names each point and its value (SceneDescription), not the raw list. */
    @Test
    fun carPictureDescribesItsPoints() {
        val simdi = System.currentTimeMillis()
        val anlik = mutableStateOf<CarSnapshot?>(CarSnapshot(simdi, emptyMap()))
        val ekran = ScreenState(anlik, anlik, mutableStateOf(simdi), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.ARAC, ekran) } }
        val sahne = SceneProbe(act)
        sahne.frame()
        assertTrue(sahne.texts().toString(), sahne.texts().any { it.startsWith(localize("sahne.arac") + ", " + localize("ya.klima") + ": ") })
    }

    /** The car card (DashboardScreen's left column) stands under the dock's tiles, its rotate button drawn whole. */
    @Test
    fun carCardStandsUnderTheDock() {
        val simdi = System.currentTimeMillis()
        val anlik = mutableStateOf<CarSnapshot?>(CarSnapshot(simdi, emptyMap()))
        val ekran = ScreenState(anlik, anlik, mutableStateOf(simdi), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.ARAC, ekran) } }
        val sahne = SceneProbe(act)
        sahne.frame()
        fun dugum(metin: (String) -> Boolean) = sahne.nodes().first { metin(it.first) }.second
        val bagaj = dugum { it == localize("ya.bagaj") }.boundsInRoot
        val resim = dugum { it.startsWith(localize("sahne.arac") + ", ") }.boundsInRoot
        // The rotate button's label drawn whole: not cut to a zero or too small height.
        val dondur = mutableListOf<TextLayoutResult>()
        dugum { it == localize("ya.dondur") }.config[SemanticsActions.GetTextLayoutResult].action!!(dondur)
        assertTrue("$bagaj $resim", resim.top >= bagaj.bottom && !dondur[0].didOverflowHeight)
    }

    /** The KOKPIT tab's windows card (the dock's windows tile, its open arrow) shows a window's percent in the app language. */
    @Test
    fun kokpitWindowsCardShowsPercentInTheLanguage() {
        val onceki = AppLanguages.current.code
        AppLanguages.setLanguage("en")
        ReadingCache.outputSnapshot.value = CarSnapshot(System.currentTimeMillis(), mapOf(olcum("bodywork", "getWindowOpenPercent(1)", 0.0)))
        try {
            val anlik = mutableStateOf<CarSnapshot?>(null)
            val panel = mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
            val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({ panel.value = null }, { panel.value = it }), false, { _, _ -> }, {}, {})
            val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.KOKPIT, ekran); panel.value?.let { Column { it() } } } }
            val sahne = SceneProbe(act)
            sahne.frame()
            // The tile's open arrow: the clickable after its title (the body card's windows row has none).
            val baslik = sahne.nodes().filter { it.first == localize("ya.camlar") }.map { it.second }
                .first { b -> b.parent!!.children.any { SemanticsActions.OnClick in it.config } }
            val kardesler = baslik.parent!!.children
            kardesler.drop(kardesler.indexOfFirst { it.id == baslik.id }).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            sahne.frame()
            val metinler = sahne.texts()
            assertTrue(metinler.toString(), localize("yko.camlar.alt") in metinler && CamKontrolu.Cam.SOL_ON.ad in metinler)
            assertTrue(metinler.toString(), "0%" in metinler)
        } finally {
            ReadingCache.outputSnapshot.value = null
            AppLanguages.setLanguage(onceki)
        }
    }
}
