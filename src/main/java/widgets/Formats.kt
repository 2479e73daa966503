package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2
import app.torvetro.ui2.DashboardComponents
import app.trip.CarSnapshot
import common.formatDuration
import kotlin.math.roundToInt

/** Texts and text styles of the trip and range cards (compiled-form callers pass their composer). */
object Formats {
    fun titleStyle(composer: Composer): TextStyle = TextStyles2.subtitle

    fun bodyStyle(composer: Composer): TextStyle = TextStyles2.body

    /** The small print under a card (the score explanation). */
    fun noteStyle(composer: Composer): TextStyle = TextStyles2.note

    /** A trip's length ("{n} dk", "{sa} sa {dk} dk" ...). */
    fun duration(millis: Long): String = formatDuration(millis)

    /** [value] as a percentage with [digits] decimals, or a dash when unknown. */
    fun percent(digits: Int, value: Double?): String =
        if (value == null) "\u2014" else Formatting.decimals(digits, value)

    /** [value] with [digits] decimals, or a dash when unknown; [defaults] is the caller's default mask (no further options). */
    fun decimal(value: Double?, digits: Int, defaults: Int): String =
        if (value == null) "\u2014" else DashboardComponents.formatNumber(value, digits)

    /**
     * The trip's eco score (puan.yontem): hard accelerations and brakings per 10 km, times 12, taken
     * from 100, kept in 40..100 and rounded; trips under 1 km count as 1 km. Null when neither count
     * was recorded.
     */
    fun score(hardBrakes: Int?, hardAccelerations: Int?, distanceKm: Double): Int? {
        if (hardBrakes == null && hardAccelerations == null) return null
        val events = (hardBrakes ?: 0) + (hardAccelerations ?: 0)
        val per10Km = events / maxOf(distanceKm, 1.0) * 10.0
        return (100.0 - per10Km * 12.0).coerceIn(40.0, 100.0).roundToInt()
    }

    /** The counts behind the score ("n hard accelerations · n hard brakings"), or null when neither was recorded. */
    fun scoreNote(hardBrakes: Int?, hardAccelerations: Int?): String? =
        if (hardBrakes == null && hardAccelerations == null) null
        else DashboardComponents.buildEcoSummary(hardAccelerations ?: 0, hardBrakes ?: 0)

    /** The battery charge of [snapshot] ("85%" in English), or a dash when unknown. */
    fun snapshotLabel(snapshot: CarSnapshot?): String = percent(0, snapshot?.batteryPercent())
}
