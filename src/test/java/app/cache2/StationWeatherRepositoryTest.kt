package app.cache2

import app.input.localize
import app.sync.CloudSync
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Nearby stations (job 44): the car's stations and weather come from the cloud; when the weather call fails the
 * loaded stations stay and the next refresh is allowed after a minute instead of ten.
 */
@RunWith(RobolectricTestRunner::class)
class StationWeatherRepositoryTest {
    private val istekler = CopyOnWriteArrayList<String>()
    @Volatile private var havaVar = false
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            istekler += ex.requestURI.toString()
            val (kod, govde) = when {
                ex.requestURI.path.endsWith("/Bulut/Istasyonlar") ->
                    200 to """{"success":true,"model":{"durum":"tamam","istasyonlar":[{"kod":"s1","enlem":41.0,"boylam":29.0}]}}"""
                havaVar -> 200 to """{"success":true,"model":{"durum":"tamam","tahmin":{"sicaklik":12.5}}}"""
                else -> 500 to """{"success":false,"message":"kapali"}"""
            }
            val bayt = govde.toByteArray()
            ex.sendResponseHeaders(kod, bayt.size.toLong())
            ex.responseBody.use { it.write(bayt) }
        }
        start()
    }

    @After
    fun stop() {
        System.clearProperty("torvetro.bulutSunucu")
        CloudSync.p.edit().remove("anahtar").remove("arac").commit()
        server.stop(0)
    }

    @Test
    fun failedWeatherKeepsStationsAndShortensTheWait() = runBlocking {
        System.setProperty("torvetro.bulutSunucu", "http://127.0.0.1:${server.address.port}/")
        CloudSync.init(RuntimeEnvironment.getApplication())
        CloudSync.p.edit().putString("anahtar", "anahtar-1").putString("arac", "A 1").commit()
        val t = System.currentTimeMillis() + 86_400_000L
        StationWeatherRepository.refreshStations(force = true, now = t)
        var durum = StationWeatherRepository.cacheStore.value
        assertEquals("s1", durum.stations!!.stations.single().id)
        assertEquals(localize("yk.hata"), durum.error)
        assertEquals(t - 540_000, durum.lastReadingMs)
        assertTrue(istekler.first().endsWith("/Bulut/Istasyonlar?aracKod=A+1"))

        // Within the minute nothing is asked; after it, both calls go out and the full ten minutes apply.
        val sayi = istekler.size
        StationWeatherRepository.refreshStations(now = t + 59_000)
        assertEquals(sayi, istekler.size)
        havaVar = true
        StationWeatherRepository.refreshStations(now = t + 60_000)
        durum = StationWeatherRepository.cacheStore.value
        assertNull(durum.error)
        assertEquals(12.5, durum.forecast!!.forecastTemp!!, 0.0)
        assertNotNull(durum.stations)
        assertEquals(t + 60_000, durum.lastReadingMs)
        val sonra = istekler.size
        StationWeatherRepository.refreshStations(now = t + 60_000 + 599_000)
        assertEquals(sonra, istekler.size)
    }
}
