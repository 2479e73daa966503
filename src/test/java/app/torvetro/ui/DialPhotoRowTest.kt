package app.torvetro.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import app.dial.kadranFotoYukle
import app.input.localize
import app.testing.SceneProbe
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The GOSTERGE page's dial photo row: a picture picked in the document picker becomes the photo the dial draws. */
@RunWith(RobolectricTestRunner::class)
class DialPhotoRowTest {
    @Test
    fun aPickedPictureBecomesTheDialPhoto() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val picture = File(act.cacheDir, "secilen.png")
        ImageIO.write(BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "png", picture)
        // The page as the SISTEM tab composes it, with the Activity (whose result registry the picker uses) as context.
        val scene = ImageComposeScene(1280, 3400, Density(1.5f)) {
            CompositionLocalProvider(LocalContext provides act) { DashboardComponents.DisplaySettingsScreen() }
        }
        try {
            val page = SceneProbe({ scene }, "gosterge-foto")
            page.frame()
            page.tap(localize("tkf.dosya"))
            val picker = shadowOf(act).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            val saved = localize("tkf.kaydedildi")
            val until = System.currentTimeMillis() + 10_000L
            while (saved !in page.texts() && System.currentTimeMillis() < until) {
                page.frame()
                Thread.sleep(20L)
            }
            assertTrue(page.texts().toString(), saved in page.texts())
            val photo = runBlocking { kadranFotoYukle(act) }
            assertEquals(64 to 36, photo?.let { it.width to it.height })
        } finally {
            scene.close()
        }
    }
}
