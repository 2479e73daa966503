/*
 * Turns one vehicle state snapshot into dashboard values, choosing each source by its DataSource
 * ordinal. codeOf gives language-independent codes for a few sources and hands every other source
 * to format2. format2 mostly builds localized text from floatOf or intOf numbers, and booleanOf
 * gives on/off states. Raw signals all pass through getDouble, which treats non-finite readings as
 * missing. The clock sources all read nowMs, so one instance shows a single moment in time.
 */
package app.dial

import app.consumption.ui.BydScreens
import app.dashboard.GaugeUi
import app.dashboard.KadranController
import app.dashboard.TurnDirection
import app.dashboard.GaugeData as VehicleState
import app.dashboard.WeatherCondition
import app.i18n.AppLanguages
import app.input.localize
import app.trip.UnitSelectionHolder
import app.torvetro.ui2.DashboardComponents
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Kadran kaynakları için sayı, metin, durum ve birim formatlayıcı.
 * Kaynaklar DataSource sırasına (ordinal) göre eşlenir. */
class DashValueFormatter(
    val s: VehicleState,
    val engine: Boolean,
    val nowMs: Long,
    val hasEco: Boolean,
    val hasSport: Boolean,
    val weatherCode: Int?,
) {
    /**
     * The 12-hour branch of source 32 is taken only when this is false.
     */
    val use24 = true
    /**
     * Built lazily on first clock read and pinned to nowMs, so the hour, minute and second sources
     * all agree with each other.
     */
    val cal by lazy { Calendar.getInstance().apply { timeInMillis = nowMs } }

    /** Kaynağın dil bağımsız kodu (vites, mod, yön, hava durumu...); diğerleri format2'ye düşer. */
    fun codeOf(src: DataSource): String? = when (src.ordinal) {
        // Only the four letters P, R, N and D pass; any other gear string, or none, gives null.
        29 -> s.gear?.takeIf { it in setOf("P", "R", "N", "D") }
        // Drive modes outside 0..3 have no code and give null.
        30 -> when (s.driveMode) {
            0 -> "eco"; 1 -> "normal"; 2 -> "sport"; 3 -> "snow"; else -> null
        }
        31 -> s.extra.enerjiModu
        39 -> when (s.navDirection) {
            null -> null
            TurnDirection.SOL -> "left"
            TurnDirection.SAG -> "right"
            TurnDirection.DUZ -> "straight"
            TurnDirection.HAFIF_SOL -> "slight_left"
            TurnDirection.HAFIF_SAG -> "slight_right"
            TurnDirection.U_DONUS -> "u_turn"
            TurnDirection.KAVSAK -> "roundabout"
            TurnDirection.VARIS -> "arrive"
        }
        // Bearing becomes a compass index, and the non-localized direction names are used, unlike
        // format2's localized text for the same source.
        42 -> getDouble("gpsYon")?.let {
            Compass.bearingToIndex(it)?.let { idx -> Compass.defaultDirections[idx] }
        }
        43 -> when (KadranController.weatherFromCode(weatherCode)) {
            null -> null
            WeatherCondition.ACIK -> "clear"
            WeatherCondition.BULUT -> "cloudy"
            WeatherCondition.YAGMUR -> "rain"
            WeatherCondition.KAR -> "snow"
            WeatherCondition.SIS -> "fog"
            WeatherCondition.FIRTINA -> "storm"
        }
        // Only regen levels 0 and 1 have codes; other values or a missing signal give null.
        84 -> when (getDouble("rejenSeviye")?.toInt()) {
            0 -> "standard"; 1 -> "high"; else -> null
        }
        // getTripMode falls back to 1, so a missing or out-of-range page reports "total".
        105 -> when (getTripMode()) {
            2 -> "trip_a"; 3 -> "trip_b"; 4 -> "hev"; 5 -> "ev"; else -> "total"
        }
        else -> format2(src)
    }

    /**
     * Null means the state is unknown, as opposed to false.
     */
    fun booleanOf(src: DataSource): Boolean? = when (src.ordinal) {
        44 -> hasEco
        45 -> hasSport
        46 -> s.leftSignal
        47 -> s.rightSignal
        48 -> s.brake
        49 -> s.ready
        50 -> s.extra.sarjda
        // An explicit playing flag wins; without one, a known track title counts as playing, and
        // otherwise the state is unknown.
        51 -> s.extra.medyaCaliyor ?: if (s.music != null) true else null
        52 -> engine
        53 -> s.navTitle != null
        // BYD ham alanları — ham anahtar değer>=1 ise aktif.
        85, 86, 87, 88, 89, 90, 93, 94, 95, 97, 98, 99, 100, 101, 102 ->
            getDouble(src.keys.first())?.let { it >= 1.0 }
        // Combines every key of the source. Any true gives true, all false gives false, and no
        // keys gives false. Unknown readings with no true give null, e.g. [false, null] → null.
        91 -> {
            val flags = src.keys.map { k -> getDouble(k)?.let { it >= 1.0 } }
            when {
                flags.isEmpty() -> false
                flags.any { it == true } -> true
                flags.all { it == false } -> false
                else -> null
            }
        }
        // Lock value 2 gives true and 1 gives false; anything else is unknown.
        92 -> when (getDouble("kilit")?.toInt()) {
            2 -> true; 1 -> false; else -> null
        }
        // True only when the signal equals 3; any other finite value is false, and a missing value
        // is null.
        96 -> getDouble("sinyal")?.let { it.toInt() == 3 }
        else -> null
    }

    /**
     * Projects the media position forward from when it was sampled. Example: position 60 000 ms
     * sampled 5 000 ms ago while playing gives 65 000 ms, capped at the track duration.
     */
    fun colEtaMillis(): Long? {
        val target = s.extra.medyaKonumMs ?: return null
        // Without a sample time, the stored position is returned unprojected.
        val sampleMs = s.extra.medyaZamanMs ?: return target
        val playing = s.extra.medyaCaliyor == true
        // The elapsed time is clamped to 0..1 hour, so a sample stamped in the future adds nothing
        // and an old one adds at most an hour.
        val delta = if (playing) (nowMs - sampleMs).coerceIn(0L, 3_600_000L) else 0L
        val projected = target + delta
        val duration = s.extra.medyaSureMs
        return if (duration != null) minOf(projected, duration) else projected
    }

    /**
     * Display text per source; null means nothing to show. An ordinal with no branch throws.
     */
    fun format2(src: DataSource): String? = when (src.ordinal) {
        // Shown with no decimals.
        0, 1, 2, 3, 9, 10, 11, 14, 15, 17, 22, 23, 24, 25 ->
            floatOf(src)?.let { GaugeUi.formatDecimal(0, it.toDouble()) }

        4, 5, 21 ->
            floatOf(src)?.let { BydScreens.formatDefaultValue(it.toDouble()) }

        6, 13, 19, 20 ->
            intOf(src)?.let { DashboardComponents.formatStatValue(0, it.toDouble()) }

        7 -> floatOf(src)?.let { GaugeUi.formatDecimal(1, it.toDouble()) }

        8, 16 ->
            floatOf(src)?.let { GaugeUi.formatDecimal(0, it.toDouble()) + "°" }

        12 -> s.consumption?.let { BydScreens.formatConsumption(it) }

        18, 55, 58, 82 ->
            floatOf(src)?.let { GaugeUi.formatDecimal(1, it.toDouble()) }

        // Saniye cinsinden süre → H:MM:SS ya da M:SS.
        26, 27 -> floatOf(src)?.let {
            // Example: 3725 s gives "1:02:05" and 125 s gives "2:05"; fractional seconds are
            // truncated.
            val total = it.toInt()
            if (total >= 3600) "%d:%02d:%02d".format(Locale.ROOT, total / 3600, total / 60 % 60, total % 60)
            else "%d:%02d".format(Locale.ROOT, total / 60, total % 60)
        }

        // The 0..1 progress ratio becomes a truncated percentage, e.g. 0.456 gives 45.
        28 -> floatOf(src)?.let { DashboardComponents.formatStatValue(0, (it * 100).toInt().toDouble()) }

        29 -> codeOf(src)

        // Out-of-range modes are clamped, so mode 7 uses the key of mode 3.
        30 -> s.driveMode?.let { localize("kdn.mod${it.coerceIn(0, 3)}") }

        31 -> s.extra.enerjiModu?.uppercase()

        // === HH:MM ===
        32 ->
            "%02d:%02d".format(
                Locale.ROOT,
                if (use24) cal.get(Calendar.HOUR_OF_DAY)
                else cal.get(Calendar.HOUR).let { if (it == 0) 12 else it },
                cal.get(Calendar.MINUTE)
            )

        // The date format follows the current app language, not the device locale.
        33 -> DateFormat.getDateInstance(DateFormat.MEDIUM, AppLanguages.current.locale)
            .format(Date(nowMs))

        34 -> s.navTitle

        // Text before the first " · " separator, e.g. "Main St · 2 km" gives "Main St". A title
        // without the separator gives null, not the whole title.
        35 -> s.navTitle?.let { title ->
            val first = title.substringBefore(" · ")
            if (title.contains(" · ")) first else null
        }

        36 -> s.navSubtitle

        // These sources have no text form.
        37, 38, in 44..53, in 85..102 -> null

        39 -> codeOf(src)

        40 -> s.music
        41 -> s.artist

        // Direction names are looked up by the exact language, then by its base language, then in
        // English.
        42 -> getDouble("gpsYon")?.let { bearing ->
            val lang = AppLanguages.current.code
            Compass.bearingToIndex(bearing)?.let { idx ->
                val names = Compass.localizedDirections[lang]
                    ?: Compass.localizedDirections[AppLanguages.baseLanguage(lang)]
                    ?: Compass.localizedDirections.getValue("en")
                names[idx]
            }
        }

        43 -> KadranController.weatherFromCode(weatherCode)?.let { localize(it.labelKey) }

        54, 57, 63, 80, 81 ->
            floatOf(src)?.let { GaugeUi.formatDecimal(0, it.toDouble()) }

        56 -> getDouble("yolculukTuketim")?.let { BydScreens.formatConsumption(it) }

        59, 74, 75, 76, 77, 78, 79, 83 ->
            intOf(src)?.let { DashboardComponents.formatStatValue(0, it.toDouble()) }

        60 -> floatOf(src)?.let { GaugeUi.formatDecimal(1, it.toDouble()) + "°" }

        61, 70, 71, 72, 73 ->
            floatOf(src)?.let { GaugeUi.formatDecimal(0, it.toDouble()) + "°" }

        // Tam sayıysa ondalıksız, değilse tek ondalık.
        62 -> floatOf(src)?.let {
            // Whole values show no decimals and others show one, e.g. 21.0 gives "21°" and 21.5
            // gives "21.5°".
            GaugeUi.formatDecimal(if (it % 1f == 0f) 0 else 1, it.toDouble()) + "°"
        }

        64, 65, 66, 67, 68, 69 ->
            getDouble(src.keys.first())?.let { BydScreens.formatPressure(1, it) }

        // Reuses codeOf, so the label follows the same 0/1 mapping.
        84 -> when (codeOf(src)) {
            "standard" -> localize("cb.rejenSeviye0")
            "high" -> localize("cb.rejenSeviye1")
            else -> null
        }

        103, 104 -> floatOf(src)?.let { GaugeUi.formatDecimal(1, it.toDouble()) }

        // Trip page names are fixed text; only the total label is localized.
        105 -> when (getTripMode()) {
            2 -> "Trip A"; 3 -> "Trip B"; 4 -> "HEV"; 5 -> "EV"; else -> localize("kdn.toplam")
        }

        106 -> floatOf(src)?.let {
            // The total odometer shows no decimals, and the trip pages show one.
            if (getTripMode() == 1) GaugeUi.formatDecimal(0, it.toDouble())
            else GaugeUi.formatDecimal(1, it.toDouble())
        }

        107, 109 -> floatOf(src)?.let { GaugeUi.formatDecimal(1, it.toDouble()) }

        108 -> getDouble("sarjdanBeriTuketim")?.let { BydScreens.formatConsumption(it) }

        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * A missing signal, or a value outside 1..5, gives page 1.
     */
    fun getTripMode(): Int =
        getDouble("kadranSayfasi")?.toInt()?.takeIf { it in 1..5 } ?: 1

    /**
     * Numeric value of a source in display units, or null when unknown.
     */
    fun floatOf(src: DataSource): Float? {
        if (src.ordinal == 103 || src.ordinal == 104)
            // Sources 103 and 104 are distances read from their first key and converted to the
            // selected distance unit.
            return getDouble(src.keys.first()).toFloatValue()
        val keys = src.keys
        val pkw = s.powerKw
        val totalKm = s.totalKm
        val raw = s.speed
        val kx = s.extra
        return when (src.ordinal) {
            0 -> BydScreens.convertSpeed(raw?.toDouble())?.toFloat()
            1 -> raw
            // Converts the raw km/h speed to mph using 1.609344 km per mile; source 1 keeps raw
            // km/h.
            2 -> raw?.let { it / 1.609344f }
            3 -> s.speedLimit?.toInt()?.let { BydScreens.convertSpeed(it.toDouble())?.toFloat() }
            4 -> pkw
            // Negated and floored at zero, e.g. -12 kW gives 12 and 30 kW gives 0.
            5 -> pkw?.let { maxOf(-it, 0f) }
            6 -> s.stateOfCharge
            7 -> kx.kalanKwh
            8 -> kx.bataryaC?.let { BydScreens.convertTemperature(it.toDouble())?.toFloat() }
            9 -> s.rangeKm?.toDouble().toFloatValue()
            10 -> kx.elektrikMenzilKm?.toDouble().toFloatValue()
            11 -> getDouble("kisiselMenzil").toFloatValue()
            12 -> BydScreens.convertConsumption(s.consumption)?.toFloat()
            13 -> kx.yakit
            14 -> kx.yakitMenzilKm?.toDouble().toFloatValue()
            15 -> kx.devir
            16 -> BydScreens.convertTemperature(s.outsideTemp)?.toFloat()
            17 -> totalKm.toFloatValue()
            18 -> getDouble("yolculukMesafe").toFloatValue()
            19 -> kx.gaz
            20 -> getDouble("fren")?.toFloat()
            21 -> kx.sarjGucuKw
            22 -> kx.sarjKalanDk?.toFloat()
            // Uses the 12-hour field plus a minute fraction, so 15:30 gives 3.5.
            23 -> cal.get(Calendar.HOUR).toFloat() + cal.get(Calendar.MINUTE) / 60f
            24 -> cal.get(Calendar.MINUTE).toFloat() + cal.get(Calendar.SECOND) / 60f
            25 -> cal.get(Calendar.SECOND).toFloat()
            26 -> colEtaMillis()?.let { it / 1000f }
            27 -> kx.medyaSureMs?.let { it / 1000f }
            28 -> {
                val r = colEtaMillis()
                val t = if (r != null) kx.medyaSureMs else null
                // Progress needs both a position and a positive duration, and the result is
                // clamped to 0..1.
                if (r != null && t != null && t > 0) (r.toFloat() / t).coerceIn(0f, 1f) else null
            }
            // BYD ham alan okuyucuları.
            54, 55, 58, 60, 63, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83 ->
                getDouble(keys.first())?.toFloat()
            56 -> BydScreens.convertConsumption(getDouble("yolculukTuketim"))?.toFloat()
            57 -> {
                val km = getDouble("yolculukMesafe")
                val min = getDouble("yolculukSure")
                // Average speed from distance over minutes, e.g. 30 km in 45 min gives 40 before
                // unit conversion. Trips under one minute give null.
                if (km != null && min != null && min >= 1.0) {
                    BydScreens.convertSpeed(km / (min / 60.0))?.toFloat()
                } else null
            }
            59 -> kx.bataryaSagligi
            61, 62, 70, 71, 72, 73 ->
                BydScreens.convertTemperature(getDouble(keys.first()))?.toFloat()
            64, 65, 66, 67, 68, 69 ->
                BydScreens.convertPressure(getDouble(keys.first()))?.toFloat()
            // Distance for the active trip page; the HEV and EV pages (4, 5) have none.
            106 -> when (getTripMode()) {
                2 -> getDouble("tripAKm").toFloatValue()
                3 -> getDouble("tripBKm").toFloatValue()
                4, 5 -> null
                else -> totalKm.toFloatValue()
            }
            107 -> getDouble("sarjdanBeriKm").toFloatValue()
            108 -> BydScreens.convertConsumption(getDouble("sarjdanBeriTuketim"))?.toFloat()
            109 -> getDouble("sarjdanBeriEnerji")?.toFloat()
            else -> null
        }
    }

    /**
     * Truncates toward zero, e.g. 87.9 gives 87.
     */
    fun intOf(src: DataSource): Int? = floatOf(src)?.toInt()

    /** Geçerli (sonlu) ham sinyali döndürür; sonlu olmayan değer `null` sayılır. */
    fun getDouble(key: String): Double? =
        s.extra.sinyaller[key]?.takeIf { it.isFinite() }

    companion object {
        /** Satır birimi etiketi (formatlı metnin yanına). Yoksa "". */
        fun unitSymbol(src: DataSource): String = when (src.unit.ordinal) {
            0, 12 -> ""
            1 -> BydScreens.speedUnit()
            2 -> localize("birim.kmsa")
            3 -> localize("br.u.mph")
            4 -> BydScreens.powerUnit()
            5 -> "%"
            6 -> "kWh"
            7 -> BydScreens.getTemperatureUnit()
            8 -> BydScreens.currentDistanceUnit()
            9 -> BydScreens.consumptionUnit()
            10 -> "rpm"
            11 -> "min"
            13 -> "V"
            14 -> "°"
            15 -> BydScreens.pressureUnit()
            16 -> "µg/m³"
            else -> throw NoWhenBranchMatchedException()
        }

        /** Double mesafeyi seçili birimde Float'a çevirir. */
        fun Double?.toFloatValue(): Float? =
            BydScreens.convertDistance(this, UnitSelectionHolder.get())?.toFloat()
    }
}
