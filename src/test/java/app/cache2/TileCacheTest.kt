package app.cache2

import android.content.Context
import app.sync.CloudSync
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInAccounts
import server.StandInServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Random
import javax.imageio.ImageIO

/** Map tiles: fetched with the cloud key, kept on disk and in memory; a failed tile is not asked again for a minute. */
@RunWith(RobolectricTestRunner::class)
class TileCacheTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun fetchesWithTheKeyCachesAndRemembersFailures() {
        val context: Context = RuntimeEnvironment.getApplication()
        val server = StandInServer(folder.root).start()
        server.applySettings()
        try {
            CloudSync.init(context)
            CloudSync.p.edit().putString("anahtar", StandInAccounts.newAccount(server).first).commit()
            val resim = BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB)
            val rastgele = Random(7)
            for (x in 0 until 32) for (y in 0 until 32) resim.setRGB(x, y, rastgele.nextInt())
            val png = ByteArrayOutputStream().also { ImageIO.write(resim, "png", it) }.toByteArray()
            File(folder.root, "karo/3/5").apply { mkdirs() }.resolve("4.png").writeBytes(png)
            server.requests.clear()

            // The tile server answers only a known cloud key.
            val karo = runBlocking { TileCache.loadTile(context, 3, 5, 4) }!!
            assertEquals(32, karo.width)
            assertArrayEquals(png, File(context.cacheDir, "harita/3_5_4.png").readBytes())
            runBlocking { TileCache.loadTile(context, 3, 5, 4) }

            assertNull(runBlocking { TileCache.loadTile(context, 9, 9, 4) })
            assertNull(runBlocking { TileCache.loadTile(context, 9, 9, 4) })
            assertEquals(listOf("GET /karo/3/5/4", "GET /karo/9/9/4"), server.requests.toList())
        } finally {
            CloudSync.p.edit().remove("anahtar").commit()
            server.clearSettings()
            server.close()
        }
    }

    @Test
    fun webMercatorPixelsAndScale() {
        // Zoom 2 is 1024 pixels wide: longitude 0 and the equator sit in the middle.
        assertEquals(512.0, TileCache.lngToPixelX(0.0, 2.0), 1e-9)
        assertEquals(0.0, TileCache.lngToPixelX(-180.0, 2.0), 1e-9)
        assertEquals(512.0, TileCache.latToPixelY(0.0, 2.0), 1e-9)
        // The top edge of the square world is about 85.0511 degrees.
        assertEquals(85.0511, TileCache.pixelYToLat(0.0, 2.0), 1e-4)
        assertEquals(29.0, TileCache.pixelXToLng(TileCache.lngToPixelX(29.0, 10.0), 10.0), 1e-9)
        assertEquals(41.0, TileCache.pixelYToLat(TileCache.latToPixelY(41.0, 10.0), 10.0), 1e-9)
        // At 60 degrees a pixel covers half as much ground, and each zoom step halves it again.
        assertEquals(156543.03392 / 4, TileCache.metersPerPixel(60.0, 1.0), 1e-6)
    }
}
