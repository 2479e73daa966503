/*
 * Builds the vehicle dashboard in Jetpack Compose. VehicleStateContent chooses between
 * StatusScreen and a ThemedDashboard from the stored style. StatusScreen stacks a header, a
 * PanelLayout filled with mode-specific cards, and a bottom bar, and lays the park card over them
 * in park mode. The park, driving and charging panels place their parts with placedAt, which turns
 * design-pixel coordinates into dp offsets, and wrap most content in DashCard. Data comes from the
 * ScreenState snapshot passed down and from shared stores read with collectAsState, so a store
 * update recomposes only the composables that read it. The drive mode is seeded once by
 * rememberDriveMode and then kept current by a LaunchedEffect tied to the same ScreenState.
 */
@file:JvmName("CarDashboardKt")

package app.commands

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.byd.formatNumber
import app.torvetro.arac.veri.AracKimligi
import components.BottomBar
import components.DashCard
import components.DashboardStyle
import components.DrawArea
import components.Header
import components.SlopeIcon
import components.StyleStore
import components.TileRow
import components.batteryPercentText
import components.cellVoltageText
import components.chargeTypeLabel
import components.doorNames
import components.formatWithUnit
import components.freshSnapshot
import components.gearLetter
import components.isLocked
import components.percentText
import components.rangeInfo
import components.slopePercent
import components.slopeText
import app.input.localize
import java.util.Currency
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import mode.DriveMode
import screens.ParkCard
import screens.ThemedDashboard
import screens.isWideLayout
import screens.rememberAverageConsumption
import screens.rememberBodyStatus
import screens.usableEnergy
import service.ServiceStatus
import trips.TripStore
import ui.AppTypography
import ui.CarView
import ui.CarViewAngle
import app.climate.theme.Dimens
import app.torvetro.ui.LocalAppColors as LocalPalette
import app.climate.theme.ScreenState
import ui.TileData
import ui.carHighlights
import units.BatteryGauge
import app.consumption.ui.BydScreens.formatDistance
import app.consumption.ui.BydScreens.currentDistanceUnit
import app.consumption.ui.BydScreens.formatDecimal
import app.consumption.ui.BydScreens.formatTemperature
import app.consumption.ui.BydScreens.powerUnit
import units.powerValue
import units.speedText
import app.consumption.ui.BydScreens.speedUnit
import units.temperatureText
import vehicle.ChargeSessionStore
import vehicle.ChargeStats
import vehicle.EnergyMath
import vehicle.Gear
import vehicle.MotionStore
import vehicle.PriceStore
import vehicle.VehicleSnapshot
import vehicle.VehicleStore
import app.climate.theme.accent
import app.climate.theme.surface2
import app.climate.theme.text
import app.climate.theme.textMuted

/** Layout state shared with the children of [PanelLayout]. */
val LocalPanelLayout = compositionLocalOf { PanelLayoutState() }

/** The panel layout local under the name Java reads (DefaultValueProvider kind 3). */
@JvmField
val defaultProvider = LocalPanelLayout

/**
 * Card for the current charge session. The snapshot parameter is not read here; everything comes
 * from ChargeSessionStore and VehicleStore.
 */
@Composable
fun ChargeSessionCard(snapshot: VehicleSnapshot?, now: Long) {
    val palette = LocalPalette.current
    // The session is passed to the content as a State object as well as unpacked, so the content
    // can read it again.
    val sessionState = ChargeSessionStore.session.collectAsState()
    // The stored start time wins; otherwise the running session's start time is used
    val startedAt = VehicleStore.chargeStartedAt.collectAsState().value
        ?: sessionState.value.startedAt?.takeIf { sessionState.value.active }
    val session = sessionState.value
    // An inactive session yields an all-null summary, so power, detail and note left over in an
    // ended session are not passed on.
    val summary = if (!session.active) {
        ChargeSummary(null, null, null)
    } else {
        ChargeSummary(session.powerKw, session.detail, session.note)
    }
    // Like every size in this file, the padding is written in design pixels over 1.5: 28/1.5 is
    // about 18.7dp and 24/1.5 is 16dp.
    DashCard(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = (28 / 1.5f).dp, vertical = (24 / 1.5f).dp)
    ) {
        ChargeSessionContent(palette, startedAt, summary, now, sessionState)
    }
}

/**
 * Slope label above an optional icon and a value, right-aligned so it can sit in a corner of the
 * speed box.
 */
