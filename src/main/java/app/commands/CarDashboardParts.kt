package app.commands

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.content.Context
import app.climate.theme.CarColorPalette
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.surface2
import app.climate.theme.text
import app.climate.theme.textMuted
import app.consumption.ui.BydScreens
import app.enginesound.MediaHelper
import app.input.localize
import app.torvetro.arac.byd.YetenekDeposu
import app.trip.ChargeStore
import app.trip.Recording
import app.trip.RecordingStore
import app.trip.Trip
import components.DashCard
import components.RangeInfo
import components.YanPanel
import components.formatWithUnit
import components.freshSnapshot
import components.isLocked
import components.panelScroll
import components.percentText
import components.rememberPanelScrollState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mode.DriveMode
import screens.BodyStatus
import screens.isWideLayout
import ui.AppTypography
import vehicle.ChargeSessionState
import vehicle.ChargeSessionStore
import state.LiveSessions
import vehicle.ChargeStats
import vehicle.VehicleSnapshot

/*
 * The parts of the status screen (CarDashboardKt): card bodies, bars and the mode's panels, drawn in the palette
 * and the status screen's text styles.
 */

private const val DASH = "\u2014"

/** The running charge's power and its two text lines. */
data class ChargeSummary(val powerKw: Double?, val detail: String?, val note: String?)

/** The doors-and-lights card's title, its joined row text and whether it is an alert (IsikKapiOzeti). */
typealias StatusSummary = IsikKapiOzeti

/** A caption over a value. */
@Composable
internal fun MetricContent(palette: CarColorPalette, label: String, value: String) {
    Text(label, maxLines = 1, style = AppTypography.label.copy(color = palette.textMuted))
    Text(value, maxLines = 1, style = AppTypography.style(-0.01f, 34, 600).copy(color = palette.text))
}

/** A caption on the left and its value on the right; a caption too wide for the rest of the row takes a second line, and is drawn smaller if two do not hold it. */
@Composable
private fun InfoRow(palette: CarColorPalette, label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = (4 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
        val labelStyle = AppTypography.label.copy(color = palette.textMuted)
        Text(
            label,
            Modifier.weight(1f),
            maxLines = 2,
            autoSize = TextAutoSize.StepBased(maxFontSize = labelStyle.fontSize),
            style = labelStyle
        )
        Text(value, maxLines = 1, style = AppTypography.style(0f, 28, 580).copy(color = palette.text))
    }
}

private fun minutesText(minutes: Int): String =
    if (minutes >= 60) localize("sure.saDk", "sa" to minutes / 60, "dk" to minutes % 60)
    else localize("sure.dk", "n" to minutes)

@Composable
internal fun ChargeSessionContent(
    palette: CarColorPalette,
    startedAt: Long?,
    summary: ChargeSummary,
    now: Long,
    sessionState: State<ChargeSessionState>
) {
    val active = sessionState.value.active
    Text(
        localize(if (active) "yko.sarjOturumu" else "yko.sarjYok"),
        maxLines = 1,
        style = AppTypography.style(0f, 30, 600).copy(color = palette.text)
    )
    if (startedAt != null && now >= startedAt) {
        InfoRow(palette, localize("yko.sarjSuresi"), MediaHelper.formatDuration(now - startedAt))
    }
    summary.powerKw?.let { InfoRow(palette, localize("sa.sarjGucu"), BydScreens.formatPower(it)) }
    summary.detail?.let { Text(it, maxLines = 1, style = AppTypography.label.copy(color = palette.text)) }
    summary.note?.let { Text(it, maxLines = 2, style = AppTypography.label.copy(color = palette.textMuted)) }
}

internal fun SemanticsPropertyReceiver.slopeSemantics(slope: Double?) {
    contentDescription = localize("ek.egim") + " " + (components.slopeText(slope) ?: DASH)
}

internal fun SemanticsPropertyReceiver.labelSemantics(label: String) {
    contentDescription = label
}

internal fun SemanticsPropertyReceiver.gearSemantics(current: String?) {
    contentDescription = localize("yko.vites", "vites" to (current ?: DASH))
}

internal fun SemanticsPropertyReceiver.chargeBarSemantics(snapshot: VehicleSnapshot?) {
    contentDescription = localize("yko.simdi", "yuzde" to components.batteryPercentText(snapshot))
}

/**
 * The power bar (SliderBarDrawer, its compiled draw lambda): the track, the fill from zero to [powerKw] and the zero
 * mark.
 */
internal fun DrawScope.drawPowerBar(
    background: Color,
    range: PowerRange,
    powerKw: Double?,
    positive: Color,
    negative: Color,
    zeroMark: Long
) = SliderBarDrawer(background, range, powerKw, positive, negative, Color(zeroMark.toULong())).invoke(this)

