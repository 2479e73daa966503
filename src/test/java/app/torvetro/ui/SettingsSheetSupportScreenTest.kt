package app.torvetro.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.activity.compose.ComposeHost
import app.climate.theme.renderMainScreen
import app.i18n.AppLanguages
import app.i18n.Strings
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import app.torvetro.arac.ui.TemizlikActivity
import app.cache2.StationWeatherRepository
import app.consumption.ui.BydScreens
import app.transfer.DispatchTask
import app.trip.TripRepository
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.trip.CarSnapshot
import app.trip.ReadingCache
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Support / settings search: the split home's toolbar settings action asks for the settings page
 * ("ayar", HomeState.kokpitPanel), which opens the settings sheet over the home; its body is SupportScreen: a search
 * lists the matching entries under their card, and picking one runs its row (here the cleaning screen).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsSheetSupportScreenTest {
    @After
    fun stop() {
        HomeState.kokpitPanel.value = null
    }

    @Test
    fun theToolbarOpensTheSheetWhoseSearchListsTheHitAndPickingItRunsTheRow() {
        // A parked car, whatever reading other tests left (the cleaning row is refused while driving).
        ReadingCache.snapshot.value = null
        ReadingCache.outputSnapshot.value = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val act = controller.get()
        val split = PartitionLayoutState(VehicleSize.TAM, listOf(Partition(SignalResponse.SECONDARY)))
        for (mode in DriveMode.entries) LayoutStore.save(act, mode, split)
        act.setContent { AppTheme.ThemedContent { renderMainScreen() } }
        val sayfa = SceneProbe(act)
        sayfa.frame()
        val ayarlar = localize("ae.ayarlar")
        val once = sayfa.texts().count { it == ayarlar }
        sayfa.tap(ayarlar)
        assertEquals("ayar", HomeState.kokpitPanel.value)
        assertTrue(sayfa.texts().toString(), sayfa.texts().count { it == ayarlar } > once)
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
        // Back clears the search, then closes the sheet and its request.
        act.onBackPressedDispatcher.onBackPressed()
        sayfa.frame()
        act.onBackPressedDispatcher.onBackPressed()
        sayfa.frame()
        assertNull(HomeState.kokpitPanel.value)
        assertEquals(once, sayfa.texts().count { it == ayarlar })
        controller.pause().stop().destroy()
    }

    /**
     * A SISTEM tab's page listed in the sheet (here Automations › Otomasyon, DrawerMenu.openTab) opens as a page of the
     * sheet: its body is called as a composable and, inside the sheet's scrolling pane, held to the window's height.
     */
    @Test
    fun aSystemTabPageOpensInTheSheet() {
        inTheSheet { sayfa ->
            sayfa.tap(localize("ay.k.otomasyon"))
            sayfa.tap(app.climate.theme.RunMode.OTOMASYON.title)
            assertTrue(sayfa.texts().toString(), localize("surus.sistemUyari") in sayfa.texts())
        }
    }

    /** The energy card's station prices row opens its page (ActionHelper.stationContent) in the sheet's scrolling pane. */
    @Test
    fun theStationPricesRowOpensItsPageInThePane() {
        inTheSheet { sayfa ->
            sayfa.tap(localize("ay.k.enerji"))
            sayfa.tap(localize("ay.s.istasyon"))
            // Its rows (the stations held, else the "none" row, which names the search radius) stand in the pane.
            val liste = StationWeatherRepository.cacheStore.value.stations
            val yok = localize("yk.yok", "mesafe" to app.consumption.ui.BydScreens.formatDistance(0, (liste?.radiusKm ?: 10).toDouble()))
            val satirlar = liste?.stations.orEmpty().map { it.displayName() }
            assertTrue(sayfa.texts().toString(), sayfa.texts().containsAll(satirlar.ifEmpty { listOf(yok) }))
        }
    }

    /** Cameras › Safe places opens the zone list beside the map (it scrolls on its own) in the sheet's scrolling pane. */
    @Test
    fun theSafePlacesRowOpensItsPageInThePane() {
        inTheSheet { sayfa ->
            sayfa.tap(localize("ay.k.kamera"))
            sayfa.tap(localize("ay.s.guvenliyer"))
            assertTrue(sayfa.texts().toString(), localize("gy.baslik") in sayfa.texts())
        }
    }

    /**
     * The sheet lists the search table's "destek" card, with the support banner above it; its update row closes the
     * sheet and opens the update sheet in the screen's panel, as the SISTEM tab's update card does.
     */
    @Test
    fun theSupportCardStandsUnderItsBannerAndItsUpdateRowOpensTheUpdateSheet() {
        inTheSheet { sayfa ->
            assertTrue(sayfa.texts().toString(), Strings.tr("ae.destek") in sayfa.texts())
            sayfa.tap(localize("ay.k.destek"))
            // The row (the card and its section carry the same word): the last node with its title.
            var satir = sayfa.nodes().last { it.first == localize("ys.s.guncelleme") }.second
            while (satir.config.getOrNull(SemanticsActions.OnClick) == null) satir = satir.parent!!
            satir.config[SemanticsActions.OnClick].action!!.invoke()
            sayfa.frame()
            assertNull(HomeState.kokpitPanel.value)
            assertTrue(sayfa.texts().toString(), localize("gn.baslik") in sayfa.texts())
        }
    }

    /**
     * The trip summary's "All" link (OverlayContent's DispatchTask) asks the home for the Trips page ("sayfa:yolculuk"):
     * it opens in the sheet's scrolling pane (the page scrolls on its own) with the saved trips listed.
     */
    @Test
    fun theTripSummarysAllLinkOpensTheTripsPageInTheSheet() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val act = controller.get()
        // Two trips in the trip file as the recorder keeps them, read back by the start.
        File(act.filesDir, "yolculuklar.json").writeText("""[{"bas":1700000000000,"bit":1700001800000,"km":12.5,"enHiz":90},
            {"bas":1690000000000,"bit":1690000600000,"km":3.2,"enHiz":50}]""")
        TripRepository.initialized = false
        TripRepository.init(act)
        act.setContent { AppTheme.ThemedContent { renderMainScreen() } }
        val sayfa = SceneProbe(act)
        sayfa.frame()
        DispatchTask(act, Ref.ObjectRef<Any?>(), Ref.ObjectRef<Any?>(), CoroutineScope(Dispatchers.Main), Ref.ObjectRef<Any?>()).invoke()
        assertEquals("sayfa:yolculuk", HomeState.kokpitPanel.value)
        sayfa.frame()
        assertTrue(sayfa.texts().toString(), localize("yb.sonYolculuklar") in sayfa.texts())
        for (km in listOf(12.5, 3.2)) assertTrue(sayfa.texts().toString(), sayfa.texts().any { it.startsWith(BydScreens.formatDistance(1, km)) })
        TripRepository.tripsState.value = emptyList()
        controller.pause().stop().destroy()
    }

    /**
     * The Vehicle page ("sayfa:arac", ScreenActions2 17/18) and the Recordings page ("sayfa:kayitlar", the GUVENLIK search
     * entry's OpenScreenAction) open in the sheet's scrolling pane: the vehicle page's cards below its dock have a height
     * (its scaffold fills the window), and the recordings list and its bulk page (they scroll on their own) do not throw.
     */
    @Test
    fun theVehicleAndRecordingsPagesOpenInTheSheet() {
        inTheSheet("sayfa:arac") { sayfa ->
            val lastikler = sayfa.nodes().filter { it.first == localize("as.bolum.lastikler") }.map { it.second.boundsInRoot }
            assertTrue(lastikler.toString() + sayfa.texts(), lastikler.isNotEmpty() && lastikler.all { it.height > 0f })
        }
        // Robolectric's Environment has no storage volume of its own (the list reads the all-files access).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(java.nio.file.Files.createTempDirectory("harici").toString())
        // Parked: a moving car's readings left by an earlier test would show the driving warning in the list's place.
        ReadingCache.snapshot.value = null
        ReadingCache.outputSnapshot.value = null
        inTheSheet("sayfa:kayitlar") { sayfa ->
            assertTrue(sayfa.texts().toString(), localize("km.kayitlar") in sayfa.texts())
            // Its bulk button opens the bulk page (its list scrolls on its own) in the same pane.
            sayfa.tap(localize("kr.toplu"))
            assertTrue(sayfa.texts().toString(), localize("km.koru") in sayfa.texts())
        }
    }

    /** The Energy page ("sayfa:enerji", the ENERJI tab's body) shows the charge as a percent in the language's form ("%80" in Turkish). */
    @Test
    fun theEnergyPageShowsTheChargeAsAPercentInTheLanguage() {
        val k = "statistic.getElecPercentageValue"
        ReadingCache.mergeReadings(CarSnapshot(System.currentTimeMillis(), mapOf(k to OlcumSonucu(Metrikler.bul(k)!!, 80.0, 80.0, OlcumDurumu.CALISIYOR))))
        val onceki = AppLanguages.current.code
        AppLanguages.setLanguage("tr")
        try {
            inTheSheet("sayfa:enerji") { sayfa ->
                val t = sayfa.texts()
                assertEquals(t.toString(), "%80", t[t.lastIndexOf(localize("f1.batarya")) + 1])
            }
        } finally {
            AppLanguages.setLanguage(onceki)
            ReadingCache.snapshot.value = null
            ReadingCache.outputSnapshot.value = null
        }
    }

    /** Cameras › Detection shows the sentry sensitivity as one of its three levels, with that level's description. */
    @Test
    fun theDetectionPageShowsTheSensitivityLevelsDescription() {
        inTheSheet { sayfa ->
            sayfa.tap(localize("ay.k.kamera"))
            sayfa.tap(localize("ay.s.algila"))
            assertTrue(sayfa.texts().toString(), localize("na.hassasiyetAciklama.1") in sayfa.texts())
        }
    }

    /** The home with the settings sheet asked for ([request], "ayar" as the toolbar's settings action asks for it). */
    private fun inTheSheet(request: String = "ayar", steps: (SceneProbe) -> Unit) {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { AppTheme.ThemedContent { renderMainScreen() } }
        HomeState.kokpitPanel.value = request
        val sayfa = SceneProbe(controller.get())
        sayfa.frame()
        steps(sayfa)
        controller.pause().stop().destroy()
    }
}
