/*
 * Keeps the trip merge intervals in memory as a StateFlow and persists them as a JSON file in the
 * app's files directory. fetchMerges asks the cloud for the list, parses its "model" array, saves
 * it and posts a telemetry event on both success and failure. loadMerges fills the state from the
 * file once per process. saveMerges and loadMerges are synchronized on this object, so a save and
 * a load never interleave.
 */
package app.trip

import android.content.Context
import app.consumption.ui.BydScreens
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import app.sync.ApiException
import app.sync.VehicleCloudClient
import app.telemetry.RecognitionUploader

object TripMergeCache {

    /**
     * This is set before the file is read, so a failed or empty read is not retried later in the
     * process.
     */
    private var loaded: Boolean = false

    private val mergesState = MutableStateFlow<List<TimeInterval>>(emptyList())
    val mergesFlow: StateFlow<List<TimeInterval>> = mergesState.asStateFlow()

    suspend fun fetchMerges(
        context: Context,
        path: String,
        body: JSONObject?,
        token: String,
        kaynak: String,
    ): SyncResult {
        // A transport error or a response that is not a JSONObject (a failed cast) both end up as
        // a failure here and lead to HATA.
        val result = runCatching {
            VehicleCloudClient.requestWithDefaults(
                path = path,
                data = body,
                token = token,
                attempts = 2,
            ) as JSONObject
        }
        val ok = result.getOrNull()
        val intervals = ok?.optJSONArray("model")
        if (intervals == null) {
            // The HTTP code is sent only when the failure is an ApiException. A successful
            // response without a "model" array reports a null code.
            RecognitionUploader.postEvent("yolculuk.birlesim", "uygulama", "uyari", httpKod = (result.exceptionOrNull() as? ApiException)?.code, hash = kaynak, zarfMesaj = "yol=sunucu sonuc=hata")
            return SyncResult.HATA
        }
        val parsed = BydScreens.parseIntervals(intervals)
        saveMerges(context, parsed)
        RecognitionUploader.postEvent("yolculuk.birlesim", "uygulama", "bilgi", hash = kaynak, zarfMesaj = "yol=sunucu adet=${parsed.size}")
        return SyncResult.TAMAM
    }

    /** [fetchMerges] as the static its suspension frame (StateLoadContinuation) calls. */
    @JvmStatic
    suspend fun load(context: Context, path: String, body: JSONObject?, token: String, kaynak: String): SyncResult =
        fetchMerges(context, path, body, token, kaynak)

    @Synchronized
    fun saveMerges(context: Context, merges: List<TimeInterval>) {
        // The write is skipped when the list equals the current state and the file already exists.
        // A missing file is always rewritten.
        if (merges == mergesState.value
            && File(context.applicationContext.filesDir, "yolculuk-birlesimleri.json").exists()
        ) {
            return
        }
        // The state is updated before the write, so observers see the new list even if persisting
        // it fails. Write errors are swallowed by runCatching.
        mergesState.value = merges
        runCatching {
            val path = File(context.applicationContext.filesDir, "yolculuk-birlesimleri.json")
            // Writing to a .tmp file and then renaming keeps readers from seeing a half-written
            // file. If the rename fails, the target is deleted and the rename is tried once more,
            // and a second failure is ignored.
            val tmp = File(path.parentFile, "${path.name}.tmp")
            val arr = JSONArray()
            merges.forEach { merge ->
                arr.put(
                    JSONObject()
                        .put("ilkBaslangicMs", merge.firstStartMs)
                        .put("sonBaslangicMs", merge.lastStartMs)
                        .put("olusturmaMs", merge.createdMs),
                )
            }
            tmp.writeText(arr.toString(), Charsets.UTF_8)
            if (!tmp.renameTo(path)) {
                path.delete()
                tmp.renameTo(path)
            }
        }
    }

    @Synchronized
    fun loadMerges(context: Context) {
        if (loaded) return
        loaded = true
        val raw = runCatching {
            File(context.applicationContext.filesDir, "yolculuk-birlesimleri.json").readText(Charsets.UTF_8)
        }.getOrNull()
        // A missing, unreadable or blank file gives an empty list.
        if (raw.isNullOrBlank()) {
            mergesState.value = emptyList()
            return
        }
        val arr = runCatching { JSONArray(raw) }.getOrNull()
        mergesState.value = BydScreens.parseIntervals(arr)
    }
}
