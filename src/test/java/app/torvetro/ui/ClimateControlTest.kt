package app.torvetro.ui

import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.toArgb
import app.climate.theme.CarColorPalette
import app.climate.theme.LocalProfile
import app.climate.theme.renderMainScreen
import app.climate.theme.surface
import app.consumption.ui.BydScreens
import app.input.localize
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.SistemBilgisi
import app.torvetro.arac.byd.YetenekDeposu
import app.testing.SceneProbe
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import javax.imageio.ImageIO

/**
 * Climate on the new home's card board (the split home's own pane): the stored layout's climate,
 * phone and music cards are drawn by their kinds; a tap on the climate card's temperature opens the climate
 * panel over the home (MultiActionFunction 13, as the dock's climate tile does) on a surface of its own.
 */
@RunWith(RobolectricTestRunner::class)
class ClimateControlTest {
    @Test
    fun boardCardsShowAndTheClimateCardOpensTheClimatePanel() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val kartlar = listOf(
            Place(AutomationMode.KLIMA, 1, 1, 6, 4),
            Place(AutomationMode.TELEFON, 7, 1, 6, 3),
            Place(AutomationMode.MUZIK, 7, 4, 6, 3),
        )
        // The same cards in every drive mode, whatever the car reading left by other tests.
        DriveSettingsStore.save(act, DriveMode.entries.fold(Layout2()) { l, kip -> l.withItems(kip, kartlar) }, "kullanici")
        var palet: CarColorPalette? = null
        act.setContent { AppTheme.ThemedContent { palet = LocalProfile.current; renderMainScreen() } }
        val p = SceneProbe(act)
        p.frame()
        val metinler = p.texts()
        assertTrue(metinler.toString(), localize("ae.klima") in metinler && localize("dz.sicaklikArtir") in metinler)
        assertTrue(metinler.toString(), localize("ae.muzikKapali") in metinler)
        assertTrue(metinler.toString(), localize("bol.i.projeksiyon") in metinler)
        val panelBasligi = localize("ya.klima")
        val once = metinler.count { it == panelBasligi }
        // The temperature between the card's two temperature buttons ("—" while unread).
        val sicaklik = p.texts().let { it[it.indexOf(localize("dz.sicaklikAzalt")) + 1] }
        p.tap(sicaklik)
        assertTrue(p.texts().toString(), p.texts().count { it == panelBasligi } > once)
        // The panel's header: its title on one line beside the climate switch (wider than tall).
        val basliklar = p.nodes().filter { it.first == panelBasligi }.map { it.second.boundsInRoot }
        assertTrue(basliklar.toString(), basliklar.all { it.width > it.height })
        // The panel stands on a surface of its own (the palette's surface colour), not on the bare home: between its title
        // (leftmost) and its switch (rightmost) the header shows that colour.
        val sol = basliklar.minBy { it.left }
        val ekranResmi = ImageIO.read(p.frame())
        assertEquals(palet!!.surface.toArgb(), ekranResmi.getRGB(((sol.right + basliklar.maxOf { it.left }) / 2).toInt(), sol.center.y.toInt()))
        // The switch sends its command; the card's refresh shows no hint of its own (the windows' hold hint). The sending
        // note may already have given way to the command's result: before the safe-use consent, the car's refusal.
        fun dugme(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch && it.config.getOrNull(SemanticsActions.OnClick) != null }
                ?: n.children.firstNotNullOfOrNull { dugme(it) }
        ComposeHost.scene(act)!!.semanticsOwners.firstNotNullOf { dugme(it.unmergedRootSemanticsNode) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        p.frame()
        val mesajlar = p.texts()
        assertTrue(mesajlar.toString(), localize("yko.camlar.kapatIpucu") !in mesajlar &&
            mesajlar.any { it == localize("yko.gonderiliyor") || it == localize("ak.platformYok") ||
                it == "Güvenli kullanım koşullarını kurulum ekranından kabul edin." })
    }

    @Test
    fun theCardsPlusShowsTheRefusalBeforeConsentThenRaisesTheCarOneDegree() {
        val app = AracStandIn.parkEt()
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = SistemBilgisi.platform()))
        try {
            val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            DriveSettingsStore.save(act, DriveMode.entries.fold(Layout2()) { l, kip -> l.withItems(kip, listOf(Place(AutomationMode.KLIMA, 10, 1, 3, 2))) }, "kullanici")
            act.setContent { AppTheme.ThemedContent { renderMainScreen() } }
            val p = SceneProbe(act)
            fun bekle(kosul: () -> Boolean) {
                val son = System.currentTimeMillis() + 10_000
                while (!kosul() && System.currentTimeMillis() < son) { p.frame(); Thread.sleep(20) }
            }
            // The card reads the car's 22 degrees; + before the safe-use consent shows the car's refusal on the screen.
            bekle { BydScreens.formatTemperature(22.0) in p.texts() }
            p.tap(localize("dz.sicaklikArtir"))
            val red = "Güvenli kullanım koşullarını kurulum ekranından kabul edin."
            bekle { red in p.texts() }
            assertTrue(p.texts().toString(), red in p.texts())
            // Once accepted, + moves the car one degree up (230 tenths, the car's whole-degree 23).
            AracStandIn.onayla(app)
            p.tap(localize("dz.sicaklikArtir"))
            bekle { StandInCar.get(BYDAutoFeatureIds.AC_TEMPERATURE_MAIN) == 23 }
            assertEquals(p.texts().toString(), 23, StandInCar.get(BYDAutoFeatureIds.AC_TEMPERATURE_MAIN))
        } finally {
            YetenekDeposu.ayarla(null, AracYetenekProfili())
        }
    }
}
