/*
 * Prepares a recorded clip for sending: it checks the clip's size and SHA-256 against the request
 * and the file on disk, then picks the original file or a ClipCopyWorker copy based on the
 * request's profile. It returns that file together with metadata describing it. Any failed check
 * throws instead of returning.
 */
package app.recording

import android.content.Context
import app.events.TransferListener
import app.sync.ProbeApproval
import app.transfer.DeviceAction
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class KlipUploadCoroutine(
    private val request: JSONObject,
    private val fileInfo: RecordedPart,
    private val context: Context?,
    private val handler: Pair<File, ReplayPosition>,
    private val session: ProbeApproval,
    private val retries: AtomicLong,
    private val mediaMuxer: Boolean,
    private val mediaExtractor: TransferListener
) {
        suspend fun run(): ReadyResponse {
            // This runs first, so all later checks and copying happen only after it returns
            // without throwing.
            KlipTransferJob.requireIzin(handler, session, retries, mediaMuxer, context, request, mediaExtractor)
            val f = request.getJSONObject("klip")
            val sa = fileInfo.video
            // The stored hash must match the request and the file on disk before anything is sent
            val verified = KlipFileChecks.isSizeAllowed(sa.length()) &&
                fileInfo.sha256 == f.getString("sha256") && sa.length() == f.getLong("boyut") &&
                KlipFileChecks.sha256Hex(sa, ProbeCheckTask(handler, session, retries, mediaMuxer, context, request, mediaExtractor, 0)) == fileInfo.sha256
            if (!verified) throw IllegalStateException("ozet")
            val p = request.getString("profil")
            // If profil is absent, getString throws; any value other than the two allowed fails
            // the check with "hata".
            check(p in setOf("asil", "tasarruf")) { "hata" }
            val pair: Pair<File, JSONObject> = if (p == "tasarruf") {
                // The copy path needs a context, so a null context here throws
                // NullPointerException.
                val appContext = context!!
                val progress = ProbeCheckTask(handler, session, retries, mediaMuxer, context, request, mediaExtractor, 1)
                val share = DeviceAction(context, 12)
                withContext(Dispatchers.IO) { ClipCopyWorker(progress, appContext, fileInfo, share) }
            } else Pair(sa, JSONObject())
            val file = pair.first
            val jSONObject = pair.second
            val meta = EvidenceJson.toJsonObject(fileInfo).put("profil", p)
            if (p == "tasarruf") {
                // The copy's hash, size and dimensions replace the values taken from fileInfo, so
                // meta describes the file that is actually returned.
                for (k in listOf("sha256", "boyut", "genislik", "yukseklik", "sureMs")) meta.put(k, jSONObject.get(k))
            }
            // Resuming is allowed only when devamSha256 matches the hash of the file being sent;
            // an offset of 0 or an absent offset skips this check.
            if (request.optLong("offset") > 0 && request.optString("devamSha256") != meta.getString("sha256")) throw IllegalStateException("ozet")
            return ReadyResponse(file, JSONObject().put("klip", meta))
        }
}
