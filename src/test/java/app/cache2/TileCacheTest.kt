package app.cache2

import android.content.Context
import app.sync.CloudSync
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.Random
import javax.imageio.ImageIO

/** Map tiles: fetched with the cloud key, kept on disk and in memory; a failed tile is not asked again for a minute. */
@RunWith(RobolectricTestRunner::class)
class TileCacheTest {
    @Test
    fun fetchesWithTheKeyCachesAndRemembersFailures() {
        val context: Context = RuntimeEnvironment.getApplication()
        CloudSync.init(context)
        CloudSync.p.edit().putString("anahtar", "gizli-anahtar").commit()
        val resim = BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB)
        val rastgele = Random(7)
        for (x in 0 until 32) for (y in 0 until 32) resim.setRGB(x, y, rastgele.nextInt())
        val png = ByteArrayOutputStream().also { ImageIO.write(resim, "png", it) }.toByteArray()

        val istekler = mutableListOf<Pair<String, String?>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/karo/") { ex ->
            istekler += ex.requestURI.path to ex.requestHeaders.getFirst("Authorization")
            if (ex.requestURI.path == "/karo/3/5/4") {
                ex.responseHeaders.add("Content-Type", "image/png")
                ex.sendResponseHeaders(200, png.size.toLong())
                ex.responseBody.use { it.write(png) }
            } else {
                ex.sendResponseHeaders(404, -1); ex.close()
            }
        }
        server.start()
        System.setProperty("torvetro.karoSunucu", "http://127.0.0.1:${server.address.port}/karo/")
        try {
            val karo = runBlocking { TileCache.loadTile(context, 3, 5, 4) }!!
            assertEquals(32, karo.width)
            assertEquals("/karo/3/5/4" to "Bearer gizli-anahtar", istekler[0])
            assertArrayEquals(png, File(context.cacheDir, "harita/3_5_4.png").readBytes())
            runBlocking { TileCache.loadTile(context, 3, 5, 4) }

            assertNull(runBlocking { TileCache.loadTile(context, 9, 9, 4) })
            assertNull(runBlocking { TileCache.loadTile(context, 9, 9, 4) })
            assertEquals(listOf("/karo/3/5/4", "/karo/9/9/4"), istekler.map { it.first })
        } finally {
            System.clearProperty("torvetro.karoSunucu")
            server.stop(0)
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
