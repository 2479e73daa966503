/*
 * Reads whether the com.byd.cdr package is enabled, turns that into one of three strings ("acik",
 * "kapali", "yok") and publishes it on statusFlow. syncStatus compares that state with the bydApp
 * default setting and, on a mismatch, asks GaugeAssistController to switch recording, re-reads the
 * state to verify and posts a telemetry event. The mutex runs one sync at a time, appContext must
 * be set before syncStatus does anything, and unverified attempts are cached for CACHE_MS so they
 * are not repeated.
 */
package app.recording

import android.content.Context
import android.content.pm.PackageManager
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object CdrAppStatusManager {

	val statusFlow = MutableStateFlow("yok")

	val statusFlowView = statusFlow.asStateFlow()

	// Dogrulanamayan son hedef ve zamani; ayni hedef kisa surede tekrar uygulanmaz.
	@Volatile
	private var cachedStatus: Pair<Boolean, Long>? = null

	@Volatile
	var appContext: Context? = null

	val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

	var statusJob: Job? = null

	private val mutex = Mutex()

	/**
	 * Explicitly ENABLED gives "acik"; any other non-default setting, or DEFAULT with the manifest
	 * disabled, gives "kapali"; DEFAULT with the manifest enabled gives "acik"; any thrown
	 * exception, such as an unknown package, gives "yok". Every call also updates statusFlow.
	 */
	fun readStatus(context: Context): String {
		val pm = context.packageManager
		val value = runCatching {
			val setting = pm.getApplicationEnabledSetting(CDR_PACKAGE)
			val manifestDisabled = !pm.getApplicationInfo(
				CDR_PACKAGE,
				PackageManager.MATCH_UNINSTALLED_PACKAGES,
			).enabled
			when {
				setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> "acik"
				setting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
					manifestDisabled -> "kapali"
				else -> "acik"
			}
		}.getOrDefault("yok")
		statusFlow.value = value
		return value
	}

	@JvmStatic
	suspend fun syncStatus(): Unit = mutex.withLock {
		val context = appContext ?: return@withLock
		val status = readStatus(context)
		// A null setting means no preference, so nothing is changed.
		val desired = DashcamManager.defaultSettingsFlow.value.bydApp ?: return@withLock
		// Acts only on a mismatch; "yok" or an already matching state returns early.
		val needs = when {
			desired && status == "kapali" -> true
			!desired && status == "acik" -> false
			else -> return@withLock
		}
		val now = System.currentTimeMillis()
		val cache = cachedStatus
		// The same target is skipped for five minutes: an unverified attempt at t=0 blocks a call
		// at t=120000 and allows one at t=300000. A negative difference from a clock change also
		// falls outside the range, so it allows a retry.
		if (cache != null && cache.first == needs && (now - cache.second) in 0 until CACHE_MS) return@withLock
		val verb = if (needs) "ac" else "kapat"
		val assist = GaugeAssistController
		// With no connected helper, only a warning is posted and no cache entry is written, so the
		// next call tries again.
		if (!assist.helperStateFlow.value.connected) {
			runCatching {
				app.telemetry.RecognitionUploader.postEvent("komut.bydKayitUygulamasi", "kayit", "uyari", hash = "yardimciYok", zarfMesaj = "hedef=$verb durum=$status", pin = 3_600_000L)
			}
			return@withLock
		}
		val sonuc = assist.setBydRecording(needs)
		val after = readStatus(context)
		val tuttu = after == if (needs) "acik" else "kapali"
		// A verified change clears the cache; an unverified one records the target and the time.
		cachedStatus = if (tuttu) null else needs to now
		runCatching {
			app.telemetry.RecognitionUploader.postEvent("komut.bydKayitUygulamasi", "kayit", if (tuttu) "bilgi" else "uyari", hash = when {
					tuttu -> "tamam"
					// The helper reported success but the re-read state did not change; other
					// results are reported by their text before the first ':', or in full when
					// there is none.
					sonuc == "tamam" -> "dogrulanamadi"
					else -> sonuc.substringBefore(':', sonuc)
				}, zarfMesaj = "hedef=$verb sonuc=${sonuc.take(40)} once=$status sonra=$after")
		}
	}

	private const val CDR_PACKAGE = "com.byd.cdr"

	private const val CACHE_MS = 5 * 60_000L
}
