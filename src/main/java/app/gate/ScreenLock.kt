package app.gate

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.input.localize
import app.torvetro.arac.byd.KorNoktaCan
import app.torvetro.arac.servis.TorvetroErisimServisi
import app.torvetro.arac.servis.TorvetroServisi
import app.trip.ReadingCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Ekran kilidi (çocuk kilidi): kilitliyken ekranın üstünde dokunuşları yutan saydam bir pencere
 * durur, harita ve müzik görünür kalır. Kilit rozetine 2 sn basılı tutmak kilidi açar. Araç
 * kapalıyken kilitlenmez; araç kapanınca kilit kalkar. Pencere için diğer uygulamaların üstünde
 * gösterme izni ya da bağlı erişilebilirlik hizmeti gerekir.
 */
object ScreenLock {

    /** Kilidi açan: EL, rozete basılı tutan el. */
    enum class Auth { EL }

    private const val BASILI_TUT_MS = 2_000L

    /** Kilit durumu; pencereyi [runMonitor] buna göre koyar ya da kaldırır. */
    val kilitli = MutableStateFlow(false)

    // Ana iş parçacığında kullanılır.
    private var pencere: View? = null
    private var pencereYoneticisi: WindowManager? = null

    private fun aracAcik(): Boolean = KorNoktaCan.aracAcik(ReadingCache.snapshotView.value, System.currentTimeMillis())

    private fun izinVar(context: Context): Boolean =
        Settings.canDrawOverlays(context) || TorvetroErisimServisi.instance != null

    /** Ekranı kilitler; gösterilecek metni döner (kilitlendi ya da neden kilitlenemediği). */
    fun lockScreen(context: Context, kaynak: String): String? {
        val u = context.applicationContext
        if (!aracAcik()) return localize("ekk.aracKapali")
        if (!izinVar(u)) return localize("ekk.izinYok")
        kilitli.value = true
        return localize("ekk.kilitlendi")
    }

    /** Kilidi açar. */
    fun unlock(auth: Auth, kaynak: String?) {
        kilitli.value = false
    }

    /** Servis yaşadıkça kilit penceresini kilit durumuna göre koyar ve araç kapanınca kilidi kaldırır. */
    suspend fun runMonitor(servisi: TorvetroServisi) {
        val u = servisi.applicationContext
        try {
            while (coroutineContext.isActive) {
                if (kilitli.value && !aracAcik()) kilitli.value = false
                val kilit = kilitli.value
                withContext(Dispatchers.Main) { if (kilit) goster(u) else kaldir() }
                delay(500L)
            }
        } finally {
            withContext(NonCancellable + Dispatchers.Main) { kaldir() }
        }
    }

    private fun goster(context: Context) {
        if (pencere != null) return
        val erisim = TorvetroErisimServisi.instance
        val (baglam, tur) = when {
            Settings.canDrawOverlays(context) -> context to WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            erisim != null -> erisim to WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
            else -> return
        }
        val wm = baglam.getSystemService(WindowManager::class.java) ?: return
        val yogunluk = baglam.resources.displayMetrics.density
        val rozet = TextView(baglam).apply {
            text = localize("ekk.rozet") + "\n" + localize("ekk.ipucu")
            contentDescription = localize("ekk.rozetAciklama")
            gravity = Gravity.CENTER
            textSize = 14f
            setTextColor(Color.WHITE)
            setBackgroundColor(0xB0000000.toInt())
            val p = (12 * yogunluk).toInt()
            setPadding(p, p, p, p)
        }
        val ac = Handler(Looper.getMainLooper())
        val acici = Runnable {
            unlock(Auth.EL, "rozet")
            kaldir()
            Toast.makeText(context, localize("ekk.acildi"), Toast.LENGTH_SHORT).show()
        }
        rozet.setOnTouchListener { _, e ->
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> ac.postDelayed(acici, BASILI_TUT_MS)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> ac.removeCallbacks(acici)
            }
            true
        }
        val kok = FrameLayout(baglam).apply {
            // Rozet dışındaki dokunuşlar yutulur.
            setOnTouchListener { _, _ -> true }
            addView(rozet, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = (16 * yogunluk).toInt()
            })
        }
        val lp = WindowManager.LayoutParams(
            -1, -1, tur,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT,
        )
        if (runCatching { wm.addView(kok, lp) }.isSuccess) {
            pencere = kok
            pencereYoneticisi = wm
        }
    }

    private fun kaldir() {
        val v = pencere ?: return
        pencere = null
        runCatching { pencereYoneticisi?.removeViewImmediate(v) }
        pencereYoneticisi = null
    }
}
