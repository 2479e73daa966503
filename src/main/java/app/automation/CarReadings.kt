package app.automation

import app.torvetro.arac.byd.OkumaPlani
import app.trip.ReadGroup
import app.trip.ReadingCache

/** Aracın son kabul edilen okumaları (ReadingCache.tracker). */
internal object CarReadings {
    /**
     * [key] için son kabul edilen sonlu değer; kabul anı okuma grubunun en uzun yaşından eskiyse ya
     * da hiç okunmadıysa null.
     */
    fun latest(nowMs: Long, key: String): Double? {
        val tracker = ReadingCache.tracker
        val acceptedAt = tracker.lastUpdates[key] ?: return null
        val maxAgeMs = (OkumaPlani.kademe(key)?.genisGrup ?: ReadGroup.YAVAS).maxAgeMs
        if (nowMs - acceptedAt !in 0L..maxAgeMs) return null
        return tracker.latestValues[key]?.deger?.takeIf { it.isFinite() }
    }
}
