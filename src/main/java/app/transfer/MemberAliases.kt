package app.transfer

import app.automation.RunRecord
import app.panel.ListEvent
import app.telemetry.Analytics

// Members of other packages' classes under the names transfer's callers use.

/** The HTTP method of a queued request; RequestSender sends it as the step code. */
internal val RunRecord.httpMethod: String
    get() = stepCode

internal val ListEvent.timeMs: Long
    get() = zamanMs

internal val ListEvent.title: String
    get() = baslik

internal val ListEvent.filter: Any?
    get() = suzgec

/** Adds [count] to the day counter [key]. */
internal fun Analytics.report(count: Long, key: String) = increment(count, key)
