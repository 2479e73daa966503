/*
 * Packs many small one-argument callbacks into one function object. A LambdaAdapter holds one
 * captured value and an integer tag, and each call to invoke casts both the captured value and its
 * argument to the types that tag expects, then runs that tag's branch. Most branches are Compose
 * hooks: clipping a graphics layer, filling a semantics content description, drawing a radial
 * gradient or converting dp to pixels. Others register effects and return disposables built around
 * a recording file, a lifecycle owner or a view state. Tag 18 hands a card type to cardFor, which
 * turns a CardSummary into the text of one dashboard card or returns null. Any unlisted tag
 * computes the great-circle distance from a captured point to a station.
 */
package app.torvetro.ui

import android.opengl.GLSurfaceView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.torvetro.arac.byd.AracModelleri
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.MirrorCrop
import app.torvetro.arac.gosterge.MirrorView
import app.torvetro.arac.gosterge.ViewState2
import app.byd.ui.CamSelectionState
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.DashboardComponents
import components.getKapiNames
import app.torvetro.ui.DriveMode as CardFlag
import dashboard.CardInfo
import dashboard.CardStatus
import dashboard.CardSummary
import dashboard.CardType
import disposables.ScreenDisposable
import effects.LifecycleDisposable
import app.consumption.ui.BydScreens
import app.input.localize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.ui2.LifecycleEventHandler
import app.recording.RecordingSession
import app.recording.StorageCleaner
import screens.ReadingItem
import stations.GeoPoint
import app.cache2.Station
import app.climate.theme.CarColorPalette
import app.climate.theme.Screen
import app.trip.CarSnapshot
import trip.RateTable
import app.trip.TyrePosition
import java.io.File
import java.io.FileInputStream
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import app.climate.theme.accent

/**
 * The tag picks the branch in invoke and fixes what captured must be. A mismatch shows up as a
 * ClassCastException at that branch's first cast, not at construction. Both values are read-only
 * after construction, so the adapter keeps no state between calls.
 */
