package app.recording

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

/** Sinyal kamerasi ayarlarini SharedPreferences'ta tutar ve yayinlar. */
object CameraSignalManager {
    @Volatile
    private var loaded = false

    @JvmField
    val settingsState = MutableStateFlow(ProcessingResult())

    /** Elle acilan onizleme: (mod, bitis zamani elapsedRealtime); (0, 0) yok. */
    @JvmField
    val holdFlow = MutableStateFlow(Pair(0, 0L))

    /** Sinyal kamerasinin bir kez tetiklendigi bilgisi. */
    @JvmField
    val triggered = AtomicBoolean(false)

    /** Ayarlari bir kez yukler; sonraki cagrilar etkisizdir. */
    @JvmStatic
    fun loadSettings(c: Context) {
        if (loaded) return
        loaded = true
        val p = c.applicationContext.getSharedPreferences("torvetro", 0)
        val d = ProcessingResult()
        fun float(key: String): Float? = if (p.contains(key)) p.getFloat(key, 0f) else null
        settingsState.value = ProcessingResult(
            enabled = p.getBoolean("sinyalKamera.acik", d.enabled),
            gridSelection = p.getString("sinyalKamera.konum", null) ?: d.gridSelection,
            size = p.getInt("sinyalKamera.boyut", d.size),
            shape = p.getString("sinyalKamera.sekil", null) ?: d.shape,
            mirror = p.getBoolean("sinyalKamera.ayna", d.mirror),
            durationMs = p.getInt("sinyalKamera.gecikme", d.durationMs),
            fourWheel = p.getBoolean("sinyalKamera.dortlude", d.fourWheel),
            inMotion = p.getBoolean("sinyalKamera.geride", d.inMotion),
            customWidth = float("sinyalKamera.solX"),
            customHeight = float("sinyalKamera.solY"),
            targetMode = p.getString("sinyalKamera.hedef", null) ?: d.targetMode,
            customLeft = float("sinyalKamera.sagX"),
            customTop = float("sinyalKamera.sagY"),
            speedLimit = p.getInt("sinyalKamera.hizSiniri", d.speedLimit),
            fishEye = p.getBoolean("sinyalKamera.balikGozu", d.fishEye),
            zoom = p.getInt("sinyalKamera.balikA", d.zoom),
            angle = p.getInt("sinyalKamera.balikB", d.angle),
            verticalFlip = p.getBoolean("sinyalKamera.dikeyCevir", d.verticalFlip),
            contrast = p.getInt("sinyalKamera.kirpX", d.contrast),
        )
    }

    /** Ayarlari yazar ve yayinlar; [immediate] true ise yazim beklenir (commit). */
    @JvmStatic
    fun saveSettings(c: Context, s: ProcessingResult, immediate: Boolean) {
        val e = c.applicationContext.getSharedPreferences("torvetro", 0).edit()
        fun float(key: String, v: Float?) { if (v == null) e.remove(key) else e.putFloat(key, v) }
        e.putBoolean("sinyalKamera.acik", s.enabled)
            .putString("sinyalKamera.konum", s.gridSelection)
            .putInt("sinyalKamera.boyut", s.size)
            .putString("sinyalKamera.sekil", s.shape)
            .putBoolean("sinyalKamera.ayna", s.mirror)
            .putInt("sinyalKamera.gecikme", s.durationMs)
            .putBoolean("sinyalKamera.dortlude", s.fourWheel)
            .putBoolean("sinyalKamera.geride", s.inMotion)
            .putString("sinyalKamera.hedef", s.targetMode)
            .putInt("sinyalKamera.hizSiniri", s.speedLimit)
            .putBoolean("sinyalKamera.balikGozu", s.fishEye)
            .putInt("sinyalKamera.balikA", s.zoom)
            .putInt("sinyalKamera.balikB", s.angle)
            .putBoolean("sinyalKamera.dikeyCevir", s.verticalFlip)
            .putInt("sinyalKamera.kirpX", s.contrast)
        float("sinyalKamera.solX", s.customWidth)
        float("sinyalKamera.solY", s.customHeight)
        float("sinyalKamera.sagX", s.customLeft)
        float("sinyalKamera.sagY", s.customTop)
        if (immediate) e.commit() else e.apply()
        settingsState.value = s
    }
}
