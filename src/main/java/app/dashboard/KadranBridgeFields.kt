package app.dashboard

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * KadranBridge as FreezeWatchdog reads it by field: the published-packet flow and the report call,
 * both KadranBridge's own. FreezeWatchdog reads it under the name KadranBridge (a field of its own
 * of this type hides the object there), since the flow is private to KadranBridge.
 */
object KadranBridgeFields {
    @JvmField
    val mainStateFlow: MutableStateFlow<DialPacket?> = KadranBridge.publishedPacketFlow

    fun reportResult(kod: String, sonuc: String, neden: String?, ayrinti: String?) =
        KadranBridge.reportResult(kod, sonuc, neden, ayrinti)
}
