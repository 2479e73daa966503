package app.torvetro.arac.gosterge

/**
 * The park mode's state as the park panel shows it: [code] is the state word ("aktif", "hazir" and
 * "aracAcik" count as running, anything else as waiting), [cpuOn] and [wifiOn] tell whether the
 * CPU wake lock and the Wi-Fi lock are held.
 */
data class ParkStatus(
    val code: String,
    val cpuOn: Boolean,
    val wifiOn: Boolean,
)
