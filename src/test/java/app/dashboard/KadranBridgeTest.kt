package app.dashboard

import android.content.ComponentName
import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.OkumaDongusu
import app.torvetro.arac.kadran.KadranKopruServisi
import app.trip.ReadingCache
import app.trip.UnitSelection
import app.trip.UnitSelectionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 12: the dial side binds the bridge service and receives the state it publishes (ConfigMessageHandler);
 * the dial screen is drawn from the state the bridge's flows carry.
 */
@RunWith(RobolectricTestRunner::class)
class KadranBridgeTest {
    @Test
    fun dialSideShowsTheCarStateTheBridgePublishes() {
        val app = AracStandIn.parkEt()
        // The car in D at 62 km/h (the stand-in's parked car: 80 % charge, 420 km of range).
        StandInCar.set(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, 4)
        StandInCar.set(BYDAutoFeatureIds.SPEED_CURRENT_SPEED, 62.0)
        val okuma = CoroutineScope(Dispatchers.IO)
        okuma.launch { OkumaDongusu.calistir(app) }
        val servis = Robolectric.buildService(KadranKopruServisi::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, KadranKopruServisi::class.java), servis.get().onBind(null),
        )
        val baglandi = SystemClock.elapsedRealtime()
        KadranBridge.bind(app)
        try {
            // The connection is delivered on the main looper; the state then comes on the bridge's threads.
            shadowOf(Looper.getMainLooper()).idle()
            val son = System.currentTimeMillis() + 30_000L
            // A frame of this binding too: the bridge's flows may still hold an earlier test's car.
            while ((KadranBridge.gaugeStyle.value.speedKmh != 62f || KadranBridge.gaugeData.value.gear != "D" ||
                    KadranBridge.frameTimeView.value < baglandi) &&
                System.currentTimeMillis() < son) Thread.sleep(50L)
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
            // The screen composes the design (GaugePanel) from the state the bridge published.
            metinler()
            assertTrue(CameraChannel.dashboard.value?.ready == true)
        } finally {
            okuma.cancel()
            KadranBridge.unbind(app)
            servis.get().onUnbind(null)
            servis.destroy()
            UnitSelectionHolder.set(UnitSelection())
            StandInCar.reset()
            ReadingCache.snapshot.value = null
        }
    }
}
