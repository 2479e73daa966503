package app.enginesound

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.dispatch.DispatchRunnable
import app.telemetry.RecognitionUploader
import app.torvetro.arac.medya.TorvetroBildirimDinleyici
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Medya denetimi: etkin medya oturumunu okur ([stateFlow]), taşıma komutlarını gönderir,
 * son çalan uygulamayı hatırlar ve ona geri döner.
 */
object BydMediaControl {
    /** Son okunan medya durumu. */
    val stateFlow = MutableStateFlow(PlaybackState2())

    /** Okuma döngüsünü hemen uyandırır. */
    @JvmField
    val commandChannel = Channel<Unit>(Channel.CONFLATED)

    /** Süren kapak yüklemeleri. */
    @JvmField
    val pollCounter = AtomicInteger(0)

    @JvmField
    val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val mediaScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Son sarma doğrulama işi. */
    @Volatile
    var coroutineScope: Job? = null

    /** Oturum anahtarı -> (son başlık, başlığın değiştiği an). */
    val launcherCache = HashMap<String, Pair<String?, Long>>()

    @Volatile
    var lastSource: String? = null

    @Volatile
    var activeController: MediaController? = null

    /** Kapak anahtarı için yüklenen kapak. */
    @JvmField
    @Volatile
    var currentTrack: BitmapResult? = null

    /** Kapak kaydı en son yazılan kapak anahtarı. */
    @Volatile
    var pendingAttempts: Int? = null

    /** Hatırlanan son kaynak. */
    @Volatile
    var pendingTarget: LastSource? = null

    /** Kullanıcının en son geçtiği uygulama ve anı. */
    @Volatile
    internal var recentTarget: Preference? = null

    /** Hatırlanan kaynağın etiketi. */
    @Volatile
    var currentLabel: String = ""

    /** true iken döngü hatırlanan kaynağı tercihlerden yeniden yükler. */
    @Volatile
    var firstRun = true

    private fun sessions(context: Context): List<MediaController> {
        val manager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        return manager.getActiveSessions(ComponentName(context, TorvetroBildirimDinleyici::class.java))
    }

