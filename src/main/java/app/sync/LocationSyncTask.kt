/*
 * Performs the location step of a sync body. It makes sure a tracker exists, pushes the current
 * location setting and plan-closed state into it, then, if location is enabled, checks GPS health
 * and writes a konum object into the shared JSON. A GPS fix carries altitude, vertical accuracy,
 * heading, speed and rakim, and updates ConnectionStateHolder with its altitude reading. Any other
 * fix carries only position, accuracy and time, and clears that holder.
 */
package app.sync

import app.climate.util.buildOlcumReading
import app.motion.headingAndSpeed
import app.trip.CarSnapshot
import app.trip.ReadingCache
import app.torvetro.arac.byd.OkumaPlani
import org.json.JSONObject

/**
 * Konum örneğini gövdeye ekler.
 */
class LocationSyncTask(
    private val state: CarSnapshot,
    private val json: JSONObject
) {
    fun run() {
        // A new tracker registers itself as instance in its init, so later runs reuse it.
        val konumSaglayici = AnalyticsTracker.instance ?: AnalyticsTracker(CloudSync.context)
        // Called before the enabled check, so turning the setting off still releases location
        // updates.
        konumSaglayici.applySettings(
            CloudSync.p.getBoolean("konum", false),
            OkumaPlani.kapaliMi(ReadingCache.snapshot.value, System.currentTimeMillis(), true)
        )

        if (!CloudSync.p.getBoolean("konum", false)) return

        val ecu = state
        val simdi = ecu.timestampMs
        // A failing health report does not stop the sync.
        runCatching { konumSaglayici.reportGpsSilence(simdi) }

        // Önce yeterince taze GPS fixi; yoksa takipçinin seçtiği konum.
        val sonGps = konumSaglayici.lastGpsFix?.takeIf {
            // Mode 1 requests GPS every 60 s, so a fix up to 90 s old is accepted there; otherwise
            // the limit is 30 s. Past that, chooseLocation may still return a network fix up to 50
            // s old.
            val maksYas = if (konumSaglayici.mode == 1) 90000L else 30000L
            simdi - it.time in 0L..maksYas && AnalyticsTracker.isValid(it)
        }
        val secilen = sonGps ?: konumSaglayici.chooseLocation(simdi, 30000L, 50000L)

        var konum: JSONObject? = null
        if (secilen == null) {
            ConnectionStateHolder.update(null)
        } else if (secilen.provider != "gps") {
            ConnectionStateHolder.update(null)
            konum = JSONObject().put("enlem", secilen.latitude)
                .put("boylam", secilen.longitude).put("dogrulukMetre", secilen.accuracy)
                .put("tarihMs", secilen.time)
        } else {
            val yukseklik = buildOlcumReading(
                if (secilen.hasAltitude()) secilen.altitude else null,
                if (secilen.hasVerticalAccuracy()) secilen.verticalAccuracyMeters.toDouble() else null,
                secilen.time,
                simdi
            )
            ConnectionStateHolder.update(yukseklik)
            // NMEA diagnostics are only checked when a GPS fix is used.
            runCatching { konumSaglayici.reportMissingNmea(simdi, secilen) }
            val rakim = LatestFixHolder.altitudeAt(simdi)
            val gpsKonum = JSONObject().put("enlem", secilen.latitude)
                .put("boylam", secilen.longitude).put("dogrulukMetre", secilen.accuracy)
                .put("tarihMs", secilen.time)
            val yonVeHiz = headingAndSpeed(secilen)
            if (yonVeHiz != null) {
                val yon = yonVeHiz.first
                val hizKmh = yonVeHiz.second
                if (yon != null) {
                    gpsKonum.put("yonDerece", yon)
                }
                gpsKonum.put("hizKmh", hizKmh)
            }
            if (yukseklik != null) {
                gpsKonum.put("yukseklikWgs84Metre", yukseklik.altitudeMeters)
                val dikey = yukseklik.verticalAccuracyMeters
                if (dikey != null) {
                    gpsKonum.put("dikeyDogrulukMetre", dikey)
                }
            }
            if (rakim != null) {
                gpsKonum.put("rakimMetre", rakim)
            }
            konum = gpsKonum
        }
        // Nothing is written when no location was chosen, so an existing konum key stays as it
        // was.
        if (konum != null) {
            json.put("konum", konum)
        }
    }
}
