/*
 * Holds one key press seen during discovery, including whether it was captured, and prints it with
 * Turkish field labels.
 */
package app.automation

data class DiscoveryRecord(
    val name: String,
    val code: Int,
    val deviceId: Int,
    val source: Int,
    val timeMs: Long,
    val connected: Boolean,
) {
    override fun toString(): String =
        "KesifKaydi(ad=$name, kod=$code, aygitId=$deviceId, kaynak=$source, zamanMs=$timeMs, bagli=$connected)"
}
