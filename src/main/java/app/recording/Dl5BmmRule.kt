/*
 * Gates camera sources on the DILINK5 platform by tracking a per-source attempt state that is
 * persisted in SharedPreferences. configure loads saved states once and sets the active flags.
 * tryBegin advances a source's state under the object lock and marks it watched. onSessionFailed
 * clears the watch and stores either the earlier state or a LockMap failure. isAllowed checks
 * these states, while other platforms are always allowed.
 */
package app.recording

import app.telemetry.RecognitionUploader
import android.content.Context
import android.util.Log
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.byd.YolKamerasi
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object Dl5BmmRule {
    /**
     * These volatile flags are written by configure and read without the lock.
     */
    @Volatile var enabled = false
    @Volatile var anyActive = false
    @Volatile var avmActive = false
    @Volatile var appContext: Context? = null
    @Volatile var lastFailureReason: String? = null

    // Last known state of each source, mirrored to SharedPreferences.
    val states = ConcurrentHashMap<BmmSource, ClimateState>()

    // Sources with an attempt currently in progress.
    val watched: MutableSet<BmmSource> = Collections.synchronizedSet(LinkedHashSet())

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Off DILINK5 every source is allowed; otherwise the key must map to a group, the rule must be
     * enabled and the group's state must be usable.
     */
    fun isAllowed(kaynak: String): Boolean {
        if (YetenekDeposu.guncel.platform != Platform.DILINK5) {
            return true
        }
        val group = BmmStateLogic.sourceOf(kaynak) ?: return false
        return enabled && BmmStateLogic.isUsable(durum(group))
    }

    /**
     * A source with no recorded state falls back to SimpleState.first.
     */
    fun durum(g: BmmSource): ClimateState = states[g] ?: SimpleState.first

    /** [durum] under the name the dispatch lambdas use (LambdaAdapter). */
    fun stateOf(g: BmmSource): ClimateState = durum(g)

    /**
     * Maps an error to a short reason text, checking cancellation first; non-AVM sources,
     * including unmapped keys, use YolKamerasi.neden, while AVM sources fall back to the
     * exception's class name.
     */
    fun failureReason(kaynak: String, e: Throwable): String {
        return when {
            e is CancellationException -> "iptal"
            e is IllegalStateException && e.message == "avmAcma" -> lastFailureReason ?: "avmAcma"
            e is IllegalStateException && e.message == "kaynakYok" -> "kaynakYok"
            BmmStateLogic.sourceOf(kaynak) != BmmSource.AVM -> YolKamerasi.neden(e)
            else -> e.javaClass.simpleName
        }
    }

    /**
     * True on DILINK5 when no configured source is usable.
     */
    fun isGuardActive(): Boolean {
        val dilink5 = YetenekDeposu.guncel.platform == Platform.DILINK5
        val active = anyActive
        return dilink5 && !active
    }

    fun logEvent(group: BmmSource, kaynak: String, event: String, level: String, detail: String) {
        runCatching {
            RecognitionUploader.postEvent("dl5.kameraKesifBmm", "kayit", level, null, null, null, event, detail)
        }
        Log.i("TorvetroKamera", "dl5 bmm ${group.key} $kaynak $event")
    }

    /**
     * Updates memory even without a context; commit() writes synchronously, and any failure is
     * swallowed.
     */
    fun saveState(group: BmmSource, state: ClimateState) {
        states[group] = state
        val context = appContext ?: return
        runCatching {
            val editor = context.getSharedPreferences("torvetro_tani", Context.MODE_PRIVATE).edit()
            val key = "dl5BmmKamera.328." + group.key
            editor.putString(key, BmmStateLogic.encode(state)).commit()
        }
    }

    /**
     * Releases the source. When the code gives no failure reason, the state rolls back to the one
     * before the attempt, with no log or refresh; otherwise it becomes a LockMap and an event and
     * a refresh follow.
     */
    fun onSessionFailed(d: BmmAttempt, kod: String) {
        synchronized(this) {
            watched.remove(d.source)
            val neden = BmmStateLogic.failureReason(kod)
            if (neden == null) {
                saveState(d.source, d.previousState)
                return
            }
            saveState(d.source, LockMap(neden))
        }
        val group = d.source
        val kaynak = d.key
        logEvent(
            group, kaynak, "acilamadi", "uyari",
            BmmStateLogic.describe(group, kaynak, "acilamadi:$kod", d.attempt, 0, 0, d.extra),
        )
        CameraEvents.refresh.tryEmit(Unit)
    }

    /**
     * Returns null when disabled, when the key has no group, when an attempt is already running or
     * when the state allows no next attempt; a LockMap result is saved and logged but also yields
     * null.
     */
    fun tryBegin(kaynak: String, extra: String?): BmmAttempt? {
        if (!enabled) {
            return null
        }
        val group = BmmStateLogic.sourceOf(kaynak) ?: return null
        synchronized(this) {
            if (watched.contains(group)) {
                return null
            }
            val previous = durum(group)
            val next = BmmStateLogic.nextAttempt(previous) ?: return null
            saveState(group, next)
            if (next is LockMap) {
                logEvent(
                    group, kaynak, "yarida", "uyari",
                    BmmStateLogic.describe(group, kaynak, "yarida", 3, 0, 0, extra),
                )
                return null
            }
            watched.add(group)
            val attempt = (next as AttemptState).retryCount
            logEvent(
                group, kaynak, "basladi", "bilgi",
                BmmStateLogic.describe(group, kaynak, "basladi", attempt, 0, 0, extra),
            )
            return BmmAttempt(group, kaynak, extra, attempt, previous)
        }
    }

    /**
     * Holds the same lock as tryBegin and onSessionFailed. avmActive needs anyActive and a usable
     * AVM entry in gruplar, so a gruplar without AVM leaves it false.
     */
    @Synchronized
    fun configure(c: Context, enabled: Boolean, gruplar: Collection<BmmSource>) {
        appContext = c.applicationContext
        // Persisted states are loaded only once per process.
        if (enabled && states.isEmpty()) {
            val prefs = c.getSharedPreferences("torvetro_tani", Context.MODE_PRIVATE)
            for (group in BmmSource.values()) {
                states[group] = BmmStateLogic.decode(prefs.getString("dl5BmmKamera.328." + group.key, null))
            }
        }
        this.enabled = enabled
        anyActive = enabled && gruplar.any { BmmStateLogic.isUsable(durum(it)) }
        avmActive = anyActive &&
            gruplar.contains(BmmSource.AVM) &&
            BmmStateLogic.isUsable(durum(BmmSource.AVM))
    }
}
