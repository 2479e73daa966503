/*
 * Polls a JSON measurement config from AutomationBridge, condenses the selected phones' entries
 * into one PhoneSample, and publishes a StatusSnapshot through stateFlow. About every five seconds
 * it also reads the vehicle power level, turns Bluetooth off after two minutes without power, and
 * turns it back on when power returns; the "kapatti" preference records that it turned Bluetooth
 * off. The loop reads the volatile fields on each pass, so changes from other callers take effect
 * on the next iteration. When the loop ends or is cancelled, its finally block stops automation
 * and resets the published state.
 */
package app.rssi.observer

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.SystemClock
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.gosterge.GaugeAssistController
import app.automation.PhoneInfo
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import org.json.JSONArray
import org.json.JSONObject
import app.telemetry.RecognitionUploader
import app.text4.StringUtils
import app.torvetro.ui.DeferredTask

internal object BluetoothMonitor {
	/**
	 * Starts as a default StatusSnapshot and is reset to one whenever observation is off or the
	 * loop exits.
	 */
	private val stateHolder = MutableStateFlow(StatusSnapshot())
	val stateFlow = stateHolder.asStateFlow()
	@JvmField
	@Volatile var stopRequested = false
	@Volatile var observationEnabled = false
	/**
	 * Bluetooth is switched off for parking only while this is false.
	 */
	@Volatile private var parkAllowed = true
	@Volatile var lastPhones = emptyList<PhoneInfo>()
	/**
	 * Incremented by requestBluetoothEnable; any positive count keeps updateParkState from
	 * disabling Bluetooth.
	 */
	internal val pendingRequests = AtomicInteger()
	/**
	 * Returned when no config entry matches: timestamp -1, no readings, and sourceOk false.
	 */
	private val unknownState = PhoneSample(-1L, null, null, null, false)

	@JvmStatic
	fun createBluetoothReader(context: Context) = PreferenceStore(context)

