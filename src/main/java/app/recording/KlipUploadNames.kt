package app.recording

import android.content.Context
import app.sync.ProbeApproval
import app.trip.AppPreferences
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

// Names the clip requests (KlipUploadCoroutine, ListQueryJob) use for the transfer job's own checks.

/**
 * The second part of the transfer session pair KlipUploadCoroutine carries (CloudSync.getKeyPair gives
 * key and car code as strings).
 */
typealias ReplayPosition = String

/** The transfer job's permission check ([KlipTransferJob.denetle]) as the clip requests call it; throws "izin" or "agOnayi". */
fun KlipTransferJob.Companion.requireIzin(
    oturum: Pair<*, *>,
    aracKimligi: ProbeApproval,
    izinGecerlilikSonu: AtomicLong,
    dosya: Boolean,
    context: Context?,
    istek: JSONObject,
    prefs: AppPreferences,
) = denetle(oturum, aracKimligi, izinGecerlilikSonu, dosya, requireNotNull(context), istek, prefs)

/** A [ProbeCheckTask] built from a request's nullable context (KlipUploadCoroutine's). */
fun ProbeCheckTask(
    session: Pair<*, *>,
    listener: ProbeApproval,
    counter: AtomicLong,
    enabled: Boolean,
    context: Context?,
    payload: JSONObject,
    probeAnswer: AppPreferences,
    mode: Int,
): ProbeCheckTask = ProbeCheckTask(session, listener, counter, enabled, requireNotNull(context), payload, probeAnswer, mode)

/** The checks a recorded part's file passes before it is sent (the same ones ClipFiles.prepare makes). */
object KlipFileChecks {
    /** A part is sent only when its file holds bytes. */
    fun isSizeAllowed(size: Long): Boolean = size > 0L

    /** SHA-256 of the file as lowercase hex; [check] (the permission check) runs every 8 MiB. */
    fun sha256Hex(file: File, check: () -> Unit): String = ClipFiles.sha256Hex(file, check)
}
