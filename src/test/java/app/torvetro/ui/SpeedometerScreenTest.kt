package app.torvetro.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.climate.theme.renderMainScreen
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The split home: the new home's cockpit shows the stored split layout; its home button closes the split, back to the home's card board. */
@RunWith(RobolectricTestRunner::class)
class SpeedometerScreenTest {
    @Test
    fun theHomeShowsTheStoredSplitAndItsHomeButtonClosesIt() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val act = controller.get()
        // The phone projection full screen, in whichever drive mode the home is in.
        val split = PartitionLayoutState(VehicleSize.TAM, listOf(Partition(SignalResponse.SECONDARY)))
        for (mode in DriveMode.entries) LayoutStore.save(act, mode, split)
        act.setContent { AppTheme.ThemedContent { renderMainScreen() } }
        val p = SceneProbe(act)
        p.frame()
        val projection = localize("bol.i.projeksiyon")
        assertTrue(p.texts().toString(), projection in p.texts())

        p.tap(localize("bol.yoldasaDon"))
        p.frame()
        assertTrue(DriveSettingsStore.current().getSection(ScopeHolder.currentMode).collapsed)
        assertTrue(p.texts().toString(), localize("bol.kapandi") in p.texts())
        // The split's effects (the projection pane's opening, the helper in use) end with the screen.
        controller.pause().stop().destroy()
    }
}