	suspend fun observeLoop(context: Context) {
		val reader = AracOkuyucu(context)
		// Holds the parked-since time that updateParkState returns, or 0 while powered, so a
		// nonzero value tells evaluate the vehicle is parked.
		var observedPower = 0L
		// Despite its name, this stores the time of the last power read, which throttles reads to
		// one per five seconds.
		var nextPowerRead = 0L
		var previousSnapshot = ""
		var lastAddresses = emptyList<String>()
		var lastBluetoothRequest = 0L
		try {
			while (coroutineContext.isActive) {
				val bt = createBluetoothReader(context)
				val settings = bt.loadSettings()
				if (SystemClock.elapsedRealtime() - nextPowerRead >= 5_000L) {
					nextPowerRead = SystemClock.elapsedRealtime()
					// If the read throws, the previous parked-since value is kept.
					observedPower = runCatching { updateParkState(context, reader, observedPower, nextPowerRead) }
						.getOrDefault(observedPower)
				}
				val phones = lastPhones
				val addresses = phones.map { it.address }
				val enabled = (stopRequested || observationEnabled) && YetenekDeposu.guncel.platform == Platform.DILINK3
				AutomationBridge.addresses = addresses
				AutomationBridge.enabled = enabled
				if (!enabled) {
					BluetoothAutomation.stopIfRunning("gozlemKapali")
					stateHolder.value = StatusSnapshot()
					delay(1000L)
					continue
				}
				// Clears the published status once each time the selected address list changes.
				if (addresses != lastAddresses) {
					AutomationBridge.publishStatus(null)
					lastAddresses = addresses
				}
				val config = readConfig()
				val phoneArray = config.optJSONArray("telefonlar")
				// Items that are not objects are skipped, and missing fields become empty strings.
				val choices = if (phoneArray == null) emptyList() else (0 until phoneArray.length()).mapNotNull {
					phoneArray.optJSONObject(it)?.let { phone ->
						PhoneEntry(phone.optString("adres"), phone.optString("ad"))
					}
				}
				val sample = evaluateState(addresses)
				val now = SystemClock.elapsedRealtime()
				runCatching {
					BluetoothAutomation.evaluate(
						context,
						settings,
						ArrayList(addresses),
						sample,
						observedPower != 0L,
						now,
					)
				}
				// Each phone gets its own entry lookup; a stale measurement is shown with unknown
				// connection and signal instead of old values.
				val selected = phones.map { phone ->
					val phoneState = parseState(findDeviceEntry(readConfig(), phone.address))
					if (phoneState.isRecent(now)) SelectedDevice(
						phone.address,
						phone.name,
						phoneState.connected,
						phoneState.signal,
					) else SelectedDevice(phone.address, phone.name, null, null)
				}
				// The first failing check wins; for example, a disconnected helper reports
				// "yardimciYok" even when no phone is selected.
				val status = when {
					!GaugeAssistController.helperStateFlow.value.connected -> "yardimciYok"
					addresses.isEmpty() -> "telefonSec"
					!sample.isRecent(now) -> "olcumBekleniyor"
					sample.bluetooth != true -> "bluetoothKapali"
					sample.connected != true -> "baglantiYok"
					sample.signal == null -> "olcumYok"
					else -> "izleniyor"
				}
				val signal = if (sample.isRecent(now)) sample.signal else null
				stateHolder.value = StatusSnapshot(
					status,
					choices,
					signal,
					sample.bluetooth,
					sample.connected,
					config.optString("baglantiKaynak"),
					selected,
				)
				val connectedCount = selected.count { it.connected == true }
				val counts = "$connectedCount/${selected.size}"
				// The signal is left out of this key, so signal changes alone do not post a new
				// event.
				val snapshot = "$status:${sample.connected}:${sample.bluetooth}:$counts"
				// Only log when the summarized state changes
				if (previousSnapshot != snapshot) {
					RecognitionUploader.postEvent("otomasyon.bluetooth", "yardimci", "bilgi", hash = status, zarfMesaj = "bagli=${sample.connected} telefon=$counts " +
							"bluetooth=${sample.bluetooth} kaynak=${config.optString("baglantiKaynak")} " +
							"yas=${now - sample.timestamp}")
				}
				// Runs at most once per five seconds; a missing stored intent does not block the
				// request.
				if (
					observationEnabled &&
					addresses.isNotEmpty() &&
					settings.keepBluetoothOn &&
					now - lastBluetoothRequest >= 5_000L &&
					IntentStore.load(context)?.enabled != false
				) {
					lastBluetoothRequest = now
					// Re-enable Bluetooth only while the vehicle reports no power
					val power = Metrikler.bul("bodywork.getPowerLevel")
						?.let(reader::oku)
						?.takeIf { it.deger == 0.0 && it.durum in setOf(OlcumDurumu.CALISIYOR, OlcumDurumu.HAM) }
					if (power != null) {
						BluetoothAdapter.getDefaultAdapter()?.takeIf { !it.isEnabled }?.let { adapter ->
							val accepted = runCatching { adapter.enable() }.getOrDefault(false)
							RecognitionUploader.postEvent("otomasyon.bluetooth", "yardimci", "bilgi", hash = "acmaIstegi", zarfMesaj = "kabul=$accepted")
						}
					}
				}
				delay(250L)
				previousSnapshot = snapshot
			}
		} finally {
			// Runs on cancellation too, so automation never stays enabled after the loop stops.
			BluetoothAutomation.stopIfRunning("gozlemBitti")
			AutomationBridge.enabled = false
			AutomationBridge.publishStatus(null)
			stateHolder.value = StatusSnapshot()
		}
	}

	fun currentState() = evaluateState(AutomationBridge.addresses)

	/**
	 * Merges per-address samples. Example: A connected at -60 and B connected at -70, both
	 * sourceOk, give the older of the two timestamps, connected true, and signal -60. With no
	 * active phone, connected is false only when every sample is sourceOk and reports
	 * disconnected; otherwise it is null.
	 */
	fun evaluateState(addresses: List<String>): PhoneSample {
		val config = readConfig()
		val entries = addresses.mapNotNull { address ->
			findDeviceEntry(config, address)?.let { entry -> entry.optString("kod") to parseState(entry) }
		}
		// Entries coded "telefonYok" are excluded; if only those exist, the first one is copied
		// with sourceOk false.
		val samples = entries.filterNot { it.first == "telefonYok" }.map { it.second }
		return if (samples.isNotEmpty()) {
			val bluetooth = samples.firstNotNullOfOrNull { it.bluetooth }
			val active = samples.filter { it.sourceOk && it.connected == true }
			if (active.isNotEmpty()) {
				PhoneSample(
					active.minOf { it.timestamp },
					bluetooth,
					true,
					active.mapNotNull { it.signal }.maxOrNull(),
					true,
				)
			} else {
				PhoneSample(
					samples.minOf { it.timestamp },
					bluetooth,
					if (samples.all { it.sourceOk && it.connected == false }) false else null,
					null,
					samples.all { it.sourceOk && it.connected == false },
				)
			}
		} else {
			val first = entries.firstOrNull()?.second ?: return unknownState
			PhoneSample(first.timestamp, first.bluetooth, first.connected, first.signal, false)
		}
	}

