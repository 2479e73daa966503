package app.consumption.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import org.json.JSONArray
import androidx.compose.runtime.MutableState
import app.torvetro.ui.refreshStateIfAllowed
import app.i18n.AppLanguages
import app.input.localize
import app.trip.ColorTokens
import app.trip.ConsumptionUnit
import app.trip.DistanceUnit
import app.trip.FuelUnit
import app.trip.PowerUnit
import app.trip.PressureUnit
import app.trip.TemperatureUnit
import app.trip.UnitSelection
import app.trip.UnitSelectionHolder
import app.trip.TimeInterval
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.trip.ChargeCostModel
import app.trip.Trip
import app.trip.TripCalculations
import display.bodyStyle
import display.captionStyle

/**
 * Gösterim birimleri. Değerler km, km/sa, °C, kW, bar ve kWh/100 km olarak gelir; burada seçili
 * birime çevrilir ve geçerli dilin biçimiyle yazılır. Sayı metinleri birimsiz, "format…" adlıların
 * çoğu birimle birliktedir.
 */
object BydScreens {
    private const val KM_PER_MILE = 1.609344

    /** [digits] kesir basamağıyla, geçerli dilin biçiminde. */
    private fun number(value: Double, digits: Int): String =
        NumberFormat.getInstance(AppLanguages.current.locale).apply {
            minimumFractionDigits = digits
            maximumFractionDigits = digits
        }.format(value)

    // Mesafe

    internal fun convertDistance(km: Double?, selection: UnitSelection = UnitSelectionHolder.get()): Double? =
        km?.let { if (selection.mesafe == DistanceUnit.MIL) it / KM_PER_MILE else it }

    internal fun currentDistanceUnit(selection: UnitSelection = UnitSelectionHolder.get()): String =
        if (selection.mesafe == DistanceUnit.MIL) localize("br.u.mi") else localize("br.u.km")

    /** Seçili birimde mesafe sayısı; değer yoksa "—". */
    fun formatDecimal(digits: Int, km: Double?): String = convertDistance(km)?.let { number(it, digits) } ?: "—"

    /** Seçili birimde mesafe, birimiyle; değer yoksa "—". */
    fun formatDistance(digits: Int, km: Double?): String =
        if (km == null) "—" else formatDecimal(digits, km) + " " + currentDistanceUnit()

    // Hız

    fun convertSpeed(kmh: Double?): Double? = convertDistance(kmh)

    internal fun speedUnit(selection: UnitSelection = UnitSelectionHolder.get()): String =
        if (selection.mesafe == DistanceUnit.MIL) localize("br.u.mph") else localize("birim.kmsa")

    // Sıcaklık

    fun convertTemperature(celsius: Double?): Double? =
        celsius?.let { if (UnitSelectionHolder.get().sicaklik == TemperatureUnit.F) it * 9.0 / 5.0 + 32.0 else it }

    internal fun getTemperatureUnit(selection: UnitSelection = UnitSelectionHolder.get()): String =
        if (selection.sicaklik == TemperatureUnit.F) localize("br.u.f") else localize("br.u.c")

    /** Tam sayıya yuvarlanmış sıcaklık sayısı. */
    fun formatTemperatureValue(celsius: Double): String = number(convertTemperature(celsius)!!, 0)

    /** Sıcaklık, birimiyle; değer yoksa "—". */
    fun formatTemperature(celsius: Double?): String =
        if (celsius == null) "—" else formatTemperatureValue(celsius) + getTemperatureUnit()

    // Güç

    fun convertPower(kw: Double?): Double? = kw?.let {
        when (UnitSelectionHolder.get().guc) {
            PowerUnit.KW -> it
            PowerUnit.PS -> it * 1.35962
            PowerUnit.HP -> it * 1.34102
        }
    }

    internal fun powerUnit(selection: UnitSelection = UnitSelectionHolder.get()): String = when (selection.guc) {
        PowerUnit.KW -> localize("br.u.kw")
        PowerUnit.PS -> localize("br.u.ps")
        PowerUnit.HP -> localize("br.u.hp")
    }

    /** Tam sayıya yuvarlanmış güç sayısı. */
    fun formatDefaultValue(kw: Double): String = number(convertPower(kw)!!, 0)

