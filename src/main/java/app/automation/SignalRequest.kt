/*
 * Data class bundling one signal request's five fields.
 */
package app.automation

/** Bir sinyal istegi. */
data class SignalRequest(
    val tur: GateAction, val kimlik: Long, val bas: Long, val sinyal: GateSignal, val kapiOlayi: Int,
) {
    /**
     * Lists all five fields in declaration order.
     */
    override fun toString(): String =
        "Istek(tur=$tur, kimlik=$kimlik, bas=$bas, sinyal=$sinyal, kapiOlayi=$kapiOlayi)"
}