	/**
	 * Prefers bonded devices from an enabled adapter and caches them. Otherwise it reads the
	 * cache, and if the cache is empty it falls back to the phones in the last published snapshot.
	 */
	fun getDeviceList(context: Context): List<PhoneEntry> {
		val live = runCatching {
			BluetoothAdapter.getDefaultAdapter()?.takeIf { it.isEnabled }?.bondedDevices?.map { device ->
				PhoneEntry(device.address.uppercase(Locale.ROOT), device.name ?: "Telefon")
			}
		}.getOrNull()
		val cache = context.getSharedPreferences("bluetooth_eslesmis", Context.MODE_PRIVATE)
		if (live != null) {
			val visible = sanitizeDevices(live)
			val json = JSONArray().also { array ->
				visible.forEach { item -> array.put(JSONObject().put("adres", item.address).put("ad", item.name)) }
			}.toString()
			// Writes only when the serialized list differs, which avoids redundant preference
			// writes on each call.
			if (cache.getString("liste", null) != json) cache.edit().putString("liste", json).apply()
			return visible
		}
		// A malformed cache yields an empty list instead of an error.
		val stored = runCatching {
			val array = JSONArray(cache.getString("liste", "[]"))
			(0 until array.length()).map { index ->
				val item = array.getJSONObject(index)
				PhoneEntry(item.getString("adres"), item.optString("ad"))
			}
		}.getOrDefault(emptyList())
		return sanitizeDevices(stored.ifEmpty { (stateFlow.value).phones })
	}

	/**
	 * Drops invalid Bluetooth addresses, keeps the first entry per address, strips control
	 * characters from names, and truncates names to 80.
	 */
	private fun sanitizeDevices(devices: List<PhoneEntry>) =
		devices.filter { BluetoothAdapter.checkBluetoothAddress(it.address) }
			.distinctBy { it.address }
			.map { PhoneEntry(it.address, StringUtils.truncate(80, it.name.filterNot(Char::isISOControl))) }

	/**
	 * Returns the entry whose "adres" matches exactly; an empty address never matches.
	 */
	private fun findDeviceEntry(config: JSONObject, address: String): JSONObject? {
		if (address.isEmpty()) return null
		// Older configs hold a single measurement instead of a list
		val measurements = config.optJSONArray("olcumler")
			?: return if (config.optString("adres") == address) config else null
		return (0 until measurements.length())
			.mapNotNull { measurements.optJSONObject(it) }
			.firstOrNull { it.optString("adres") == address }
	}

