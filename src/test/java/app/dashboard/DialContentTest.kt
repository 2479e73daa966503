package app.dashboard

import android.os.Handler
import android.os.Looper
import android.os.Messenger
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import app.testing.SceneProbe
import app.testing.withCarOnTheDial
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 12: with an app on the dial, the dial body reports its picture box and layout to the service (message 10). */
@RunWith(RobolectricTestRunner::class)
class DialContentTest {
    @Test
    fun inAppModeTheDialReportsItsPictureBox() {
        val sent = mutableListOf<String>()
        KadranBridge.serviceMessenger = Messenger(Handler(Looper.getMainLooper()) { m ->
            if (m.what == 10) sent += m.data.getString("j")!!
            true
        })
        KadranBridge.sizeKey = null
        val dial = DialSettings().copy(source = DisplayMode2.UYGULAMA)
        val state = DashboardState(ready = true, dial = dial, appTitle = "hazir", appChannel = 4)
        val box = mutableStateOf<Rect?>(Rect(600f, 300f, 1320f, 660f))
        val body = DialContent(state, dial, true, false, false, false, GaugeData(), true, false, false, box)
        val scene = ImageComposeScene(1920, 720, Density(1f)) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { body.invoke(currentComposer, 0) }
        }
        try {
            scene.render(0L)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            scene.close()
            KadranBridge.serviceMessenger = null
            KadranBridge.sizeKey = null
        }
        assertEquals(listOf(JSONObject().put("w", 720).put("h", 360).put("y", "gostergeli").toString()), sent)
    }

    /**
     * With a phone projection as the dial's source, the source screen reports its picture box, the
     * ground above the gauge strip, to DashboardContent through the dial label (as drawDashboard provides it),
     * and shows the speed in the strip.
     */
    @Test
    fun aProjectionSourceReportsItsBoxToDashboardContent() = withCarOnTheDial(44.0) { app ->
        val dial = DialSettings().copy(source = DisplayMode2.ANDROIDAUTO)
        val state = DashboardState(ready = true, dial = dial, title = "hazir")
        val box = mutableStateOf<Rect?>(null)
        val body = DialContent(state, dial, false, false, false, false, GaugeData(speed = 44f), true, false, false, box)
        val label = LabelHolder(state.title, LabelCallback(box, 0))
        val scene = ImageComposeScene(1920, 720, Density(1f)) {
            CompositionLocalProvider(LocalContext provides app, LabelLocal.local provides label) { body.invoke(currentComposer, 0) }
        }
        val texts = try {
            repeat(3) {
                scene.render(it * 16_000_000L)
                shadowOf(Looper.getMainLooper()).idle()
            }
            SceneProbe({ scene }, "kadran").texts()
        } finally {
            scene.close()
        }
        assertNotNull("no picture box reached DashboardContent", box.value)
        val picture = box.value!!
        assertEquals(Rect(0f, 0f, 1920f, picture.bottom), picture)
        assertTrue(picture.bottom in 600f..700f)
        assertTrue(texts.toString(), GaugeUi.formatDecimal(0, 44.0) in texts)
    }
}
