package app.recording

import org.json.JSONObject

/**
 * Kayıt planı: sürüş ve park kayıt modları, ani klip pencereleri, korunan pay ve rozet ayarları.
 */
data class KayitPlani(
    val surus: String = "surekli",
    val park: String = "kapali",
    val aniFrenKoru: Boolean = true,
    val parktaNobet: Boolean = false,
    // Klip pencereleri: olay öncesi/sonrası saniye
    val aniOnceSn: Int = 15,
    val aniSonraSn: Int = 15,
    // Korunan pay
    val korunanPay: Int = 30,
    // Rozetler
    val kayitRozeti: Boolean = false,
    val parkRozeti: Boolean = false,
    val canliRozeti: Boolean = false
) {
    /**
     * Parking "surekli" counts as on duty only when parktaNobet is set.
     */
    val isOnDuty: Boolean
        get() = park == "nobet" || (park == "surekli" && parktaNobet)

    /** Geçersiz modları varsayılana çeker; süreleri 5..30, korunan payı 10..60 aralığına sınırlar. */
    fun normalized(): KayitPlani = copy(
        surus = surus.takeIf { it in drivingModes } ?: "surekli",
        park = park.takeIf { it in parkingShiftModes } ?: "kapali",
        aniOnceSn = Recorder.clamp(aniOnceSn, 5, 30),
        aniSonraSn = Recorder.clamp(aniSonraSn, 5, 30),
        korunanPay = Recorder.clamp(korunanPay, 10, 60)
    )

    /** Modlara göre kayıt bayrak kümesi. */
    fun computeFlags(): Int = when {
        surus == "kapali" && park == "kapali" -> 0 // her iki mod kapalı
        // This case is checked before the bit branch, so driving on with parking "surekli" yields
        // 8 alone, never 4 or 2.
        surus != "kapali" && park == "surekli" -> 8 // sürüş açık, park sürekli
        else -> {
            // Sürüş açıksa 4, park açıksa 2
            var f = 0
            // For example, surus "aniFren" with park "nobet" gives 4 or 2 = 6. Unknown strings
            // count as on.
            if (surus != "kapali") f = f or 4
            if (park != "kapali") f = f or 2
            f
        }
    }

    /**
     * Values are written as held; call normalized() first to get clamped ranges.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("surus", surus)
        .put("park", park)
        .put("aniFrenKoru", aniFrenKoru)
        .put("parktaNobet", parktaNobet)
        .put("aniOnceSn", aniOnceSn)
        .put("aniSonraSn", aniSonraSn)
        .put("korunanPay", korunanPay)
        .put("kayitRozeti", kayitRozeti)
        .put("parkRozeti", parkRozeti)
        .put("canliRozeti", canliRozeti)

    companion object {
        // Geçerli sürüş modları
        val drivingModes = setOf("kapali", "aniFren", "surekli")
        // Geçerli park modları
        val parkingShiftModes = setOf("kapali", "nobet", "surekli")
        // KayitPlani() drives "surekli", but DEFAULT has driving off.
        val DEFAULT = KayitPlani(surus = "kapali", park = "kapali", parktaNobet = false)
    }
}
