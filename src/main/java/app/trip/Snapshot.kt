/*
 * Holds a CarSnapshot together with a DrivingState; toString prints both under fixed labels.
 */
package app.trip

data class Snapshot(
    val current: CarSnapshot,
    val total: DrivingState
) {
    override fun toString(): String =
        "Kare(anlik=$current, surus=$total)"
}
