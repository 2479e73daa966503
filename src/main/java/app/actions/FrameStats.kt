/*
 * Holds one snapshot of network state. The network type has a default, and every other reading is
 * nullable and paired with a Long field ending in Ms, which also defaults to null.
 */
package app.actions

data class FrameStats(
    val networkType: String = "bilinmiyor",
    val networkTypeMs: Long = 0L,
    val wifiSsid: String? = null,
    val wifiSsidMs: Long? = null,
    val metered: Boolean? = null,
    val meteredMs: Long? = null,
    val internetConnected: Boolean? = null,
    val internetConnectedMs: Long? = null,
    val ipAddress: String? = null,
    val ipAddressMs: Long? = null,
    val wifiRadioEnabled: Boolean? = null,
    val wifiRadioEnabledMs: Long? = null,
    val wifiSignalDbm: Int? = null,
    val wifiSignalDbmMs: Long? = null,
) {
    /**
     * Builds the text by concatenation, using its own labels instead of the property names, so a
     * missing reading prints as "null" (for example "wifiAdi=null").
     */
    override fun toString(): String =
        "AgDurumu(agTuru=" + networkType + ", agTuruMs=" + networkTypeMs + ", wifiAdi=" + wifiSsid +
            ", wifiAdiMs=" + wifiSsidMs + ", olculuMu=" + metered + ", olculuMs=" + meteredMs +
            ", internetDogrulandiMi=" + internetConnected + ", internetMs=" + internetConnectedMs +
            ", yerelIp=" + ipAddress + ", yerelIpMs=" + ipAddressMs + ", wifiAcik=" + wifiRadioEnabled +
            ", wifiAcikMs=" + wifiRadioEnabledMs + ", wifiSinyal=" + wifiSignalDbm +
            ", wifiSinyalMs=" + wifiSignalDbmMs + ")"
}
