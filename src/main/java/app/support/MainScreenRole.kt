/*
 * Tracks whether the app holds the home-screen role and keeps the user's selection state in the
 * ana_ekran_rolu preferences. When the role is lost soon after a tracked launch, it asks the gauge
 * helper to give it back. markSource opens a two-minute window and resets the attempt counters.
 * watchRole then polls checkRoleAndRetry every three seconds, which reads the role, records it
 * through saveRole and, inside the window, calls logRoleResult for up to three helper attempts.
 * saveRole updates the role flow, the store, the preferences and the role-change events together
 * under one lock.
 */
package app.support

import android.content.Context
import android.os.SystemClock
import app.telemetry.RecognitionUploader
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui.HomeRoleStore
import app.torvetro.ui.HomeState
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

object MainScreenRole {
    /**
     * Only these launch sources open a retry window; markSource ignores any other name.
     */
    val trackedSources = setOf("surec", "aracAcildi", "boot", "ekranAcildi")

    @Volatile var lastOpenedAt = 0L
    @Volatile var source = ""
    @Volatile var waitingForSource = true
    @Volatile var attemptCount = 0
    @Volatile var lastAttemptAt = 0L
    var lastRoleGranted: Boolean? = null

    fun markSource(name: String) {
        if (name !in trackedSources) return
        source = name
        lastOpenedAt = SystemClock.elapsedRealtime()
        attemptCount = 0
        lastAttemptAt = 0L
        waitingForSource = false
    }

    /**
     * A null role read counts as not held, so the result then rests only on a stored selection
     * that has no return stamp.
     */
    fun isRoleActive(context: Context): Boolean {
        val appContext = context.applicationContext
        val roleHeld = HomeState.isHomeRoleHeld(appContext)
        val selection = loadSelectionState(appContext)
        return roleHeld == true ||
            selection.selected && selection.returnMs == 0L
    }

    /**
     * Yardımcı geri komutunu gönderdikten sonra rolün gelip gelmediğini
     * ve sonucu süreç olaylarına yazar.
     */
    suspend fun logRoleResult(context: Context, previous: Boolean?) {
        // "tamam" yalnız komutun gönderildiğini söyler; rolün gelip gelmediği
        // 1,5 sn sonra rol yeniden okunarak ölçülür.
        val command = GaugeAssistController.giveBackHomeScreen()
        delay(1500)
        // The role is saved only when it could be read; a null read leaves stored state untouched.
        val current = HomeState.isHomeRoleHeld(context)?.also { saveRole(context, it) }
        val result = when {
            current == true -> "rolGeldi"
            command == "tamam" && current == null -> "okunamadi"
            command == "tamam" -> "rolGelmedi"
            else -> command.take(60)
        }
        // The event level is tamam only when the role came back, whatever the helper replied.
        RecognitionUploader.postEvent("anaEkran.rolGeriVer", "uygulama", if (current == true) "tamam" else "uyari", hash = source, zarfMesaj = "onceki=${roleStateText(previous)} sonuc=$result yardimci=${command.take(60)} deneme=$attemptCount acilistan=${describeOpenDuration()}")
    }

