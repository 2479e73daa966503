package app.torvetro.arac.kadran

import android.app.ActivityOptions
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.FrameMetrics
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.ComposeView
import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import app.consumption.ui.BydScreens
import app.dashboard.DialSettings
import app.dashboard.KadranBridge
import app.dashboard.KadranFrameStats
import app.support.FreezeMonitor
import app.testing.dialScreenTexts
import app.testing.withCarOnTheDial
import app.trip.DistanceUnit
import app.trip.UnitSelection
import app.trip.UnitSelectionHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.FrameMetricsBuilder
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The dial's window on the cluster display the helper's app mode hands to KadranActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hdpi")
class KadranWindowTest {
    @Test
    fun theDialTakesTheWholeDisplayAndShowsEachFigureInItsUnit() = withCarOnTheDial(57.0) { app ->
        kadraniAc(app) { c ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            fun bul(v: View): ComposeView? = v as? ComposeView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bul(g.getChildAt(it)) } }
            val kadran = bul(c.get().window.decorView)!!
            val yer = IntArray(2).also { kadran.getLocationOnScreen(it) }
            assertEquals(listOf(0, 0, 1920, 720), listOf(yer[0], yer[1], kadran.width, kadran.height))
            // The default design (UFUK) paints its ground between the horizon and the road too.
            assertEquals(1f, kadran.scene!!.render().toComposeImageBitmap().toPixelMap()[100, 250].alpha)
        }
        // UFUK's power value shows the power (23 kW), not the speed.
        StandInCar.set(BYDAutoFeatureIds.ENGINE_POWER, 23.0)
        val end = System.currentTimeMillis() + 10_000L
        while (KadranBridge.gaugeData.value.powerKw != 23f && System.currentTimeMillis() < end) Thread.sleep(50L)
        val kmh = dialScreenTexts(app, DialSettings())
        assertTrue(kmh.toString(), kmh.containsAll(listOf("57", "23")))
        // With miles chosen, 57 km/h shows as 35 mph and 420 km as 261 mi.
        UnitSelectionHolder.set(UnitSelection(mesafe = DistanceUnit.MIL))
        try {
            val miles = dialScreenTexts(app, DialSettings())
            assertTrue(miles.toString(), miles.containsAll(listOf("35", BydScreens.speedUnit().uppercase())))
            assertTrue(miles.toString(), miles.any { it.startsWith("261") })
        } finally {
            UnitSelectionHolder.set(UnitSelection())
        }
    }

    @Test
    fun theDialsFrameStatisticsReachTheBridgeService() = withCarOnTheDial(57.0) { app ->
        // Ten seconds on the clock before the dial opens: its times count from its own start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        val kare = FreezeMonitor.dialSquare.get()
        val yavas = FreezeMonitor.dialSlow.get()
        kadraniAc(app) { c ->
            val pencere = shadowOf(c.get().window)
            // Two slow frames (a 120 ms draw) six seconds apart: the second closes the five-second summary.
            val yavasKare = FrameMetricsBuilder().setMetric(FrameMetrics.DRAW_DURATION, 120_000_000L).build()
            // The dial draws its first frames (the frame callback runs with the clock).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            pencere.reportOnFrameMetricsAvailable(yavasKare)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
            pencere.reportOnFrameMetricsAvailable(yavasKare)
            val end = System.currentTimeMillis() + 10_000L
            // The service counts the slow frames last.
            while (FreezeMonitor.dialSlow.get() == yavas && System.currentTimeMillis() < end) Thread.sleep(50L)
            assertEquals(listOf(2L, 2L), listOf(FreezeMonitor.dialSquare.get() - kare, FreezeMonitor.dialSlow.get() - yavas))
            // The first frame and the first draw of the ready screen count from the dial's start.
            assertEquals(listOf(100L, 100L), listOf(KadranFrameStats.lastFirstFrameMs, KadranFrameStats.lastFirstDrawMs))
        }
    }

    /** Opens KadranActivity on the 1920×720 cluster (1.5 px per dp) as AnaActivity hands it over. */
    private fun kadraniAc(app: Application, check: (ActivityController<KadranActivity>) -> Unit) {
        val ekran = ShadowDisplayManager.addDisplay("w1280dp-h480dp-hdpi")
        // Frames come as the clock is moved (the dial's frame monitor asks for every next one).
        ShadowChoreographer.setPaused(true)
        val secenek = ActivityOptions.makeBasic().setLaunchDisplayId(ekran).toBundle()
        Robolectric.buildActivity(KadranActivity::class.java, Intent(app, KadranActivity::class.java), secenek).setup().use(check)
    }
}
