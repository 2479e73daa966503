package app.torvetro.arac.gosterge

import android.hardware.display.DisplayManager
import android.os.Process
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.torvetro.arac.byd.YetenekDeposu
import app.trip.CarSnapshot
import app.trip.ReadingCache
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Park wake: with phone control on and the car parked and off, BatteryEvaluator holds the park link, the
 * app's request carries the park report, and the helper's park link (ParkWakeController) decides on it; the app
 * reads its word back from the status.
 */
@RunWith(RobolectricTestRunner::class)
class ParkBaglantisiTest {
    private fun anlik(vararg degerler: Pair<String, Double>) = CarSnapshot(System.currentTimeMillis(), degerler.associate { (k, v) ->
        k to OlcumSonucu(Metrikler.bul(k)!!, v, v, OlcumDurumu.CALISIYOR)
    })

    @Test
    fun parkReportReachesTheParkLinksDecision() {
        val app = RuntimeEnvironment.getApplication()
        GostergeMain.hizmetleriKur(app, app.getSystemService(DisplayManager::class.java), Process.myUid())
        GaugeAssistController.appContext = app
        YetenekDeposu.ayarla(null, AracYetenekProfili(gostergeBoyutKodu = 30))
        app.getSharedPreferences("torvetro", 0).edit().putBoolean("telefondanKontrol", true).putInt("parkSocSiniri", 30).commit()
        ReadingCache.snapshot.value = anlik("bodywork.getPowerLevel" to 0.0, "gearbox.getGearboxAutoModeType" to 1.0,
            "speed.getCurrentSpeed" to 0.0, "statistic.getElecPercentageValue" to 80.0, "ota.getBatteryPowerVoltage" to 12.6)

        val istek = GaugeAssistController.helperRequest("durum")
        val park = istek.getJSONObject("park")
        assertTrue(park.getBoolean("isteniyor"))
        assertEquals(30, park.getInt("enAzSoc"))
        GostergeMain.runStringTask(istek.toString(), "durum")
        val karar = GostergeMain.parkDurumu()
        assertEquals(1, karar.getInt("surum"))
        assertTrue(karar.getBoolean("cpu"))
        GaugeAssistController.onHelperStatus(JSONObject().put("park", karar))
        assertEquals(karar.getString("kod"), GaugeAssistController.helperState.value.parkCode)

        // Below the park card's charge limit the app stops asking for the link.
        ReadingCache.snapshot.value = anlik("bodywork.getPowerLevel" to 0.0, "statistic.getElecPercentageValue" to 25.0,
            "ota.getBatteryPowerVoltage" to 12.6)
        assertNull(GaugeAssistController.helperRequest("durum").optJSONObject("park"))
    }
}
