package app.dial

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The dial photo: kadran-foto/foto.jpg is decoded for the dial; without the file there is none. */
@RunWith(RobolectricTestRunner::class)
class DialPhotoLoaderTest {
    @Test
    fun loadsTheSavedPhotoOrNothing() {
        val context: Context = RuntimeEnvironment.getApplication()
        val dosya = File(File(context.filesDir, "kadran-foto"), "foto.jpg")
        assertNull(runBlocking { kadranFotoYukle(context) })

        dosya.parentFile!!.mkdirs()
        ImageIO.write(BufferedImage(48, 27, BufferedImage.TYPE_INT_RGB), "jpg", dosya)
        val foto = runBlocking { kadranFotoYukle(context) }!!
        assertEquals(48 to 27, foto.width to foto.height)
    }
}