@Composable
fun SlopeIndicator(slope: Double?, modifier: Modifier) {
    val palette = LocalPalette.current
    // Merging descendants makes a screen reader announce the label and value as one node, using
    // slopeSemantics for the text.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) { slopeSemantics(slope) },
        horizontalAlignment = Alignment.End
    ) {
        Text(
            localize("ek.egim"),
            maxLines = 1,
            style = AppTypography.label.copy(color = palette.textSecondary)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is dropped when the slope is unknown, and the value falls back to an em
            // dash when slopeText returns null.
            if (slope != null) {
                SlopeIcon(slope, Modifier.size((64 / 1.5f).dp))
            }
            Text(
                slopeText(slope) ?: "\u2014",
                maxLines = 1,
                style = AppTypography.style(-0.02f, 80, 620).copy(color = palette.text)
            )
        }
    }
}

/**
 * Power readout with a bar whose scale runs from a negative regeneration limit to a positive power
 * limit, with the signed reading drawn in between.
 */
@Composable
fun PowerMeter(powerKw: Double?, modifier: Modifier) {
    val palette = LocalPalette.current
    // Trace of the range below: with a regeneration limit of 100 kW and a reading of -120 kW, the
    // low end is -max(100, 120) = -120; with a power limit of 150 kW, the high end is max(150, 0)
    // = 150. A null reading counts as 0 on both sides.
    val performance = YetenekDeposu.guncel.performans
    // The scale always covers the vehicle's limits and the current reading
    val range = PowerRange(
        -max(performance.geriKazanimKw, if (powerKw != null && powerKw < 0.0) abs(powerKw) else 0.0),
        max(performance.enYuksekGucKw, if (powerKw != null && powerKw > 0.0) powerKw else 0.0)
    )
    Column(modifier.fillMaxWidth()) {
        // The two labels take equal weights, so the numeric value stays centred between them.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                localize("yko.geriKazanim"),
                Modifier.weight(1f),
                style = AppTypography.label.copy(color = palette.textSecondary)
            )
            // A null reading shows an em dash instead of a number and unit.
            Text(
                if (powerKw == null) "\u2014" else "${powerValue(powerKw)} ${powerUnit()}",
                style = AppTypography.style(-0.02f, 28, 620).copy(color = palette.text)
            )
            Text(
                localize("yko.guc"),
                Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = AppTypography.label.copy(color = palette.textSecondary)
            )
        }
        // The bar is 22/1.5 ≈ 14.7dp tall with a corner radius of half that height, so its ends
        // are fully rounded.
        DrawArea(
            Modifier.fillMaxWidth()
                .padding(top = (12 / 1.5f).dp)
                .height((22 / 1.5f).dp)
                .clip(RoundedCornerShape((11 / 1.5f).dp))
        ) {
            // Colours for fill, track, marker and scale text come from the palette; drawPowerBar
            // does the drawing against the same range the scale uses.
            drawPowerBar(palette.accent, range, powerKw, palette.surface2, palette.marker, palette.textSecondary)
        }
        Box(Modifier.fillMaxWidth().padding(top = (8 / 1.5f).dp)) {
            // The scale labels are built from the same PowerRange, so the ticks match the bar's
            // ends.
            PowerScale(palette, range)
        }
    }
}

/**
 * Card for extra info. It takes the latest snapshot plus the trip summary from TripStore.
 */
@Composable
fun ExtraInfoCard(snapshot: VehicleSnapshot?) {
    val palette = LocalPalette.current
    // The trip summary goes to the content as a State rather than a value, which leaves the read
    // to ExtraInfoContent.
    val tripState = TripStore.summary.collectAsState()
    DashCard(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = (22 / 1.5f).dp, vertical = (20 / 1.5f).dp)
    ) {
        ExtraInfoContent(snapshot, palette, tripState)
    }
}

/**
 * Summarises body status as a headline, a single detail line joined with middle dots, and a flag
 * for urgent states. A click goes to onBodyCardClick.
 */
