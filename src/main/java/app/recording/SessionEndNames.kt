package app.recording

import android.content.Context
import org.json.JSONObject

/** Where the recordings of a session go, as StorageLocator publishes it ("dahili" / "kart" / "yok"). */
typealias StorageLocation = DeviceStatus

/** The recordings go to the memory card (the session log's "yer" is then "kart", else "dahili"). */
fun DeviceStatus.isCard(): Boolean = used == "kart"

/** The space the dashcam's recordings take in the default store, in whole MiB (the session end keeps it in an Int). */
fun DashcamManager.getUsedBytes(context: Context): Int =
    (getDefaultStorage(context).recordDir.walkTopDown().filter { it.isFile }.sumOf { it.length() } / 1_048_576L).toInt()

/** [DashcamManager.logEvent] with the used space in MiB as [getUsedBytes] gives it. */
fun DashcamManager.logEvent(code: String, s: RecordingSettings, usedMb: Int, error: String) =
    logEvent(code, s, usedMb * 1_048_576L, error)

/** [TelemetryLogger.writeEntry] under the session end's argument name: an immediate entry becomes the last event shown. */
internal fun TelemetryLogger.writeEntry(type: String, payload: JSONObject, immediate: Boolean) =
    writeEntry(type, payload, impact = immediate)