	/**
	 * Returns the parked-since time: 0 when powered or not on DILINK3, and the passed-in value
	 * unchanged when no usable power reading or adapter exists.
	 */
	private fun updateParkState(context: Context, reader: AracOkuyucu, parkedSince: Long, now: Long): Long {
		if (YetenekDeposu.guncel.platform != Platform.DILINK3) return 0L
		val result = Metrikler.bul("bodywork.getPowerLevel")?.let { reader.oku(it) } ?: return parkedSince
		val power = result.deger
			?.takeIf { result.durum == OlcumDurumu.CALISIYOR || result.durum == OlcumDurumu.HAM }
			?: return parkedSince
		val prefs = context.getSharedPreferences("bluetooth_park", Context.MODE_PRIVATE)
		val adapter = BluetoothAdapter.getDefaultAdapter() ?: return parkedSince
		val store = IntentStore
		val powered = power > 0.0
		val bluetoothOn = runCatching { adapter.isEnabled }.getOrNull()
		val intent = store.load(context)
		if (intent != null) {
			val nowMillis = System.currentTimeMillis()
			// Drop the stored intent when power changed or Bluetooth was toggled by hand
			val decision = when {
				// An intent without a recorded power state is stamped with the current one.
				intent.powerOn == null -> IntentResult(IntentState(intent.enabled, powered, intent.decisionMs), null)
				powered != intent.powerOn -> IntentResult(null, "gucDegisti")
				// A Bluetooth state that differs from the intent counts as a manual toggle only 60
				// seconds after the decision.
				bluetoothOn != null && bluetoothOn != intent.enabled && nowMillis - intent.decisionMs >= 60_000L ->
					IntentResult(null, "elleDegisti")
				else -> IntentResult(intent, null)
			}
			// Saving null clears the stored intent.
			if (decision.intent != intent) store.save(context, decision.intent)
			decision.reason?.let { reason ->
				RecognitionUploader.postEvent("bluetooth.niyet", "yardimci", "bilgi", hash = reason, zarfMesaj = "acik=${intent.enabled} gucKarar=${intent.powerOn} guc=$powered bt=$bluetoothOn")
			}
		}
		val turnedOff = prefs.getBoolean("kapatti", false)
		if (power > 0.0) {
			// Power is back: restore Bluetooth if it was turned off here
			if (turnedOff) {
				val accepted = runCatching { adapter.isEnabled || adapter.enable() }.getOrDefault(false)
				prefs.edit().putBoolean("kapatti", false).apply()
				RecognitionUploader.postEvent("bluetooth.park", "yardimci", "bilgi", hash = "geriAcildi", zarfMesaj = "kabul=$accepted")
			}
			return 0L
		}
		// Example: the first unpowered read at now=100000 sets since=100000, and the read at
		// 220000 reaches 120000 ms and triggers the shutdown.
		val since = if (parkedSince == 0L) now else parkedSince
		if (!parkAllowed && !stopRequested && pendingRequests.get() <= 0) {
			val current = store.load(context)
			if (current == null || !current.enabled) {
				// Turn Bluetooth off after two minutes without power
				if (!turnedOff && adapter.isEnabled && now - since >= 120_000L) {
					val accepted = runCatching { adapter.disable() }.getOrDefault(false)
					// The flag is set only if disable was accepted, so power-on restores only what
					// was actually turned off here.
					if (accepted) prefs.edit().putBoolean("kapatti", true).apply()
					RecognitionUploader.postEvent("bluetooth.park", "yardimci", "bilgi", hash = "kapatildi", zarfMesaj = "kabul=$accepted")
				}
				return since
			}
		}
		// When shutdown is blocked, the flag is cleared so a later power-on does not re-enable
		// Bluetooth.
		if (turnedOff) prefs.edit().putBoolean("kapatti", false).apply()
		return since
	}

	/**
	 * The counter is incremented before the enable attempt, so parking shutdown stays blocked even
	 * if the attempt fails.
	 */
	fun requestBluetoothEnable(): DeferredTask {
		pendingRequests.incrementAndGet()
		runCatching {
			BluetoothAdapter.getDefaultAdapter()?.takeIf { !it.isEnabled }?.let { adapter ->
				val accepted = runCatching { adapter.enable() }.getOrDefault(false)
				RecognitionUploader.postEvent("otomasyon.bluetooth", "yardimci", "bilgi", hash = "secimAcmaIstegi", zarfMesaj = "kabul=$accepted")
			}
		}
		return DeferredTask(7, kotlin.jvm.internal.Ref.BooleanRef())
	}

	fun setParkAllowed(allowed: Boolean) {
		parkAllowed = allowed
	}

	private fun parseState(entry: JSONObject?): PhoneSample {
		if (entry == null) return unknownState
		val code = entry.optString("kod")
		// A source is usable only with a known measurement code, a "bagli" field, and
		// "baglantiBiliniyor" absent or true.
		val sourceOk = code in setOf("olculdu", "olcumYok", "baglantiYok", "bluetoothKapali") &&
			entry.has("bagli") &&
			entry.optBoolean("baglantiBiliniyor", true)
		val timestamp = entry.optLong("zaman", -1L)
		val bluetooth = if (entry.has("bluetooth")) entry.optBoolean("bluetooth") else null
		val connected = if (entry.has("bagli")) entry.optBoolean("bagli") else null
		// Signal values outside -127..20 are treated as missing
		val signal = if (code == "olculdu" && !entry.isNull("sinyal")) {
			// The default of 127 falls outside -127..20, so a non-numeric signal becomes null.
			entry.optInt("sinyal", 127).takeIf { it in -127..20 }
		} else {
			null
		}
		return PhoneSample(timestamp, bluetooth, connected, signal, sourceOk)
	}

	/**
	 * Unparseable JSON gives an empty object, so every address lookup then finds nothing.
	 */
	private fun readConfig(): JSONObject =
		runCatching { JSONObject(AutomationBridge.jsonFlow.value) }.getOrDefault(JSONObject())
}
