/*
 * Bundles several unrelated deferred actions into one no-argument function chosen by kind, each
 * acting on the single untyped subject. They cover setting the drive mode, bounding the selected
 * grid cells, checking cancellation, sending a queue transport command, folding a library item's
 * text, deleting a rule, estimating per-type charge rates and releasing one pending Bluetooth
 * request. The subject must have the type its kind expects, or the cast throws ClassCastException.
 * Any kind outside 0 to 6 falls through to the Bluetooth release.
 */
package app.torvetro.ui

import app.automation2.AutomationTables
import app.automation2.LibraryItem
import app.recording.MathUtils
import app.trip.ChargeCostModel
import app.trip.TripCalculations
import app.transfer.ActionInvoker
import app.enginesound.BydMediaControl
import app.enginesound.QueueItem
import androidx.compose.ui.geometry.Rect
import kotlin.jvm.internal.Ref
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.ensureActive
import app.automation.AutomationRule
import app.automation.AppRepository
import app.rssi.observer.BluetoothMonitor

class DeferredTask(
    private val kind: Int,
    private val subject: Any?,
) : Function0<Any?> {
    /** Callers name the subject first. */
    constructor(subject: Any?, kind: Int) : this(kind, subject)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                ScopeHolder.currentMode = subject as DriveMode
                Unit
            }
            1 -> {
                // Scans the row-major cell flags; the minimums start past the grid and the
                // maximums at -1, so the first selected cell replaces them.
                with(subject as TileGrid) {
                    var minColumn = columns
                    var minRow = rows
                    // With no selected cell maxColumn stays -1 and the whole area is returned.
                    var maxColumn = -1
                    var maxRow = -1
                    var rowIndex = 0
                    while (rowIndex < rows) {
                        for (columnIndex in 0 until columns) {
                            if (cells[rowIndex * columns + columnIndex]) {
                                minColumn = minOf(minColumn, columnIndex)
                                maxColumn = maxOf(maxColumn, columnIndex)
                                minRow = minOf(minRow, rowIndex)
                                maxRow = maxOf(maxRow, rowIndex)
                            }
                        }
                        rowIndex += 1
                    }
                    // E.g. area width of 100, 4 columns, columns 1 and 2 selected: x spans left+25 to
                    // left+75.
                    if (maxColumn < 0) { area } else { androidx.compose.ui.geometry.Rect(
                                area.left + area.width / columns * minColumn,
                                area.top + area.height / rows * minRow,
                                area.left + area.width / columns * (maxColumn + 1),
                                area.top + area.height / rows * (maxRow + 1),
                            ) }
                }
            }
            2 -> {
                (subject as CoroutineContext).ensureActive()
                Unit
            }
            3 -> {
                BydMediaControl.sendTransportCommand(null, ActionInvoker((subject as QueueItem).queueId, 6))
                Unit
            }
            4 -> {
                // Name, description, category, keywords and every option name are joined with
                // spaces before folding, so a library item becomes one string.
                AutomationTables.foldTurkish(
                    with(subject as LibraryItem) {
                        arrayOf(name, description, category, keywords).toList() +
                        options.map { it.name }
                    }.joinToString(" "),
                )
            }
            5 -> {
                AppRepository.deleteRule((subject as AutomationRule).code)
                Unit
            }
            6 -> {
                val tarifeDizisi = TripCalculations.getRateTable()
                val sarjlar = (subject as ChargeCostModel).sessions
                val fallback = subject.edgeTabanFiyat
                // Without fallback prices the rate table is returned unchanged.
                if (fallback.isEmpty()) tarifeDizisi
                else {
                    // Oranların medyanı 1.0–1.3 aralığına sıkıştırılıp üç haneye yuvarlanır.
                    val oranlar = hashMapOf<String, MutableList<Double>>()
                    // A session counts only with a fallback price, a known charge type and
                    // positive added kWh; a price per kWh outside 1.0 to 1.3 is dropped, not
                    // clamped.
                    for (s in sarjlar) {
                        val ucret = fallback[s.startMs] ?: continue
                        val tip = TripCalculations.chargeTypeOf(s, subject.ratio) ?: continue
                        val kwh = s.addedKwh
                        if (kwh == null || kwh <= 0.0) continue
                        val oran = ucret / kwh
                        if (oran in 1.0..1.3) oranlar.getOrPut(tip) { mutableListOf() }.add(oran)
                    }
                    tarifeDizisi.mapValues { (tip, varsayilan) ->
                        val orneklem = oranlar[tip] ?: return@mapValues varsayilan
                        val sorted = orneklem.sorted()
                        // Median: the middle element for an odd count, the mean of the two middle
                        // ones for an even count; e.g. 1.05, 1.10, 1.20 and 1.25 give 1.15, and
                        // rounding to three decimals keeps 1.15.
                        val ort = sorted[sorted.size / 2].let { m ->
                            if (sorted.size % 2 == 1) m else (m + sorted[sorted.size / 2 - 1]) / 2
                        }
                        (MathUtils.clamp(ort, 1.0, 1.3) * 1000).roundToLong() / 1000.0
                    }
                }
            }
            else -> {
                val done = subject as Ref.BooleanRef
                if (!done.element) {
                    done.element = true
                    // The flag makes the decrement happen at most once per BooleanRef, however
                    // often this runs.
                    BluetoothMonitor.pendingRequests.decrementAndGet()
                }
                Unit
            }
        }
    }
}
