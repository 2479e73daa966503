package app.ui2

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import app.i18n.AppLanguages
import app.input.localize
import app.trip.AppPreferences
import app.trip.CarSnapshot
import app.trip.ReadingCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Bilgi şeridi: seçilen değerleri (en çok 5, seçim sırasıyla) gösteren küçük sistem üstü şerit.
// "bilgiSeridiAcik" açıkken ve overlay izni varken gösterilir; parktayken sürüklenebilir, yeri
// "bilgiSeridiX"/"bilgiSeridiY" olarak saklanır.
object InfoStrip {
    /** Seçilebilen değerler; etiketleri "bs.d." + anahtar. */
    val itemKeys: List<String> = listOf("hiz", "batarya", "menzil", "kalanKwh", "vites", "guc", "tuketim", "saat")

    private var wm: WindowManager? = null
    private var params: WindowManager.LayoutParams? = null
    private var view: TextView? = null
    private var job: Job? = null

    /** Şerit ekranda iken true. */
    val infoStripRunning: Boolean get() = view != null

    /** Ayar ve izne göre şeridi açar ya da kapatır; açıksa gösterilen değerleri yeniler. */
    fun refresh(context: Context) {
        val app = context.applicationContext
        val prefs = AppPreferences(app)
        if (!prefs.prefs.getBoolean("bilgiSeridiAcik", false) || !Settings.canDrawOverlays(app)) {
            hide()
            return
        }
        if (view == null) show(app, prefs)
        update(prefs)
    }

    /** Kayıtlı konumu siler ve şeridi varsayılan yerine taşır. */
    fun resetInfoStrip(context: Context) {
        val prefs = AppPreferences(context.applicationContext)
        prefs.prefs.edit().remove("bilgiSeridiX").remove("bilgiSeridiY").apply()
        val lp = params ?: return
        val v = view ?: return
        lp.x = 0
        lp.y = 0
        runCatching { wm?.updateViewLayout(v, lp) }
    }

    private fun show(app: Context, prefs: AppPreferences) {
        val wm = app.getSystemService(WindowManager::class.java)
        val lp = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            x = prefs.prefs.getInt("bilgiSeridiX", 0)
            y = prefs.prefs.getInt("bilgiSeridiY", 0)
        }
        val f = app.resources.displayMetrics.density
        val v = TextView(app).apply {
            setTextColor(Color.WHITE)
            textSize = 16f
            setPadding((14 * f).toInt(), (6 * f).toInt(), (14 * f).toInt(), (6 * f).toInt())
            background = GradientDrawable().apply {
                setColor(Color.argb(200, 20, 20, 20))
                cornerRadius = 16 * f
            }
        }
        // Sürükleme yalnız araç dururken; bırakılınca yer kaydedilir.
        var sx = 0; var sy = 0; var tx = 0f; var ty = 0f
        v.setOnTouchListener { _, e ->
            if (ReadingCache.outputSnapshotView.value?.isMoving() == true) return@setOnTouchListener false
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> { sx = lp.x; sy = lp.y; tx = e.rawX; ty = e.rawY; true }
                MotionEvent.ACTION_MOVE -> {
                    lp.x = sx + (e.rawX - tx).toInt(); lp.y = (sy + (e.rawY - ty).toInt()).coerceAtLeast(0)
                    runCatching { wm.updateViewLayout(v, lp) }; true
                }
                MotionEvent.ACTION_UP -> {
                    prefs.prefs.edit().putInt("bilgiSeridiX", lp.x).putInt("bilgiSeridiY", lp.y).apply(); true
                }
                else -> false
            }
        }
        try { wm.addView(v, lp) } catch (e: Exception) { return }
        this.wm = wm; this.params = lp; this.view = v
        job = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            while (isActive) {
                update(prefs)
                delay(1000L)
            }
        }
    }

    private fun hide() {
        val v = view ?: return
        view = null
        job?.cancel(); job = null
        runCatching { wm?.removeViewImmediate(v) }
        wm = null; params = null
    }

    private fun update(prefs: AppPreferences) {
        val v = view ?: return
        val snap = ReadingCache.outputSnapshotView.value
        v.text = prefs.getInfoStripValues().filter { it in itemKeys }.take(5)
            .joinToString("   ") { key -> localize("bs.d.$key") + " " + valueText(key, snap) }
    }

    private fun valueText(key: String, snap: CarSnapshot?): String {
        fun num(d: Double?, unit: String) = d?.let { String.format(Locale.ROOT, "%.0f %s", it, unit) } ?: "--"
        return when (key) {
            "hiz" -> num(snap?.speed(), "km/h")
            "batarya" -> snap?.batteryPercent()?.let { AppLanguages.formatPercent(0, it) } ?: "--"
            "menzil" -> num(snap?.electricRange(), "km")
            "kalanKwh" -> snap?.batteryPowerEv()?.let { String.format(Locale.ROOT, "%.1f kWh", it) } ?: "--"
            "vites" -> snap?.gearboxAutoMode()?.label ?: "--"
            "guc" -> num(snap?.readValue("engine.getEnginePower"), "kW")
            "tuketim" -> snap?.readValue("statistic.getLastElecConPHMValue")?.let { String.format(Locale.ROOT, "%.1f kWh/100km", it) } ?: "--"
            "saat" -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            else -> "--"
        }
    }
}
