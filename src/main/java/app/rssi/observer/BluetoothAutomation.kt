package app.rssi.observer

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.SystemClock
import app.automation.AppRepository
import app.automation.ProximityRules
import app.telemetry.RecognitionUploader
import app.transfer.StatusTracker
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.reflect.InvocationTargetException

object BluetoothAutomation {
    private val enabledFlow = MutableStateFlow(false)
    val enabledState: StateFlow<Boolean> = enabledFlow.asStateFlow()
    private val profileListener = ProfileListener()

    @Volatile
    var profile: BluetoothProfile? = null
    private val dispatchState = StatusTracker().apply {
        since = -1L
        lastStatus = ""
    }
    @Volatile
    private var disabled = false
    private var rotation = 0
    @Volatile
    var lastConnectAttempt = -1L
    private var attempts = 0
    private var accepted = 0
    private var lastResult = "-"
    private var lastSummaryTime = -1L

    fun hasActiveCall() = AppRepository.automations.value.any {
        it.enabled && ProximityRules.hasCommands(it) && it.code !in AutomationRules.ignoredDevices
    }

    @Synchronized
    fun evaluate(context: Context, config: ScanConfig, devices: ArrayList<String>, ornek: PhoneSample, vehicleActive: Boolean, now: Long) {
        // Once closeWithError sets disabled, nothing in this object clears it.
        if (disabled) return
        val adapter = runCatching { BluetoothAdapter.getDefaultAdapter() }.getOrNull()
        // An empty list, or any entry that is not a MAC address, means not ready.
        val hasHardwareAddresses = devices.isNotEmpty() && devices.all { BluetoothAdapter.checkBluetoothAddress(it) }
        val input = AutomationInput(
            settingsOn = config.vehicleSearching,
            ready = hasHardwareAddresses,
            flowActive = hasActiveCall(),
            btOn = adapter?.let { runCatching { it.isEnabled }.getOrNull() },
            connected = ornek.connected.takeIf { ornek.isRecent(now) },
            energyLimit = GaugeAssistController.helperStateFlow.value.parkCode == "enerji",
            vehicleOff = vehicleActive
        )
        // The interval is converted from seconds to ms, for example 30 s becomes 30 000.
        val decision = dispatchState.evaluateStatus(input, config.searchIntervalSec * 1000L, now)
        if (decision.started) {
            attempts = 0
            accepted = 0
            lastResult = "-"
            lastSummaryTime = now
            enabledFlow.value = true
            RecognitionUploader.postEvent("otomasyon.bluetooth", "yardimci", "bilgi", hataKodu = "telefonArama", zarfMesaj = "durum=basladi aralik=${config.searchIntervalSec} kapali=$vehicleActive")
        }
        if (decision.stopped) {
            stop(decision.status)
            return
        }
        if (!decision.retry || adapter == null) return
        if (!tryConnect(context, adapter, devices)) {
            // False means no profile proxy is available yet, so since is reset to -1 as at
            // startup.
            dispatchState.since = -1L
            return
        }
        // Sends a summary at most every 10 minutes and restarts the counters after it.
        if (now - lastSummaryTime >= 600_000L) {
            lastSummaryTime = now
            RecognitionUploader.postEvent("otomasyon.bluetooth", "yardimci", "bilgi", hataKodu = "telefonArama", zarfMesaj = "durum=ozet deneme=$attempts kabul=$accepted son=$lastResult")
            attempts = 0
            accepted = 0
        }
    }
    @Synchronized
    fun stopIfRunning(reason: String) {
        if (disabled || !enabledFlow.value) return
        // Resets the tracker so the next evaluate starts from its initial state.
        dispatchState.lastStatus = ""
        dispatchState.since = -1L
        stop(reason)
    }