/** The bar's end labels: the regeneration limit at the left, the power limit at the right. */
@Composable
internal fun BoxScope.PowerScale(palette: CarColorPalette, range: PowerRange) {
    val style = AppTypography.label.copy(color = palette.textMuted)
    Text(BydScreens.formatPower(-range.min), Modifier.align(Alignment.CenterStart), maxLines = 1, style = style)
    Text(BydScreens.formatPower(range.max), Modifier.align(Alignment.CenterEnd), maxLines = 1, style = style)
}

/** Odometer, outside temperature and the last trip (distance and average consumption). */
@Composable
internal fun ExtraInfoContent(snapshot: VehicleSnapshot?, palette: CarColorPalette, tripState: State<List<Trip>>) {
    InfoRow(palette, localize("ya.kilometre"), BydScreens.formatDistance(0, snapshot?.odometer()))
    InfoRow(palette, localize("ya.disSicaklik"), BydScreens.formatTemperature(snapshot?.outsideTemp()))
    val last = tripState.value.maxByOrNull { it.bitisMs }
    if (last != null) {
        InfoRow(palette, localize("yko.sonYolculuk"), BydScreens.formatDistance(1, last.mesafeKm))
        val kwh = last.harcananKwh
        if (kwh != null && last.mesafeKm > 0.0) {
            InfoRow(palette, localize("yb.ortTuketim"), formatWithUnit(kwh / last.mesafeKm * 100.0, 1, "kWh/100"))
        }
    }
}

/** The doors-and-lights card body: the summary title (danger colour when an alert) and its rows. */
@Composable
internal fun DoorsAndLightsContent(palette: CarColorPalette, body: BodyStatus, summary: StatusSummary) {
    Text(
        summary.baslik,
        maxLines = 1,
        style = AppTypography.style(0f, 30, 600).copy(color = if (summary.uyari) palette.danger else palette.text)
    )
    summary.alt?.let { Text(it, maxLines = 2, style = AppTypography.label.copy(color = palette.textMuted)) }
}

/** The body card opens a panel (YanPanel, its title the lights tile's) with each door's, window's and light's state. */
internal fun onBodyCardClick(state: ScreenState) {
    state.panel.show {
        YanPanel(localize("ya.isiklar"), state.panel.onClose) {
            val body = screens.rememberBodyStatus(state.currentValue())
            Column { BodyDetails(body, state) }
        }
    }
}

/**
 * The park screen's body card, short enough for its column above the dock: the lock, whether a door (or the trunk)
 * is open, the most open window, the headlights and the hazards. The card's panel lists each ([BodyDetails]).
 */
@Composable
internal fun BodyOverview(body: BodyStatus, state: ScreenState) {
    val palette = app.torvetro.ui.LocalAppColors.current
    fun flag(v: Boolean?, on: String, off: String) = when (v) { true -> localize(on); false -> localize(off); null -> DASH }
    InfoRow(
        palette, localize("yko.kilit"),
        when (isLocked(state.currentValue())) { true -> localize("yko.kilitli"); false -> localize("yko.kilitAcik"); null -> DASH }
    )
    val doors = (0..4).map { body.doors.getOrNull(it) }
    InfoRow(palette, localize("ya.kapilar"), flag(if (true in doors) true else if (null in doors) null else false, "yko.acik", "yko.kapali"))
    val window = if (null in body.windows) null else body.windows.filterNotNull().maxOrNull()
    InfoRow(palette, localize("ya.camlar"), window?.let { if (it > 0) percentText(0, it.toDouble()) else localize("yko.kapali") } ?: DASH)
    InfoRow(palette, localize("yko.farlar"), flag(body.headlights, "yko.farAcik", "yko.farKapali"))
    InfoRow(palette, localize("yko.dortlu"), flag(body.hazard, "yko.acik", "yko.kapali"))
}

/** Every door, window and light of [body] with its state, and the lock state. */
@Composable
internal fun BodyDetails(body: BodyStatus, state: ScreenState) {
    val palette = app.torvetro.ui.LocalAppColors.current
    fun flag(v: Boolean?, on: String, off: String) = when (v) { true -> localize(on); false -> localize(off); null -> DASH }
    InfoRow(
        palette, localize("yko.kilit"),
        when (isLocked(state.currentValue())) { true -> localize("yko.kilitli"); false -> localize("yko.kilitAcik"); null -> DASH }
    )
    components.doorNames().forEachIndexed { i, name ->
        InfoRow(palette, name, flag(body.doors.getOrNull(i), "yko.acik", "yko.kapali"))
    }
    InfoRow(palette, localize("kapi.6"), flag(body.doors.getOrNull(4), "yko.acik", "yko.kapali"))
    body.windows.forEachIndexed { i, w ->
        InfoRow(palette, localize("yko.cam", "n" to i + 1), w?.let { percentText(0, it.toDouble()) } ?: DASH)
    }
    InfoRow(palette, localize("yko.farlar"), flag(body.headlights, "yko.farAcik", "yko.farKapali"))
    InfoRow(palette, localize("yko.dortlu"), flag(body.hazard, "yko.acik", "yko.kapali"))
}

