/*
 * Maintains one observable snapshot of the default network: type, SSID, metering, validation, IP
 * address and wifi signal, plus whether the wifi radio is on. start registers a default-network
 * callback and a WIFI_STATE_CHANGED receiver once, and their events flow into updateCapabilities,
 * updateAddress, refreshWifiInfo and updateWifiState. Those methods write FrameStats into
 * stateHolder, checked against the recorded network handle, and every path ends with publishState,
 * which adds the radio flags and pushes the result to stateFlow. Each value has a companion Ms
 * timestamp. release unregisters everything and resets all fields, so start can run again.
 */
package app.actions

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.climate.util.sanitizeSsid
import app.kayit.TextStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import kotlin.math.abs

internal object WifiTracker {
    /**
     * The kind-0 receiver is registered in start and unregistered in release.
     */
    val receiver = DeviceEventReceiver(0)
    var appContext: Context? = null
    /**
     * A non-null value means start has run. Kind-0 callbacks compare themselves with it by
     * identity.
     */
    var networkCallback: NetworkEventCallback? = null
    /**
     * publishState is the only writer of stateFlow. stateCollector and state expose the same flow
     * read-only.
     */
    val stateFlow = MutableStateFlow(FrameStats())
    val stateCollector: StateFlow<FrameStats> = stateFlow.asStateFlow()
    /** The network state as a static field, the name the Java settings list collects (MenuScreenKt). */
    @JvmField
    val state: StateFlow<FrameStats> = stateCollector
    var connectivityManager: ConnectivityManager? = null
    /**
     * The network callback is registered on this handler, and handleAdMessage posts through it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var wifiEnabled: Boolean? = null
    /**
     * Set to the current time on every updateWifiState call, even when wifiEnabled keeps its
     * value.
     */
    var wifiEnabledSince: Long? = null
    var lastScanTime = 0L
    var stateHolder = TextStateHolder(1)
    // Cached (network handle, wifi name) pair used when the SSID cannot be read directly
    var lastKnownAddress: Pair<Long, String>? = null

    // Allows a scan at most every 30 s while on a wifi network whose name is still unknown
    fun shouldScan(): Boolean {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Example: with a last scan at 100000 ms, a call at 120000 returns false because 20000 <
        // 30000. A call at 130000 returns true and stores 130000.
        if ((stateHolder.state as FrameStats).networkType != "wifi" || (stateHolder.state as FrameStats).wifiSsid != null || elapsedRealtime - lastScanTime < 30000L) {
            return false
        }
        lastScanTime = elapsedRealtime
        return true
    }

    fun updateAddress(network: Network, linkProperties: LinkProperties) {
        val networkHandle = network.networkHandle
        val last = stateHolder.value as Long?
        if (last != null && networkHandle == last && (stateHolder.state as FrameStats).networkType == "wifi") {
            val stateHolder = stateHolder
            val networkHandle2 = network.networkHandle
            val state = stateHolder.state as FrameStats
            val address = linkProperties.linkAddresses
                .map { it.address }
                .filter { inetAddress ->
                    !inetAddress.isAnyLocalAddress && !inetAddress.isLoopbackAddress && !inetAddress.isLinkLocalAddress && !inetAddress.isMulticastAddress && inetAddress.hostAddress != "255.255.255.255"
                }
                .sortedWith(AddressComparator(0))
                .firstOrNull()
            stateHolder.updateIfPending(networkHandle2, state.copy(ipAddress = address?.hostAddress, ipAddressMs = System.currentTimeMillis()))
            publishState()
        }
    }

