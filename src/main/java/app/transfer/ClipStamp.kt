package app.transfer

/**
 * What the overlay stamps on a clip besides telemetry: the recording start ([since], epoch ms) and
 * the camera side code ([lastStatus]: on, arka, sol, sag, or null for a combined view).
 * As in RequestOptions, a set bit 2 of defaults replaces the side code with null.
 */
class ClipStamp(since: Long, side: String?, defaults: Int) {
    val since: Long = since
    val lastStatus: String? = if (defaults and 2 != 0) null else side
}
