/*
 * Adapts a camera opened through YolKamerasi to VideoSource2, with a width and height fixed from
 * the code at construction. attachTexture checks Dl5BmmRule, opens the camera onto the given
 * SurfaceTexture and keeps the open handle; capture closes that handle and drops it. Rotation,
 * name, id, listener and mode support do nothing. Both a successful and a failed open are reported
 * to RecognitionUploader, and a failure is also written to DiagnosticLog.
 */
package app.recording

import android.content.Context
import android.graphics.SurfaceTexture
import app.camera.CameraCallback
import app.support.DiagnosticLog
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.YolKamerasi

internal class DashCamSource(c: Context, private val kod: String) : VideoSource2 {
    /**
     * Set by a successful attachTexture and cleared by capture, so a second capture returns
     * without closing anything.
     */
    private var session: YolKamerasi.Acik? = null
    private val context = c
    override val width: Int
    override val height: Int

    init {
        // Geri kamera için daha küçük boyut kullanılır.
        val geriMi = YolKamerasi.geriMi(kod)
        width = if (geriMi) 768 else 1920
        height = if (geriMi) 480 else 1080
    }

    override val rotation: Int = 0

    override fun setRotation(degrees: Int) {}

    override fun isSupported(mode: Int): Boolean = false

    override fun getName(): String? = null

    override fun getId(): String? = null

    override fun setListener(callback: CameraCallback?) {}

    override suspend fun attachTexture(texture: SurfaceTexture) {
        // error throws IllegalStateException here, outside the try, so a rejected code is neither
        // logged nor reported.
        if (!Dl5BmmRule.isAllowed(kod)) error("kaynakYok")
        try {
            val opened = YolKamerasi.ac(context, kod, texture)
            session = opened
            // runCatching keeps a failed upload from turning a successful open into an error.
            runCatching { RecognitionUploader.postEvent("kamera.yolAcildi", "kayit", "bilgi", zarfMesaj = "kod=$kod yol=${opened.yol}", pin = 600_000L) }
        } catch (exception: IllegalStateException) {
            val reason = YolKamerasi.neden(exception)
            DiagnosticLog.olayEkle("yolKamerasiAcma", reason)
            runCatching { RecognitionUploader.postEvent("kamera.yolHata", "kayit", "uyari", hash = reason, zarfMesaj = "kod=$kod", pin = 600_000L) }
            // Rethrown so the caller still sees the failure; exceptions of other types pass
            // through without being logged.
            throw exception
        }
    }

    override suspend fun capture() {
        val current = session ?: return
        // Cleared before kapat runs, so the handle is not reused even if closing throws.
        session = null
        YolKamerasi.kapat(current)
    }
}
