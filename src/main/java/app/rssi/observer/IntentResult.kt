/*
 * Pairs an optional intent state with an optional reason, printed with Turkish labels.
 */
package app.rssi.observer

data class IntentResult(val intent: IntentState?, val reason: String?) {
    override fun toString(): String = "Sonuc(niyet=$intent, neden=$reason)"
}
