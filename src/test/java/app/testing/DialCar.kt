package app.testing

import android.app.Application
import android.content.ComponentName
import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import app.dashboard.CameraChannel
import app.dashboard.DefaultPaintHolder
import app.dashboard.DialSettings
import app.dashboard.KadranBridge
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.OkumaDongusu
import app.torvetro.arac.kadran.KadranKopruServisi
import app.trip.ReadingCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs [check] with the stand-in car (parked: 80 % charge, 420 km of range) in D at [kmh] and the dial side
 * bound to the bridge service, once the bridge's flows hold a frame of this binding with that car; then
 * unbinds and resets the car.
 */
fun withCarOnTheDial(kmh: Double, check: (Application) -> Unit) {
    val app = AracStandIn.parkEt()
    StandInCar.set(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, 4)
    StandInCar.set(BYDAutoFeatureIds.SPEED_CURRENT_SPEED, kmh)
    val reading = CoroutineScope(Dispatchers.IO)
    reading.launch { OkumaDongusu.calistir(app) }
    val service = Robolectric.buildService(KadranKopruServisi::class.java).create()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, KadranKopruServisi::class.java), service.get().onBind(null),
    )
    val bound = SystemClock.elapsedRealtime()
    KadranBridge.bind(app)
    try {
        // The connection is delivered on the main looper; the state then comes on the bridge's threads.
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 30_000L
        // A frame of this binding too: the bridge's flows may still hold an earlier test's car (the test clock
        // starts anew in each test, so an earlier frame time can pass the bound; a state applied on this
        // binding's connection marks it).
        while ((KadranBridge.gaugeStyle.value.speedKmh != kmh.toFloat() || KadranBridge.gaugeData.value.gear != "D" ||
                KadranBridge.frameTimeView.value < bound || KadranBridge.lastKnownState != KadranBridge.connectionEpoch) &&
            System.currentTimeMillis() < end) Thread.sleep(50L)
        check(app)
    } finally {
        reading.cancel()
        KadranBridge.unbind(app)
        service.get().onUnbind(null)
        service.destroy()
        StandInCar.reset()
        ReadingCache.snapshot.value = null
        // The dial side's last frame and state stand on this test's clock and settings: the next binding waits for its own.
        KadranBridge.frameTime.value = 0L
        KadranBridge.dashboardState.value = null
    }
}

/**
 * The texts of the dial screen (as KadranActivity sets it) on the 1920×720 dial, once the bridge has published
 * [settings] (at most 10 s later).
 */
fun dialScreenTexts(app: Application, settings: DialSettings): List<String> {
    val end = System.currentTimeMillis() + 10_000L
    while (CameraChannel.dashboard.value?.dial != settings && System.currentTimeMillis() < end) Thread.sleep(50L)
    val scene = ImageComposeScene(1920, 720, Density(1.5f)) {
        CompositionLocalProvider(LocalContext provides app) { DefaultPaintHolder.defaultPaint.invoke(currentComposer, 0) }
    }
    try {
        scene.render(0L)
        return SceneProbe({ scene }, "kadran").texts()
    } finally {
        scene.close()
    }
}