/** In a themed dashboard, the mode's cards without the app's own header and bar. */
@Composable
internal fun ThemedContent(state: ScreenState, mode: DriveMode) {
    PanelLayout(Modifier.fillMaxWidth()) {
        ModeCards(mode, isWideLayout(), state, freshSnapshot(state.currentValue(), state.clockMillis()))
    }
}

/** A tile with [value] (whole number, or a dash) large in the middle and [label] under it. */
internal fun DrawScope.drawInfoTile(
    palette: CarColorPalette,
    value: Double?,
    textMeasurer: TextMeasurer,
    label: String,
    valueStyle: TextStyle
) {
    drawRoundRect(palette.surface2, cornerRadius = CornerRadius(16.dp.toPx()))
    val valueLayout = textMeasurer.measure(value?.let { Math.round(it).toString() } ?: DASH, valueStyle)
    val labelLayout = textMeasurer.measure(label, AppTypography.label.copy(color = palette.textMuted))
    val total = valueLayout.size.height + labelLayout.size.height
    val top = (size.height - total) / 2
    drawText(valueLayout, topLeft = Offset((size.width - valueLayout.size.width) / 2, top))
    drawText(labelLayout, topLeft = Offset((size.width - labelLayout.size.width) / 2, top + valueLayout.size.height))
}

/** The ready card: the service runs and watches the car. */
@Composable
internal fun ReadyCardContent() {
    val palette = app.torvetro.ui.LocalAppColors.current
    Text(localize("ya.hazir.baslik"), maxLines = 1, style = AppTypography.style(0f, 30, 600).copy(color = palette.accent))
    Text(localize("ya.hazir.alt"), maxLines = 2, style = AppTypography.label.copy(color = palette.textMuted))
}

/** The records card opens a panel (YanPanel, titled as the recordings button) with the recordings, newest first, in a column as wide as the panel that scrolls (a drag anywhere on it). */
internal fun onRecordsClick(state: ScreenState) {
    state.panel.show {
        YanPanel(localize("km.kayitlar"), state.panel.onClose) {
            val palette = app.torvetro.ui.LocalAppColors.current
            val records = RecordingStore.Kayitlar.collectAsState().value.sortedByDescending { it.time }
            if (records.isEmpty()) {
                Text(localize("yko.kayitYok"), style = AppTypography.label.copy(color = palette.textMuted))
            }
            Column(Modifier.fillMaxWidth().weight(1.0f).panelScroll(rememberPanelScrollState()), verticalArrangement = Arrangement.spacedBy((14 * 1.5f).dp)) {
                records.forEach { Column { RecordLines(palette, it) } }
            }
        }
    }
}

/** The newest recording's name and start time, or that there is none. */
@Composable
internal fun LatestRecordContent(palette: CarColorPalette, latest: Recording?) {
    Text(localize("yko.sonKayit"), maxLines = 1, style = AppTypography.label.copy(color = palette.textMuted))
    if (latest == null) {
        Text(localize("yko.kayitYok"), maxLines = 1, style = AppTypography.style(0f, 28, 580).copy(color = palette.text))
    } else {
        RecordLines(palette, latest)
    }
}

/** A recording's name, and its start time with its length. */
@Composable
private fun RecordLines(palette: CarColorPalette, record: Recording) {
    Text(record.ad, maxLines = 1, style = AppTypography.style(0f, 28, 580).copy(color = palette.text))
    Text(
        BydScreens.formatClock(record.time) + (record.sureMs?.let { " \u00b7 " + MediaHelper.formatDuration(it) } ?: ""),
        maxLines = 1,
        style = AppTypography.label.copy(color = palette.textMuted)
    )
}

/**
 * The running charge (the recorder's open session), else the last of the charge log: the battery energy at its start
 * (its start kWh, else start charge × capacity) and the energy added; null when there is neither. Read again whenever
 * the running charge changes (ChargeSessionStore), so a charge that begins while the panel shows counts from its start.
 */
