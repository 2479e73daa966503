package app.dashboard

import android.os.SystemClock
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.consumption.ui.BydScreens
import app.testing.withCarOnTheDial
import app.trip.DistanceUnit
import app.trip.UnitSelection
import app.trip.UnitSelectionHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 12: the dial side binds the bridge service and receives the state it publishes (ConfigMessageHandler);
 * the dial screen shows the car's speed, gear, charge and range from the bridge's flows.
 */
@RunWith(RobolectricTestRunner::class)
class KadranBridgeTest {
    @Test
    fun dialSideShowsTheCarStateTheBridgePublishes() = withCarOnTheDial(62.0) {
        // The car in D at 62 km/h (the stand-in's parked car: 80 % charge, 420 km of range).
        try {
            assertNotNull("the dial side got no state", KadranBridge.mainStateView.value)
            assertNotNull(KadranBridge.sessionInfo)
            // The frame time is on the clock the stale check (bayatMonitor) ages it with.
            assertTrue(SystemClock.elapsedRealtime() - KadranBridge.frameTimeView.value in 0L..3_000L)
            // The dial screen as KadranActivity sets it.
            fun metinler(): List<String> {
                val sahne = ImageComposeScene(1280, 480, Density(1f)) { DefaultPaintHolder.defaultPaint.invoke(currentComposer, 0) }
                val metinler = mutableListOf<String>()
                try {
                    sahne.render(0L)
                    fun gez(n: SemanticsNode) {
                        n.config.getOrNull(SemanticsProperties.Text)?.forEach { metinler += it.text }
                        n.children.forEach { gez(it) }
                    }
                    sahne.semanticsOwners.forEach { gez(it.unmergedRootSemanticsNode) }
                } finally {
                    sahne.close()
                }
                return metinler
            }
            assertEquals(listOf(GaugeUi.formatDecimal(0, 62.0), "D", formatPercent(80f), BydScreens.formatDistance(0, 420.0)), metinler())
            // Miles chosen: the speed reads in mph (62 km/h is 39 mph), as the range reads in miles.
            UnitSelectionHolder.set(UnitSelection(mesafe = DistanceUnit.MIL))
            assertEquals(GaugeUi.formatDecimal(0, 62.0 / 1.609344), metinler().first())
        } finally {
            UnitSelectionHolder.set(UnitSelection())
        }
    }
}
