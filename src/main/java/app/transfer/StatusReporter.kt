package app.transfer

import org.json.JSONObject

/**
 * Reports a running job's progress to the connected phone: [durumOlayi] builds the status event for a
 * percentage of the clip [kod], [onEvent] sends it, and [clock] gives the time the report throttle
 * (ActionDispatcher kind 0: a 5-point step or one second) measures with.
 */
class StatusReporter(val clock: Clock, val onEvent: (JSONObject) -> Unit) {

    /** Milliseconds for the throttle; only differences are used. */
    fun interface Clock {
        fun now(): Long
    }

    /** The progress event: {"e":"durum","kod":kod,"yuzde":percent}. */
    fun durumOlayi(yuzde: Int, kod: String): JSONObject =
        JSONObject().put("e", "durum").put("kod", kod).put("yuzde", yuzde)
}
