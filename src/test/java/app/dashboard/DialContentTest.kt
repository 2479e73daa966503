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
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
}
