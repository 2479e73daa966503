package app.tracker

import android.content.Context
import android.location.Location
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.trip.CarSnapshot
import app.trip.ReadingCache
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/** ABRP live telemetry (job 31): one report from the car's readings goes to the server with the user's token; an old GPS fix is left out. */
@RunWith(RobolectricTestRunner::class)
class LocationReporterTest {
    @Test
    fun reportOnceSendsTheReadingsAndOnlyAFreshFix() = runBlocking {
        val formlar = CopyOnWriteArrayList<Map<String, String>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/1/tlm/send") { ex ->
            formlar += ex.requestBody.readBytes().decodeToString().split("&")
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val yanit = """{"status":"ok"}""".toByteArray()
            ex.sendResponseHeaders(200, yanit.size.toLong())
            ex.responseBody.use { it.write(yanit) }
        }
        server.start()
        System.setProperty("torvetro.abrpSunucu", "http://127.0.0.1:${server.address.port}/1/tlm/")
        try {
            val context: Context = RuntimeEnvironment.getApplication()
            val simdi = System.currentTimeMillis()
            ReadingCache.mergeReadings(CarSnapshot(simdi, listOf("statistic.getElecPercentageValue" to 81.0, "speed.getCurrentSpeed" to 54.0)
                .associate { (k, v) -> k to OlcumSonucu(Metrikler.bul(k)!!, v, v, OlcumDurumu.CALISIYOR) }))
            // Without the user's ABRP token nothing is sent.
            assertFalse(LocationReporter.reportOnce(context))
            assertTrue(formlar.isEmpty())

            SettingsStore(context).saveToken(" tok-1 ")
            LocationReporter.lastLocation = Location("gps").apply { latitude = 41.0; longitude = 29.0; accuracy = 150f; time = simdi - 25_000 }
            val gonderilen = LocationReporter.stateFlow.value.totalSent
            assertTrue(LocationReporter.reportOnce(context))
            assertEquals("tok-1", formlar[0]["token"])
            val tlm = JSONObject(formlar[0]["tlm"]!!)
            assertEquals(listOf(81.0, 54.0, 41.0, 29.0), listOf("soc", "speed", "lat", "lon").map { tlm.getDouble(it) })
            assertEquals("gonderiliyor" to gonderilen + 1, LocationReporter.stateFlow.value.let { it.code to it.totalSent })

            // A fix older than 30 s is not sent as the car's position.
            LocationReporter.lastLocation!!.time = System.currentTimeMillis() - 40_000
            assertTrue(LocationReporter.reportOnce(context))
            assertFalse(JSONObject(formlar[1]["tlm"]!!).has("lat"))
        } finally {
            LocationReporter.lastLocation = null
            System.clearProperty("torvetro.abrpSunucu")
            server.stop(0)
        }
    }
}