    /**
     * Ağ izlemeyi bir kez kurar: varsayılan ağın geri çağrısını ([NetworkEventCallback] 0) ve Wi-Fi
     * durum alıcısını kaydeder; [release] bunları geri alır.
     */
    fun start(context: Context) {
        // Repeated calls do nothing until release clears networkCallback.
        if (networkCallback != null) return
        val app = context.applicationContext
        // Without a ConnectivityManager nothing is stored, so a later start tries again.
        val cm = app.getSystemService(ConnectivityManager::class.java) ?: return
        appContext = app
        connectivityManager = cm
        // The radio state is read before registering, so the first published snapshot already
        // includes it.
        updateWifiState()
        val callback = NetworkEventCallback(0)
        networkCallback = callback
        // A failed registration still leaves networkCallback set, so start will not retry until
        // release.
        runCatching { cm.registerDefaultNetworkCallback(callback, mainHandler) }
        runCatching { app.registerReceiver(receiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)) }
        publishState()
    }

    fun release() {
        networkCallback?.let { callback ->
            runCatching {
                connectivityManager?.unregisterNetworkCallback(callback)
            }
        }
        appContext?.let { context ->
            runCatching {
                context.unregisterReceiver(receiver)
            }
        }
        networkCallback = null
        connectivityManager = null
        appContext = null
        lastKnownAddress = null
        wifiEnabled = null
        wifiEnabledSince = null
        // The fresh holder drops the recorded handle and snapshot. publishState then emits the
        // reset state with null radio fields.
        stateHolder = TextStateHolder(1)
        publishState()
    }

    val currentSsid: String?
        get() {
            // Yields null without fine-location permission (0 is PERMISSION_GRANTED), when
            // location services are off, or on any exception. The return null statements leave the
            // getter directly.
            return runCatching {
                val context = appContext ?: return null
                if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) return null
                val locationManager = context.getSystemService(LocationManager::class.java)
                if (locationManager == null || !locationManager.isLocationEnabled) return null
                sanitizeSsid(context.getSystemService(WifiManager::class.java)?.connectionInfo?.ssid)
            }.getOrNull()
        }

    fun refreshWifiInfo() {
        // Proceeds only with a recorded handle, a wifi type and an active network still matching
        // that handle. Any mismatch leaves the state untouched.
        val last = stateHolder.value as Long? ?: return
        if ((stateHolder.state as FrameStats).networkType != "wifi") return

        val handle = runCatching {
            val connectivityManager = connectivityManager
            val activeNetwork = connectivityManager?.activeNetwork
            activeNetwork?.networkHandle
        }.getOrNull()

        if (handle == null || handle != last) return

        val stateHolder = stateHolder
        val frameStats = stateHolder.state as FrameStats
        val currentSsid = currentSsid
        var wifiName = currentSsid
        // The cached pair counts only when its handle matches. Otherwise the SSID becomes null
        // with a fresh timestamp.
        if (currentSsid == null) {
            val cachedPair = lastKnownAddress
            wifiName = if (cachedPair != null && cachedPair.first == last) {
                cachedPair.second
            } else null
        }
        stateHolder.updateIfPending(last, frameStats.copy(wifiSsid = wifiName, wifiSsidMs = System.currentTimeMillis()))
        publishState()
    }

    fun updateWifiState() {
        val intState = runCatching {
            val context = appContext
            val wifiManager = context?.getSystemService(WifiManager::class.java)
            wifiManager?.wifiState
        }.getOrNull()

        // Missing context, a missing manager or an exception leaves intState null, which sets
        // wifiEnabled to null.
        wifiEnabled = when (intState) {
            3 -> true // WIFI_STATE_ENABLED
            1, 0 -> false // WIFI_STATE_DISABLED or WIFI_STATE_DISABLING
            2 -> wifiEnabled // WIFI_STATE_ENABLING keeps the previous value
            else -> null
        }
        wifiEnabledSince = System.currentTimeMillis()
    }

    fun handleAdMessage(json: JSONObject) {
        val name = json.optString("ad", "")
        // The ad field is used only when bagli is true. A null from sanitizeSsid drops the
        // message; otherwise AnalyticsTracker2 runs on the main looper.
        val ssid = sanitizeSsid(if (json.optBoolean("bagli")) name else null) ?: return
        mainHandler.post(AnalyticsTracker2(ssid, 0))
    }

    fun publishState() {
        val currentFrameStats = stateHolder.state as FrameStats
        // The radio fields are overlaid from wifiEnabled and wifiEnabledSince on every publish,
        // whatever the holder's snapshot contains.
        stateFlow.value = currentFrameStats.copy(wifiRadioEnabled = wifiEnabled, wifiRadioEnabledMs = wifiEnabledSince)
    }

    fun updateCapabilities(network: Network, capabilities: NetworkCapabilities) {
        val networkHandle = network.networkHandle
        // Events for any network other than the recorded one are ignored.
        val last = stateHolder.value as Long? ?: return
        if (networkHandle != last) return

        val timestamp = System.currentTimeMillis()
        val hasWifi = capabilities.hasTransport(1)
        val hasCellular = capabilities.hasTransport(0)
        // Transport 4 is TRANSPORT_VPN and forces diger. Wifi alone gives wifi, cellular alone
        // gives mobil, and both or neither give diger.
        val type = when {
            capabilities.hasTransport(4) -> "diger"
            hasWifi && !hasCellular -> "wifi"
            hasCellular && !hasWifi -> "mobil"
            else -> "diger"
        }

        val isWifi = "wifi" == type
        val stateHolder = stateHolder
        val networkHandle2 = network.networkHandle
        val frameStats = stateHolder.state as FrameStats
        var wifiName: String? = null
        if (isWifi) {
            wifiName = currentSsid
            if (wifiName == null) {
                val networkHandle3 = network.networkHandle
                val cached = lastKnownAddress
                wifiName = if (cached != null && cached.first == networkHandle3) {
                    cached.second
                } else null
            }
        }

        val wifiNameMs = if (isWifi) timestamp else null
        val signalStrength = if (isWifi) {
            val signal = capabilities.signalStrength
            // Only readings in -126..-1 dBm are kept; any other value becomes null.
            if (signal in -126..-1) signal else null
        } else null

        val wifiSignalMs = if (isWifi) timestamp else null
        // Capability 11 is NOT_METERED, so metered is its negation. Capability 16 is VALIDATED.
        val isMetered = !capabilities.hasCapability(11)
        val isValidated = capabilities.hasCapability(16)
        // The IP address carries over only on wifi, the only type for which updateAddress fills
        // it.
        val finalLocalIp = if (type == "wifi") frameStats.ipAddress else null
        val finalLocalIpMs = if (type == "wifi") frameStats.ipAddressMs else null
        val stats = FrameStats(
            networkType = type,
            networkTypeMs = timestamp,
            wifiSsid = wifiName,
            wifiSsidMs = wifiNameMs,
            metered = isMetered,
            meteredMs = timestamp,
            internetConnected = isValidated,
            internetConnectedMs = timestamp,
            ipAddress = finalLocalIp,
            ipAddressMs = finalLocalIpMs,
            wifiSignalDbm = signalStrength,
            wifiSignalDbmMs = wifiSignalMs
        )

        var mergedStats = stats
        val last2 = frameStats
        // When the type is unchanged, fields whose values did not change keep their old
        // timestamps. Each Ms then marks when the value last changed, not the latest callback.
        if (last2.networkType == mergedStats.networkType && last2.networkTypeMs > 0L) {
            val oldSignal = last2.wifiSignalDbm
            val newSignal = mergedStats.wifiSignalDbm
            var sameLevel = false
            // Example: old -65 and new -67 differ by 2 and are both orta, so -65 and its timestamp
            // stay. Old -62 and new -60 are orta and iyi, so -60 is taken with a new timestamp.
            if (oldSignal != null && newSignal != null && abs(oldSignal - newSignal) < 3) {
                // Signal is bucketed into quality levels; small changes within a level keep the old reading
                val oldLevel = if (oldSignal >= -60) "iyi" else if (oldSignal >= -70) "orta" else if (oldSignal >= -80) "zayif" else "cokZayif"
                val newLevel = if (newSignal >= -60) "iyi" else if (newSignal >= -70) "orta" else if (newSignal >= -80) "zayif" else "cokZayif"
                sameLevel = oldLevel == newLevel
            }
            val mergedWifiNameMs = if (last2.wifiSsid == mergedStats.wifiSsid) {
                last2.wifiSsidMs ?: mergedStats.wifiSsidMs
            } else mergedStats.wifiSsidMs
            val mergedMeteredMs = if (last2.metered == mergedStats.metered) {
                last2.meteredMs ?: mergedStats.meteredMs
            } else mergedStats.meteredMs
            val mergedValidatedMs = if (last2.internetConnected == mergedStats.internetConnected) {
                last2.internetConnectedMs ?: mergedStats.internetConnectedMs
            } else mergedStats.internetConnectedMs
            val mergedSignal = if (sameLevel) oldSignal else newSignal
            var mergedSignalMs = mergedStats.wifiSignalDbmMs
            // When both readings are null, the old signal timestamp is also kept.
            if (sameLevel || (oldSignal == null && newSignal == null)) {
                val oldSignalMs = last2.wifiSignalDbmMs
                if (oldSignalMs != null) {
                    mergedSignalMs = oldSignalMs
                }
            }

            mergedStats = mergedStats.copy(
                networkTypeMs = last2.networkTypeMs,
                wifiSsidMs = mergedWifiNameMs,
                meteredMs = mergedMeteredMs,
                internetConnectedMs = mergedValidatedMs,
                wifiSignalDbm = mergedSignal,
                wifiSignalDbmMs = mergedSignalMs
            )
        }

        stateHolder.updateIfPending(networkHandle2, mergedStats)
        publishState()
    }
}
