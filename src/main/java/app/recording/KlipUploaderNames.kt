package app.recording

import app.sync.ApiException
import app.sync.ClipSession
import app.sync.CloudSync
import app.telemetry.Analytics
import app.telemetry.RecognitionUploader
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

// The names the cloud clip uploader (KlipUploader) works with: its clip jobs are the ClipStore's ClipItem files, its
// cloud calls go to the "Klip/..." endpoints with the car's key pair (CloudSync.getKeyPair), as reportKlip ("Klip/Bildir")
// and SendDataJob ("Klip/Veri") already do.

/** A clip job ("durum.json" in the clip's folder). */
typealias ClipInfo = ClipItem

/** The local clip job store. */
typealias KlipDatabase = ClipStore

/** A copy of [item] with the uploader's changes (its stage, bytes received, retry state, error, requested flag). */
fun ClipItem.Companion.copyWith(
    item: ClipItem,
    state: KlipState = item.stage,
    received: Long = item.received,
    attempts: Int = item.attempts,
    nextMs: Long = item.nextMs,
    finishedMs: Long = item.finishedMs,
    lastError: String = item.error,
    backupRequested: Boolean = item.requested,
): ClipItem = item.copy(
    stage = state, received = received, attempts = attempts, nextMs = nextMs, finishedMs = finishedMs,
    error = lastError, requested = backupRequested,
)

/** The key the clip's files are stored under in the [ClipStore]: its code. */
fun ClipItem.storageKey(): String = code

/** The size the clip file must have. */
fun ClipItem.expectedSize(): Long = size

/** Done or given up: nothing more happens to the job. */
fun KlipState.isTerminal(): Boolean = this == KlipState.TAMAM || this == KlipState.VAZGECILDI

fun ClipStore.allClips(): ArrayList<ClipItem> = yukleTum()
fun ClipStore.deleteClip(code: String) = delete(code)
fun ClipStore.fileLength(key: String, kind: String): Long = dosyaBoyutu(key, kind)
fun ClipStore.readBytes(offset: Long, key: String, kind: String, length: Int): ByteArray = oku(offset, key, kind, length)
fun ClipStore.readMeta(code: String): JSONObject? = readYuk(code)

/**
 * The uploader's status as the status flow shows it, under the uploader's argument names; [account] is the last error
 * text. (The counts come before the byte figures only so this does not clash with the constructor.)
 */
fun SyncStatus(code: String, stageLabel: String, pending: Int, completed: Int, progress: Long, total: Long, account: String) =
    SyncStatus(activeCode = code, stage = stageLabel, uploadedBytes = progress, totalBytes = total, pending = pending, done = completed, error = account)

/** A failed clip cloud call: the HTTP status (0: no answer), the server's byte offset when it gave one (409), the reason. */
class RemoteCommandException(val statusCode: Int, val serverOffset: Long?, message: String) : Exception(message) {
    fun responseCode(): Int = statusCode

    /** Worth asking again: no answer, a timeout, too many requests or a server-side error. */
    fun isRetryable(): Boolean = statusCode == 0 || statusCode == 408 || statusCode == 429 || statusCode >= 500
}

/** The app's day counters ([RecognitionUploader.client]) as the uploader counts its uploads. */
object AppServices {
    val analytics: Analytics? get() = RecognitionUploader.client
}

fun Analytics.track(count: Long, key: String) = increment(count, key)

/** The server's answer to one chunk: how many bytes it holds now, and whether the whole file's digest checked out. */
class KlipPartResult(val offset: Long, val summaryComplete: Boolean)

/** Jobs whose local copy has expired (as the clip list shows "sonaErmeMs"): a day after reaching the cloud, else a week after creation; kept ones never. */
fun KlipRecorder.expiredClips(all: List<ClipItem>, now: Long): List<ClipItem> = all.filter {
    !it.retained && now >= if (it.stage == KlipState.TAMAM) it.finishedMs + 86_400_000L else it.createdMs + 604_800_000L
}