    fun tryConnect(context: Context, adapter: BluetoothAdapter, devices: ArrayList<String>): Boolean {
        val bluetoothProfile = profile
        if (bluetoothProfile == null) {
            val now = SystemClock.elapsedRealtime()
            // The proxy is requested at most once per 60 s. It arrives later through
            // ProfileListener, so this path always returns false.
            if (lastConnectAttempt >= 0 && now - lastConnectAttempt in 0..59_999L) return false
            lastConnectAttempt = now
            // 16: HEADSET_CLIENT profili
            val proxyRequested = try {
                adapter.getProfileProxy(context.applicationContext, profileListener, 16)
            } catch (error: Exception) {
                closeWithError(error.javaClass.simpleName)
                return false
            }
            // A refused proxy request disables the automation for good.
            if (!proxyRequested) closeWithError("vekilYok")
            return false
        }
        return try {
            // If the method is missing, the generic catch disables the automation.
            val connectMethod = bluetoothProfile.javaClass.getMethod("connect", BluetoothDevice::class.java)
            // While any device is connecting, connected or disconnecting, no new attempt is made.
            if (bluetoothProfile.getDevicesMatchingConnectionStates(intArrayOf(BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTING)).isNotEmpty()) {
                lastResult = "profilMesgul"
                return true
            }
            val priorityMethod = runCatching { bluetoothProfile.javaClass.getMethod("getPriority", BluetoothDevice::class.java) }.getOrNull()
            // Öncelik okunamazsa cihaz uygun sayılır; 0 ve altı elenir.
            fun priority(device: BluetoothDevice): Int = runCatching {
                val value = priorityMethod?.invoke(bluetoothProfile, device)
                (value as? Int) ?: 1
            }.getOrDefault(1)
            fun device(address: String): BluetoothDevice? = runCatching { adapter.getRemoteDevice(address) }.getOrNull()?.takeIf {
                it.bondState == BluetoothDevice.BOND_BONDED && bluetoothProfile.getConnectionState(it) == BluetoothProfile.STATE_DISCONNECTED && priority(it) > 0
            }
            // Tries devices starting at rotation so they take turns; for example, with 3 devices
            // and rotation 1 the order is 1, 2, 0.
            val ddevice = devices.indices.asSequence().map { devices[(rotation + it) % devices.size] }.mapNotNull(::device).firstOrNull()
            if (ddevice == null) {
                lastResult = "uygunYok"
                return true
            }
            // The next pass starts after the chosen device; an address not in the list gives
            // indexOf -1 and rotation 0.
            rotation = (devices.indexOf(ddevice.address) + 1).coerceAtLeast(0)
            // Only a Boolean true result counts as accepted.
            val success = connectMethod.invoke(bluetoothProfile, ddevice) == true
            attempts++
            if (success) accepted++
            lastResult = if (success) "kabul" else "red"
            true
        } catch (error: InvocationTargetException) {
            // Reports the class of the exception thrown inside connect, not the reflection
            // wrapper.
            closeWithError((error.targetException ?: error).javaClass.simpleName)
            true
        } catch (error: Exception) {
            closeWithError(error.javaClass.simpleName)
            true
        }
    }

    fun stop(reason: String) {
        enabledFlow.value = false
        RecognitionUploader.postEvent("otomasyon.bluetooth", "yardimci", "bilgi", hataKodu = "telefonArama", zarfMesaj = "durum=durdu sebep=$reason deneme=$attempts kabul=$accepted son=$lastResult")
    }

    fun closeWithError(errorCode: String) {
        if (disabled) return
        disabled = true
        enabledFlow.value = false
        // Releases the held proxy; disabled stays true afterwards.
        profile?.let { bluetoothProfile ->
            runCatching {
                BluetoothAdapter.getDefaultAdapter()?.closeProfileProxy(16, bluetoothProfile)
            }
        }
        profile = null
        RecognitionUploader.postEvent("otomasyon.bluetooth", "yardimci", "uyari", hataKodu = "telefonArama", zarfMesaj = "durum=kapandi hata=$errorCode deneme=$attempts")
    }
}