class LambdaAdapter(
    val captured: Any?,
    val tag: Int,
) : (Any?) -> Any? {

    /**
     * Builds the card for one CardType from the captured CardSummary. It returns null whenever the
     * readings that card needs are missing. Branches either return directly or fall out of the
     * when to the final return null, so a branch with nothing to show needs no return of its own.
     * Inputs are the live snapshot, driver stats, stored trips, fuel price, consumption average
     * and vehicle profile.
     */
    private fun cardFor(p0: Any?): CardInfo? {
        val type = p0 as CardType
        val summary = captured as CardSummary
        // The snapshot is nullable. RANGE, BATTERY, CHARGE and similar branches give up without
        // it, while FUEL, SINCE_CHARGE, MONTH and the trip-based cards read it with ?. and can
        // still fill a card from the summary or trips.
        val snapshot = summary.current
        val driverStats = summary.driver
        val list = summary.trips
        val fuelPrice = summary.fuelPrice
        val fuelEma = summary.average
        val vehicleProfile = summary.profile
        when (type) {
            // Needs both a snapshot and a total range. Hybrids get a line built from the vehicle
            // info's detail and mode texts, and every other vehicle gets the battery percentage
            // through kk.batarya.
            CardType.RANGE -> {
                if (snapshot != null) {
                    val range = snapshot.totalRange()
                    if (range != null) {
                        val value = range.toDouble()
                        val info = ComponentUtils.buildVehicleInfo(snapshot, vehicleProfile)
                        val key2 = localize("kart.menzil")
                        val format6 = BydScreens.formatDecimal(0, value)
                        val statusText = BydScreens.currentDistanceUnit()
                        val modeText = if (info.hybrid) {
                            val arrayList3 = ArrayList<String>()
                            // Detail comes first, then mode, and blank parts are dropped before
                            // joining. A blank detail and the mode text therefore give just the
                            // mode text with no stray separator, and two blanks give an empty
                            // string.
                            for (next2 in listOf(info.detailText(), info.modeText())) {
                                if (!next2.isBlank()) {
                                    arrayList3.add(next2)
                                }
                            }
                            arrayList3.joinToString(" · ")
                        } else {
                            localize(
                                "kk.batarya",
                                "yuzde" to DashboardComponents.formatBatteryPercent(snapshot)
                            )
                        }
                        return CardInfo(type, key2, format6, statusText, modeText)
                    }
                }
                return null
            }

            CardType.CONSUMPTION -> {
                // The card is shown only when the vehicle info reports showsPersonal, whatever the
                // readings say.
                if (!ComponentUtils.buildVehicleInfo(snapshot, vehicleProfile).showsPersonal) {
                    return null
                }
                val batteryPowerEv = snapshot?.batteryPowerEv()
                val elecPercentage = snapshot?.readValue("statistic.getElecPercentageValue")
                // The snapshot's own capacity wins, and the profile's bataryaKwh is used only when
                // the snapshot or its capacity is missing.
                val battery = snapshot?.batteryCapacity() ?: vehicleProfile.bataryaKwh
                // RateTable.pickEnergy chooses among EV battery power, the charge reading and
                // capacity, and RateTable.percent combines the result with the consumption
                // average. A null estimate hides the card.
                val estimate =
                    RateTable.percent(RateTable.pickEnergy(batteryPowerEv, elecPercentage, battery), fuelEma)
                if (estimate != null) {
                    val value = estimate.toDouble()
                    val key3 = localize("kk.seninSurusunle")
                    val format9 = BydScreens.formatDecimal(0, value)
                    val statusTextC = BydScreens.currentDistanceUnit()
                    val format10 = localize("tu.gecmis")
                    return CardInfo(
                        type,
                        key3,
                        format9,
                        statusTextC,
                        format10 + " " + BydScreens.formatConsumption(fuelEma)
                    )
                }
                return null
            }

            // The card value is the text from formatBatteryPercent, while the raw charge reading
            // only drives the warning. A charge of 14.0 with the profile's dusukBataryaUyarisi
            // capability gives DIKKAT. A charge of 14.0 without the capability, or 15.0 with it,
            // gives NORMAL.
            CardType.BATTERY -> {
                if (snapshot != null) {
                    val soc = snapshot.readValue("statistic.getElecPercentageValue")
                    if (soc != null) {
                        val elecPercent = soc.toDouble()
                        val key4 = localize("kart.batarya")
                        val battery = DashboardComponents.formatBatteryPercent(snapshot)
                        // A missing highest battery temperature leaves the detail empty rather
                        // than hiding the card.
                        val temperatureText = snapshot.highestBatteryTemp()?.let {
                            localize(
                                "br.sicaklikAlt",
                                "c" to BydScreens.formatTemperature(it.toDouble())
                            )
                        } ?: ""
                        return CardInfo(
                            type,
                            key4,
                            battery,
                            detail = temperatureText,
                            status = if (elecPercent < 15.0 && vehicleProfile.yetenekler.dusukBataryaUyarisi) CardStatus.DIKKAT else CardStatus.NORMAL
                        )
                    }
                }
                return null
            }

            // Appears only while chargingPower() is non-null. The status is IYI in every case this
            // branch builds, and the line under the value shows the battery percentage.
            CardType.CHARGE -> {
                if (snapshot != null) {
                    val power = snapshot.chargingPower()
                    if (power != null) {
                        val charging = power.toDouble()
                        return CardInfo(
                            type,
                            localize("kk.sarj"),
                            DashboardComponents.formatNumber(charging, 1, 4),
                            "kW",
                            localize(
                                "kk.batarya",
                                "yuzde" to DashboardComponents.formatBatteryPercent(snapshot)
                            ),
                            CardStatus.IYI
                        )
                    }
                }
                return null
            }

            CardType.POWER -> {
                // Uses the driver stats power sample, not the snapshot, so a null snapshot does
                // not hide this card.
                val sample = driverStats.power
                if (sample != null) {
                    val kw = sample.kw
                    return CardInfo(
                        type,
                        localize("kart.guc"),
                        BydScreens.formatDefaultValue(abs(kw)),
                        BydScreens.powerUnit(),
                        if (kw < -1.0) {
                            localize("kk.yavaslarken")
                        } else {
                            BydScreens.formatPowerLabel(kw)
                        }
                    )
                }
                return null
            }

            CardType.ACCEL -> {
                // Takes the latest acceleration section that has a recorded lastSecond. Sections
                // without one are skipped, so an older completed run is shown rather than nothing.
                val section =
                    driverStats.accelerations.lastOrNull { it.lastSecond != null }
                val lastSecond = section?.lastSecond
                // lastSecond is checked again as a local so it can be passed on as a non-null
                // value.
                if (section != null && lastSecond != null) {
                    val best = section.bestSecond
                    return CardInfo(
                        type,
                        section.rangeLabel() + " " + localize("birim.kmsa"),
                        DashboardComponents.formatNumber(lastSecond, 2, 4),
                        localize("birim.sn"),
                        best?.let {
                            localize(
                                "kk.enIyiSn",
                                "sn" to DashboardComponents.formatNumber(it.toDouble(), 2, 4)
                            )
                        } ?: ""
                    )
                }
                return null
            }

            CardType.TRIP -> {
                // Without a trip start time the card is hidden.
                val l = summary.tripStartMs
                if (l != null) {
                    // nowMs is taken from the summary rather than read here, so the elapsed time
                    // matches the moment the summary describes.
                    val elapsedMs = summary.nowMs - l
                    // The card is shown once the trip has lasted a minute. From 7,200,000 ms, two
                    // hours, the detail becomes kk.molaZamani and the status DIKKAT. For example,
                    // 90 minutes is 5,400,000 ms and gives kk.molaHatirlatma with NORMAL, while 59
                    // seconds gives no card.
                    if (elapsedMs >= 60_000L) {
                        val formatDurationSeconds =
                            DashboardComponents.formatDurationSeconds(elapsedMs)
                        val statusText2 = if (elapsedMs >= 7_200_000L) {
                            localize("kk.molaZamani")
                        } else {
                            localize("kk.molaHatirlatma")
                        }
                        val status =
                            if (elapsedMs >= 7_200_000L) {
                                CardStatus.DIKKAT
                            } else {
                                CardStatus.NORMAL
                            }
                        return CardInfo(
                            type,
                            localize("kk.yoldasin"),
                            formatDurationSeconds,
                            detail = statusText2,
                            status = status
                        )
                    }
                }
                return null
            }

            // There are two levels of fallback. With a consumption average, the card shows that
            // average, and its last line comes from the total fuel reading, else from an electric
            // reading that RateTable.validSpeed accepts, else stays empty. Without an average, a
            // raw total fuel reading alone gives a simpler card with the fixed L/100 km label.
            // With neither, the card is hidden.
            CardType.FUEL -> {
                if (fuelEma != null) {
                    val liquidConsumption = fuelEma.toDouble()
                    val fuelConsumption = snapshot?.readValue("statistic.getTotalFuelConPHMValue")
                    val subtext = if (fuelConsumption != null) {
                        localize(
                            "hb.yakitTuketimiAlt",
                            "deger" to DashboardComponents.formatNumber(fuelConsumption.toDouble(), 1, 4)
                        )
                    } else {
                        null
                    }
                    // The fourth argument comes from formatValueOrBlank on the same average that
                    // fills the value.
                    return CardInfo(
                        type,
                        localize("tu.gecmis"),
                        BydScreens.formatConsumption(liquidConsumption),
                        BydScreens.formatValueOrBlank(liquidConsumption),
                        subtext ?: (if (snapshot != null) {
                            RateTable.validSpeed(
                                snapshot.readValue("statistic.getTotalElecConPHMValue")
                            )?.let {
                                localize(
                                    "kk.bydKlimasiz",
                                    "deger" to BydScreens.formatConsumption(it.toDouble())
                                )
                            }
                        } else {
                            null
                        }) ?: ""
                    )
                }
                if (snapshot != null) {
                    val totalFuelCon = snapshot.readValue("statistic.getTotalFuelConPHMValue")
                    if (totalFuelCon != null) {
                        return CardInfo(
                            type,
                            localize("hb.yakitTuketimi"),
                            DashboardComponents.formatNumber(totalFuelCon.toDouble(), 1, 4),
                            "L/100 km"
                        )
                    }
                }
                return null
            }

            CardType.TIRES -> {
                // Holds one entry per TyrePosition in enum order, and a null snapshot or a missing
                // reading becomes null. The list can be empty only if the enum has no entries.
                val list2 = TyrePosition.entries.map { snapshot?.tyrePressure(it) }
                if (list2.isEmpty()) {
                    return null
                }
                // The card is hidden only when every position is null. A missing tyre prints as a
                // dash, so three readings and one gap still make four parts with the dash in the
                // gap's place.
                if (list2.any { it != null }) {
                    val key6 = localize("kart.lastikler")
                    val key5 = list2.joinToString(" · ") { pressure ->
                        pressure?.let {
                            BydScreens.formatPressureValue(
                                1,
                                it
                            )
                        } ?: "—"
                    }
                    val statusTextD = BydScreens.pressureUnit()
                    // The recommended-pressure line needs both front and rear values. With only
                    // one of them it stays empty.
                    val front = summary.suggestedFront
                    val rear = summary.suggestedRear
                    return CardInfo(
                        type,
                        key6,
                        key5,
                        statusTextD,
                        if (front != null && rear != null) {
                            localize(
                                "kk.onerilenBasinc",
                                "on" to BydScreens.formatPressureValue(1, front),
                                "arka" to BydScreens.formatPressureValue(1, rear)
                            )
                        } else {
                            ""
                        }
                    )
                }
                return null
            }

            CardType.BODY -> {
                if (snapshot == null) {
                    return null
                }
                // Door indices run from 1 to the number of names from getKapiNames. If none of
                // those doors has a reading the card is hidden, but any one reading is enough to
                // show it.
                if ((1..getKapiNames().size).all {
                        snapshot.isDoorOpen(
                            it
                        ) == null
                    }) {
                    return null
                }
                val openDoors = snapshot.openDoors()
                // Window positions 1 to 4 count as open when their open percent is above zero, and
                // a missing reading is taken as 0.0, so unknown windows count as closed.
                val openWindows = (1..4).count {
                    (snapshot.readValue("bodywork.getWindowOpenPercent(" + it + ")") ?: 0.0) > 0.0
                }
                // Only the values 2.0 and 1.0 map to lock labels. Any other value, or no reading,
                // leaves the detail empty.
                val lockState = snapshot.readValue("ota.getLFDoorLockState")
                val subtext2 = when {
                    lockState == 2.0 -> {
                        localize("kk.kilitli")
                    }

                    lockState == 1.0 -> {
                        localize("kk.kilidiAcik")
                    }

                    else -> {
                        ""
                    }
                }
                // One open door is named by its entry from openDoors, several are counted, and
                // open windows are counted separately. For example, one door and two windows give
                // two parts joined with a comma and status DIKKAT. Nothing open gives
                // kk.hepsiKapali with IYI, because an empty list and an empty joined text go
                // together.
                val openParts = buildList {
                    if (openDoors.isNotEmpty()) {
                        add(
                            if (openDoors.size == 1) {
                                localize(
                                    "kk.kapiAcik",
                                    "kapi" to openDoors[0]
                                )
                            } else {
                                localize(
                                    "kk.kapilarAcik",
                                    "n" to openDoors.size
                                )
                            }
                        )
                    }
                    if (openWindows > 0) {
                        add(
                            localize(
                                "kk.camlarAcik",
                                "n" to openWindows
                            )
                        )
                    }
                }
                val key7 = localize("kart.kapilar")
                val openText = openParts.joinToString(", ")
                return CardInfo(
                    type,
                    key7,
                    if (openText.length == 0) {
                        localize("kk.hepsiKapali")
                    } else {
                        openText
                    },
                    detail = subtext2,
                    status = if (openParts.isEmpty()) CardStatus.IYI else CardStatus.DIKKAT
                )
            }

            CardType.BATTERY_12V -> {
                if (snapshot != null) {
                    // Below 12.0 V, for example 11.8, the card shows kk.akuDusuk with DIKKAT, and
                    // 12.0 V or more shows kk.saglikli with IYI. Without a reading the branch
                    // falls out of the when and the card is hidden.
                    val battery12V = snapshot.readValue("ota.getBatteryPowerVoltage")
                    if (battery12V != null) {
                        val battery12V2 = battery12V.toDouble()
                        return CardInfo(
                            type,
                            localize("kart.aku"),
                            DashboardComponents.formatNumber(battery12V2, 1, 4),
                            "V",
                            if (battery12V2 < 12.0) {
                                localize("kk.akuDusuk")
                            } else {
                                localize("kk.saglikli")
                            },
                            if (battery12V2 < 12.0) CardStatus.DIKKAT else CardStatus.IYI
                        )
                    }
                }
            }

            CardType.SINCE_CHARGE -> {
                val energyEstimated = summary.sinceCharge
                if (energyEstimated != null) {
                    // A record with zero or fewer trips is treated as absent, so a fresh charge
                    // with no driving shows no card.
                    val energyEstimated2 =
                        if (energyEstimated.tripCount <= 0) null else energyEstimated
                    if (energyEstimated2 != null) {
                        val fuelConsumption = snapshot?.readValue("statistic.getTotalFuelConPHMValue")
                        val km = energyEstimated2.km
                        // The fuel cost part comes from computeWeightedValue, using distance, the
                        // total fuel reading and the fuel price.
                        val weightedValue =
                            DashboardComponents.computeWeightedValue(km, fuelConsumption, fuelPrice)
                        // Each missing part counts as 0.0, and the total is dropped only when both
                        // are missing. For example, an amount of 12.0 with no weighted value gives
                        // 12.0, and with both null the total disappears from the line.
                        val total2 =
                            if (energyEstimated2.amount == null && weightedValue == null) {
                                null
                            } else {
                                (energyEstimated2.amount
                                    ?: 0.0) + (weightedValue ?: 0.0)
                            }
                        // An estimated record prefixes the money total with an approximate sign.
                        // The rate and the total are joined with a middle dot after nulls are
                        // filtered out, so the line can be empty.
                        val statusText3 = if (energyEstimated2.estimated) {
                            "≈ "
                        } else {
                            ""
                        }
                        return CardInfo(
                            type,
                            localize("kart.sarjdanBeri"),
                            BydScreens.formatDecimal(1, km),
                            BydScreens.currentDistanceUnit(),
                            arrayOf(
                                energyEstimated2.computeRate()
                                    ?.let { BydScreens.formatConsumption(it.toDouble()) },
                                total2?.let {
                                    statusText3 + DashboardComponents.formatNumber(
                                        it,
                                        0,
                                        4
                                    ) + " " + summary.currencySymbol
                                }
                            ).filterNotNull().joinToString(" · ")
                        )
                    }
                }
            }

            CardType.MONTH -> {
                val monthly = summary.thisMonth
                // A missing month or one with no trips hides the card.
                val energyEstimated3 =
                    if (monthly == null || monthly.tripCount <= 0) null else monthly
                if (energyEstimated3 != null) {
                    val rawFuelTotal = snapshot?.readValue("statistic.getTotalFuelConPHMValue")
                    val distance = energyEstimated3.km
                    val weightedValue2 =
                        DashboardComponents.computeWeightedValue(
                            distance,
                            rawFuelTotal,
                            fuelPrice
                        )
                    // Uses the same total rule as SINCE_CHARGE: each missing part counts as zero,
                    // and the total is null only when the amount and the weighted fuel value are
                    // both missing.
                    val total3 =
                        if (energyEstimated3.amount == null && weightedValue2 == null) {
                            null
                        } else {
                            (energyEstimated3.amount
                                ?: 0.0) + (weightedValue2 ?: 0.0)
                        }
                    val statusText4 = if (energyEstimated3.estimated) "≈ " else ""
                    val tripCount = energyEstimated3.tripCount
                    // When a total exists, the money card wins, showing the currency symbol, the
                    // distance and the trip count. Otherwise the card shows distance in the
                    // current unit.
                    if (total3 != null) {
                        return CardInfo(
                            type,
                            localize("kart.buAy"),
                            statusText4 + DashboardComponents.formatNumber(total3, 0, 4),
                            summary.currencySymbol,
                            BydScreens.formatDistance(0, distance) + " · " +
                                localize("kk.yolculukAdet", "n" to tripCount)
                        )
                    }
                    val title = localize("kart.buAy")
                    val formatDecimal =
                        BydScreens.formatDecimal(0, distance)
                    val statusText5 = BydScreens.currentDistanceUnit()
                    val tripText = localize("kk.yolculukAdet", "n" to tripCount)
                    // Energy is only shown when the month has electric driving or parked consumption
                    val withEnergy =
                        if (!(energyEstimated3.energyKm > 0.0) && !(energyEstimated3.parkKwh > 0.0)) null else energyEstimated3
                    // The energy part uses formatNumber with 6 rather than the 4 used for money,
                    // and carries the same approximate prefix as the total.
                    val energyText = withEnergy?.let {
                        " · " + statusText4 + DashboardComponents.formatNumber(it.totalKwh(), 0, 6) + " kWh"
                    } ?: ""
                    return CardInfo(
                        type,
                        title,
                        formatDecimal,
                        statusText5,
                        tripText + energyText
                    )
                }
            }

            CardType.LAST_TRIP -> {
                // The last trip is the one with the greatest startMs whatever the list order, and
                // on a tie maxByOrNull keeps the first one found. An empty list hides the card.
                val trip = list.maxByOrNull { it.startMs }
                if (trip != null) {
                    val dist = trip.distanceKm
                    val durationMs = trip.durationMs
                    val chargeUsed = trip.chargeUsed
                    // The line joins the formatted duration and, when chargeUsed is known, the
                    // battery used, separated by a middle dot.
                    return CardInfo(
                        type,
                        localize("kart.sonYolculuk"),
                        BydScreens.formatDecimal(1, dist),
                        BydScreens.currentDistanceUnit(),
                        arrayOf(
                            DashboardComponents.formatDurationSeconds(durationMs),
                            chargeUsed?.let {
                                localize(
                                    "kk.bataryaHarcandi",
                                    "yuzde" to DashboardComponents.formatStatValue(
                                        0,
                                        it.toDouble()
                                    )
                                )
                            }
                        ).filterNotNull().joinToString(" · ")
                    )
                }
            }

            CardType.ECO -> {
                // Reads the same latest trip as LAST_TRIP.
                val lastTrip = list.maxByOrNull { it.startMs }
                if (lastTrip != null) {
                    val accelCount = lastTrip.hardAccelCount
                    if (accelCount != null) {
                        // Both hard-acceleration and hard-brake counts must be present, or the
                        // card is hidden.
                        val brakeCount = lastTrip.hardBrakeCount ?: return null
                        // Zero of both gives the kk.yumusak card with IYI. Any other counts show
                        // their sum with DIKKAT; for example, 2 accelerations and 1 brake show 3.
                        if (accelCount == 0 && brakeCount == 0) {
                            return CardInfo(
                                type,
                                localize("kart.eko"),
                                localize("kk.yumusak"),
                                detail = localize("kk.yumusakAlt"),
                                status = CardStatus.IYI
                            )
                        }
                        return CardInfo(
                            type,
                            localize("kart.eko"),
                            DashboardComponents.formatNumber(
                                (brakeCount + accelCount).toDouble(),
                                0,
                                6
                            ),
                            localize("kk.sertAn"),
                            DashboardComponents.buildEcoSummary(
                                accelCount,
                                brakeCount
                            ),
                            CardStatus.DIKKAT
                        )
                    }
                }
            }

            CardType.BEST_RECORD -> {
                // The best time is the smallest zeroTo100Sec across all trips, and top power is
                // the largest maxPowerKw. Trips missing either value are skipped for that value
                // only.
                val ys = ArrayList<Double>()
                for (next3 in list) {
                    val zeroTo100Sec = next3.zeroTo100Sec
                    if (zeroTo100Sec != null) {
                        ys.add(zeroTo100Sec)
                    }
                }
                val minValue = ys.minOrNull()
                val xs = ArrayList<Double>()
                for (next4 in list) {
                    val maxPowerKw = next4.maxPowerKw
                    if (maxPowerKw != null) {
                        xs.add(maxPowerKw)
                    }
                }
                val maxValue = xs.maxOrNull()
                // A best time wins and carries top power as its detail. With only top power, the
                // card shows that power with kk.tahmini. With neither, the branch falls through
                // and returns null.
                if (minValue != null) {
                    val key8 = localize("kk.enIyi0100")
                    val bestTime = DashboardComponents.formatNumber(minValue, 2, 4)
                    val key9 = localize("birim.sn")
                    val statusTextE = maxValue?.let {
                        localize(
                            "br.enYuksekGuc",
                            "guc" to BydScreens.formatPower(it)
                        )
                    } ?: ""
                    return CardInfo(type, key8, bestTime, key9, statusTextE)
                }
                if (maxValue != null) {
                    return CardInfo(
                        type,
                        localize("kk.enYuksekGuc"),
                        BydScreens.formatDefaultValue(maxValue),
                        BydScreens.powerUnit(),
                        localize("kk.tahmini")
                    )
                }
            }

            CardType.CELL_DELTA -> {
                val healthIndex = snapshot?.readValue("STATISTIC_BATTERY_HEALTHY_INDEX")
                val lowestVoltage = snapshot?.readValue("STATISTIC_LOWEST_BATTERY_VOLTAGE")
                val highestVoltage = snapshot?.readValue("STATISTIC_HIGHEST_BATTERY_VOLTAGE")
                // The spread is the highest minus the lowest battery voltage reading, times 1000.
                // For example, 3.352 and 3.340 give about 12, shown in mV.
                val cellDeltaMv = if (lowestVoltage != null && highestVoltage != null) {
                    (highestVoltage - lowestVoltage) * 1000
                } else {
                    null
                }
                // A health index wins and carries the spread as its detail, or kk.aracinGostergesi
                // when the spread is missing. The spread alone gets its own card.
                if (healthIndex != null) {
                    return CardInfo(
                        type,
                        localize("kart.bataryaSagligi"),
                        DashboardComponents.formatNumber(healthIndex, 0, 6),
                        detail = cellDeltaMv?.let {
                            localize(
                                "kk.hucreFarkiAlt",
                                "mv" to DashboardComponents.formatNumber(it, 0, 6)
                            )
                        } ?: localize("kk.aracinGostergesi")
                    )
                }
                if (cellDeltaMv != null) {
                    return CardInfo(
                        type,
                        localize("kk.hucreFarki"),
                        DashboardComponents.formatNumber(cellDeltaMv, 0, 6),
                        "mV",
                        localize("kk.hucreArasi")
                    )
                }
            }

            CardType.CHARGE_TARGET -> {
                if (snapshot != null) {
                    val readValue = snapshot.readValue("statistic.getElecPercentageValue")
                    if (readValue != null) {
                        val currentSoc = readValue.toDouble()
                        // Power at or below 0.5 becomes null here, so a trickle or idle reading
                        // counts as not charging.
                        val chargingPower = snapshot.readValue("charging.getChargingPower")?.takeIf { it > 0.5 }
                        val batteryPowerEv2 = snapshot.batteryPowerEv()
                        val batteryCapacity = vehicleProfile.bataryaKwh
                        val chargeTarget = summary.chargeTarget
                        // Minutes until the target, with a 10% margin on the linear estimate
                        val minutesToTarget: Double? =
                            if (chargingPower != null && !(chargingPower <= 0.5) && !(currentSoc >= chargeTarget)) {
                                // The capacity estimate is EV battery energy divided by the charge
                                // fraction, used only above 5.0 % so a near-zero divisor never
                                // occurs. For example, 30 kWh at 50 % gives 60.
                                // AracModelleri.kapasiteGecerli receives this estimate, and a null
                                // from it falls back to the profile's bataryaKwh.
                                val measuredCapacity = if (batteryPowerEv2 != null && currentSoc > 5.0) {
                                    AracModelleri.kapasiteGecerli(batteryPowerEv2 / (currentSoc / 100))
                                } else {
                                    null
                                }
                                val capacity = measuredCapacity ?: batteryCapacity
                                // For example, going from 60 to an 80 target on 60 kWh at 10 kW:
                                // 0.2 × 60 = 12 kWh, divided by 10 is 1.2 h, times 60 is 72
                                // minutes, and times 1.1 is 79.2 minutes.
                                if (capacity != null) {
                                    (chargeTarget - currentSoc) / 100 * capacity / chargingPower * 60 * 1.1
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        // This check comes before the time card, so once the target is reached the
                        // card shows IYI even while power still flows.
                        if (currentSoc >= chargeTarget) {
                            return CardInfo(
                                type,
                                localize("kart.sarjHedefi"),
                                DashboardComponents.formatStatValue(
                                    0,
                                    chargeTarget.toDouble()
                                ),
                                detail = localize("ek.hedefeUlasti"),
                                status = CardStatus.IYI
                            )
                        }
                        if (minutesToTarget != null) {
                            // Minutes times 60000 gives milliseconds, truncated by toLong; for
                            // example, 79.2 minutes becomes 4,752,000 ms.
                            return CardInfo(
                                type,
                                localize("kart.sarjHedefi"),
                                DashboardComponents.formatDurationSeconds((minutesToTarget * 60000).toLong()),
                                detail = localize(
                                    "ek.hedefeKadar",
                                    "hedef" to DashboardComponents.formatStatValue(
                                        0,
                                        chargeTarget.toDouble()
                                    )
                                )
                            )
                        }
                    }
                }
            }

            CardType.OUTSIDE_AIR -> {
                if (snapshot != null) {
                    val outsideAir = snapshot.outsideTemp()
                    if (outsideAir != null) {
                        val temperature = outsideAir.toDouble()
                        // pm25() returns a pair. This card uses its second value as an optional
                        // detail, and CABIN_AIR uses the first.
                        val pm25 = snapshot.pm25()?.second
                        // A temperature of 3.0 or colder gives DIKKAT, so 3.0 warns and 3.1 does
                        // not.
                        return CardInfo(
                            type,
                            localize("kart.disHava"),
                            BydScreens.formatTemperatureValue(temperature),
                            BydScreens.getTemperatureUnit(),
                            pm25?.let {
                                localize(
                                    "ek.pm25Alt",
                                    "deger" to DashboardComponents.formatNumber(it, 0, 6)
                                )
                            } ?: "",
                            if (temperature <= 3.0) CardStatus.DIKKAT else CardStatus.NORMAL
                        )
                    }
                }
            }

            CardType.CABIN_AIR -> {
                if (snapshot != null) {
                    val pm252 = snapshot.pm25()?.first
                    if (pm252 != null) {
                        val value = pm252.toDouble()
                        // The key suffix is iyi up to 15.0, orta up to 35.0 and kotu above that.
                        // Only values above 35.0 set DIKKAT, so 20.0 is orta with NORMAL and 40.0
                        // is kotu with DIKKAT.
                        return CardInfo(
                            type,
                            localize("kart.kabinHavasi"),
                            DashboardComponents.formatNumber(value, 0, 6),
                            "µg/m³",
                            localize(
                                "ek.pm25Seviye." + (if (value <= 15.0) "iyi" else if (value <= 35.0) "orta" else "kotu")
                            ),
                            if (value > 35.0) CardStatus.DIKKAT else CardStatus.NORMAL
                        )
                    }
                }
            }
        }
        // Reached by every branch that finds nothing to show without returning on its own,
        // including BATTERY_12V, SINCE_CHARGE, MONTH and the later ones.
        return null
    }

    /**
     * Dispatches on tag, and each branch casts captured and p0 to its own types. Effect-only
     * branches return Unit, and the others return the object the caller keeps: a disposable, a
     * stream, a pixel size, the view, a label, a Boolean, a card or a station.
     */
    override fun invoke(p0: Any?): Any? {
        return when (tag) {
            0 -> {
                // Clips the layer to the captured shape. Offscreen compositing renders the content
                // into an offscreen buffer before drawing it, so blending inside the layer stays
                // within the clip.
                val layerScope = p0 as GraphicsLayerScope
                layerScope.shape = captured as Shape
                layerScope.clip = true
                layerScope.compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }

            1 -> {
                // StorageCleaner.acquire runs as soon as this effect starts, and the returned
                // ScreenDisposable receives the same File.
                val targetFile = (captured as RecordingSession).file.file
                StorageCleaner.acquire(targetFile)
                ScreenDisposable(targetFile, 4)
            }

            // Throws CancellationException if the captured scope's job is no longer active, and
            // otherwise does nothing.
            2 -> {
                (captured as CoroutineScope).coroutineContext.ensureActive()
                Unit
            }

            3 -> {
                val lifecycleOwner = captured as LifecycleOwner
                // One mutable Boolean holder is shared by the handler and the returned disposable,
                // so a write through either is seen by the other.
                val disposable2 = kotlin.jvm.internal.Ref.BooleanRef()
                val lifecycleEventHandler =
                    LifecycleEventHandler(
                        lifecycleOwner,
                        2,
                        disposable2
                    )
                // The observer is registered before the disposable is built, and the disposable
                // receives the same owner, handler and holder.
                lifecycleOwner.lifecycle.addObserver(lifecycleEventHandler)
                LifecycleDisposable(
                    lifecycleOwner,
                    lifecycleEventHandler,
                    disposable2,
                    4
                )
            }

            4 -> {
                val viewState = captured as ViewState2
                // Only embedded view states set GaugeAssistController in use. The others still get
                // a disposable holding the view state.
                if (viewState.embedded) {
                    GaugeAssistController.setInUse(true)
                }
                ScreenDisposable(viewState, 5)
            }

            // Applies the captured crop to whichever MirrorView the caller passes in.
            5 -> {
                (p0 as MirrorView).setCrop(captured as MirrorCrop)
                Unit
            }

            6 -> {
                val semantics = p0 as SemanticsPropertyReceiver
                val widget = captured as SceneWidget
                // The description is the widget type's localized name followed by sw.duzenIpucu,
                // joined with a middle dot.
                semantics.contentDescription =
                    localize(widget.type.key()) + " · " + localize("sw.duzenIpucu")
                Unit
            }

            7 -> {
                val semanticsScope = p0 as SemanticsPropertyReceiver
                val entry = captured as PackageEntry2
                semanticsScope.contentDescription = entry.name
                Unit
            }

            8 -> {
                // Resolves p0 as a name under the captured directory. A missing entry or a
                // directory gives null instead of throwing. The caller receives an open
                // FileInputStream and must close it.
                val requestedFile = File(
                    captured as File,
                    p0 as String
                )
                if (requestedFile.isFile) FileInputStream(requestedFile) else null
            }

            9 -> {
                val value = p0 as Float
                // Converts dp to pixels with the captured DrawScope's density; for example, 8f at
                // density 2.0 gives 16f.
                with(captured as DrawScope) { value.dp.toPx() }
            }

            10 -> {
                // Returns the captured view itself, failing here if it is not a GLSurfaceView.
                captured as GLSurfaceView
            }

            11 -> {
                val drawScope = p0 as DrawScope
                val carColorPalette = captured as CarColorPalette
                // Daytime palettes use a fixed color, and the others use the palette accent at
                // 0.13 alpha.
                val streaks = if (carColorPalette.daytime) {
                    Color(4293060331L)
                } else {
                    carColorPalette.accent.copy(alpha = 0.13f)
                }
                // The gradient fades to transparent from a center at half the width and 60 % of
                // the height, with a radius of 0.9 times the shorter side. For example, a 400 ×
                // 300 area gives a center at (200, 180) and a radius of 270.
                drawScope.drawRect(
                    brush = Brush.radialGradient(
                        listOf(
                            streaks,
                            Color.Transparent
                        ),
                        Offset(
                            drawScope.size.width / 2,
                            drawScope.size.height * 0.6f
                        ),
                        drawScope.size.minDimension * 0.9f
                    )
                )
                Unit
            }

            12 -> {
                // Calls the captured two-argument function with the screen and null, and discards
                // its result.
                val screen = p0 as Screen
                @Suppress("UNCHECKED_CAST")
                (captured as (Screen, Any?) -> Any?).invoke(screen, null)
                Unit
            }

            13 -> {
                val semanticsScope2 = p0 as SemanticsPropertyReceiver
                // Announces the battery percentage from the captured snapshot through yko.simdi.
                val percent = DashboardComponents.formatBatteryPercent(captured as CarSnapshot)
                semanticsScope2.contentDescription = localize("yko.simdi", "yuzde" to percent)
                Unit
            }

            14 -> {
                val semanticsScope3 = p0 as SemanticsPropertyReceiver
                // Announces the selected camera by its ad value through as.cam.kaydir.
                val label = (captured as CamSelectionState).selectedCam.ad
                semanticsScope3.contentDescription = localize("as.cam.kaydir", "cam" to label)
                Unit
            }

            15 -> {
                val semanticsScope4 = p0 as SemanticsPropertyReceiver
                val reading = captured as ReadingItem
                // Reads as the source label, a colon, the pressure with two decimals, then the
                // temperature, separated by a comma.
                semanticsScope4.contentDescription =
                    reading.source.label() + ": " +
                        BydScreens.formatPressure(2, reading.pressure) + ", " +
                        BydScreens.formatTemperature(reading.temperature)
                Unit
            }

            16 -> {
                // p0 is a zero-based index, so 0 maps to MONDAY and 6 to SUNDAY. Values outside 0
                // to 6 make DayOfWeek.of throw DateTimeException.
                DayOfWeek.of((p0 as Int) + 1)
                    .getDisplayName(TextStyle.SHORT, captured as Locale)
            }

            // True when the card type's flags include the captured DriveMode value, which is
            // imported here as CardFlag.
            17 -> {
                (p0 as CardType).flags.contains(captured as CardFlag)
            }

            // The card builder above does all the work, and this branch returns its CardInfo or
            // null unchanged.
            18 -> cardFor(p0)

            else -> {
                // Every tag not listed above lands here, including negatives and numbers above 18.
                // With a null point the station is returned unchanged.
                val station = p0 as Station
                val point = captured as GeoPoint?
                if (point != null) {
                    // Haversine distance between the point and the station, in km
                    val stationLatitude = station.latitude
                    val latitude = point.latitude
                    val radians = Math.toRadians(stationLatitude - latitude)
                    val radians2 = Math.toRadians(station.longitude - point.longitude)
                    // The latitude and longitude differences are halved inside the sines, as the
                    // haversine formula requires.
                    val two = 2.0
                    val sinLat = sin(radians / two).pow(two)
                    val cosLat = cos(Math.toRadians(latitude))
                    val cosProduct = cos(Math.toRadians(stationLatitude)) * cosLat
                    // The sum is clamped to 0..1 so rounding cannot push asin outside its domain.
                    // 6371.0088 is the mean Earth radius in km, doubled as the formula requires.
                    // For example, one degree of latitude apart on the same meridian gives about
                    // 111.2 km.
                    val distanceKm = asin(
                        sqrt((sin(radians2 / two).pow(two) * cosProduct + sinLat).coerceIn(0.0, 1.0))
                    ) * (two * 6371.0088)
                    // copy keeps every other station field and replaces only distanceKm.
                    station.copy(distanceKm = distanceKm)
                } else {
                    station
                }
            }
        }
    }
}
