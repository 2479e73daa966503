/*
 * Process-wide object that follows a request on the signed-in account through AccountType stages,
 * persisting status and poll times in HandoverManager's preferences and exposing them as a
 * ViewState flow plus a boolean flow. init must run first; resetDevirState, markBaskaHesap,
 * reportHttpError and refreshIfDue do nothing until it has. Polling runs refreshIfDue →
 * fetchDevirDurum → devirDurumCek under the Mutex kilit. Each poll then either completes through
 * finishDevir, stores a pending or rejected status through saveTalepDurum, or falls back to
 * BASKA_HESAP.
 */
package app.sync

import android.content.Context
import app.telemetry.ErrorMapper
import app.telemetry.RecognitionUploader
import app.torvetro.arac.lisans.LisansYoneticisi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object DevirManager {

    /**
     * Preference keys for the saved request status, its server time, the last poll time and the
     * account last seen by markBaskaHesap.
     */
    private const val KEY_TALEP_DURUM = "talepDurum"
    private const val KEY_TALEP_SON_MS = "talepSonMs"
    private const val KEY_SON_YOKLAMA_MS = "sonYoklamaMs"
    private const val KEY_BASKA_HESAP_GOREN = "baskaHesapGoren"
    /**
     * 30 × 60 000 ms = 1 800 000 ms, the minimum gap between automatic polls.
     */
    private const val YOKLAMA_MIN_ARA_MS = 30L * 60_000L

    /**
     * Application context set by init; reading it earlier throws because it is lateinit.
     */
    internal lateinit var uyg: Context
    /**
     * Volatile, so unsynchronized readers see the flag set inside the synchronized init.
     */
    @Volatile internal var started = false

    internal val stateFlow = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = stateFlow.asStateFlow()
    /**
     * Becomes true from the stored "devredildiMesaji" flag or when reportHttpError records a
     * signal.
     */
    private val devredildiFlow = MutableStateFlow(false)
    val devredildiState: StateFlow<Boolean> = devredildiFlow.asStateFlow()
    /**
     * Serializes status polls; fetchDevirDurum also reads isLocked to skip overlapping non-forced
     * polls.
     */
    internal val kilit = Mutex()

    /**
     * Repeated calls are no-ops, and only the application context is kept, so a passed Activity is
     * not retained.
     */
    @Synchronized
    fun init(context: Context) {
        if (started) return
        uyg = context.applicationContext
        started = true
        val p = HandoverManager.getPreferences(uyg)
        devredildiFlow.value = p.getBoolean("devredildiMesaji", false)
        loadLocalState()
    }

    fun resetDevirState() {
        if (!started) return
        HandoverManager.getPreferences(uyg).edit()
            .remove(KEY_BASKA_HESAP_GOREN)
            .remove(KEY_TALEP_DURUM)
            .remove(KEY_TALEP_SON_MS)
            .remove(KEY_SON_YOKLAMA_MS)
            .apply()
        // A completed GECTI state is kept; any other stage returns to the default ViewState.
        if (stateFlow.value.asama != AccountType.GECTI) {
            stateFlow.value = ViewState()
        }
    }

    @JvmStatic
    fun clearMessage() {
        // Clears the error text and sets ertelendi, leaving the stage unchanged.
        stateFlow.value = stateFlow.value.copy(hata = "", ertelendi = true)
    }

    fun markBaskaHesap() {
        if (!started) return
        val hesap = CloudSync.currentSession()?.second.orEmpty()
        val p = HandoverManager.getPreferences(uyg)
        // Request keys are dropped only when the account id changed, so an earlier account's
        // status is not reused.
        if (p.getString(KEY_BASKA_HESAP_GOREN, "") != hesap) {
            p.edit()
                .putString(KEY_BASKA_HESAP_GOREN, hesap)
                .remove(KEY_TALEP_DURUM)
                .remove(KEY_TALEP_SON_MS)
                .remove(KEY_SON_YOKLAMA_MS)
                .apply()
        }
        val mevcut = stateFlow.value
        // An ongoing stage (BASKA_HESAP, TALEP_BEKLIYOR, REDDEDILDI) only has ertelendi cleared;
        // YOK or GECTI restart at BASKA_HESAP.
        if (mevcut.asama != AccountType.YOK && mevcut.asama != AccountType.GECTI) {
            stateFlow.value = mevcut.copy(ertelendi = false)
        } else {
            stateFlow.value = ViewState(asama = AccountType.BASKA_HESAP)
        }
        RecognitionUploader.postEvent("devir.baskaHesap", "hesap", "uyari", hataKodu = "baskaHesap", pin = 60_000L)
    }

    fun reportHttpError(status: Int, code: String?) {
        if (!started) return
        // Errors the classifier maps to no event are ignored, and once a signal is stored, later
        // errors are ignored too.
        val event = EventClassifier.classifyEvent(ServerError(status, code)) ?: return
        if (HandoverManager.hasSignal(uyg)) return
        RecognitionUploader.postEvent("devir.http", "hesap", "uyari", httpKod = status, hataKodu = code)
        HandoverManager.storeSignal(uyg, event, null)
        devredildiFlow.value = true
    }

    suspend fun refreshIfDue() {
        if (!started) return
        // Polls only while waiting on a request and with no stored signal.
        if (!HandoverManager.hasSignal(uyg) &&
            stateFlow.value.asama == AccountType.TALEP_BEKLIYOR
        ) {
            val p = HandoverManager.getPreferences(uyg)
            val son = p.getLong(KEY_SON_YOKLAMA_MS, 0L)
            val simdi = System.currentTimeMillis()
            // Example: son = 1 000 000, simdi = 2 000 000 gives a 1 000 000 ms gap, below 1 800
            // 000, so no poll; son = 0 (never polled) or simdi < son (clock set back) polls at
            // once.
            if (son <= 0L || simdi - son >= YOKLAMA_MIN_ARA_MS || simdi < son) {
                fetchDevirDurum(false)
            }
        }
    }

    suspend fun fetchDevirDurum(geriAlma: Boolean) {
        val islem: suspend () -> Unit = { devirDurumCek() }
        withContext(Dispatchers.IO) {
            // A non-forced poll is skipped while another one is still running.
            if (!geriAlma && kilit.isLocked) return@withContext
            kilit.withLock {
                try {
                    islem()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Other failures, including ApiExceptions rethrown by devirDurumCek, are
                    // reported and swallowed.
                    RecognitionUploader.postEvent("devir.durum", "hesap", "uyari", zarfMesaj = e.message)
                }
            }
        }
    }

    internal suspend fun devirDurumCek() {
        // Without a session nothing is sent and the poll time is not updated.
        val session = CloudSync.currentSession() ?: return
        val cevap = session.first
        val prefs = HandoverManager.getPreferences(uyg)
        // Stamped before the request, so a failed request still counts toward the 30-minute gap.
        prefs.edit().putLong(KEY_SON_YOKLAMA_MS, System.currentTimeMillis()).apply()
        val gonder = try {
            VehicleCloudClient.requestWithDefaults(
                "Bulut/DevirDurumu",
                JSONObject().put("lisansBelge", LisansYoneticisi.bulutBelgesi(uyg)),
                cevap,
                attempts = 1
            )
                .getJSONObject("model")
        } catch (e: ApiException) {
            // Only the "talepYok" error is handled here: keys are cleared and the stage drops to
            // BASKA_HESAP unless it is YOK.
            if (ErrorMapper.extractErrorCode(e) != "talepYok") throw e
            prefs.edit().remove(KEY_TALEP_DURUM).remove(KEY_TALEP_SON_MS).apply()
            if (stateFlow.value.asama != AccountType.YOK) {
                stateFlow.value = stateFlow.value.copy(asama = AccountType.BASKA_HESAP, sonMs = 0L)
            }
            return
        }
        val durum = TalepDurum.findByCode(gonder.optString("durum"))
        RecognitionUploader.postEvent("devir.durum", "hesap", "bilgi", zarfMesaj = durum.code.ifEmpty { "bilinmiyor" }, pin = 600_000L)
        // A status the classifier maps to an event completes the process with the current account
        // id.
        if (EventClassifier.classifyEvent(RequestStatus(durum)) != null) {
            finishDevir(TalepKind.TALEP, CloudSync.currentSession()?.second.orEmpty())
            return
        }
        // BEKLIYOR and REDDEDILDI are saved with the server's sonMs (0 when absent); any other
        // status clears the saved request.
        when (durum) {
            TalepDurum.BEKLIYOR, TalepDurum.REDDEDILDI -> saveTalepDurum(
                durum,
                gonder.optLong("sonMs", 0L)
            )
            else -> {
                prefs.edit().remove(KEY_TALEP_DURUM).remove(KEY_TALEP_SON_MS).apply()
                stateFlow.value = stateFlow.value.copy(asama = AccountType.BASKA_HESAP, sonMs = 0L)
            }
        }
    }

    /**
     * Clears all four keys, sets GECTI and stores the signal with olay and asilLisans.
     */
    internal fun finishDevir(olay: TalepKind, asilLisans: String) {
        HandoverManager.getPreferences(uyg).edit()
            .remove(KEY_BASKA_HESAP_GOREN)
            .remove(KEY_TALEP_DURUM)
            .remove(KEY_TALEP_SON_MS)
            .remove(KEY_SON_YOKLAMA_MS)
            .apply()
        stateFlow.value = ViewState(asama = AccountType.GECTI)
        HandoverManager.storeSignal(uyg, olay, asilLisans)
    }

    internal fun saveTalepDurum(durum: TalepDurum, gonderildi: Long) {
        HandoverManager.getPreferences(uyg).edit()
            .putString(KEY_TALEP_DURUM, durum.code)
            .putLong(KEY_TALEP_SON_MS, gonderildi)
            .apply()
        // REDDEDILDI maps to its own stage and every other status to TALEP_BEKLIYOR; any shown
        // error is cleared.
        stateFlow.value = stateFlow.value.copy(
            asama = if (durum == TalepDurum.REDDEDILDI) AccountType.REDDEDILDI
            else AccountType.TALEP_BEKLIYOR,
            sonMs = gonderildi,
            hata = ""
        )
    }

    private fun loadLocalState() {
        val p = HandoverManager.getPreferences(uyg)
        val hesap = CloudSync.currentSession()?.second.orEmpty()
        // Saved data is trusted only for the account it was saved under; a blank or different
        // account starts from the default state.
        if (hesap.isBlank() || p.getString(KEY_BASKA_HESAP_GOREN, "") != hesap) {
            stateFlow.value = ViewState()
            return
        }
        val kayitli = p.getString(KEY_TALEP_DURUM, null)
        val durum = TalepDurum.findByCode(kayitli)
        val asama = when (durum) {
            TalepDurum.BEKLIYOR -> AccountType.TALEP_BEKLIYOR
            TalepDurum.REDDEDILDI -> AccountType.REDDEDILDI
            else -> AccountType.BASKA_HESAP
        }
        stateFlow.value = ViewState(asama = asama, sonMs = p.getLong(KEY_TALEP_SON_MS, 0L))
    }

}
