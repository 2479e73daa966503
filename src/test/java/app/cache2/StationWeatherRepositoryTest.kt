package app.cache2

import app.input.localize
import app.sync.CloudSync
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInAccounts
import server.StandInServer
import java.io.File

/**
 * Nearby stations: the car's stations and weather come from the cloud; when the weather call fails the
 * loaded stations stay and the next refresh is allowed after a minute instead of ten.
 */
@RunWith(RobolectricTestRunner::class)
class StationWeatherRepositoryTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer(folder.root).start()
        server.applySettings()
    }

    @After
    fun stop() {
        CloudSync.p.edit().remove("anahtar").remove("arac").commit()
        server.clearSettings()
        server.close()
    }

    private fun cloudCalls() = server.requests.count { it.contains("/bulut/Bulut/Istasyonlar") || it.contains("/bulut/Bulut/Hava") }

    @Test
    fun failedWeatherKeepsStationsAndShortensTheWait() = runBlocking {
        val (anahtar, _) = StandInAccounts.newAccount(server)
        val arac = StandInAccounts.linkCar(server, anahtar)
        CloudSync.init(RuntimeEnvironment.getApplication())
        CloudSync.p.edit().putString("anahtar", anahtar).putString("arac", arac).commit()
        File(folder.root, "bulut/istasyonlar.json").writeText(JSONArray().put(JSONObject().put("kod", "s1").put("enlem", 41.0).put("boylam", 29.0)).toString())

        // The cloud has no weather yet: the stations load, the error shows and the wait is shortened.
        val t = System.currentTimeMillis() + 86_400_000L
        StationWeatherRepository.refreshStations(force = true, now = t)
        var durum = StationWeatherRepository.cacheStore.value
        assertEquals("s1", durum.stations!!.stations.single().id)
        assertEquals(localize("yk.hata"), durum.error)
        assertEquals(t - 540_000, durum.lastReadingMs)
        assertTrue(server.requests.any { it.startsWith("GET /bulut/Bulut/Istasyonlar?aracKod=$arac") })

        // Within the minute nothing is asked; after it, both calls go out and the full ten minutes apply.
        val sayi = cloudCalls()
        StationWeatherRepository.refreshStations(now = t + 59_000)
        assertEquals(sayi, cloudCalls())
        File(folder.root, "bulut/hava.json").writeText(JSONObject().put("tahmin", JSONObject().put("sicaklik", 12.5)).toString())
        StationWeatherRepository.refreshStations(now = t + 60_000)
        durum = StationWeatherRepository.cacheStore.value
        assertNull(durum.error)
        assertEquals(12.5, durum.forecast!!.forecastTemp!!, 0.0)
        assertNotNull(durum.stations)
        assertEquals(t + 60_000, durum.lastReadingMs)
        val sonra = cloudCalls()
        StationWeatherRepository.refreshStations(now = t + 60_000 + 599_000)
        assertEquals(sonra, cloudCalls())
    }
}