internal suspend fun loadChargeStats(state: MutableState<ChargeStats?>, context: Context): Nothing = ChargeSessionStore.session.collect {
    state.value = withContext(Dispatchers.Default) {
        val capacity = YetenekDeposu.guncel.bataryaKwh
        LiveSessions.currentCharge?.let { open ->
            val start = open.startKwh ?: open.startCharge?.let { c -> capacity?.let { c * it / 100.0 } }
            return@withContext ChargeStats(start, open.powerKwh.takeIf { open.powerDurationMs > 0L }, null)
        }
        val last = ChargeStore.flow.value.maxByOrNull { it.startMs } ?: return@withContext null
        val start = if (last.startCharge != null && capacity != null) last.startCharge * capacity / 100.0 else null
        ChargeStats(start, last.addedKwh, last.energySource)
    }
}

/** The charge bar (GaugeMarkDrawer, its compiled draw lambda): the track, the fill to [percent] and the limit mark. */
internal fun DrawScope.drawChargeBar(background: Color, percent: Double?, fill: Color, limit: Double?, mark: Color) =
    GaugeMarkDrawer(background, percent, fill, limit, mark).invoke(this)

/** The charging card: time to the limit, energy added and its cost, power and type, and the charge state. */
@Composable
internal fun ChargingDetails(
    minutesLeft: Int?,
    addedEnergy: Double?,
    cost: Double?,
    snapshot: VehicleSnapshot?,
    chargingPower: Double?,
    chargeType: String?,
    charging: Boolean,
    batteryPercent: Double?,
    chargeLimit: Double?,
    palette: CarColorPalette,
    currencySymbol: String
) {
    Text(
        localize(if (charging) "sa.sarjOluyor" else "yko.sarjBekliyor"),
        maxLines = 1,
        style = AppTypography.style(0f, 34, 620).copy(color = if (charging) palette.accent else palette.text)
    )
    InfoRow(palette, localize("sa.kalanSure"), minutesLeft?.let { minutesText(it) } ?: DASH)
    InfoRow(palette, localize("yko.eklenenEnerji"), addedEnergy?.let { formatWithUnit(it, 1, "kWh") } ?: DASH)
    InfoRow(palette, localize("yb.maliyet"), cost?.let { formatWithUnit(it, 2, currencySymbol) } ?: DASH)
    InfoRow(palette, localize("sa.sarjGucu"), BydScreens.formatPower(chargingPower))
    InfoRow(palette, localize("yko.sarjTuru"), chargeType ?: DASH)
    InfoRow(palette, localize("sa.doluluk"), percentText(0, batteryPercent) + " \u2192 " + percentText(0, chargeLimit))
    snapshot?.batteryTemperature()?.let { InfoRow(palette, localize("ya.pilSicakligi"), BydScreens.formatTemperature(it)) }
}

/** The range card: battery percent, the range and the driving-based estimate when shown. */
@Composable
internal fun RangeContent(
    batteryPercent: Double?,
    snapshot: VehicleSnapshot?,
    rangeInfo: RangeInfo,
    palette: CarColorPalette,
    estimate: Double?
) {
    Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp)) {
        Text(percentText(0, batteryPercent), maxLines = 1, style = AppTypography.style(-0.02f, 64, 640).copy(color = palette.text))
        Text(BydScreens.formatDistance(0, rangeInfo.rangeKm), maxLines = 1, style = AppTypography.style(0f, 34, 560).copy(color = palette.textMuted))
    }
    if (snapshot != null && rangeInfo.fromVehicle) {
        Text(rangeInfo.detailText(), maxLines = 1, style = AppTypography.label.copy(color = palette.textMuted))
    }
    estimate?.let {
        Text(localize("yko.seninSurusunle", "mesafe" to BydScreens.formatDistance(0, it)), maxLines = 1, style = AppTypography.label.copy(color = palette.textMuted))
    }
}

/** The header's icon: the cockpit tab's car icon. */
@Composable
internal fun HeaderIcon() {
    Icon(Screen.KOKPIT.icon(), null, Modifier.size((56 / 1.5f).dp), tint = app.torvetro.ui.LocalAppColors.current.accent)
}

/** The panels of [mode]: parked, driving or charging. */
@Composable
internal fun ModeCards(mode: DriveMode, wide: Boolean, state: ScreenState, fresh: VehicleSnapshot?) {
    when (mode) {
        DriveMode.PARK -> ParkPanel(state, fresh)
        DriveMode.YOLDA -> DrivingPanel(state, fresh)
        DriveMode.SARJ -> ChargingPanel(fresh, state.clockMillis())
    }
}

/**
 * The bottom bar: the dock's vehicle tiles for [mode] (lock, climate, windows, trunk, camera, sentry, charging),
 * through the first commit's dock content ([DockContent] kind 1, the form with the default charging switch).
 */
@Composable
internal fun RowScope.ModePanels(state: ScreenState, mode: DriveMode) =
    DockContent(state, mode, 1).invoke(this, androidx.compose.runtime.currentComposer, 0)