    /** Güç, birimiyle; değer yoksa "—". */
    fun formatPower(kw: Double?): String = if (kw == null) "—" else formatDefaultValue(kw) + " " + powerUnit()

    /** Güç kartının alt satırı: güç, birimiyle ([formatPower]). */
    fun formatPowerLabel(kw: Double): String = formatPower(kw)

    // Lastik basıncı

    /** Basınç bar olarak gelir (ham kPa okumasını çağıran 100'e böler). */
    fun convertPressure(bar: Double?): Double? = bar?.let {
        when (UnitSelectionHolder.get().basinc) {
            PressureUnit.BAR -> it
            PressureUnit.PSI -> it * 14.5038
            PressureUnit.KPA -> it * 100.0
        }
    }

    internal fun pressureUnit(selection: UnitSelection = UnitSelectionHolder.get()): String = when (selection.basinc) {
        PressureUnit.BAR -> localize("br.u.bar")
        PressureUnit.PSI -> "psi"
        PressureUnit.KPA -> "kPa"
    }

    fun formatPressureValue(digits: Int, bar: Double): String = number(convertPressure(bar)!!, digits)

    fun formatPressure(digits: Int, bar: Double): String = formatPressureValue(digits, bar) + " " + pressureUnit()

    // Tüketim

    /** kWh/100 km'den seçili birime; mil seçiliyse 100 mil ya da mil başına. Sıfır km/kWh'ye çevrilmez. */
    fun convertConsumption(kwh100: Double?): Double? = kwh100?.let {
        val selection = UnitSelectionHolder.get()
        val perDistance = if (selection.mesafe == DistanceUnit.MIL) it * KM_PER_MILE else it
        when (selection.tuketim) {
            ConsumptionUnit.KWH100 -> perDistance
            ConsumptionUnit.KMKWH -> if (perDistance > 0.0) 100.0 / perDistance else null
        }
    }

    internal fun consumptionUnit(selection: UnitSelection = UnitSelectionHolder.get()): String {
        val distance = currentDistanceUnit(selection)
        return when (selection.tuketim) {
            ConsumptionUnit.KWH100 -> "kWh/100 $distance"
            ConsumptionUnit.KMKWH -> "$distance/kWh"
        }
    }

    /** Tüketim sayısı, bir kesir basamağıyla; değer yoksa "—". */
    fun formatConsumption(kwh100: Double?): String = convertConsumption(kwh100)?.let { number(it, 1) } ?: "—"

    /** [formatConsumption] sayısının birimi; sayı yoksa ("—") boş. */
    fun formatValueOrBlank(kwh100: Double?): String = if (convertConsumption(kwh100) == null) "" else consumptionUnit()

    /** Yakıt tüketimi birimi. */
    internal fun fuelConsumptionUnit(selection: UnitSelection = UnitSelectionHolder.get()): String = when (selection.yakit) {
        FuelUnit.L100 -> "L/100 " + currentDistanceUnit(selection)
        FuelUnit.MPG -> "mpg"
    }

    // Saat

    /** SimpleDateFormat kalıbı: 24 saatte "HH:mm", 12 saatte "h:mm a"; istenirse saniyeli. */
    internal fun timePattern(withSeconds: Boolean = false, selection: UnitSelection = UnitSelectionHolder.get()): String =
        when (selection.saat) {
            ColorTokens.S24 -> if (withSeconds) "HH:mm:ss" else "HH:mm"
            ColorTokens.S12 -> if (withSeconds) "h:mm:ss a" else "h:mm a"
        }

    fun formatClock(millis: Long): String =
        SimpleDateFormat(timePattern(), AppLanguages.current.locale).format(Date(millis))

    // Durum yardımcıları

    @JvmStatic
    fun setState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** API 33'ten itibaren türlü okuma, öncesinde eski getParcelable. */
    @Suppress("DEPRECATION")
    fun getParcelableCompat(key: String, bundle: Bundle?): Parcelable? = when {
        bundle == null -> null
        Build.VERSION.SDK_INT >= 33 -> bundle.getParcelable(key, Parcelable::class.java)
        else -> bundle.getParcelable(key)
    }

