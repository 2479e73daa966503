package app.recording

/**
 * Güvenli bölge: konum, yarıçap, davranış ve isteğe bağlı saat aralığı.
 */
data class SafeZone(
    val zoneId: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val radiusMeters: Int,
    val behavior: String,
    val schedule: ScheduleWindow?,
) {
    companion object {
        /**
         * The compiled copy-with-defaults call as Java callers make it (AlarmShiftAction): the fields after
         * [zone]'s id (name, latitude, longitude, radiusMeters, behavior, schedule); a set [mask] bit i+1 keeps
         * [zone]'s value of the i-th of them (bit 0 is the id, which is always kept).
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithMask(
            zone: SafeZone, name: String?, latitude: Double, longitude: Double, radiusMeters: Int, behavior: String?,
            schedule: ScheduleWindow?, mask: Int,
        ): SafeZone = SafeZone(
            zone.zoneId,
            if (mask and 2 != 0) zone.name else name!!,
            if (mask and 4 != 0) zone.latitude else latitude,
            if (mask and 8 != 0) zone.longitude else longitude,
            if (mask and 16 != 0) zone.radiusMeters else radiusMeters,
            if (mask and 32 != 0) zone.behavior else behavior!!,
            if (mask and 64 != 0) zone.schedule else schedule,
        )
    }

    // Adı, yarıçapı, davranışı ve saat aralığını geçerli değerlere indirger.
    fun normalized(): SafeZone = copy(
        name = name.filterNot(Char::isISOControl).trim().take(24)
            .ifEmpty { "—" },
        radiusMeters = (Math.round(radiusMeters / 25.0).toInt() * 25).coerceIn(50, 500),
        behavior = if (behavior == "sessiz") "sessiz" else "calismasin",
        schedule = schedule?.let { usage ->
            val days = usage.days.filter { it in 0..6 }.toSet()
            // Minutes of the day are clamped to 0–1439, that is 00:00–23:59.
            val startMinute = usage.startMinute.coerceIn(0, 1_439)
            val endMinute = usage.endMinute.coerceIn(0, 1_439)
            // A window with no valid day, or equal start and end, becomes null; an end before the
            // start is kept.
            if (days.isNotEmpty() && startMinute != endMinute) {
                ScheduleWindow(
                    days = days,
                    startMinute = startMinute,
                    endMinute = endMinute,
                )
            } else {
                null
            }
        },
    )
}
