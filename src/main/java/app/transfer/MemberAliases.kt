package app.transfer

import app.automation.RunRecord
import app.telemetry.Analytics

// Members of other packages' classes under the names transfer's callers use.

/** The HTTP method of a queued request; RequestSender sends it as the step code. */
internal val RunRecord.httpMethod: String
    get() = stepCode

/** Adds [count] to the day counter [key]. */
internal fun Analytics.report(count: Long, key: String) = increment(count, key)

/** Whether the clip has reached the cloud; its local copy then expires a day after [ClipItem.downloadedMs]. */
internal fun app.recording.KlipState.isDownloaded(): Boolean = this == app.recording.KlipState.TAMAM

/** When the clip reached its final stage (finishedMs). */
internal val app.recording.ClipItem.downloadedMs: Long
    get() = finishedMs

/** The item's write callback (yaz). */
internal val app.torvetro.ui.SceneOptionItem.onWrite: (Any?) -> Unit
    get() = yaz

/** A polygon's flat x,y coordinates (noktalar). */
internal val Polygon.points: ArrayList<Nokta>
    get() = noktalar

/** A polygon's fill colour (renk). */
internal val Polygon.color: Int
    get() = renk

/** A polygon's shadow (golge). */
internal val Polygon.shadow: GolgeStil?
    get() = golge

/** The language tag of a copy request's labels (tag). */
internal val RequestOptions.language: String?
    get() = tag
