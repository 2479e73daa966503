package app.recording

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.nio.ByteBuffer

/** Most frames kept under files/nobet/kareler; later frames are not saved. */
private const val MAX_SAVED_FRAMES = 200

/** True when the unit runs on AC power (sticky BATTERY_CHANGED, plugged == AC); sentry frames are only saved then. */
fun KlipRecorder.isAcPresent(context: Context): Boolean {
    val status: Intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
    return status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == BatteryManager.BATTERY_PLUGGED_AC
}

private fun DetectionBox2.toJson(): JSONObject = JSONObject()
    .put("sol", left.toDouble()).put("ust", top.toDouble()).put("sag", right.toDouble()).put("alt", bottom.toDouble())
    .put("guven", confidence.toDouble()).put("kategori", category).put("kirpik", eyelashes)

private fun ByteBuffer.writeTo(file: File) {
    val copy = duplicate()
    copy.rewind()
    val bytes = ByteArray(copy.remaining())
    copy.get(bytes)
    file.writeBytes(bytes)
}

/**
 * Saves one sentry frame for later study under files/nobet/kareler/<timestampMs>/: the detector
 * input ("kare.rgb"), the channel crop when there is one ("kirpik.rgb") and "bilgi.json" with the
 * motion counts, the eyelash channel and position, the threshold, the mode, both detection lists
 * and the notifying track id.
 */
fun KlipRecorder.saveFrame(
    context: Context,
    timestampMs: Long,
    eyelashChannel: Int?,
    eyelashHorizontal: Float?,
    motionCounts: IntArray,
    threshold: Float,
    mode: Int,
    yPlane: ByteBuffer,
    detections: List<DetectionBox2>,
    eyelashPlane: ByteBuffer?,
    zoomDetections: List<DetectionBox2>?,
    notifyId: Int?
) {
    val root = File(context.filesDir, "nobet/kareler")
    if ((root.list()?.size ?: 0) >= MAX_SAVED_FRAMES) return
    val dir = File(root, timestampMs.toString())
    if (!dir.mkdirs() && !dir.isDirectory) return
    yPlane.writeTo(File(dir, "kare.rgb"))
    eyelashPlane?.writeTo(File(dir, "kirpik.rgb"))
    val info = JSONObject()
        .put("zamanNs", timestampMs)
        .put("mod", mode)
        .put("esik", threshold.toDouble())
        .put("hareket", JSONArray(motionCounts.toList()))
        .put("kirpikKanal", eyelashChannel ?: JSONObject.NULL)
        .put("kirpikYatay", eyelashHorizontal?.toDouble() ?: JSONObject.NULL)
        .put("kutular", JSONArray(detections.map { it.toJson() }))
        .put("kirpikKutular", zoomDetections?.let { list -> JSONArray(list.map { it.toJson() }) } ?: JSONObject.NULL)
        .put("bildirimId", notifyId ?: JSONObject.NULL)
    File(dir, "bilgi.json").writeText(info.toString())
}
