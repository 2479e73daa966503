package app.commands

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.Kategori
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.trip.CarSnapshot
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dashboard's vehicle status tab (job 2): a parked, locked car's reading gives the park panel with its status line. */
@RunWith(RobolectricTestRunner::class)
class CarDashboardKtTest {
    @Test
    fun parkedLockedCarShowsTheParkStatusLine() {
        val simdi = System.currentTimeMillis()
        val kilit = Metrik("ota.getLFDoorLockState", "Kilit", Kategori.GOVDE, "ota", "getLFDoorLockState")
        val anlik = mutableStateOf<CarSnapshot?>(CarSnapshot(simdi, mapOf(kilit.kimlik to OlcumSonucu(kilit, 2, 2.0, OlcumDurumu.CALISIYOR))))
        val ekran = ScreenState(anlik, anlik, mutableStateOf(simdi), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sahne = ImageComposeScene(1920, 1080, Density(1.5f)) {
            CompositionLocalProvider(LocalContext provides act, LocalView provides act.window.decorView, LocalLifecycleOwner provides act) {
                VehicleStateContent(ekran)
            }
        }
        try {
            sahne.render(0L)
            sahne.render(1_000_000_000L)
            val metinler = mutableListOf<String>()
            fun gez(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { metinler += it.text }
                n.children.forEach { gez(it) }
            }
            sahne.semanticsOwners.forEach { gez(it.unmergedRootSemanticsNode) }
            val beklenen = localize("ya.durum.park") + ", " + localize("yko.kilitli")
            assertTrue("no '$beklenen' among $metinler", beklenen in metinler)
        } finally {
            sahne.close()
        }
    }
}
