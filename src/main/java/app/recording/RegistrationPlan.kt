package app.recording

import org.json.JSONObject

/**
 * Kayıt planı: sürüş ve park kayıt modları, ani klip pencereleri, korunan pay ve rozet ayarları.
 */
data class RegistrationPlan(
    val drivingMode: String = "surekli",
    val parkingMode: String = "kapali",
    val keepsFrenAssist: Boolean = true,
    val parkedGuard: Boolean = false,
    // Klip pencereleri: olay öncesi/sonrası saniye
    @JvmField
    val minutesBefore: Int = 15,
    @JvmField
    val minutesAfter: Int = 15,
    // Korunan pay
    val reservedShare: Int = 30,
    // Rozetler
    val registrationBadge: Boolean = false,
    val parkingBadge: Boolean = false,
    val liveBadge: Boolean = false
) {
    /** The parking trigger ("kapali" / "nobet" / "surekli"): the parking section's name for [parkingMode]. */
    val mode: String
        get() = parkingMode

    /**
     * Parking "surekli" counts as on duty only when parktaNobet is set.
     */
    val isOnDuty: Boolean
        get() = parkingMode == "nobet" || (parkingMode == "surekli" && parkedGuard)

    /** The driving recording mode ("kapali" / "surekli" / "aniFren"), as the brake section names it. */
    val driveMode: String
        get() = drivingMode

    /** The pre-roll the recorder keeps while driving: the clip's seconds before an event ([minutesBefore]). */
    val drivingBufferSeconds: Int get() = minutesBefore

    /** The parking mode, under the recorder's name. */
    val parkMode: String get() = parkingMode

    /** The parking section's note on the home screen's sentry eye: shown while parking is on duty. */
    fun showsParkingNote(): Boolean = isOnDuty

    /** The parking trigger ("kapali" / "nobet" / "surekli") chosen on the shortcut; other fields stay. */
    fun copy(tetik: String): RegistrationPlan = copy(parkingMode = tetik)

    /** Geçersiz modları varsayılana çeker; süreleri 5..30, korunan payı 10..60 aralığına sınırlar. */
    fun withDefaults(): RegistrationPlan = copy(
        drivingMode = drivingMode.takeIf { it in drivingModes } ?: "surekli",
        parkingMode = parkingMode.takeIf { it in parkingShiftModes } ?: "kapali",
        minutesBefore = MathUtils.clamp(minutesBefore, 5, 30),
        minutesAfter = MathUtils.clamp(minutesAfter, 5, 30),
        reservedShare = MathUtils.clamp(reservedShare, 10, 60)
    )

    /** Modlara göre kayıt bayrak kümesi. */
    fun computeFlags(): Int = when {
        drivingMode == "kapali" && parkingMode == "kapali" -> 0 // her iki mod kapalı
        // This case is checked before the bit branch, so driving on with parking "surekli" yields
        // 8 alone, never 4 or 2.
        drivingMode != "kapali" && parkingMode == "surekli" -> 8 // sürüş açık, park sürekli
        else -> {
            // Sürüş açıksa 4, park açıksa 2
            var f = 0
            // For example, surus "aniFren" with park "nobet" gives 4 or 2 = 6. Unknown strings
            // count as on.
            if (drivingMode != "kapali") f = f or 4
            if (parkingMode != "kapali") f = f or 2
            f
        }
    }

    /**
     * Values are written as held; call normalized() first to get clamped ranges.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("surus", drivingMode)
        .put("park", parkingMode)
        .put("aniFrenKoru", keepsFrenAssist)
        .put("parktaNobet", parkedGuard)
        .put("aniOnceSn", minutesBefore)
        .put("aniSonraSn", minutesAfter)
        .put("korunanPay", reservedShare)
        .put("kayitRozeti", registrationBadge)
        .put("parkRozeti", parkingBadge)
        .put("canliRozeti", liveBadge)

    companion object {
        // Geçerli sürüş modları
        val drivingModes = setOf("kapali", "aniFren", "surekli")
        // Geçerli park modları
        val parkingShiftModes = setOf("kapali", "nobet", "surekli")
        // RegistrationPlan() drives "surekli", but DEFAULT has driving off.
        val DEFAULT = RegistrationPlan(drivingMode = "kapali", parkingMode = "kapali", parkedGuard = false)

        /** copy() for Java callers: a set bit in [mask] keeps that field of [p]. */
        @JvmStatic
        fun copyWithDefaults(
            p: RegistrationPlan, drivingMode: String?, parkingMode: String?, keepsFrenAssist: Boolean,
            parkedGuard: Boolean, minutesBefore: Int, minutesAfter: Int, reservedShare: Int,
            registrationBadge: Boolean, parkingBadge: Boolean, liveBadge: Boolean, mask: Int
        ): RegistrationPlan = p.copy(
            drivingMode = if (mask and 1 != 0) p.drivingMode else drivingMode!!,
            parkingMode = if (mask and 2 != 0) p.parkingMode else parkingMode!!,
            keepsFrenAssist = if (mask and 4 != 0) p.keepsFrenAssist else keepsFrenAssist,
            parkedGuard = if (mask and 8 != 0) p.parkedGuard else parkedGuard,
            minutesBefore = if (mask and 16 != 0) p.minutesBefore else minutesBefore,
            minutesAfter = if (mask and 32 != 0) p.minutesAfter else minutesAfter,
            reservedShare = if (mask and 64 != 0) p.reservedShare else reservedShare,
            registrationBadge = if (mask and 128 != 0) p.registrationBadge else registrationBadge,
            parkingBadge = if (mask and 256 != 0) p.parkingBadge else parkingBadge,
            liveBadge = if (mask and 512 != 0) p.liveBadge else liveBadge
        )
    }
}
