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
import org.robolectric.android.controller.ActivityController

/** The split home: the new home's cockpit shows the stored split layout; its home button closes the split, back to the home's card board. */
@RunWith(RobolectricTestRunner::class)
class SpeedometerScreenTest {
    /** The new home with the phone projection full screen stored as the split, in whichever drive mode the home is in. */
    private fun homeWithSplit(): Pair<ActivityController<ComponentActivity>, SceneProbe> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val act = controller.get()
        val split = PartitionLayoutState(VehicleSize.TAM, listOf(Partition(SignalResponse.SECONDARY)))
        for (mode in DriveMode.entries) LayoutStore.save(act, mode, split)
        act.setContent { AppTheme.ThemedContent { renderMainScreen() } }
        val p = SceneProbe(act)
        p.frame()
        return controller to p
    }

    @Test
    fun theHomeShowsTheStoredSplitAndItsHomeButtonClosesIt() {
        val (controller, p) = homeWithSplit()
        val projection = localize("bol.i.projeksiyon")
        assertTrue(p.texts().toString(), projection in p.texts())

        p.tap(localize("bol.yoldasaDon"))
        p.frame()
        assertTrue(DriveSettingsStore.current().getSection(ScopeHolder.currentMode).collapsed)
        assertTrue(p.texts().toString(), localize("bol.kapandi") in p.texts())
        // The split's effects (the projection pane's opening, the helper in use) end with the screen.
        controller.pause().stop().destroy()
    }

    @Test
    fun aPickedPaneOpensItsPickerAndTheHomeStaysDrawn() {
        val (controller, p) = homeWithSplit()
        // The pane's long press publishes its index (VehicleCommandAction kind 0); the picker dialog opens for it.
        ScopeHolder.flow.value = 0
        p.frame()
        assertTrue(p.texts().toString(), localize("bol.secici") in p.texts())
        ScopeHolder.flow.value = null
        p.frame()
        assertTrue(p.texts().toString(), localize("bol.i.projeksiyon") in p.texts())
        controller.pause().stop().destroy()
    }
}
