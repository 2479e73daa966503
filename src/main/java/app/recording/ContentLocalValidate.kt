package app.recording

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.lazy.AppUtils
import app.torvetro.arac.lisans.LisansYoneticisi

/**
 * Whether the sentry watch may be turned on with [settings]; null when it may, else the reason
 * code CarControl turns into its "nk.red.*" message: "lisans" while the licence is not in force,
 * "modelYok" while the detection model file is not in place, "maskeYok" with no detection area
 * selected, "kaynakYok" with no camera selected, "izin" without the camera permission. [recording]
 * is the dashcam's settings at the time.
 */
fun ContentLocal.validate(context: Context, settings: DetectionSettings, recording: RecordingSettings): String? {
    if (!LisansYoneticisi.durum.value.type.isActive()) return "lisans"
    if (!isModelFileValid(AppUtils.getModelFile(context))) return "modelYok"
    if (settings.mask == 0) return "maskeYok"
    if (settings.cameras and 15 == 0) return "kaynakYok"
    if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return "izin"
    return null
}