    /** Yolculuk birleşimleri dizisi (dosya ya da sunucu "model"): ilkBaslangicMs, sonBaslangicMs, olusturmaMs; dizi yoksa boş. */
    fun parseIntervals(arr: JSONArray?): List<TimeInterval> {
        if (arr == null) return emptyList()
        return (0 until arr.length()).mapNotNull { i ->
            arr.optJSONObject(i)?.let { TimeInterval(it.optLong("ilkBaslangicMs"), it.optLong("sonBaslangicMs"), it.optLong("olusturmaMs")) }
        }
    }
    /**
     * Makes [value] (a page state: ScreenState, IdleState, a HomePanel ...) the current one and
     * empties the message that went with the previous one, as ComposeScreens.selectItem does
     * (ClearSessionAction).
     */
    @JvmStatic
    fun selectItem(selected: MutableState<Any?>, message: MutableState<Any?>, value: Any?) {
        selected.value = value
        message.value = ""
    }

    /** The on/off value a page keeps in [state] (ActionClickHandler's "running" flag of the fuel-cost counter). */
    @JvmStatic
    fun readFlag(state: MutableState<*>): Boolean = state.value as Boolean

    /**
     * A labelled reading with its bar ([ValueSliderRow]): [value] is the bar's fill (0..1; null: no
     * bar), [min]/[mid]/[max] the scale under it and [note] a line below.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ValueSlider(
        value: Float?, title: String, valueText: String, modifier: androidx.compose.ui.Modifier,
        min: String, mid: String, max: String, note: String,
    ) = ValueSliderRow(value, title, valueText, modifier, min, mid, max, note)

    /** The SURUS drawer page (CameraScreenContent 3): the live driving readings (components.GaugeContent), held to the window. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun StatusCard(controller: app.climate.theme.ScreenState) = app.torvetro.ui.HeldToWindow { components.GaugeContent(controller) }

    /**
     * A trip's consumption row: the date and time of [timestamp] and the trip's distance on the
     * left; its kWh/100 km and cost (TripCalculations.tripTotals, [hybridShare] estimating a trip
     * without measured energy, priced by [model]) followed by the currency [label] on the right.
     * A tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun ConsumptionCard(trip: Trip, timestamp: Long, hybridShare: Double?, model: ChargeCostModel, label: String?, onClick: () -> Unit) {
        val totals = TripCalculations.tripTotals(trip, model, hybridShare)
        val kwh100 = if (totals.energyKm > 0.0) totals.roadKwh * 100.0 / totals.energyKm else null
        val locale = AppLanguages.current.locale
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(SimpleDateFormat("d MMM " + timePattern(), locale).format(Date(timestamp)), style = bodyStyle(), maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(formatDistance(1, trip.mesafeKm), style = captionStyle(), maxLines = 1)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text((formatConsumption(kwh100) + " " + formatValueOrBlank(kwh100)).trim(), style = bodyStyle(), maxLines = 1)
                totals.amount?.let { cost ->
                    val amount = String.format(locale, "%.2f", cost)
                    Text(if (label.isNullOrBlank()) amount else "$amount $label", style = captionStyle(), maxLines = 1)
                }
            }
        }
    }

    /**
     * The titled list row ([app.torvetro.ui2.ComponentUtils.titledSection]: [title] over [subtitle],
     * with its divider) in [modifier], in the compiled order TextAction calls it.
     */
    @JvmStatic
    fun titledSection(changed: Int, composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier, title: String, subtitle: String?) =
        app.torvetro.ui2.composeWith(composer) {
            app.torvetro.ui2.ComponentUtils.titledSection(title, modifier, subtitle)
        }

    /**
     * The permission answer of an automation rule's editor (ValueChangeHandler, the Java twin of
     * StateToggleReference): the three states re-read when the request was granted.
     */
    @JvmStatic
    fun handlePermission(
        context: android.content.Context,
        locationAvailable: MutableState<Boolean>,
        backgroundAvailable: MutableState<Boolean>,
        bluetoothAvailable: MutableState<Boolean>,
        rule: app.automation.AutomationRule,
        granted: Boolean,
    ) = refreshStateIfAllowed(context, locationAvailable, backgroundAvailable, bluetoothAvailable, rule, granted)
}
