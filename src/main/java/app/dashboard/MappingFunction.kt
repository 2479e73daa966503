/*
 * A function object whose mapping is picked by caseIndex at construction: each index casts its
 * input to one fixed type and turns it into a result, such as formatted gauge text, a dashboard
 * item sequence, a catalog entry found by key, a hex byte, a status code, an exception cause or a
 * probed video. The caller must pass the input type that the index expects, or the cast throws
 * ClassCastException. Several indices share the same mapping, so more than one index can give
 * identical results.
 */
package app.dashboard

import app.consumption.ui.BydScreens
import app.dial.ArcStyle
import app.dial.Asset
import app.dial.BezelStyle
import app.dial.BlendMode
import app.dial.CarDashboard
import app.dial.CommunityGuard
import app.dial.DataSource2
import app.dial.DialTheme
import app.dial.NeedleStyle
import app.dial.ShapeType
import app.dial.SpeedMarker
import app.dial.TickMarker
import app.dial.WindowSource
import app.recording.DashcamStatus
import app.recording.KlipRecorder
import java.io.File

/**
 * caseIndex is fixed for each instance; any value outside 0 to 28, negatives included, falls into
 * the File branch.
 */
class MappingFunction(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Cases 0 and 2 format the whole GaugeState in the same way.
                val s = input as GaugeState
                formatValue(s)
            }
            1 -> {
                val s = input as GaugeState
                // A null powerKw is passed on as a null Double and is not replaced with a default.
                BydScreens.formatPower(s.powerKw?.toDouble())
            }
            2 -> {
                val s = input as GaugeState
                formatValue(s)
            }
            3 -> {
                // Cases 3 to 6, 8 and 9 all return the same dashboard item sequence for the data
                // source.
                val dataSource = input as DataSource2
                CarDashboard.itemSequence(dataSource)
            }
            4 -> {
                val dataSource = input as DataSource2
                CarDashboard.itemSequence(dataSource)
            }
            5 -> {
                val dataSource = input as DataSource2
                CarDashboard.itemSequence(dataSource)
            }
            6 -> {
                val dataSource = input as DataSource2
                CarDashboard.itemSequence(dataSource)
            }
            7 -> {
                val dataSource = input as DataSource2
                // Returns a Boolean rather than mapped data: true when the snapshot currently
                // holds an item.
                dataSource.snapshot.item != null
            }
            8 -> {
                val dataSource = input as DataSource2
                CarDashboard.itemSequence(dataSource)
            }
            9 -> {
                val dataSource = input as DataSource2
                CarDashboard.itemSequence(dataSource)
            }
            10 -> {
                val s = input as String
                // Cases 10 and 17 make the same record lookup, and cases 16 and 21 make the same
                // session lookup.
                CommunityGuard.findRecord(s)
            }
            11 -> {
                val s = input as String
                // Each catalog lookup returns the first entry whose key equals the string, or null
                // when none matches, so with duplicate keys the earliest entry in all wins.
                SpeedMarker.all.firstOrNull { it.key == s }
            }
            12 -> {
                val s = input as String
                TickMarker.all.firstOrNull { it.key == s }
            }
            13 -> {
                val s = input as String
                NeedleStyle.all.firstOrNull { it.key == s }
            }
            14 -> {
                val s = input as String
                BezelStyle.all.firstOrNull { it.key == s }
            }
            15 -> {
                val s = input as String
                Asset.all.firstOrNull { it.key == s }
            }
            16 -> {
                val s = input as String
                CommunityGuard.findSession(s)
            }
            17 -> {
                val s = input as String
                CommunityGuard.findRecord(s)
            }
            18 -> {
                val s = input as String
                ShapeType.all.firstOrNull { it.key == s }
            }
            19 -> {
                val s = input as String
                ArcStyle.all.firstOrNull { it.key == s }
            }
            20 -> {
                val s = input as String
                WindowSource.all.firstOrNull { it.key == s }
            }
            21 -> {
                val s = input as String
                CommunityGuard.findSession(s)
            }
            22 -> {
                val s = input as String
                DialTheme.all.firstOrNull { it.key == s }
            }
            23 -> {
                val s = input as String
                BlendMode.all.firstOrNull { it.key == s }
            }
            24 -> {
                val s = input as String
                // Identity mapping: the string comes back unchanged.
                s
            }
            25 -> {
                val b2 = input as Byte
                // Formats the byte as two lowercase hex digits using its unsigned bits, so 10
                // gives 0a and -1 gives ff; case 26 does the same.
                String.format("%02x", b2)
            }
            26 -> {
                val b2 = input as Byte
                String.format("%02x", b2)
            }
            27 -> {
                val status = input as DashcamStatus
                status.code
            }
            28 -> {
                val e = input as Throwable
                // Null when the throwable has no cause.
                e.cause
            }
            else -> {
                // Default branch, reached for index 29 and for any index not listed above.
                val file = input as File
                KlipRecorder.probeVideo(file, null)
            }
        }
    }
}
