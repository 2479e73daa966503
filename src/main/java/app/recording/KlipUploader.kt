/*
 * Moves a local clip queue up to the cloud, and is called repeatedly by a loop that waits for the
 * returned number of milliseconds. Each syncAll pass removes expired clips, notifies up to 20 due
 * clips through sendPending, refreshes the requested-clip list at most every 30 s, then picks one
 * eligible clip and hands it to uploadKlip. uploadKlip moves the clip phase by phase (mark
 * uploading, 1 MiB chunks, cover, data) and saves state to the database between steps, so a later
 * pass resumes where this one stopped. Remote calls go through withRetry; lasting failures end in
 * handleUploadError or retryDelay, which turn a status code into a stored backoff and a wait,
 * while onResult receives progress snapshots.
 */
package app.recording

import app.support.DiagnosticLog
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * Klip kuyruğunu buluta işler: bildirilecek klipleri bildirir, istenen klipleri
 * parça parça yükler, ardından kapak ve veri dosyalarını gönderir.
 *
 * [repository] bulut istemcisi, [database] yerel klip deposu.
 */
class KlipUploader(
    val repository: KlipRecorder,
    val database: KlipDatabase,
    val clock: () -> Long,
    val delayer: suspend (Long) -> Unit,
    val connectivity: () -> Boolean,
    val onResult: (SyncStatus) -> Unit,
) {
    /** İstenen klip listesinin son sorgulandığı zaman; sorgular en az 30 sn arayla yapılır. */
    var lastRunMillis: Long = 0

    /** @return sonraki çağrıya kadar beklenecek süre (ms). */
    suspend fun syncAll(): Long {
        // Expired clips are deleted first, so they are neither notified nor uploaded in this pass.
        for (expired in KlipRecorder.expiredClips(database.allClips(), clock())) {
            database.deleteClip(expired.code)
        }
        // Notification comes first: if sendPending hit a remote error, its delay is returned at
        // once and no upload is tried.
        val notifyDelay = sendPending(database.allClips())
        if (notifyDelay != null) return notifyDelay
        var all = database.allClips()
        // The list is fetched only when some waiting clip is still unrequested and 30 s have
        // passed; with lastRunMillis 100_000, clock 125_000 skips and 130_000 fetches.
        if (all.any { it.stage == KlipState.BEKLIYOR && !it.requested } && clock() - lastRunMillis >= 30_000L) {
            try {
                val requested = withRetry { repository.istenenleriAl() }
                lastRunMillis = clock()
                for (updated in KlipRecorder.applyRequested(all, requested)) {
                    database.saveState(updated)
                }
                // The list is reread so the candidate filter sees the requested flags just saved.
                all = database.allClips()
            } catch (e: RemoteCommandException) {
                // The timestamp also moves on failure, so a failing fetch is throttled to one try
                // per 30 s too.
                lastRunMillis = clock()
                return retryDelay(e)
            }
        }
        // With this false, the filter admits only clips whose requested flag is set.
        val uploadUnrequested = false
        val current = clock()
        val candidates = all.filter {
            (it.stage == KlipState.BEKLIYOR || it.stage == KlipState.YUKLE ||
                it.stage == KlipState.KAPAK || it.stage == KlipState.VERI) &&
                it.nextMs <= current && (uploadUnrequested || it.requested)
        }
        // The earliest nextMs goes first, then fewer attempts, then code as a stable tie-break.
        val next = candidates
            .sortedWith(compareBy<ClipInfo> { it.nextMs }.thenBy { it.attempts }.thenBy { it.code })
            .firstOrNull()
        if (next == null) {
            // When nothing is eligible, an idle status is reported and the next poll comes in 5 s.
            onResult(buildStatus(all, null, ""))
            return 5_000L
        }
        return uploadKlip(next)
    }

    /**
     * Drives one clip from its current phase until it finishes or fails and returns the wait
     * before the next syncAll. After each step the loop dispatches again on current.phase(), so a
     * clip saved mid-way resumes at the right phase; any ordinal outside 1 to 4 returns 0 with no
     * change.
     */
    suspend fun uploadKlip(clip: ClipInfo): Long {
        var current = clip
        var conflicts = 0
        try {
            dispatch@ while (true) {
                // Going offline returns 5 s and leaves the last saved state, so the next pass
                // resumes from it.
                if (!connectivity()) return 5_000L
                // Sıradaki adım: yüklemeye al, klibi yükle, kapağı yükle, veriyi yükle.
                when (current.phase().ordinal) {
                    1 -> {
                        current = ClipInfo.copyWith(current, state = KlipState.YUKLE)
                        database.saveState(current)
                    }
                    2 -> {
                        val total = database.fileLength(current.storageKey(), "klip")
                        // The file must exist and match the expected size exactly; for example
                        // 4_900_000 bytes against an expected 5_000_000 abandons the clip and
                        // returns 0, so another clip is picked at once.
                        if (!(total > 0L && total == current.expectedSize())) {
                            database.saveState(
                                ClipInfo.copyWith(
                                    current, state = KlipState.VAZGECILDI,
                                    finishedMs = clock(), lastError = "dosyaYok",
                                )
                            )
                            return 0L
                        }
                        var summaryComplete = false
                        while (true) {
                            if (current.received < total && connectivity()) {
                                val offset = current.received
                                // Chunks are capped at 1 MiB; with total 2_500_000 and received
                                // 2_097_152 the last chunk is 402_848 bytes.
                                val length = minOf(1_048_576L, total - offset).toInt()
                                val bytes = database.readBytes(offset, current.storageKey(), "klip", length)
                                try {
                                    val result = withRetry { repository.yukleParca(current, offset, total, bytes) }
                                    // The server offset must move strictly forward and stay within
                                    // total; otherwise a 502 is raised so the loop cannot spin on
                                    // the same offset.
                                    if (result.offset <= offset || result.offset > total) {
                                        throw RemoteCommandException(502, result.offset, "ilerlemeYok")
                                    }
                                    current = KlipRecorder.withProgress(current, result.offset, result.summaryComplete)
                                    // Only the last chunk reply decides whether the summary is
                                    // complete, and the check below relies on it.
                                    summaryComplete = result.summaryComplete
                                } catch (e: RemoteCommandException) {
                                    // Sunucu başka bir konum bildirirse yükleme oradan sürer (en çok 5 kez).
                                    val serverOffset = e.serverOffset
                                    // conflicts++ is post-increment, so values 0 to 4 pass and
                                    // five resumes are allowed per call; the offset is clamped to
                                    // between 0 and size.
                                    if (e.responseCode() == 409 && serverOffset != null && conflicts++ < 5) {
                                        current = ClipInfo.copyWith(
                                            current, state = KlipState.YUKLE,
                                            received = serverOffset.coerceIn(0L, current.size),
                                        )
                                        // If the server reports every byte, no further chunk is
                                        // sent, so the summary is treated as complete.
                                        if (current.received >= total) summaryComplete = true
                                    } else {
                                        throw e
                                    }
                                }
                                // Progress is saved after every chunk, so a stop or cancellation
                                // resumes from received and not from zero.
                                database.saveState(current)
                                onResult(buildStatus(database.allClips(), current, ""))
                                continue
                            }
                            if (!connectivity()) return 5_000L
                            // Breaking to the dispatch loop lets its connectivity check decide
                            // what happens next.
                            if (current.received < total) break
                            if (!summaryComplete) {
                                // received is reset before the throw, so handleUploadError saves
                                // the clip with zero progress and the whole file is sent again.
                                current = ClipInfo.copyWith(current, received = 0L)
                                throw RemoteCommandException(502, null, "ozetTamamDegil")
                            }
                            current = ClipInfo.copyWith(
                                current, state = KlipState.KAPAK, received = current.size, lastError = "",
                            )
                            database.saveState(current)
                            // Analytics failures are swallowed so they cannot turn a finished
                            // upload into an error.
                            try { AppServices.analytics?.track(1L, "klip.yuklendi") } catch (ignored: Exception) {}
                            break
                        }
                    }
                    3 -> {
                        // A missing or empty cover is skipped and the clip still moves on to VERI.
                        val coverLength = database.fileLength(current.storageKey(), "kapak")
                        if (coverLength > 0L) {
                            val bytes = database.readBytes(0L, current.storageKey(), "kapak", coverLength.toInt())
                            withRetry { repository.yukleKapak(current, bytes) }
                        }
                        current = ClipInfo.copyWith(current, state = KlipState.VERI, lastError = "")
                        database.saveState(current)
                        onResult(buildStatus(database.allClips(), current, ""))
                    }
                    4 -> {
                        // An empty data file is skipped in the same way; both paths leave the loop
                        // for the TAMAM save.
                        val dataLength = database.fileLength(current.storageKey(), "veri")
                        if (dataLength > 0L) {
                            val bytes = database.readBytes(0L, current.storageKey(), "veri", dataLength.toInt())
                            withRetry { repository.yukleVeri(current, bytes) }
                        }
                        break@dispatch
                    }
                    else -> return 0L
                }
            }
            // Success clears attempts and nextMs, so the clip's backoff history is reset.
            current = ClipInfo.copyWith(
                current, state = KlipState.TAMAM, attempts = 0, nextMs = 0L,
                finishedMs = clock(), lastError = "",
            )
            database.saveState(current)
            onResult(buildStatus(database.allClips(), null, ""))
            return 0L
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch, because CancellationException is
            // an Exception and would otherwise be counted as a local failure.
            throw e
        } catch (e: RemoteCommandException) {
            return handleUploadError(current, e)
        } catch (e: Exception) {
            try { AppServices.analytics?.track(1L, "klip.yuklemeHata") } catch (ignored: Exception) {}
            // The backoff is 120 s shifted left by attempts clamped to 0..5 and capped at 30 min:
            // attempt 0 gives 120 s, 3 gives 960 s, and 4 gives 1_920 s capped to 1_800 s.
            database.saveState(
                ClipInfo.copyWith(
                    current, attempts = current.attempts + 1,
                    nextMs = clock() + minOf(120_000L shl current.attempts.coerceIn(0, 5), 1_800_000L),
                    lastError = "yerel:" + e.javaClass.simpleName,
                )
            )
            onResult(buildStatus(database.allClips(), null, "yerel"))
            return 15_000L
        }
    }

    /**
     * Turns a remote status into a saved clip state and a wait. 401, 403 and a 409 without an
     * offset leave the clip untouched and wait 60 s.
     */
    fun handleUploadError(clip: ClipInfo, e: RemoteCommandException): Long {
        try { AppServices.analytics?.track(1L, "klip.yuklemeHata") } catch (ignored: Exception) {}
        val error = "sunucu:${e.statusCode}"
        val status = e.statusCode
        if (status == 401 || status == 403 || (status == 409 && e.serverOffset == null)) return 60_000L
        when (status) {
            // A 404 sends the clip back to BILDIRILECEK with zero progress and a backoff, so it is
            // notified again before uploading.
            404 -> database.saveState(
                ClipInfo.copyWith(
                    ClipInfo.copyWith(
                        clip, attempts = clip.attempts + 1,
                        nextMs = clock() + minOf(120_000L shl clip.attempts.coerceIn(0, 5), 1_800_000L),
                        lastError = error,
                    ),
                    state = KlipState.BILDIRILECEK, received = 0L,
                )
            )
            // These statuses abandon the clip for good.
            400, 413, 422 -> database.saveState(
                ClipInfo.copyWith(clip, state = KlipState.VAZGECILDI, finishedMs = clock(), lastError = error)
            )
            else -> database.saveState(
                ClipInfo.copyWith(
                    clip, attempts = clip.attempts + 1,
                    nextMs = clock() + minOf(120_000L shl clip.attempts.coerceIn(0, 5), 1_800_000L),
                    lastError = error,
                )
            )
        }
        onResult(buildStatus(database.allClips(), null, error))
        return 15_000L
    }

    /** @return hata olursa sonraki denemeye kadar beklenecek süre (ms), aksi halde null. */
    suspend fun sendPending(list: ArrayList<ClipInfo>): Long? {
        // Up to 20 due clips are taken, ordered by nextMs and then by code.
        val current = clock()
        val due = list
            .filter { it.stage == KlipState.BILDIRILECEK && it.nextMs <= current }
            .sortedWith(compareBy({ it.nextMs }, { it.code }))
            .take(20)
        if (due.isEmpty()) return null
        val entries: List<Pair<ClipInfo, JSONObject>> = due.mapNotNull { item ->
            val meta = database.readMeta(item.code)
            // A clip with no metadata is abandoned and left out of the batch.
            if (meta == null) {
                database.saveState(
                    ClipInfo.copyWith(item, state = KlipState.VAZGECILDI, lastError = "metaYok", finishedMs = clock())
                )
                null
            } else item to meta
        }
        // If every due clip was dropped, there is nothing to send and upload may go ahead.
        if (entries.isEmpty()) return null
        try {
            val p = withRetry { repository.bildirKlips(entries.map { it.second }) }
            // One batch response decides the outcome of every clip in it.
            entries.forEach { handleResponse(it.first, p) }
            return null
        } catch (e: RemoteCommandException) {
            // A 400 falls through to per-clip notification; other retryable errors back off every
            // entry, and non-retryable ones leave the clips unchanged.
            if (e.statusCode != 400) {
                if (e.isRetryable()) entries.forEach { (item) ->
                    database.saveState(
                        ClipInfo.copyWith(
                            item, attempts = item.attempts + 1,
                            nextMs = clock() + minOf(120_000L shl item.attempts.coerceIn(0, 5), 1_800_000L),
                            lastError = "bildirHata:${e.statusCode}",
                        )
                    )
                }
                return retryDelay(e)
            }
        }
        // Toplu bildirim 400 ile reddedilince klipler tek tek bildirilir.
        for ((index, entry) in entries.withIndex()) {
            val (item, meta) = entry
            try {
                val p = withRetry { repository.bildirKlip(meta) }
                handleResponse(item, p)
            } catch (e: RemoteCommandException) {
                if (e.statusCode != 400) {
                    // Clips before the index were already handled; the failing clip and the ones
                    // after it get the backoff.
                    if (e.isRetryable()) entries.drop(index).forEach { (rest) ->
                        database.saveState(
                            ClipInfo.copyWith(
                                rest, attempts = rest.attempts + 1,
                                nextMs = clock() + minOf(120_000L shl rest.attempts.coerceIn(0, 5), 1_800_000L),
                                lastError = "bildirHata:${e.statusCode}",
                            )
                        )
                    }
                    return retryDelay(e)
                }
                // A 400 for one clip abandons only that clip, and the loop goes on with the rest.
                database.saveState(
                    ClipInfo.copyWith(item, state = KlipState.VAZGECILDI, lastError = "bildirReddedildi", finishedMs = clock())
                )
            }
        }
        return null
    }

    /**
     * Clips named in repeated are deleted from the database; the rest become BEKLIYOR, with
     * backupRequested set if they were already requested or the response asks for them.
     */
    fun handleResponse(item: ClipInfo, p: NotifyResponse) {
        if (p.repeated.contains(item.code)) {
            database.deleteClip(item.code)
            DiagnosticLog.olayEkle("klipYinelenen", null)
        } else {
            val requestedBackup = p.requested.contains(item.code)
            database.saveState(
                ClipInfo.copyWith(
                    item, state = KlipState.BEKLIYOR,
                    backupRequested = item.requested || requestedBackup, lastError = "",
                )
            )
        }
    }

    /**
     * Calls block at most 3 times, waiting 2 s after the first failure and 4 s after the second;
     * the 60 s cap is never reached. Non-retryable errors, a third failure, or being offline after
     * a wait rethrow the exception.
     */
    suspend fun <T> withRetry(block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: RemoteCommandException) {
                if (!e.isRetryable()) throw e
                val next = attempt + 1
                if (next >= 3) throw e
                val backoffMillis = minOf(2_000L shl attempt.coerceIn(0, 5), 60_000L)
                delayer(backoffMillis)
                if (!connectivity()) throw e
                attempt = next
            }
        }
    }

    companion object {
        /**
         * pending counts every non-terminal clip and completed counts only TAMAM; without current
         * the fields are an empty code, "bos" and zero progress.
         */
        fun buildStatus(all: ArrayList<ClipInfo>, current: ClipInfo?, account: String): SyncStatus {
            return SyncStatus(
                code = current?.code ?: "",
                stageLabel = current?.stage?.code ?: "bos",
                progress = current?.received ?: 0L,
                total = current?.size ?: 0L,
                pending = all.count { !it.stage.isTerminal() },
                completed = all.count { it.stage == KlipState.TAMAM },
                account = account,
            )
        }

        fun retryDelay(e: RemoteCommandException): Long = when (e.statusCode) {
            // Here any 409 waits 60 s, whether or not it carries an offset.
            401, 403, 409 -> 60_000L
            else -> 15_000L
        }
    }
}
