/*
 * Opens and closes the dashboard Presentation and holds the single active instance along with
 * flags and timestamps shared with DisplayPresentation. showOnDisplay resolves the display,
 * derives a type from its name and applies a gate that can refuse the open. It then dismisses any
 * old presentation, starts the foreground service if needed, and shows a new instance with a fresh
 * generation number. dismissPresentation closes a given instance and immediately tries to reopen
 * on the same display. Permanent window errors and repeated closes are saved in preferences under
 * a key tied to the build fingerprint and the display type.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import app.torvetro.arac.kadran.KadranHizmeti
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

/** Sunumun açılıp kapanmasını yönetir. */
object PresentationManager {

    @JvmField
    var activePresentation: DisplayPresentation? = null
    /**
     * Incremented once for each attempt that gets past the gate, even if showing then fails, so
     * every instance carries a distinct number.
     */
    var generationCounter: Int = 0

    /** Son sunum açılışı başarılı oldu mu; açıkken model kapısı atlanır. */
    var shown = false

    val pendingTimestamps = ArrayList<Any>()

    /** Sunum kapanış zamanları (elapsedRealtime); kısa sürede tekrarlayanlar görev yolunu düşürür. */
    val closeTimestamps = ArrayList<Long>()

    @JvmField
    val mainHandler = lazy { Handler(Looper.getMainLooper()) }

    private const val PREF_FILE = "kadran-sunum"
    /**
     * This single key holds only the latest remembered entry, so remembering a new type overwrites
     * any earlier one.
     */
    private const val PREF_KEY = "kalici"

    /**
     * Verilen ekranda sunumu açar; açıldıysa true döner. [strict] açıkken geniş ekranlar
     * model kapısından geçer.
     */
    fun showOnDisplay(context: Context, displayId: Int, strict: Boolean): Boolean {
        // Non-positive display ids are rejected. If the active instance is already showing on this
        // display, the method returns true without reopening.
        if (displayId <= 0) return false
        activePresentation?.let {
            if (it.isShowing && it.display.displayId == displayId) return true
        }
        val app = context.applicationContext
        val dm = app.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val target = dm.getDisplay(displayId)
        if (target == null || !target.isValid) {
            KadranBridge.reportResult("kadran.sunum", "uyari", "gorunmuyor", "ekran=$displayId")
            return false
        }
        // Ekran adından sunum türü
        val ekranAdi = target.name.orEmpty().lowercase()
        // The checks run in order, so a name that contains both "fission" and "xdja" is classed as
        // "fission".
        val tur = when {
            ekranAdi.contains("fission") -> "fission"
            ekranAdi.contains("torvetrogostergeuygulama") -> "sanal"
            ekranAdi.contains("xdja") || ekranAdi.contains("auto_container") ||
                ekranAdi.contains("autocontainer") -> "xdja"
            else -> "diger"
        }
        val metrics = DisplayMetrics().also {
            @Suppress("DEPRECATION")
            target.getRealMetrics(it)
        }
        // Bu yapı ve tür için kalıcı olarak hatırlanan kapanış sebebi
        val persisted = app.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
            .getString(PREF_KEY, null)
        // The stored value has the form makeKey(tur)|reason and matches only for the current type
        // and fingerprint. An empty stored reason becomes "-", so a match is never empty.
        val hatirlanan = persisted?.takeIf { it.startsWith(makeKey(tur) + "|") }
            ?.let { it.substringAfter(makeKey(tur) + "|").ifEmpty { "-" } }
        val simdiye = shown
        // A remembered reason always refuses the open. Otherwise the open proceeds if an earlier
        // open succeeded, if isSeal() is true, or if strict is set and the display is at least
        // 1.9:1. For example, 1920x1000 gives 1.92 and passes, while 1920x1080 gives 1.78 and
        // fails. With strict off, only shown or isSeal() can let it through.
        val modelKapisi = if (hatirlanan != null) {
            "hatirlandi $hatirlanan"
        } else if (simdiye || isSeal() || (strict && metrics.widthPixels > 0 && metrics.heightPixels > 0 &&
                metrics.widthPixels.toFloat() / metrics.heightPixels >= 1.9f)
        ) {
            null
        } else {
            "modelDisi"
        }
        modelKapisi?.let { neden ->
            KadranBridge.reportResult("kadran.sunum", "bilgi", "gorevYolu", "$neden tur=$tur".take(118))
            return false
        }
        // Eski sunumu kapat
        activePresentation?.let {
            it.closeReason = "yeniEkran"
            try { it.dismiss() } catch (_: Throwable) {}
        }
        val gen = ++generationCounter
        KadranHizmeti.state.pending = false
        // bound is set before the start call and reset if startForegroundService throws, so a
        // failed start is retried on the next open.
        if (!KadranHizmeti.state.bound && KadranHizmeti.state.service == null) {
            KadranHizmeti.state.bound = true
            val hazir = runCatching {
                app.startForegroundService(Intent(app, KadranHizmeti::class.java))
            }.exceptionOrNull()
            if (hazir != null) {
                KadranHizmeti.state.bound = false
                KadranBridge.reportResult("kadran.sunum", "uyari", "hizmet", hazir.javaClass.simpleName)
            }
        }
        return try {
            val presentation = DisplayPresentation(app, target, gen, tur).apply { show() }
            activePresentation = presentation
            RedrawSession.presentation = presentation
            shown = true
            KadranBridge.reportResult(
                "kadran.sunum", "bilgi", "acildi",
                "ekran=$displayId nesil=$gen tur=$tur ${target.name.take(32)}",
            )
            KadranBridge.pendingPath = "sunum"
            KadranBridge.sendMessage(8, JSONObject().put("yol", "sunum"))
            true
        } catch (t: Throwable) {
            // BadToken/InvalidDisplay kalıcı sayılır ve hatırlanır
            val kalici = t is WindowManager.BadTokenException || t is WindowManager.InvalidDisplayException
            if (kalici) rememberClosed(app, tur, t.javaClass.simpleName)
            shown = false
            KadranBridge.reportResult(
                "kadran.sunum", "uyari", "hata",
                "${t.javaClass.simpleName} kalici=${if (kalici) 1 else 0} tur=$tur",
            )
            activePresentation = null
            RedrawSession.presentation = null
            KadranFrameMonitor.stopDashboardService()
            false
        }
    }

