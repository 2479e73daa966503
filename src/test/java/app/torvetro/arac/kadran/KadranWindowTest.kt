package app.torvetro.arac.kadran

import android.app.ActivityOptions
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.ComposeView
import app.testing.withCarOnTheDial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDisplayManager
import java.time.Duration

/** The dial's window on the cluster display the helper's app mode hands to KadranActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hdpi")
class KadranWindowTest {
    @Test
    fun theDialTakesTheWholeDisplay() = withCarOnTheDial(57.0) { app ->
        // The 1920×720 cluster (1.5 px per dp).
        val ekran = ShadowDisplayManager.addDisplay("w1280dp-h480dp-hdpi")
        // Frames come as the clock is moved (the dial's frame monitor asks for every next one).
        ShadowChoreographer.setPaused(true)
        // Started on that display as AnaActivity hands it over.
        val secenek = ActivityOptions.makeBasic().setLaunchDisplayId(ekran).toBundle()
        Robolectric.buildActivity(KadranActivity::class.java, Intent(app, KadranActivity::class.java), secenek).setup().use { c ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            fun bul(v: View): ComposeView? = v as? ComposeView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bul(g.getChildAt(it)) } }
            val kadran = bul(c.get().window.decorView)!!
            val yer = IntArray(2).also { kadran.getLocationOnScreen(it) }
            assertEquals(listOf(0, 0, 1920, 720), listOf(yer[0], yer[1], kadran.width, kadran.height))
            // The default design (UFUK) paints its ground between the horizon and the road too.
            assertEquals(1f, kadran.scene!!.render().toComposeImageBitmap().toPixelMap()[100, 250].alpha)
        }
    }
}
