package app.torvetro.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.climate.theme.renderMainScreen
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Climate (job 42) on the new home's card board (the split home's own pane): the stored layout's climate,
 * phone and music cards are drawn by their kinds; a tap on the climate card's temperature opens the climate
 * panel over the home (MultiActionFunction 13).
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
        act.setContent { AppTheme.ThemedContent { renderMainScreen() } }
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
        // The switch sends its command; the card's refresh shows no hint of its own (the windows' hold hint).
        fun dugme(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch && it.config.getOrNull(SemanticsActions.OnClick) != null }
                ?: n.children.firstNotNullOfOrNull { dugme(it) }
        ComposeHost.scene(act)!!.semanticsOwners.firstNotNullOf { dugme(it.unmergedRootSemanticsNode) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        p.frame()
        val mesajlar = p.texts()
        assertTrue(mesajlar.toString(), localize("yko.camlar.kapatIpucu") !in mesajlar &&
            mesajlar.any { it == localize("yko.gonderiliyor") || it == localize("ak.platformYok") })
    }
}