    /**
     * Dismisses only if the given instance is still the active one, but the reopen is attempted in
     * either case. The finally block makes sure unbind also runs after the early return.
     */
    fun dismissPresentation(presentation: DisplayPresentation, reason: String) {
        val ekranId = presentation.display.displayId
        val ctx = presentation.context.applicationContext
        KadranBridge.bind(ctx)
        try {
            if (activePresentation === presentation) {
                presentation.closeReason = reason
                try { presentation.dismiss() } catch (_: Throwable) {}
            }
            // Aynı ekranda yeniden açmayı dene
            if (showOnDisplay(ctx, ekranId, strict = false)) return
            KadranFrameMonitor.stopDashboardService()
            KadranBridge.reportFailure("kurulamadi")
        } finally {
            KadranBridge.unbind(ctx)
        }
    }

    /** Araç BYD Seal mi: önce AutoType özelliği, yoksa model adı. */
    private fun isSeal(): Boolean {
        // A non-blank AutoType decides on its own. Only when it is blank is the model name
        // normalized and checked, for example "abc_12-x" becomes "ABC 12 X".
        val autoType = getSystemProperty("persist.sys.AutoType")
        val model = getSystemProperty("ro.product.model")
        if (autoType.trim().isNotEmpty()) return autoType.trim() == "138"
        val normalized = model.uppercase(Locale.US).replace(Regex("[^A-Z0-9]+"), " ").trim()
        return normalized in setOf("SEAL", "BYD SEAL", "SEAL EV", "BYD SEAL EV")
    }

    /**
     * Any reflection failure or non-string result gives an empty string.
     */
    fun getSystemProperty(property: String): String = runCatching {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, property) as? String
    }.getOrNull().orEmpty()

    /**
     * Pipes in the reason are replaced, so that the reason cannot contain the separator used by
     * the stored value.
     */
    fun rememberClosed(app: Context, tur: String, neden: String) {
        app.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
            .edit().putString(PREF_KEY, "${makeKey(tur)}|${neden.replace('|', '_')}").apply()
    }

    /**
     * Yapı parmak izine bağlı hatırlama anahtarı: yapı değişince eski kayıt geçerliliğini yitirir.
     */
    fun makeKey(tur: String): String =
        "${Integer.toHexString(Build.FINGERPRINT.orEmpty().hashCode())}|328|$tur"
}