/** Waiting jobs the server now asks for, marked as requested (only those that change). */
fun KlipRecorder.applyRequested(all: List<ClipItem>, requested: Set<String>): List<ClipItem> =
    all.filter { it.stage == KlipState.BEKLIYOR && !it.requested && it.code in requested }
        .map { ClipItem.copyWith(it, backupRequested = true) }

/** The job with the bytes the server confirmed. */
fun KlipRecorder.withProgress(clip: ClipItem, offset: Long, summaryComplete: Boolean): ClipItem =
    ClipItem.copyWith(clip, received = offset)

private fun clipSession(): ClipSession {
    val (key, car) = CloudSync.getKeyPair() ?: throw RemoteCommandException(401, null, "oturumYok")
    return ClipSession(key, car)
}

/** Runs a cloud call, turning its failures into [RemoteCommandException] (an I/O failure is status 0). */
private suspend fun <T> clipCall(block: suspend (ClipSession) -> T): T {
    val session = clipSession()
    try {
        return block(session)
    } catch (e: ApiException) {
        val model = e.details?.optJSONObject("model")
        val offset = model?.takeIf { it.has("offset") }?.optLong("offset")
        throw RemoteCommandException(e.code, offset, e.message)
    } catch (e: IOException) {
        throw RemoteCommandException(0, null, e.javaClass.simpleName)
    }
}

private fun codes(array: JSONArray?): Set<String> =
    if (array == null) emptySet() else (0 until array.length()).mapTo(HashSet()) { array.optString(it) }

private fun notifyResponse(reply: JSONObject): NotifyResponse {
    val model = reply.optJSONObject("model") ?: JSONObject()
    return NotifyResponse(
        codes(model.optJSONArray("istenen")), codes(model.optJSONArray("bilinen")),
        model.optBoolean("kapali"), codes(model.optJSONArray("yinelenen")),
    )
}

/** Codes of the clips the server asks to be uploaded. */
suspend fun KlipRecorder.istenenleriAl(): Set<String> = clipCall { s ->
    codes(reportKlip(JSONObject().put("aracKod", s.vehicleCode).put("klipler", JSONArray()), s)
        .optJSONObject("model")?.optJSONArray("istenen"))
}

/** Announces several clips at once ("Klip/Bildir" with their metadata). */
suspend fun KlipRecorder.bildirKlips(metas: List<JSONObject>): NotifyResponse = clipCall { s ->
    notifyResponse(reportKlip(JSONObject().put("aracKod", s.vehicleCode).put("klipler", JSONArray(metas)), s))
}

/** Announces one clip. */
suspend fun KlipRecorder.bildirKlip(meta: JSONObject): NotifyResponse = bildirKlips(listOf(meta))

/** Sends one chunk of the clip file from [offset] (of [total] bytes). */
suspend fun KlipRecorder.yukleParca(clip: ClipItem, offset: Long, total: Long, bytes: ByteArray): KlipPartResult = clipCall { s ->
    val model = uploadCoroutine(
        "Klip/Parca?kod=" + clip.code + "&aracKod=" + s.vehicleCode + "&offset=" + offset + "&toplam=" + total, bytes, s,
    ).optJSONObject("model") ?: JSONObject()
    KlipPartResult(model.optLong("offset", -1L), model.optBoolean("ozetTamam"))
}

/** Sends the clip's cover picture. */
suspend fun KlipRecorder.yukleKapak(clip: ClipItem, bytes: ByteArray) = clipCall { s ->
    uploadCoroutine("Klip/Kapak?kod=" + clip.code + "&aracKod=" + s.vehicleCode, bytes, s)
}

/** Sends the clip's data file ("Klip/Veri"). */
suspend fun KlipRecorder.sendStatus(code: String, payload: ByteArray) = clipCall { s -> SendDataJob(s, code, payload).send() }

/** [sendStatus] for a job. */
suspend fun KlipRecorder.yukleVeri(clip: ClipItem, bytes: ByteArray) = sendStatus(clip.code, bytes)
