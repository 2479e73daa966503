package app.actions

/**
 * Kip 0: yardımcının bildirdiği Wi-Fi adını izlenen ağ için önbelleğe yazar ve ağ bilgisini
 * yeniler; ad doğrudan okunamadığında bu önbellek kullanılır. Ana iş parçacığında çalışır.
 */
internal class AnalyticsTracker2(private val ssid: String, private val kind: Int) : Runnable {
    override fun run() {
        val ag = WifiTracker.stateHolder.value as Long? ?: return
        WifiTracker.lastKnownAddress = Pair(ag, ssid)
        WifiTracker.refreshWifiInfo()
    }
}
