package state

import app.actions.WifiTracker

/** Cihazın ağ durumu (WifiTracker'ın son ölçümü) ve otomasyonun alt sınır yardımcısı. */
object DeviceStatus {
    /** İnternet doğrulandı mı; henüz okunmadıysa null. */
    val internetAvailable: Boolean? get() = WifiTracker.stateCollector.value.internetConnected

    /** Wi-Fi radyosu açık mı; henüz okunmadıysa null. */
    val wifiEnabled: Boolean? get() = WifiTracker.wifiEnabled

    fun atLeast(value: Double, minimumValue: Double): Double = value.coerceAtLeast(minimumValue)
}
