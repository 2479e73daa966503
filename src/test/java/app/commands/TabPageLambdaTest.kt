package app.commands

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.climate.theme.RunMode
import app.climate.theme.Screen
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.climate.theme.renderSectionByType
import app.enginesound.BydMediaControl
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import app.torvetro.arac.byd.YetenekDeposu
import app.trip.CarSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SISTEM tab (MenuScreenKt.ScreenRoute in the page scaffold): its settings list, and an open page drawn by the
 * first commit's page parts (TabPageLambda): beside the page scaffold's back icon, its own back button, whose tap
 * closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class TabPageLambdaTest {
    @Test
    fun openPageHasItsBackButton() {
        var kapandi = 0
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), RunMode.GOSTERGE, ScreenPanel({}, {}), false, { _, _ -> }, { kapandi++ }, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.SISTEM, ekran) } }
        val p = SceneProbe(act)
        p.frame()
        val geri = localize("ya.geri")
        assertEquals(p.texts().toString(), 2, p.texts().count { it == geri })
        p.tap(geri)
        assertEquals(1, kapandi)
    }

    /** The settings list's "Units and language" card opens its sheet with the language chips (DashboardContentLambda 17). */
    @Test
    fun unitsAndLanguageCardShowsTheLanguages() {
        val p = sistemWithPanel().second
        p.tap(localize("ys.s.birimDil"))
        p.frame()
        assertTrue(p.texts().toString(), localize("dil.otomatik") in p.texts())
    }

    /**
     * MEDYA: the engine-sound switch stands at the end of its own titled row (the title drawn once), and the
     * now-playing card's switch (DashboardContentLambda 15) turns the media loop's reading on: a playing app shows.
     */
    @Test
    fun musicPageTurnsNowPlayingOn() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(MediaSessionManager::class.java)
        val oturum = MediaController(RuntimeEnvironment.getApplication(), MediaSession(RuntimeEnvironment.getApplication(), "com.ornek.muzik").sessionToken)
        shadowOf(oturum).setPackageName("com.ornek.muzik")
        shadowOf(oturum).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Şarkı").build())
        shadowOf(oturum).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
        shadowOf(manager).addController(oturum)
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), RunMode.MEDYA, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.SISTEM, ekran) } }
        // The service's media loop (TorvetroServisi).
        val dongu = CoroutineScope(Dispatchers.IO).launch { BydMediaControl.pollLoop(act) }
        try {
            val p = SceneProbe(act)
            p.frame()
            assertEquals(1, p.nodes().count { (t, n) -> t == localize("mts.baslik") && n.config.getOrNull(SemanticsProperties.Text) != null })
            assertTrue(p.texts().toString(), localize("md.kapali") in p.texts())
            // The card's switch: the switch beside its title and subtitle.
            val ust = p.nodes().first { it.first == localize("md.ac") }.second.boundsInRoot.top
            val alt = p.nodes().first { it.first == localize("md.acAlt") }.second.boundsInRoot.bottom
            val anahtarlar = mutableListOf<SemanticsNode>()
            fun topla(n: SemanticsNode) {
                if (n.config.getOrNull(SemanticsProperties.ToggleableState) != null) anahtarlar += n
                n.children.forEach { topla(it) }
            }
            ComposeHost.scene(act)!!.semanticsOwners.forEach { topla(it.unmergedRootSemanticsNode) }
            anahtarlar.first { it.boundsInRoot.center.y in ust..alt }.config[SemanticsActions.OnClick].action!!.invoke()
            val son = System.currentTimeMillis() + 5_000L
            while (localize("md.simdi") !in p.texts() && System.currentTimeMillis() < son) p.frame()
            assertTrue(p.texts().toString(), localize("md.simdi") in p.texts())
        } finally {
            dongu.cancel()
        }
    }

    /**
     * Every SISTEM page opens in the page scaffold (MenuScreenKt.ScreenRoute -> PageSlot -> TabPageLambda),
     * the pages whose body scrolls on its own among them; GOSTERGE with the cluster hand-over on, so its
     * dial rows are drawn.
     */
    @Test
    fun everyPageOpens() {
        val onceki = YetenekDeposu.guncel
        YetenekDeposu.ayarla(null, onceki.copy(gostergeBoyutKodu = 1))
        try {
            val anlik = mutableStateOf<CarSnapshot?>(null)
            val acilmayan = RunMode.entries.filter { sayfa ->
                val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), sayfa, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
                val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.SISTEM, ekran) } }
                val p = SceneProbe(act)
                p.frame()
                // The page's title in the scaffold and the page's own back button (TabPageLambda kind 0) stand.
                val baslik = if (sayfa == RunMode.AYARLAR) localize("ys.s.tani") else sayfa.title
                baslik !in p.texts() || localize("ya.geri") !in p.texts()
            }
            assertEquals(emptyList<RunMode>(), acilmayan)
        } finally {
            YetenekDeposu.ayarla(null, onceki)
        }
    }

    /**
     * The settings list (MenuScreenKt.SettingsScreen: a padded card per page, MenuItemRow) scrolls, a card opens its
     * page (the automation row among them), and the lock and startup cards open their sheets in the screen's panel (SettingsRequests).
     */
    @Test
    fun settingsListOpensItsPages() {
        val acilan = mutableListOf<Pair<Screen, RunMode?>>()
        val (act, p) = sistemWithPanel(acilan)
        fun kayar(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsActions.ScrollBy) != null || n.children.any { kayar(it) }
        assertTrue(ComposeHost.scene(act)!!.semanticsOwners.any { kayar(it.unmergedRootSemanticsNode) })
        p.tap(RunMode.MEDYA.title)
        p.tap(RunMode.OTOMASYON.title)
        assertEquals(listOf(Screen.SISTEM to RunMode.MEDYA, Screen.SISTEM to RunMode.OTOMASYON), acilan)
        p.tap(localize("ys.s.kilit"))
        p.frame()
        assertTrue(p.texts().toString(), localize("uk.kart.alt") in p.texts())
        // The startup card's dialog shows its switch row in the dialog's scrolling column.
        p.tap(localize("ao.baslik"))
        p.frame()
        assertTrue(p.texts().toString(), localize("ao.alt") in p.texts())
    }

    /**
     * The Navigasyon card (StateAction 19) opens the navigation settings in the screen's panel (handleScreenState:
     * DashboardContentLambda kind 2), not a page.
     */
    @Test
    fun navigationCardOpensTheNavigationSettings() {
        val acilan = mutableListOf<Pair<Screen, RunMode?>>()
        val p = sistemWithPanel(acilan).second
        p.tap(localize("dz.nav.baslik"))
        p.frame()
        assertEquals(emptyList<Pair<Screen, RunMode?>>(), acilan)
        assertTrue(p.texts().toString(), localize("dz.nav.uygulama") in p.texts() && localize("dz.nav.ev") in p.texts())
    }
    /** The phone-control card's battery limit (PhoneKeyTuning) is shown as a percent in the chosen language ("20%" in English). */
    @Test
    fun phoneControlBatteryLimitIsAPercentInTheLanguage() {
        val onceki = app.i18n.AppLanguages.current.code
        app.i18n.AppLanguages.setLanguage("en")
        try {
            val p = sistemWithPanel().second
            p.tap(localize("sy.telefonKontrol"))
            p.frame()
            // The battery row's "+" (the first stepper).
            p.tap("+")
            assertTrue(p.texts().toString(), "20%" in p.texts())
        } finally {
            app.i18n.AppLanguages.setLanguage(onceki)
        }
    }

    /** The SISTEM tab with the screen's panel under it (its sheets open there); page openings go to [acilan]. */
    private fun sistemWithPanel(acilan: MutableList<Pair<Screen, RunMode?>> = mutableListOf()): Pair<ComponentActivity, SceneProbe> {
        val anlik = mutableStateOf<CarSnapshot?>(null)
        val panel = mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
        val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({}, { panel.value = it }), false, { s, m -> acilan += s to m }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.SISTEM, ekran); panel.value?.let { Column { it() } } } }
        val p = SceneProbe(act)
        p.frame()
        return act to p
    }
}
