/*
 * Process-wide singleton that holds the app-lock state and must be started before use. start
 * creates the AppLockStore and PinManager, reads the first status and sets locked from isOpen.
 * refreshStatus copies the controller's status into stateFlow, writes a fallback state when the
 * read fails, and marks a preference change when isOpen flips. handleResult, called after each PIN
 * attempt by AppLockPinCoroutine, records attempt counts and raises locked on HASAR_VAR.
 * onForeground consumes pauseStartMs and relocks once the pause reaches lockoutMs.
 */
package app.pinlock

import android.content.Context
import android.os.SystemClock
import common.BootClock
import app.sync.CloudSync
import app.trip.CarEvent
import app.trip.EventStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

object AppLock {
    /**
     * All-false placeholder until the first refreshStatus in start replaces it.
     */
    internal val stateFlow: MutableStateFlow<LockState> =
        MutableStateFlow(LockState(isOpen = false, isBroken = false, hasPin = false, hasCode = false, needsNewPin = false, errorCode = 0, waitMs = 0L, isClosed = false, ownerAccount = null, lockoutMs = 0L))

    /** UI'ın dinleyeceği, salt okunur durum akışı. */
    val state: StateFlow<LockState> = stateFlow.asStateFlow()
    /** The same read-only state as a static field, the name the Java settings list reads (MenuScreenKt). */
    @JvmField
    val stateView: StateFlow<LockState> = state

    /**
     * Raised by handleResult on HASAR_VAR and by onForeground after a long pause, set from isOpen
     * in start, and cleared by AppLockPinCoroutine on a ConditionGroup result.
     */
    @JvmField
    internal val lockedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val locked: StateFlow<Boolean> = lockedFlow.asStateFlow()

    @JvmField
    internal val errorFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    val sessionError: StateFlow<Any?> = errorFlow.asStateFlow()

    internal val pendingFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    val pendingAccount: StateFlow<Any?> = pendingFlow.asStateFlow()

    /** Denemeler arasındaki bekleme süreleri (ms). */
    internal val retryDelays = listOf(0L, 60_000L, 300_000L, 900_000L)

    /**
     * Assigned in start; refreshStatus and recordAttempts read it.
     */
    private lateinit var appContext: Context
    private var controller: PinManager? = null
    private var store: AppLockStore? = null
    /**
     * Null means no pause is recorded, and onForeground then returns at once.
     */
    internal var pauseStartMs: Long? = null

    /** Set by the start (StartupTask 16) once the lock is in force. */
    @Volatile var active: Boolean = false

    /** Kayıtlı PIN özeti; kilit kurulmamışsa, kayıt okunamıyorsa ya da kilit başlatılmadıysa null. */
    internal val storedStrongHash: String?
        get() = runCatching { store?.load()?.pinHash }.getOrNull()

    /**
     * refreshStatus wraps this call in runCatching, so before start the status reads as the broken
     * fallback rather than throwing.
     */
    internal fun getController(): PinManager =
        controller ?: throw IllegalStateException("UygulamaKilidi.baslat \u00e7a\u011fr\u0131lmad\u0131")

    /** Senkronizasyon açıksa ve hesap kimliği boş değilse onu döndürür. */
    fun activeAccountId(): String? {
        // Returns the account only when consent is given and the id is not blank; otherwise null.
        val account = CloudSync.accountState.value
        if (account.consent) {
            val accountId = account.account
            if (accountId.isNotBlank()) return accountId
        }
        return null
    }

    /** Bir PIN denemesinin sonucunu duruma uygular ve gerekirse deneme sayısını kaydeder. */
    internal fun handleResult(result: Sonuc, attemptsBefore: Int) {
        // Refreshing first makes errorCode below reflect the state after the attempt.
        refreshStatus(notifyOnChange = true)
        if (result is Sonuc.HATALI) {
            recordAttempts(result.hata)
        } else if (result == Sonuc.HASAR_VAR) {
            // Records only if the count grew, e.g. attemptsBefore 2 and errorCode 3 records 3,
            // while 3 and 3 records nothing.
            if (stateFlow.value.errorCode > attemptsBefore) {
                recordAttempts(stateFlow.value.errorCode)
            }
            lockedFlow.value = true
        }
    }

    /** Deneme sayısını yerel olay deposuna ve buluta yazar; hatalar yutulur. */
    private fun recordAttempts(count: Int) {
        // Zero or negative counts write nothing.
        if (count <= 0) return
        val event = CarEvent(System.currentTimeMillis(), "kilitDenemesi", count, null, null, null, null)
        // Each sink is wrapped on its own, so a local store failure does not stop the cloud queue.
        runCatching { EventStore.addEvents(appContext, listOf(event)) }
        runCatching { CloudSync.queueEvents(listOf(event)) }
    }

    suspend fun refreshSettings(context: Context) =
        withContext(Dispatchers.Default) {
            refreshStatus(notifyOnChange = true)
        }

    /**
     * False before start; otherwise true only when isOpen and either an owner account is set or
     * isBroken.
     */
    fun isGated(): Boolean {
        if (controller == null) return false
        val state = stateFlow.value
        return state.isOpen && (state.ownerAccount != null || state.isBroken)
    }

    private fun refreshStatus(notifyOnChange: Boolean) {
        // Captured before the overwrite so a change in isOpen can be detected.
        val previous = stateFlow.value.isOpen
        val fetched = runCatching { getController().getStatus() }

        // Durum okunamazsa donanım kullanılamıyor olarak işaretlenir.
        val toWrite = if (fetched.isFailure)
            // With isOpen and isBroken both true, isGated returns true after a failed read.
            LockState(isOpen = true, isBroken = true, hasPin = false, hasCode = false,
                needsNewPin = false, errorCode = 0, waitMs = 0L, isClosed = true,
                ownerAccount = null, lockoutMs = 0L)
        else {
            fetched.getOrThrow()
        }

        stateFlow.value = toWrite

        // Preferences are written only when isOpen actually flipped, and apply stores them
        // asynchronously.
        if (notifyOnChange && previous != stateFlow.value.isOpen) {
            appContext.applicationContext
                .getSharedPreferences("torvetro", Context.MODE_PRIVATE)
                .edit()
                .putLong("tercihDegistirmeMs", System.currentTimeMillis())
                .putBoolean("tercihBekliyor", true)
                .apply()
        }
    }

    /**
     * The synchronized controller check makes repeated calls return without rebuilding anything.
     */
    @Synchronized
    fun start(context: Context) {
        if (controller != null) return
        appContext = context.applicationContext
        val kayit = AppLockStore(appContext)
        store = kayit
        controller = PinManager(kayit, BootClock(appContext))
        // notifyOnChange is false so the initial read does not mark a preference change.
        refreshStatus(notifyOnChange = false)
        lockedFlow.value = stateFlow.value.isOpen
    }

    /** Ön plana dönüşte durumu yeniler ve arka planda geçen süreyi değerlendirir. */
    internal fun onForeground() {
        // Taking and clearing the value means a second call without a new pause does nothing.
        val pauseStart = pauseStartMs ?: return
        pauseStartMs = null
        if (controller == null) return
        refreshStatus(notifyOnChange = true)
        val state = stateFlow.value
        // pauseStartMs must come from the same elapsedRealtime clock; e.g. lockoutMs 60000 with a
        // 90000 ms pause locks, and lockoutMs 0 locks after any pause.
        val elapsed = SystemClock.elapsedRealtime() - pauseStart
        if (state.isOpen && elapsed >= state.lockoutMs) lockedFlow.value = true
    }
}
