package app.cache2

import app.consumption.ui.BydScreens
import app.input.localize
import app.trip.DistanceUnit
import app.trip.UnitSelectionHolder
import app.torvetro.ui2.DashboardComponents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.roundToLong

/** Sıcaklığın tüketime ve menzile etkisini anlatan cümle; `now` şimdiki ya da ileriki zamanı seçer. */
internal fun sessionText(e: ClimateEffect, now: Boolean): String {
    val time = localize(if (now) "yk.simdi" else "yk.ileride")
    val temp = BydScreens.formatTemperature(e.temperature)
    val kmh = e.consumptionDiff
    val km = e.rangeDiff
    return when {
        // Any change under 3 in either direction counts as normal. For example, +2.9 reads normal
        // while +3.0 reads higher.
        kotlin.math.abs(kmh) < 3.0 -> localize("yk.normal", "zaman" to time, "c" to temp)
        // Range is shown as a magnitude because the chosen phrase already carries the direction.
        kmh > 0 -> localize(
            "yk.fazla", "zaman" to time, "c" to temp,
            "tuketim" to DashboardComponents.formatNumber(kmh),
            "menzil" to DashboardComponents.formatNumber(kotlin.math.abs(km)),
        )
        else -> localize(
            "yk.az", "zaman" to time, "c" to temp,
            "tuketim" to DashboardComponents.formatNumber(kotlin.math.abs(kmh)),
            "menzil" to DashboardComponents.formatNumber(km),
        )
    }
}

/** `FuelPrice`'ı tek satırlık fiyat metnine çevirir: var olan AC, DC ve genel fiyatlar " · " ile birleşip "/kWh" alır; hiçbiri yoksa serbest metin, o da yoksa "—". */
internal fun priceText(f: FuelPrice): String {
    val ac = f.acPrice?.let { "AC ${priceWithCurrency(it, f.currency)}" }
    val dc = f.dcPrice?.let { "DC ${priceWithCurrency(it, f.currency)}" }
    val main = f.price?.let { priceWithCurrency(it, f.currency) }
    val parts = listOf(ac, dc, main).mapNotNull { it }
    return when {
        parts.isEmpty() -> f.text ?: "\u2014"
        else -> parts.joinToString(" \u00b7 ") + "/kWh"
    }
}

/**
 * Always two decimals. TRY becomes "₺", other codes are appended as given, and a null currency
 * adds nothing.
 */
private fun priceWithCurrency(value: Double, currency: String?): String =
    DashboardComponents.formatNumber(value, 2) +
        (if (currency == null) "" else " " + (if (currency == "TRY") "₺" else currency))

/** Fiyatın kaynağı ve güncelleme zamanı: kullanıcı girdisinde geçen süre, OSM verisinde UTC tarih (yyyy-MM-dd). */
internal fun sourceText(f: FuelPrice, now: Long): String {
    val byUser = f.source == "kullanici"
    val source = if (byUser) {
        // With operator scope but no recordName, this falls back to the plain user-source text.
        if (f.scope == "operator") f.recordName?.let { localize("yk.kaynakSeninOperator", "ad" to it) } ?: localize("yk.kaynakSenin")
        else localize("yk.kaynakSenin")
    } else localize("yk.kaynakOsm")
    val ts = f.timestampMs
    // OSM dates use UTC, so a timestamp shows the same day on every device.
    val updated = when {
        ts == null -> localize("yk.tarihYok")
        byUser -> elapsedText(ts, now)
        else -> SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ts))
    }
    return source + " \u00b7 " + updated
}

/** Kilometre cinsinden uzaklığın seçili birimdeki kısa etiketi: milde <16'da 1 ondalık; metrikte <1 km 50 m'ye yuvarlanıp metre, <10 km'de 1 ondalık. */
internal fun rangeText(km: Double): String = when (UnitSelectionHolder.get().mesafe) {
    DistanceUnit.MIL -> BydScreens.formatDistance(if (km < 16) 1 else 0, km)
    else -> when {
        // Rounds to the nearest 50 m with a floor of 50. For example, 0.23 km gives 4.6, which
        // rounds to 5 and shows 250 m, and 0.01 km shows 50 m.
        km < 1 -> DashboardComponents.formatNumberWithUnit(maxOf(50.0, (km * 1000 / 50).roundToLong() * 50.0), 0, "m")
        else -> BydScreens.formatDistance(if (km < 10) 1 else 0, km)
    }
}

/** Kullanılan modeli (kişisel ya da genel) ve hata payını anlatan etiket. */
internal fun modelText(e: ClimateEffect): String =
    if (e.model == "kisisel") localize("yk.modelKisisel", "n" to e.sample, "hata" to DashboardComponents.formatNumber(e.errorMargin))
    else localize("yk.modelGenel", "hata" to DashboardComponents.formatNumber(e.errorMargin))

/** `ts`'ten `now`'a geçen süreyi dakika, saat ya da gün cinsinden kısa metne çevirir. */
internal fun elapsedText(ts: Long, now: Long): String {
    // A timestamp in the future clamps to zero and reads as just now. Integer division truncates,
    // so 90 min shows 1 h.
    val min = max(0L, now - ts) / 60_000
    return when {
        min < 1 -> localize("yk.once.az")
        min < 60 -> localize("yk.once.dk", "n" to min)
        min < 1440 -> localize("yk.once.sa", "n" to min / 60)
        else -> localize("yk.once.gun", "n" to min / 1440)
    }
}

/** Sıcaklığın kaynağını (araç ölçümü ya da tahmin) kısa etikete çevirir. */
internal fun sourceLabel(e: ClimateEffect): String {
    // Any source other than "arac" is labelled a forecast.
    val car = e.temperatureSource == "arac"
    return localize(if (car) "yk.kaynakArac" else "yk.kaynakTahmin") + " \u00b7 " +
        localize(if (car) "yk.olcum" else "yk.tahmin")
}

/** Soketin kısa etiketi: ad (kabloluysa işaretiyle), güç ve adet; olmayanlar atlanır, boşlukla birleşir. */
internal fun plugLabel(s: Socket2): String = listOfNotNull(
    s.name + if (s.isWired) " " + localize("yk.kablolu") else "",
    s.powerKw?.let { DashboardComponents.formatNumberWithUnit(it, if (it < 10) 1 else 0, "kW") },
    s.count?.let { "$it\u00d7" },
).joinToString(" ")

/** Aynı ad ve kablo durumundaki soketleri birleştirir: adetler toplanır, en yüksek güç alınır; sonuç güce göre sıralanır. */
internal fun mergePlugs(plugs: List<Socket2>): List<Socket2> =
    plugs.groupBy { it.name to it.isWired }.values.map { group ->
        val first = group.first()
        // The first socket's isDc is kept. Count stays null only when no socket in the group has
        // one, and null power sorts last.
        Socket2(
            first.name,
            first.isDc,
            first.isWired,
            group.mapNotNull { it.count }.takeIf { it.isNotEmpty() }?.sum(),
            group.mapNotNull { it.powerKw }.maxOrNull(),
        )
    }.sortedWith(compareByDescending { it.powerKw })
