/*
 * Persisted intent: enabled flag, optional power state and decision time in milliseconds.
 */
package app.rssi.observer

data class IntentState(val enabled: Boolean, val powerOn: Boolean?, val decisionMs: Long) {
    override fun toString(): String = "Niyet(acik=$enabled, gucAcik=$powerOn, kararMs=$decisionMs)"
}
