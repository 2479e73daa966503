/*
 * Turns recording settings and vehicle readings into a status string, maps a quality name to a
 * video profile, and picks a camera id from a list by a fixed order of preference. resolveStatus
 * checks its blockers in turn before it hands over to RecordingStatusMessage.conditionStatus.
 */
package app.recording

import app.torvetro.arac.byd.YolKamerasi

// ---------------- Kamera semantigi ----------------

object CameraConfig {
    val PAUSE_THRESHOLDS = listOf(60, 300)
    val STATES = setOf("kapali", "surus", "park", "surekli")
    val COMPLIANCE = setOf("kapali", "bekliyor", "kaydediyor", "veriYok", "geri", "izin",
        "kaynakYok", "mesgul", "alanYok", "sicak", "lisans", "hata", "basliyor")

    /** Girdiler → durum dizgisi. İlk eşleşen kazanır; sıra sabit.
     *  Hiçbir engel yoksa karar basınç değerlendirmesine bırakılır. */
    @JvmStatic
    fun resolveStatus(
        config: RecordingSettings, soc: Int?, tempC: Double?, currentUa: Long?,
        counterUah: Long?, capUah: Long, cameraLicense: Boolean, permission: Boolean,
        cameraSource: Boolean, cacheHot: Boolean,
        speedKmh: Double?, lastGpsMs: Long?,
    ): String? = when {
        // The default-condition check runs first, so a default config returns "kapali" even when
        // the licence, permission or source is missing.
        config.isDefaultCondition      -> "kapali"
        !cameraLicense                 -> "lisans"
        !permission                    -> "izin"
        !cameraSource                  -> "kaynakYok"
        // Only when all five checks pass is a VehicleState built, and its readings go through as
        // given, null included.
        cacheHot                       -> "sicak"
        else -> RecordingStatusMessage.conditionStatus(
            config.conditionCode,
            VehicleState(soc, tempC, currentUa, counterUah, speedKmh, lastGpsMs),
            capUah)
    }

    /** Kalite adı → video profili; tanınmayan ad orta profile düşer. */
    @JvmStatic
    fun qualityConfig(kalite: String) = when (kalite) {
        "ekonomik" -> VideoProfile(0.5, 10, 550_000, 1_000_000)
        "yuksek"   -> VideoProfile(1.0, 15, 3_000_000, 5_000_000)
        else       -> VideoProfile(0.75, 10, 1_200_000, 2_400_000)
    }
}

/** Kamera kimlikleri arasından öncelik sırasına göre ilk uygun olanı seçer. */
fun ArrayList<String>.pickCamera(): String? {
    // Each fallback scans the whole list, so a rule's rank decides the result, not the id's
    // position in the list. For ["camera2:1", "avm:5"] the result is "avm:5". An empty list, or
    // one that matches no rule, returns null.
    return (
        firstOrNull { it == "avm:5" || it == "sl7:mozaik" }
            ?: firstOrNull { it.startsWith("camera2:") }
            ?: firstOrNull { YolKamerasi.kodMu(it) }
            ?: firstOrNull { YolKamerasi.geriMi(it) }
            ?: firstOrNull { it.startsWith("avm:") }
    )
}