@Composable
fun DoorsAndLightsCard(state: ScreenState) {
    val palette = LocalPalette.current
    val body = rememberBodyStatus(state.currentValue())
    val doors = body.doors
    // Only the first four door flags count, and each flag picks its name by index, so doorNames()
    // must have at least four entries. A null flag counts as not open.
    val openDoors = doors.take(4).mapIndexedNotNull { index, open ->
        if (open == true) doorNames()[index] else null
    }
    val hazard = body.hazard
    val headlights = body.headlights

    // Most urgent light or door state first
    val title = when {
        hazard == true -> localize("yko.isik.dortluAcik")
        body.leftTurn == true -> localize("yko.isik.solAcik")
        body.rightTurn == true -> localize("yko.isik.sagAcik")
        openDoors.isNotEmpty() -> localize("yko.kapiAcik", "kapi" to openDoors.first())
        headlights == true -> localize("yko.isik.farAcik")
        // At this point headlights is not true. For example, headlights null with side lights true
        // or null gives the unknown text, while headlights false goes to the last branch whatever
        // the side lights show.
        headlights != false && body.sideLights != false -> localize("ya.isiklar.bilinmiyor")
        else -> localize("ya.isiklar.kapali")
    }

    val doorFlags = doors.take(4)
    // The branches are checked in order: any open door gives the count, for example two open doors
    // give n = 2; four false flags give the closed text; any null flag gives the unreadable text.
    // An empty list passes all and gets the closed text.
    val doorsRow = when {
        openDoors.isNotEmpty() -> localize("yko.kapilarAcik", "n" to openDoors.size)
        doorFlags.all { it == false } -> localize("yko.kapilarKapali")
        else -> localize("yko.kapilarOkunamadi")
    }

    val windows = body.windows
    // A null window reading counts as 0 for the open test but fails the all-zero test. So [0,
    // null] gives the unreadable text, while [null, 5] gives the open text.
    val windowsRow = when {
        windows.any { (it ?: 0) > 0 } -> localize("yko.camlarAcik")
        windows.all { it == 0 } -> localize("yko.camlarKapali")
        else -> localize("yko.camlarOkunamadi")
    }

    // With an unknown headlight state the headlight part is left out: listOfNotNull drops it from
    // the joined line.
    val headlightsRow = when (headlights) {
        true -> localize("yko.farAcik")
        false -> localize("yko.farKapali")
        null -> null
    }

    // The third argument is true when the hazard lights are on or any of the first four doors is
    // open.
    val summary = StatusSummary(
        title,
        listOfNotNull(doorsRow, windowsRow, headlightsRow).joinToString(" \u00b7 "),
        hazard == true || openDoors.isNotEmpty()
    )
    DashCard(
        Modifier.fillMaxWidth(),
        onClick = { onBodyCardClick(state) },
        contentPadding = PaddingValues(horizontal = (24 / 1.5f).dp, vertical = (18 / 1.5f).dp)
    ) {
        DoorsAndLightsContent(palette, body, summary)
    }
}

/**
 * Chooses the dashboard look from the style in StyleStore.
 */
@Composable
fun VehicleStateContent(state: ScreenState) {
    val style = StyleStore.style.collectAsState()
    // The drive mode is taken before the style branch, so it sits at the same place in the
    // composition whatever the style. Its remembered detector therefore survives a style switch,
    // and both looks receive the same mode.
    val mode = rememberDriveMode(state)
    if (style.value == DashboardStyle.TORVETRO) {
        StatusScreen(state, mode)
    } else {
        ThemedDashboard(state, style.value, null) {
            ThemedContent(state, mode)
        }
    }
}

/**
 * Tile drawn on a canvas. Text drawn this way carries no semantics, so the label is attached to
 * the area through labelSemantics.
 */
@Composable
fun InfoTile(value: Double?, label: String, modifier: Modifier) {
    val palette = LocalPalette.current
    // The text measurer is remembered so drawInfoTile can lay out the value and label text on each
    // draw without a new measurer.
    val textMeasurer = rememberTextMeasurer()
    val valueStyle = AppTypography.style(0f, 40, 620).copy(color = palette.text)
    DrawArea(modifier.semantics { labelSemantics(label) }) {
        drawInfoTile(palette, value, textMeasurer, label, valueStyle)
    }
}

@Composable
fun ReadyCard() {
    // Shown only once the service reports it is ready
    if (ServiceStatus.state.collectAsState().value.phase != "hazir") {
        // Returning early emits nothing, so the enclosing column leaves no gap for this card.
        return
    }
    DashCard(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = (22 / 1.5f).dp, vertical = (20 / 1.5f).dp)
    ) {
        ReadyCardContent()
    }
}

/**
 * Park-mode panel: battery gauge, three battery tiles, the rotatable car view and a column of side
 * cards, each placed absolutely in design pixels.
 */
