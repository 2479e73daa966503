/*
 * Converts raw readings from the vehicle reader into values the trip screens use, and decides
 * whether a moment is daytime. The findX helpers turn stored string or integer keys back into enum
 * entries. isDaytime guesses a position from the default time zone and asks sunTimes for that
 * day's sunrise and sunset. isWithinGroupWindow uses the daytime flag to pick a read group and
 * then checks whether a reading is still fresh enough.
 */
package app.trip

import app.recording.MathUtils
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OkumaPlani
import app.torvetro.arac.byd.OlcumDurumu
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DataCollector {
    companion object {
        val DEFAULT = DataCollector()
        val SECONDARY = DataCollector()

        /**
         * Each finder returns the first entry whose key or code matches; an unknown or empty key
         * gives the named fallback entry instead of null.
         */
        fun findSpeedState(s: String) = CameraType.entries.firstOrNull { it.key == s } ?: CameraType.YOK
        fun findAutoMode(s: String) = WheelType.entries.firstOrNull { it.key == s } ?: WheelType.STANDART
        fun findAverageLevel(s: String) = AverageLevel.entries.firstOrNull { it.code == s } ?: AverageLevel.ORTALAMAN
        fun findPhase(s: String) = TrackingMode.entries.firstOrNull { it.key == s } ?: TrackingMode.P
        fun findBrightness(s: String) = SurfaceType.entries.firstOrNull { it.key == s } ?: SurfaceType.PARLAK

        /**
         * Verilen anın gündüz olup olmadığını söyler. Türkiye saat dilimlerinde sabit bir konum,
         * diğerlerinde saat farkından kaba bir boylam kullanılır.
         */
        fun isDaytime(timeMs: Long): Boolean {
            val zone = TimeZone.getDefault()
            val (latitude, longitude) = if (zone.id == "Europe/Istanbul" || zone.id == "Asia/Istanbul" || zone.id == "Turkey") {
                Pair(39.0, 35.0)
            } else {
                // Longitude comes from the standard offset in hours times 15 degrees, with one
                // hour taken off during daylight saving. For example, +3 h with no DST gives 45°,
                // and +2 h during DST gives 15°.
                Pair(35.0, MathUtils.clamp((zone.getOffset(timeMs) / 3.6E06 - (if (zone.inDaylightTime(Date(timeMs))) 1 else 0)) * 15, -180.0, 180.0))
            }
            val sun = sunTimes(timeMs, zone, latitude, longitude)
            if (sun != null) {
                // Sunrise counts as day and the exact sunset instant does not.
                return timeMs < sun.sunsetMs && sun.sunriseMs <= timeMs
            }
            // Güneş hesaplanamazsa 07–19 arası gündüz sayılır.
            val calendar = Calendar.getInstance(zone)
            calendar.timeInMillis = timeMs
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            return hour in 7..18
        }

        /**
         * Günün gün doğumu ve gün batımı anlarını yaklaşık güneş konumu formülüyle hesaplar;
         * güneş o gün doğmuyor ya da batmıyorsa null döner.
         */
        fun sunTimes(timeMs: Long, zaman: TimeZone, latitude: Double, longitude: Double): DaylightPeriod? {
            val calendar = Calendar.getInstance(zaman)
            calendar.timeInMillis = timeMs
            val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
            // Gives the year's angle in radians, counted from day 1 and scaled by that year's real
            // length, so leap years use 366 days.
            val gamma = 6.283185307179586 / calendar.getActualMaximum(Calendar.DAY_OF_YEAR) * (dayOfYear - 1)
            val eqTime = (Math.cos(gamma) * 0.001868 + 7.5e-05 - Math.sin(gamma) * 0.032077 -
                Math.cos(2 * gamma) * 0.014615 - Math.sin(2 * gamma) * 0.040849) * 229.18
            val declination = 0.006918 - Math.cos(gamma) * 0.399912 + Math.sin(gamma) * 0.070257 -
                Math.cos(2 * gamma) * 0.006758 + Math.sin(2 * gamma) * 0.000907 -
                Math.cos(3 * gamma) * 0.002697 + Math.sin(3 * gamma) * 0.00148
            val latRad = Math.toRadians(latitude)
            val cosHourAngle = Math.cos(Math.toRadians(90.833)) / (Math.cos(declination) * Math.cos(latRad)) -
                Math.tan(declination) * Math.tan(latRad)
            // The cosine falls outside ±1 when the sun stays up or stays down all day. In that
            // case no times exist, and isDaytime falls back to the fixed hour range.
            if (cosHourAngle < -1.0 || cosHourAngle > 1.0) {
                return null
            }
            val hourAngle = Math.toDegrees(Math.acos(cosHourAngle))
            // Solar noon in minutes after UTC midnight. With longitude 35 and eqTime 0 this is 720
            // − 140 = 580, which is 09:40 UTC.
            val noonMinutes = 720 - 4 * longitude - eqTime
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            utc.clear()
            // Midnight is taken in UTC on the calendar date seen in the given zone. Sunrise and
            // sunset are then that midnight plus noon ∓ 4 minutes per degree of hour angle.
            utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            val midnight = utc.timeInMillis
            return DaylightPeriod(
                ((noonMinutes - 4 * hourAngle) * 60000).toLong() + midnight,
                midnight + ((noonMinutes + 4 * hourAngle) * 60000).toLong()
            )
        }

        /**
         * Returns null for a null code or a code that no entry has.
         */
        fun findGearMode(integer: Int?) = ChargeReading.entries.firstOrNull { integer != null && it.code == integer }

        fun readMetric(okuyucu: AracOkuyucu, s: String): Double? = Metrikler.bul(s)?.let { slot ->
            val result = okuyucu.oku(slot)
            val deger = result.deger
            // Returns the value only if it is present, finite and not NaN, and the reader's state
            // is CALISIYOR or HAM.
            if (deger != null && !result.durum.let { it == OlcumDurumu.CALISIYOR || it == OlcumDurumu.HAM } || deger == null || deger.isInfinite() || deger.isNaN()) null else deger
        }

        fun isWithinGroupWindow(kimlik: String, timeMs: Long, anchorMs: Long, endMs: Long, isDay: Boolean?): Boolean {
            val kademe = OkumaPlani.kademe(kimlik)
            // Bilinmeyen bir kimlik ya da grubu olmayan bir kademe yavaş gruba düşer.
            val genisGrup: ReadGroup = if (isDay == null) {
                kademe?.genisGrup ?: ReadGroup.YAVAS
            } else {
                kademe?.grup(isDay) ?: ReadGroup.YAVAS
            }
            // The reading must not be after endMs, and must be no older than maxAgeMs counted from
            // the later of anchor and end. For example, with anchor 10 000, end 12 000, time 11
            // 000 and maxAgeMs 5 000, the age is 1 000, so the result is true.
            return timeMs <= endMs && (maxOf(anchorMs, endMs) - timeMs <= genisGrup.maxAgeMs)
        }

        /**
         * Volatile, so a write from one thread becomes visible to reads on other threads.
         */
        @kotlin.jvm.Volatile var lastSeenMillis: Long = -4611686018427387904L
    }
}