    /** Medya durumunu okur; komut gelince ya da süre dolunca yeniden okur. */
    suspend fun pollLoop(context: Context?) {
        val appContext = (context ?: return).applicationContext
        val prefs = MediaPrefs(appContext)
        val sync = MediaSessionSync(appContext)
        while (true) {
            if (firstRun) {
                firstRun = false
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, LastTripRestorer(prefs, appContext, null) as suspend CoroutineScope.() -> Any?)
            }
            val next = if (!prefs.prefs.getBoolean("acik", false)) {
                PlaybackState2(code = "kapali")
            } else {
                try {
                    withContext(Dispatchers.IO) { sync.read() }
                } catch (e: SecurityException) {
                    activeController = null
                    PlaybackState2(code = "izinYok")
                }
            }
            stateFlow.value = next
            withTimeoutOrNull(if (next.code == "hazir") 1_000L else 5_000L) { commandChannel.receive() }
        }
    }

    /** Etkin oturuma taşıma komutu gönderir; oturum yoksa false. */
    @JvmStatic
    fun sendTransportCommand(islem: String?, action: (MediaController.TransportControls) -> Any?): Boolean {
        val controller = activeController ?: return false
        runCatching { action(controller.transportControls) }.onFailure { return false }
        commandChannel.trySend(Unit)
        return true
    }

    fun readTitle(controller: MediaController): String? {
        val meta = controller.metadata ?: return null
        return meta.getString(MediaMetadata.METADATA_KEY_TITLE)?.takeIf { it.isNotBlank() }
            ?: meta.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE)?.takeIf { it.isNotBlank() }
            ?: meta.description?.title?.toString()
    }

    /** En uzun kenarı 256 pikseli aşan kapağı küçültür. */
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val side = maxOf(bitmap.width, bitmap.height)
        if (side <= 256) return bitmap
        val scale = 256f / side
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true,
        )
    }

    @JvmStatic
    fun decodeBitmap(context: Context, uri: String): Bitmap? = runCatching {
        context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()?.let { scaleBitmap(it) }

    fun appLabel(context: Context, pkg: String): String = runCatching {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
    }.getOrDefault(pkg)

    /** Sarma sonucunu kaydeder. */
    fun logSession(before: Long, target: Long, after: Long?, observed: String, pkg: String, detail: String?) {
        runCatching {
            RecognitionUploader.postEvent("medya.sarma", "uygulama", "bilgi", hash = observed, zarfMesaj = ("${pkg.takeLast(32)} once=$before hedef=$target sonra=${after ?: "-"}" +
                    (detail?.let { " $it" } ?: "")).take(110))
        }
    }

    /** Oturumdan okunan duruma aracın kendi kaynağını ekler; okunacak araç kaynağı yoksa aynen döner. */
    fun refreshState(context: Context, base: PlaybackState2): PlaybackState2 = base

    /** Araç kaynağı radyoyken paketin radyo etkinliği. */
    fun findRadioActivity(pm: PackageManager, live: PlaybackState2): String? {
        if (live.bydType != SourceType.RADYO.name) return null
        return baslaticilar(pm, live.packageName).firstOrNull { it.first.contains("radio", ignoreCase = true) }?.first
    }

    /** Hatırlanan kaynağı günceller; [simdi] ise tercihlere de yazar. */
    @JvmStatic
    fun rememberTarget(context: Context, target: LastSource, simdi: Boolean) {
        pendingTarget = target
        currentLabel = appLabel(context, target.packageName)
        if (simdi) {
            MediaPrefs(context).prefs.edit()
                .putString("sonPaket", target.packageName)
                .putString("sonEtkinlik", target.event)
                .apply()
        }
    }

    fun buildLaunchIntent(pkg: String, activity: String): Intent =
        Intent(Intent.ACTION_MAIN)
            .setComponent(ComponentName(pkg, activity))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

    /** Uygulamanın belirli etkinliğine geçer. */
    fun switchToApp(context: Context, pkg: String, activity: String) {
        recentTarget = Preference(pkg, System.currentTimeMillis())
        rememberTarget(context, LastSource(pkg, activity), simdi = true)
        runCatching { context.startActivity(buildLaunchIntent(pkg, activity)) }
        commandChannel.trySend(Unit)
    }

    /**
     * Paketin oturumu varsa çalar; çalmaya başlamazsa ya da oturumu yoksa uygulama [launch] ile açılır.
     */
    fun playOrLaunch(context: Context, pkg: String, launch: (String) -> Any?) {
        recentTarget = Preference(pkg, System.currentTimeMillis())
        val controller = runCatching { sessions(context) }.getOrNull()?.firstOrNull { it.packageName == pkg }
        if (controller == null) {
            launch(pkg)
            return
        }
        runCatching { controller.transportControls.play() }
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(pkg, launch, controller, 4), 1_500L)
        commandChannel.trySend(Unit)
    }

    /** Medya kartındaki uygulamayı öne getirir. */
    fun requestFocus(context: Context, state: PlaybackState2, launch: (String) -> Any?): Any? {
        val activity = state.resume
        if (activity != null && runCatching { context.startActivity(buildLaunchIntent(state.packageName, activity)) }.isSuccess) {
            return Unit
        }
        return launch(state.packageName)
    }

    /** Çalan ya da hatırlanan medya uygulamasını açar. */
    fun launchMediaApp(context: Context, launch: (String) -> Any?): Any? {
        val state = stateFlow.value
        if (state.packageName.isNotBlank()) return requestFocus(context, state, launch)
        val target = pendingTarget ?: return Unit
        return requestFocus(context, PlaybackState2(packageName = target.packageName, resume = target.event), launch)
    }

    /** Hatırlanan son kaynağa döner ve çalmayı sürdürür. */
    fun resumeLastTarget(context: Context, launch: (String) -> Any?): Any? {
        val target = pendingTarget ?: return Unit
        val activity = target.event
        if (activity != null) switchToApp(context, target.packageName, activity)
        else playOrLaunch(context, target.packageName, launch)
        return Unit
    }

    /** Paketin başlatıcı etkinlikleri: (etkinlik sınıfı, etiket). */
    fun baslaticilar(pm: PackageManager, paket: String): List<Pair<String, String>> = runCatching {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(paket)
        pm.queryIntentActivities(intent, 0).map { it.activityInfo.name to it.loadLabel(pm).toString() }
    }.getOrDefault(emptyList())

    /** Araç kaynağı [mod] çalarken bu girdi o kaynağa mı ait. */
    internal fun eslesiyor(mod: SourceType?, durum: PlaybackState2, girdi: ListRow): Boolean =
        mod != null && durum.packageName == girdi.packageName && (girdi.event == null || girdi.event == durum.resume)
}
