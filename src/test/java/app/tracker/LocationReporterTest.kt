package app.tracker

import android.content.Context
import android.location.Location
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.trip.CarSnapshot
import app.trip.ReadingCache
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import server.sha256Hex
import java.io.File

/** ABRP live telemetry: one report from the car's readings goes to the server with the user's token; an old GPS fix is left out. */
@RunWith(RobolectricTestRunner::class)
class LocationReporterTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun reportOnceSendsTheReadingsAndOnlyAFreshFix() = runBlocking {
        val server = StandInServer(folder.root).start()
        server.applySettings()
        // What the ABRP stand-in holds for the user's token: the last telemetry it was sent.
        fun held() = File(folder.root, "abrp/" + sha256Hex("tok-1".toByteArray()) + ".json")
            .takeIf { it.isFile }?.let { JSONObject(it.readText()).getJSONObject("telemetry") }
        try {
            val context: Context = RuntimeEnvironment.getApplication()
            val simdi = System.currentTimeMillis()
            ReadingCache.mergeReadings(CarSnapshot(simdi, listOf("statistic.getElecPercentageValue" to 81.0, "speed.getCurrentSpeed" to 54.0)
                .associate { (k, v) -> k to OlcumSonucu(Metrikler.bul(k)!!, v, v, OlcumDurumu.CALISIYOR) }))
            // Without the user's ABRP token nothing is sent.
            assertFalse(LocationReporter.reportOnce(context))
            assertTrue(server.requests.isEmpty())

            SettingsStore(context).saveToken(" tok-1 ")
            LocationReporter.lastLocation = Location("gps").apply { latitude = 41.0; longitude = 29.0; accuracy = 150f; time = simdi - 25_000 }
            val gonderilen = LocationReporter.stateFlow.value.totalSent
            assertTrue(LocationReporter.reportOnce(context))
            assertEquals(listOf(81.0, 54.0, 41.0, 29.0), listOf("soc", "speed", "lat", "lon").map { held()!!.getDouble(it) })
            assertEquals("gonderiliyor" to gonderilen + 1, LocationReporter.stateFlow.value.let { it.code to it.totalSent })

            // A fix older than 30 s is not sent as the car's position.
            LocationReporter.lastLocation!!.time = System.currentTimeMillis() - 40_000
            assertTrue(LocationReporter.reportOnce(context))
            assertFalse(held()!!.has("lat"))
            assertEquals(2, server.requests.size)
        } finally {
            LocationReporter.lastLocation = null
            server.clearSettings()
            server.close()
        }
    }
}