@Composable
fun ParkPanel(state: ScreenState, snapshot: VehicleSnapshot?) {
    val body = rememberBodyStatus(state.currentValue())
    // The car view angle is saveable, so a rotation the user picked is kept across configuration
    // changes. YAN is the starting angle.
    val carAngle = rememberSaveable { mutableStateOf(CarViewAngle.YAN) }
    val batteryPercent = snapshot?.value("statistic.getElecPercentageValue")
    val rangeInfo = rangeInfo(snapshot, YetenekDeposu.profil.collectAsState().value)
    // estimatedRange runs on every composition, which keeps the state it remembers in place; its
    // result is dropped when rangeInfo.showEstimate is false.
    val estimate = estimatedRange(snapshot)?.takeIf { rangeInfo.showEstimate }

    // A battery percent of 80 becomes a gauge level of 0.8f. An unknown percent leaves the level
    // null.
    val level = batteryPercent?.let { (it / 100).toFloat() }
    val rangeValue = formatDecimal(0, rangeInfo.rangeKm)
    val rangeUnit = currentDistanceUnit()
    // Position (150, 118) becomes an offset of 100dp by about 78.7dp, and the gauge is 580/1.5 ≈
    // 386.7dp square.
    val gaugeModifier = placedAt(150, 118).size((580 / 1.5f).dp)
    val fromVehicle = rangeInfo.fromVehicle
    // When the range comes from the vehicle, title, detail and note all come from rangeInfo.
    // Otherwise the detail shows the remaining kWh with one decimal, and the note shows the
    // consumption-based estimate if one is available.
    val title = if (fromVehicle) localize("hb.toplamMenzil") else localize("ya.menzil")
    val detail = if (fromVehicle) {
        rangeInfo.detailText()
    } else if (snapshot != null) {
        snapshot.remainingEnergyKwh()?.let { localize("ya.kwhKaldi", "kwh" to formatNumber(it, 1, "kWh")) }
    } else {
        null
    }
    val note = if (fromVehicle) {
        // A blank note becomes null, so the gauge gets no empty line.
        rangeInfo.noteText().takeUnless { it.isBlank() }
    } else if (estimate != null) {
        localize("yko.seninSurusunle", "mesafe" to formatDistance(0, estimate))
    } else {
        null
    }
    // The last argument is the percent text, passed only when the vehicle reports a percentage.
    BatteryGauge(
        level,
        rangeValue,
        rangeUnit,
        gaugeModifier,
        title,
        detail,
        note,
        if (batteryPercent != null) batteryPercentText(snapshot) else null
    )

    TileRow(
        listOf(
            TileData(
                localize("ya.pilSicakligi"),
                temperatureText(snapshot?.batteryTemperature()),
                snapshot?.averageCellTemperature()?.let { localize("dz.pilOrt", "c" to formatTemperature(it)) }
            ),
            TileData(localize("yko.hucreGerilimi"), cellVoltageText(snapshot)),
            TileData(localize("ya.sarjSiniri"), percentText(0, snapshot?.chargeLimit()))
        ),
        placedAt(168, 640).width((560 / 1.5f).dp)
    )

    // Picking a new angle in the car view writes it back into carAngle, which changes both the
    // angle and the highlights.
    CarView(
        carHighlights(snapshot, body, carAngle.value, state.clockMillis()),
        placedAt(680, 290).width((820 / 1.5f).dp),
        carAngle.value,
        { carAngle.value = it }
    )

    // Side column of cards at design x 1500. ReadyCard adds nothing to it unless the service phase
    // matches.
    Column(
        placedAt(1500, 132).width((372 / 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((14 / 1.5f).dp)
    ) {
        DashCard(Modifier.fillMaxWidth()) {
            BodyOverview(body, state)
        }
        ReadyCard()
        ExtraInfoCard(snapshot)
        LatestRecordCard(onClick = { onRecordsClick(state) })
    }
}

/**
 * Charging panel: charge bar, time left, added energy and cost. Values the vehicle does not report
 * are filled in from the stored charge stats or worked out from battery figures.
 */
@Composable
fun ChargingPanel(snapshot: VehicleSnapshot?, now: Long) {
    val palette = LocalPalette.current
    val context = LocalContext.current
    // The stats stay null until loadChargeStats fills the state. Keying the effect on Unit starts
    // the load once each time the panel enters the composition.
    val statsState = remember { mutableStateOf<ChargeStats?>(null) }
    LaunchedEffect(Unit) { loadChargeStats(statsState, context) }
    val stats = statsState.value

    // Price settings are read again once a minute
    val minutes = now / 60000
    // A price written with a comma is accepted: "12,5" becomes "12.5", then 12.5. "1234567" (seven
    // digits), "12.345" (three decimals), "0" and a missing value all give a null price.
    val (pricePerKwh, currencySymbol) = remember(minutes) {
        val prefs = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
        val priceText = (prefs.getString("kwhFiyati", "") ?: "").trim()
        val normalized = priceText.replace(',', '.')
        val price = if (Regex("^\\d{1,6}(\\.\\d{1,2})?$").matches(normalized)) {
            normalized.toDouble().takeIf { it > 0.0 && it <= 100000.0 }
        } else {
            null
        }
        // The currency code comes from the stored setting first, then from the default locale's
        // currency, and finally from "TRY".
        val currencyCode = prefs.getString("paraBirimi", null)
            ?: runCatching { Currency.getInstance(Locale.getDefault()).currencyCode }.getOrNull()
            ?: "TRY"
        // An invalid stored code makes getInstance throw. runCatching turns that into null, and
        // the code itself is then shown as the symbol.
        val symbol = runCatching { Currency.getInstance(currencyCode).getSymbol(Locale.getDefault()) }.getOrNull()
        price to (symbol ?: currencyCode)
    }

    val batteryPercent = snapshot?.value("statistic.getElecPercentageValue")
    val chargeLimit = snapshot?.chargeLimit()
    val chargingPower = snapshot?.chargingPowerKw()
    val charging = snapshot != null && snapshot.isCharging()
    val startEnergy = stats?.startEnergyKwh
    var addedEnergy = stats?.addedEnergyKwh
    val remainingEnergy = snapshot?.remainingEnergyKwh()
    // A rise in remaining energy wins over the stored figure: a start of 40 kWh and 52.5 kWh now
    // give 12.5 kWh. Otherwise a stored value is kept only if it is positive; the negated test
    // also turns NaN into null.
    if (startEnergy != null && remainingEnergy != null && remainingEnergy > startEnergy) {
        addedEnergy = remainingEnergy - startEnergy
    } else if (addedEnergy == null || !(addedEnergy > 0.0)) {
        addedEnergy = null
    }

    var minutesLeft = snapshot?.chargeMinutesLeft()
    val capacity = snapshot?.batteryCapacityKwh() ?: YetenekDeposu.guncel.bataryaKwh
    // Estimate the time to the charge limit when the vehicle does not report it
    if (minutesLeft == null) {
        // Example: 50% now, an 80% limit, 60 kWh capacity and 11 kW give 30 × 60 / 100 = 18 kWh,
        // and 18 / 11 × 60 ≈ 98 minutes. At or above the limit the result is 0. Charging power of
        // 1 kW or less, or a result outside 1 to 6000, leaves it null.
        minutesLeft = if (batteryPercent != null && chargeLimit != null) {
            if (batteryPercent >= chargeLimit) {
                0
            } else if (capacity != null && chargingPower != null && !(chargingPower <= 1.0)) {
                ((chargeLimit - batteryPercent) * capacity / 100.0 / chargingPower * 60.0)
                    .roundToInt()
                    .takeIf { it in 1..6000 }
            } else {
                null
            }
        } else {
            null
        }
    }

    // Prices are read from PriceStore again only when the minute changes, the same as the price
    // settings.
    val prices = remember(minutes) { PriceStore.get(context).prices.value }
    val chargeType = chargeTypeLabel(snapshot, stats)
    val cost = EnergyMath.chargeCost(addedEnergy, null, chargeType, pricePerKwh, prices)

    // A static car picture: no highlights, a fixed side angle, and no handler for angle changes.
    CarView(
        emptyList(),
        placedAt(150, 250).width((820 / 1.5f).dp),
        CarViewAngle.YAN
    )

    Column(placedAt(176, 640).width((780 / 1.5f).dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text(
                localize("yko.simdi", "yuzde" to batteryPercentText(snapshot)),
                Modifier.weight(1f),
                style = AppTypography.label.copy(color = palette.textSecondary)
            )
            Text(
                localize("yko.aractakiSinir", "yuzde" to percentText(0, chargeLimit)),
                style = AppTypography.label.copy(color = palette.textSecondary)
            )
        }
        // The charge bar is 20dp tall with a 10dp radius. Its semantics are built from the
        // snapshot, since the drawn fill has none.
        DrawArea(
            Modifier.fillMaxWidth()
                .padding(top = (12 / 1.5f).dp)
                .height((30 / 1.5f).dp)
                .clip(RoundedCornerShape((15 / 1.5f).dp))
                .semantics { chargeBarSemantics(snapshot) }
        ) {
            // drawChargeBar gets the battery percent for the fill and the charge limit for the
            // marker. Either can be null.
            drawChargeBar(palette.accent, batteryPercent, palette.marker, chargeLimit, palette.text)
        }
    }

    DashCard(
        placedAt(1010, 140).width((862 / 1.5f).dp),
        contentPadding = PaddingValues(horizontal = (30 / 1.5f).dp, vertical = (28 / 1.5f).dp)
    ) {
        // The currency symbol from the price settings goes in last, so the cost can be shown with
        // it.
        ChargingDetails(
            minutesLeft,
            addedEnergy,
            cost,
            snapshot,
            chargingPower,
            chargeType,
            charging,
            batteryPercent,
            chargeLimit,
            palette,
            currencySymbol
        )
    }
}

/**
 * Card for the newest stored record. The caller supplies the click action.
 */
@Composable
fun LatestRecordCard(onClick: () -> Unit) {
    val palette = LocalPalette.current
    // The newest record is the one with the largest time. With no records, null goes to the
    // content.
    val latest = VehicleStore.records.collectAsState().value.maxByOrNull { it.time }
    DashCard(
        Modifier.fillMaxWidth(),
        onClick = onClick,
        contentPadding = PaddingValues(horizontal = (22 / 1.5f).dp, vertical = (18 / 1.5f).dp)
    ) {
        LatestRecordContent(palette, latest)
    }
}

/**
 * Driving panel: gear, speed, slope and power on the left; pedal, brake and acceleration cards
 * under them; range, charge session and body cards on the right.
 */
@Composable
fun DrivingPanel(state: ScreenState, snapshot: VehicleSnapshot?) {
    val palette = LocalPalette.current
    val motion = MotionStore.motion.collectAsState()

    Column(placedAt(176, 150).width((860 / 1.5f).dp)) {
        GearSelector(snapshot?.gear())
        // Fixed height of 180dp. The speed row is bottom-aligned inside it, and the slope
        // indicator sits over its top-right corner.
        Box(
            Modifier.fillMaxWidth()
                .padding(top = (6 / 1.5f).dp)
                .height((270 / 1.5f).dp)
        ) {
            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // Unbounded wrapContentHeight lets the large speed text be measured at its full
                // height and centred, even if that is taller than the box.
                Text(
                    speedText(snapshot?.value("speed.getCurrentSpeed")),
                    Modifier.wrapContentHeight(Alignment.CenterVertically, unbounded = true),
                    maxLines = 1,
                    style = AppTypography.speed.copy(color = palette.text)
                )
                // The bottom padding of 20dp lifts the unit off the baseline of the row.
                Text(
                    speedUnit(),
                    Modifier.padding(bottom = (30 / 1.5f).dp),
                    maxLines = 1,
                    style = AppTypography.style(0f, 48, 550).copy(color = palette.textMuted)
                )
            }
            // The slope is read only when there is a snapshot. slopePercent turns the raw sensor
            // value into what SlopeIndicator shows.
            SlopeIndicator(
                if (snapshot != null) slopePercent(snapshot.value("sensor.getSlope")) else null,
                Modifier.align(Alignment.TopEnd)
            )
        }
        PowerMeter(
            snapshot?.value("engine.getEnginePower"),
            Modifier.padding(top = (34 / 1.5f).dp)
        )
        Row(
            Modifier.fillMaxWidth().padding(top = (30 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp)
        ) {
            val pedal = localize("yko.gazPedali") to percentText(0, snapshot?.value("speed.getAccelerateDeepness"))
            val brakeLabel = localize("yko.fren")
            val brakeState = snapshot?.brakeState()
            // Brake state 0 gives the released text, 1 or 2 give the pressed text, and any other
            // value or null shows an em dash.
            val brakeText = when (brakeState) {
                0 -> localize("yko.fren.birakilmis")
                1, 2 -> localize("yko.fren.basili")
                else -> null
            }
            val brake = brakeLabel to (brakeText ?: "\u2014")
            val accelerationLabel = localize("yko.ivme")
            // The acceleration is the newest motion sample's g value with two decimals. With no
            // sample it shows an em dash.
            val accelerationText = motion.value.latest?.let { formatWithUnit(it.g, 2, "g") } ?: "\u2014"
            // Three cards with equal weights share the row width evenly.
            listOf(pedal, brake, accelerationLabel to accelerationText).forEach { (label, value) ->
                DashCard(
                    Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = (22 / 1.5f).dp, vertical = (20 / 1.5f).dp)
                ) {
                    MetricContent(palette, label, value)
                }
            }
        }
    }

    Column(
        placedAt(1092, 140).width((780 / 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((16 / 1.5f).dp)
    ) {
        RangeCard(snapshot)
        // The screen clock is passed as the time, so the card measures elapsed charge time against
        // the same clock as the rest of the screen.
        ChargeSessionCard(snapshot, state.clockMillis())
        DoorsAndLightsCard(state)
    }
}

/**
 * Range card. It reads the capability profile so the range source and estimate rule follow profile
 * changes.
 */
@Composable
fun RangeCard(snapshot: VehicleSnapshot?) {
    val palette = LocalPalette.current
    val batteryPercent = snapshot?.value("statistic.getElecPercentageValue")
    val rangeInfo = rangeInfo(snapshot, YetenekDeposu.profil.collectAsState().value)
    // Computed on every composition and then hidden when not wanted, so what estimatedRange
    // remembers stays in place when showEstimate flips.
    val estimate = estimatedRange(snapshot)
    val shownEstimate = if (rangeInfo.showEstimate) estimate else null
    DashCard(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = (28 / 1.5f).dp, vertical = (26 / 1.5f).dp)
    ) {
        RangeContent(batteryPercent, snapshot, rangeInfo, palette, shownEstimate)
    }
}

/**
 * Custom layout whose measure policy and children share one PanelLayoutState.
 */
@Composable
fun PanelLayout(modifier: Modifier, content: @Composable () -> Unit) {
    // One state per PanelLayout instance, kept across recompositions.
    val layoutState = remember { PanelLayoutState() }
    // The policy is rebuilt only when the state instance changes, so children read the same
    // instance that the policy was built with.
    val measurePolicy = remember(layoutState) { panelMeasurePolicy(layoutState) }
    Layout(
        content = {
            CompositionLocalProvider(LocalPanelLayout provides layoutState) {
                content()
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Row of P, R, N and D with the current gear highlighted. If gearLetter gives something other than
 * these four, no letter is highlighted.
 */
@Composable
fun GearSelector(gear: Gear?) {
    val palette = LocalPalette.current
    val current = gearLetter(gear)
    // The merged semantics announce the current gear once, rather than reading out four separate
    // letters.
    Row(
        Modifier.semantics(mergeDescendants = true) { gearSemantics(current) },
        horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        listOf("P", "R", "N", "D").forEach { letter ->
            val selected = letter == current
            Text(
                letter,
                if (selected) {
                    // Only the selected letter gets a rounded surface2 background with horizontal
                    // padding.
                    Modifier.clip(RoundedCornerShape((12 / 1.5f).dp))
                        .background(palette.surface2)
                        .padding(horizontal = (14 / 1.5f).dp)
                } else {
                    Modifier
                },
                style = AppTypography.style(0f, 34, 600).copy(
                    color = if (selected) palette.textSelected else palette.textSecondary
                )
            )
        }
    }
}

/**
 * Main status screen for the given mode. The subtitle and all cards are built from the
 * freshness-checked snapshot; the park card still gets the raw value.
 */
@Composable
fun StatusScreen(state: ScreenState, mode: DriveMode) {
    val snapshot = state.currentValue()
    val now = state.clockMillis()
    // Ignore data that is too old for the current time
    val fresh = remember(snapshot, now) { freshSnapshot(state.currentValue(), state.clockMillis()) }
    val identity = AracKimligi.bilgi.collectAsState()
    val wide = isWideLayout()
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().padding(
                start = Dimens.screenHorizontal,
                top = Dimens.screenTop,
                end = Dimens.screenHorizontal
            )
        ) {
            val title = identity.value.displayName()
            // Without fresh data the subtitle is the waiting text. Otherwise its parts depend on
            // the mode, and null parts are dropped: park uses commas, while driving and charging
            // use middle dots. For example, parked and locked with no outside temperature gives
            // two parts.
            val subtitle = if (fresh == null) {
                localize("ya.durum.bekleniyor")
            } else {
                val locked = isLocked(fresh)
                val lockText = when (locked) {
                    true -> localize("yko.kilitli")
                    false -> localize("yko.kilitAcik")
                    null -> null
                }
                val outsideText = fresh.outsideTemperature()?.let {
                    localize("ya.durum.disari", "derece" to formatTemperature(it))
                }
                when (mode) {
                    DriveMode.PARK ->
                        listOfNotNull(localize("ya.durum.park"), lockText, outsideText).joinToString(", ")
                    DriveMode.YOLDA ->
                        listOfNotNull(localize("yko.yolda"), gearLetter(fresh.gear()), outsideText).joinToString(" \u00b7 ")
                    DriveMode.SARJ ->
                        listOfNotNull(localize("ya.durum.sarj"), chargeTypeLabel(fresh), lockText).joinToString(" \u00b7 ")
                }
            }
            Header(title, subtitle, state.clockMillis(), null) {
                HeaderIcon()
            }
            // Weight 1 makes the panel area fill the height left between the header and the bottom
            // bar.
            PanelLayout(Modifier.weight(1f).fillMaxWidth()) {
                ModeCards(mode, wide, state, fresh)
            }
            BottomBar(Modifier.padding(bottom = Dimens.bottomBarBottom)) {
                ModePanels(state, mode)
            }
        }
        // The park card is drawn over the column, at the top centre. It shows only in park mode
        // and only until dismissParkCard hides it.
        if (mode == DriveMode.PARK && !state.parkCardHidden) {
            ParkCard(
                state.currentValue(),
                state.clockMillis(),
                { dismissParkCard(state) },
                Modifier.align(Alignment.TopCenter).padding(top = Dimens.parkCardTop)
            )
        }
    }
}

/**
 * Estimated range from usable energy and average consumption. It is composable because the average
 * consumption comes from rememberAverageConsumption.
 */
@Composable
fun estimatedRange(snapshot: VehicleSnapshot?): Double? {
    val consumption = rememberAverageConsumption()
    return EnergyMath.estimateRange(usableEnergy(snapshot), consumption)
}

/**
 * Tracks the drive mode for a screen state. The first mode is worked out during composition; later
 * changes are applied by followDriveMode.
 */
@Composable
fun rememberDriveMode(state: ScreenState): DriveMode {
    // One detector per call site, kept across recompositions, so its inner state carries over
    // between mode checks.
    val detector = remember { ModeDetector() }
    // The derived input is rebuilt only for a new ScreenState, and its readers are notified only
    // when the derived value changes.
    val input = remember(state) { derivedStateOf { modeInput(state) } }
    val mode = remember {
        // The input is read without observation, so seeding the mode does not subscribe this
        // composable to input changes. Updates come only through the effect below.
        val (initialMode, signal) = Snapshot.withoutReadObservation { input.value }
        // The detector gets wall-clock time, not the screen clock. When it returns null, the mode
        // starts as PARK.
        mutableStateOf(detector.detect(initialMode, System.currentTimeMillis(), signal) ?: DriveMode.PARK)
    }
    // The effect restarts with a new ScreenState and writes into the same mode state the caller
    // reads.
    LaunchedEffect(state) { followDriveMode(input, state, detector, mode) }
    return mode.value
}

/** Places content at a position given in design pixels. */
fun placedAt(x: Int, y: Int): Modifier =
    Modifier.composed { absoluteOffset((x / 1.5f).dp, (y / 1.5f).dp) }

/** The engine power card under the name ClimateDispatcher (kind 0) calls: the [PowerMeter]. */
@Composable
fun EnginePowerCard(powerKw: Double?, modifier: Modifier) = PowerMeter(powerKw, modifier)

/** The slope card under the name ClimateDispatcher (kind 1) calls: the [SlopeIndicator]. */
@Composable
fun SlopeCard(slope: Double?, modifier: Modifier) = SlopeIndicator(slope, modifier)

/**
 * The acceleration card (ClimateDispatcher's other kind): the driving panel's "yko.ivme" card on its
 * own, [g] shown with two decimals and "g", a dash when there is no reading.
 */
@Composable
fun AccelerationCard(g: Double?, modifier: Modifier) {
    // Uses the same padding as the driving panel's metric cards: 22/1.5 ≈ 14.7dp horizontal and
    // 20/1.5 ≈ 13.3dp vertical.
    DashCard(modifier, contentPadding = PaddingValues(horizontal = (22 / 1.5f).dp, vertical = (20 / 1.5f).dp)) {
        MetricContent(LocalPalette.current, localize("yko.ivme"), g?.let { formatWithUnit(it, 2, "g") } ?: "\u2014")
    }
}