    @Synchronized
    fun saveRole(context: Context, active: Boolean) {
        HomeState.homeRoleState.value = active
        HomeRoleStore.save(context, active)
        val previousSelection = loadSelectionState(context)
        var selection = updateSelectionState(previousSelection, active, System.currentTimeMillis())
        if (selection.selected) {
            val heldBefore = lastRoleGranted
            val now = SystemClock.elapsedRealtime()
            val openedAt = lastOpenedAt
            // Rol açılıştan en az üç dakika sonra bırakıldıysa kullanıcı seçimi sıfırlanır.
            if (heldBefore == true && !active && openedAt > 0 && now - openedAt >= 180_000L) {
                selection = EnterExitState(selected = false, returnMs = 0L)
                RecognitionUploader.postEvent("anaEkran.bydyeDonus", "uygulama", "bilgi", hash = "sistem", zarfMesaj = "acilistan=${describeOpenDuration()}")
            }
        }
        // Preferences are written only when the selection actually changed, so a poll that changes
        // nothing makes no edit.
        if (selection != previousSelection) {
            context.getSharedPreferences("ana_ekran_rolu", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("kullaniciSecti", selection.selected)
                .putLong("bydyeDonusMs", selection.returnMs)
                .apply()
        }

        // Olay yalnız rol durumu değiştiğinde yazılır.
        if (lastRoleGranted == active) return
        // lastRoleGranted starts as null, so the first saveRole after the process starts always
        // posts an event.
        val previousRole = lastRoleGranted
        lastRoleGranted = active
        RecognitionUploader.postEvent("anaEkran.rol", "uygulama", "bilgi", hash = roleStateText(active), zarfMesaj = "onceki=${roleStateText(previousRole)} acilis=${source.ifEmpty { "-" }} acilistan=${describeOpenDuration()} secti=${if (selection.selected) 1 else 0}")
    }

    fun updateSelectionState(
        current: EnterExitState,
        active: Boolean,
        nowEpoch: Long,
    ): EnterExitState =
        when {
            // Rol bırakılınca seçim sıfırlanır; dönüşten sonraki 10 dakika içinde
            // kayıtlı durum korunur.
            current.returnMs > 0 && !active -> EnterExitState(selected = false, returnMs = 0L)
            // Example: with returnMs stamped 5 minutes ago and the role active, the state is kept.
            // At 11 minutes ago it falls to the next branch, which marks it selected and clears
            // returnMs. A returnMs in the future also falls through.
            current.returnMs > 0 && nowEpoch - current.returnMs in 0 until 600_000L ->
                current
            active -> EnterExitState(selected = true, returnMs = 0L)
            else -> current
        }

    /**
     * Missing keys read as not selected with no return stamp.
     */
    fun loadSelectionState(context: Context): EnterExitState {
        val preferences = context.getSharedPreferences("ana_ekran_rolu", Context.MODE_PRIVATE)
        return EnterExitState(
            selected = preferences.getBoolean("kullaniciSecti", false),
            returnMs = preferences.getLong("bydyeDonusMs", 0L),
        )
    }

    /** Kullanıcı rolü seçmiş, dönüş kaydı yok ve rol şu an tutulmuyorsa geri verilmelidir. */
    fun EnterExitState.shouldRetryRole(roleHeld: Boolean?): Boolean =
        selected && returnMs == 0L && roleHeld == false

    /** Eşyordam etkin kaldıkça rolü 3 sn arayla denetler. */
    suspend fun watchRole(context: Context) {
        val appContext = context.applicationContext
        // Marking the surec source here starts the two-minute retry window when watching begins.
        markSource("surec")
        while (currentCoroutineContext().isActive) {
            checkRoleAndRetry(appContext)
            // Each round also waits out the 1.5 s delay inside any logRoleResult call, so rounds
            // are at least 3 s apart.
            delay(3_000)
        }
    }

    /**
     * Rolü kontrol eder ve gerekliyse geri verir.
     *
     * Açılıştan sonraki iki dakika içinde rol eksikse ve yardımcı bağlıysa en çok
     * üç kez, denemeler arasında en az 20 sn bırakarak geri vermeyi dener.
     */
    suspend fun checkRoleAndRetry(context: Context) {
        val current = HomeState.isHomeRoleHeld(context)?.also { saveRole(context, it) }
        val selection = loadSelectionState(context)
        val now = SystemClock.elapsedRealtime()
        // The volatile fields are copied once, so the retry condition below checks one consistent
        // snapshot.
        val lastOpen = lastOpenedAt
        val lastAttempt = lastAttemptAt
        val attempts = attemptCount

        // Example: after an opening at 0 s, attempts can fire at 0 s, 20 s and 40 s at the
        // earliest, and none after 120 s or after the third. An unreadable (null) role never
        // qualifies.
        if (selection.shouldRetryRole(current) && lastOpen > 0 && now - lastOpen in 0L..120_000L && attempts < 3 && (lastAttempt == 0L || now - lastAttempt >= 20000) && GaugeAssistController.helperStateFlow.value.connected) {
            // The counter goes up before logging, so the event's deneme field shows this attempt's
            // number, 1 to 3.
            attemptCount++
            this@MainScreenRole.lastAttemptAt = now
            logRoleResult(context, current)
        }
        if (!waitingForSource &&
            lastOpenedAt > 0 &&
            now - lastOpenedAt > 120000
        ) {
            // Setting the flag makes this close-out run once per window until markSource opens a
            // new one.
            waitingForSource = true
            if (attemptCount == 0) {
                // Pencere içinde hiç deneme yapılmadıysa ve rol eksikse yardımcının olmadığı kaydedilir.
                if (selection.shouldRetryRole(current)) {
                    RecognitionUploader.postEvent("anaEkran.rolGeriVer", "uygulama", "uyari", hash = source, zarfMesaj = "onceki=yok sonuc=yardimciYok")
                }
            }
        }
    }

    /** Son açılıştan beri geçen süreyi saniye olarak verir; açılış yoksa "-". */
    fun describeOpenDuration(): String {
        // Example: an opening 125400 ms ago gives 125s, because integer division drops the
        // fraction.
        val openedAt = lastOpenedAt
            .takeIf { it > 0 }
            ?: return "-"
        return "${(SystemClock.elapsedRealtime() - openedAt) / 1000}s"
    }

    fun roleStateText(active: Boolean?): String =
        when (active) { true -> "var"; false -> "yok"; null -> "bilinmiyor" }
}
