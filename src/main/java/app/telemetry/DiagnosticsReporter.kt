/*
 * Builds sanitized diagnostic events and decides, through several limiters, whether each one
 * reaches the day log and the disk queue. recordEvent cleans every field and builds a
 * DiagnosticEvent. It may pass the event to the day-log uploader, then runs it through the
 * sampler, the hourly per-code counters, the sliding rate limiter and the token bucket before
 * queuing the store append. enqueue caps the work handed to the dispatcher through pendingCount,
 * and critical tasks may go past the normal cap. handleResponse saves bucket state, acknowledges
 * delivered sequences and resets activityState, which markActivity advances on each attempt.
 */
package app.telemetry

import org.json.JSONObject
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicInteger

/**
 * The dispatcher receives a task to run. When metrics is null nothing is counted, and when
 * uploader is null the day log is skipped.
 */
class DiagnosticsReporter(
    val store: DiskQueue,
    val random: SecureRandom,
    val sessionSupplier: () -> NetworkInfo,
    val consentSupplier: () -> Boolean,
    val metrics: Analytics?,
    val uploader: DayLogStore?,
    val dispatcher: (() -> Unit) -> Unit
) {
    // Hourly bucket key; the per-code limits restart whenever it changes.
    val bucketMapper: (Long) -> Long = { ts -> Math.floorDiv(ts, 3_600_000L) }
    /**
     * This cap applies only to non-critical tasks; maxPending caps every task. With 1000 pending,
     * a non-critical task is refused but a critical one is accepted until 5000 are pending.
     */
    val normalQueueLimit: Int = 1000
    val maxPending: Int = 5000
    /**
     * Counts tasks accepted by enqueue that have not yet finished running.
     */
    val pendingCount = AtomicInteger()
    /**
     * Maps a dedup key to the epochMs at which it was last accepted. It is read and written only
     * while holding its own lock.
     */
    val lastSeen = HashMap<String, Long>()
    val rateLimiter = RateLimiter3()
    /**
     * Token bucket for events that are neither critical nor paired; each such event takes one
     * whole token. handleResponse persists its state, and every access synchronizes on it.
     */
    val leakyBucket = RateLimiter(120, 28)

    // Last time the rate limiter's drop count was reported; Long.MIN_VALUE if never.
    @Volatile var lastBurstTime: Long = Long.MIN_VALUE

    /**
     * Gates events by their dedup key unless a pairing code is requested.
     */
    val sampler = RateLimiter2()
    /**
     * Counts accepted events per code for the current hour; ownerKey holds the hour index the
     * entries belong to.
     */
    val sessionCounters = TimedLruCache()
    /**
     * Long.MIN_VALUE marks that no success or activity has happened yet.
     */
    val activityState = ActivityState().apply {
        lastSuccessMs = Long.MIN_VALUE
        lastActivityMs = Long.MIN_VALUE
    }
    val sendPolicy = SendPolicy(activityState)
    /**
     * Generated once per reporter and attached to every event it builds.
     */
    val sessionId: String = PairingCodes.generateCode(random)
    @Volatile var active: Boolean = true

    init {
        // Loading is queued as critical, so the normal queue cap cannot drop it. It is queued
        // before any event from this instance, and a refusal is not counted because dropKey is
        // null.
        enqueue({ store.loadState() }, null, true)
    }

    /** Call on every network attempt. */
    fun markActivity() {
        val state = activityState
        val now = System.currentTimeMillis()
        // The lock keeps this update from interleaving with the reset in handleResponse.
        synchronized(state) {
            state.lastActivityMs = now
            state.attemptsSinceSuccess++
        }
    }

    fun handleResponse(paket: EventBatch, maxDelivered: Long) {
        val now = System.currentTimeMillis()

        // Persist the live bucket state so it survives a restart.
        val snap = synchronized(leakyBucket) {
            // A timestamp of Long.MIN_VALUE means the bucket never advanced, so there is nothing
            // to save.
            if (leakyBucket.lastTimestamp == Long.MIN_VALUE) {
                null
            } else {
                Pair(leakyBucket.current, leakyBucket.lastTimestamp)
            }
        }
        if (snap != null) {
            store.tokenState = snap
        }

        // Ack delivered items up to the last sequence of the packet.
        runCatching {
            // last() throws on an empty batch; runCatching then skips the acknowledgement, and it
            // also swallows failures from acknowledge. The third argument is the day index, for
            // example now = 172_800_000 gives 2.
            val lastSeq = paket.events.last().sequence
            store.acknowledge(lastSeq, maxDelivered, Math.floorDiv(now, 86_400_000L))
        }

        val state = activityState
        synchronized(state) {
            state.lastSuccessMs = now
            state.lastActivityMs = now
            state.attemptsSinceSuccess = 0
        }
    }

    /** Returns the server's `istek` object, if present. */
    fun handleSuccess(paket: EventBatch, maxDelivered: Long, json: JSONObject?): JSONObject? {
        handleResponse(paket, maxDelivered)
        var request: JSONObject? = null
        try {
            // The server count is capped at the batch size, so "atlanan" = 50 with 10 events adds
            // 10. Parsing errors are swallowed and yield null, while handleResponse has already
            // applied its effects.
            val skipped = json?.optLong("atlanan", 0L) ?: 0L
            if (skipped > 0L) {
                metrics?.increment(minOf(skipped, paket.events.size.toLong()), "tani.sunucuAtlanan")
            }
            if (json != null) {
                request = json.optJSONObject("istek")
            }
        } catch (e: Exception) {
        }
        return request
    }

    /** False when the same key was already seen within the last second. */
    fun allowKey(epochMs: Long, eventKey: String): Boolean {
        synchronized(lastSeen) {
            val prev = lastSeen[eventKey]
            // With prev = 5000, a call at 5999 is rejected and one at 6000 is accepted. An earlier
            // timestamp gives a negative difference, so it is accepted and overwrites prev.
            if (prev != null && (epochMs - prev) in 0L until 1000L) return false
            // Once more than 512 keys are stored, all of them are forgotten, which keeps the map
            // bounded.
            if (lastSeen.size > 512) lastSeen.clear()
            lastSeen[eventKey] = epochMs
            return true
        }
    }

    fun reportInternal(code: String, level: String) {
        val m = metrics ?: return
        // Every call counts under "o:". Only the levels "hata" and "uyari" add a prefixed count,
        // and any other level returns here.
        m.increment(1L, "o:$code")
        val prefix = when (level) {
            "hata" -> "h:"
            "uyari" -> "u:"
            else -> return
        }
        m.increment(1L, prefix + code)
    }

    fun recordEvent(
        kod: String,
        adim: String,
        sonuc: String,
        httpCode: Int? = null,
        reason: String? = null,
        origin: String? = null,
        details: String? = null,
        note: String? = null,
        withPairingCode: Boolean = false,
        minimumEpochMs: Long = 0L,
        modelSelected: Boolean? = null,
        bypassDiskOverride: Boolean = false
    ): DiagnosticEvent? {
        try {
            val epochMs = System.currentTimeMillis()
            val safeCode = LogSanitizer.sanitizeOrUnknown(kod)
            val safeStep = LogSanitizer.sanitizeWithFallback(24, adim, "bilinmiyor")
            // A status not listed in DiagnosticEvent.statuses becomes "bilgi".
            val safeStatus = if (DiagnosticEvent.statuses.contains(sonuc)) sonuc else "bilgi"
            val safeReason = LogSanitizer.sanitizeOrNull(reason)
            val safeDetails = LogSanitizer.sanitizeText(400, details) ?: ""
            // Short signature of the details, used in the dedup keys.
            val signature = LogSanitizer.unsafeIdChars.replace(safeDetails, "").take(24).takeIf { it.isNotEmpty() }
            // A code outside 100..599 is dropped, so 42 becomes null.
            val validHttpCode = if (httpCode != null && httpCode in 100..599) httpCode else null

            reportInternal(safeCode, safeStatus)

            // If the supplier throws, the event uses an unknown network marked as measured.
            val info = runCatching { sessionSupplier() }.getOrDefault(NetworkInfo("bilinmiyor", null, true))
            val safeOrigin = LogSanitizer.sanitizeOrNull(origin)
            val gateName = if (DiagnosticEvent.networkTypes.contains(info.network)) info.network else "bilinmiyor"
            val gateMeasured = info.measured
            // Steps in exemptNames never carry a consent state unless given explicitly.
            val safeModelSelected = modelSelected
                ?: if (exemptNames.contains(safeStep)) null
                else runCatching { consentSupplier() }.getOrNull()

            // The first versionNumber match, cut to 32 characters; empty when nothing matches.
            val version = LogSanitizer.versionNumber
                .find("0.15.33".trim(), 0)
                ?.value?.take(32) ?: ""

            val pairingCode = if (withPairingCode) {
                val raw = PairingCodes.generateCode(random)
                // An 8-character code is split 4-4 with a hyphen, so "ABCDEFGH" becomes
                // "ABCD-EFGH"; other lengths stay as they are.
                if (raw.length == 8) raw.substring(0, 4) + "-" + raw.substring(4) else raw
            } else {
                null
            }
            val safeNote = LogSanitizer.sanitizeText(120, note)

            val event = DiagnosticEvent(
                0L,
                epochMs,
                safeCode,
                safeStep,
                safeStatus,
                validHttpCode,
                safeReason,
                safeOrigin,
                gateName,
                gateMeasured,
                safeModelSelected,
                version,
                sessionId,
                signature,
                pairingCode,
                safeNote
            )

            // Decides queue urgency, the day-log append flag and which hourly limit applies.
            val critical = EventFilter.isImportantEvent(safeCode, safeStatus)

            // Day log: errors, always-kept codes and forced writes, others once per second per key.
            val uploader = uploader
            if (uploader != null && (safeStatus == "hata" || EventFilter.isImportant(safeCode) ||
                    bypassDiskOverride || allowKey(epochMs, "$safeCode/$safeStatus/${signature ?: ""}"))
            ) {
                val ndjson = event.toJson().toString()
                // A forced write appends and flushes on the calling thread; otherwise the write
                // goes through enqueue.
                if (bypassDiskOverride) {
                    uploader.append(epochMs, ndjson, true)
                    uploader.flushOrReset()
                } else {
                    enqueue({ uploader.append(epochMs, ndjson, critical) }, "tani.kutuDusen", critical)
                }
            }

            // Hour index, for example epochMs = 7_200_000 gives 2.
            val cacheKey = bucketMapper(epochMs)
            // A missing HTTP code appears as 0 in the sampler key.
            val seen = "$safeCode/$safeStatus/${validHttpCode ?: 0}/${safeReason ?: ""}/${signature ?: ""}"

            if (bypassDiskOverride) {
                // A forced write skips every limiter and appends synchronously under the store
                // lock.
                synchronized(store) {
                    store.append { event.copy(sequence = it) }
                    active = true
                }
                metrics?.increment(1L, "tani.olay")
                return event
            }

            // Paired events skip both the sampler and the hourly counters.
            if (withPairingCode || sampler.tryAcquire(seen, null, epochMs, minimumEpochMs)) {
                if (!withPairingCode) {
                    val underLimit = synchronized(sessionCounters) {
                        // When the hour changes, the counters for the previous hour are discarded.
                        if (cacheKey != sessionCounters.ownerKey) {
                            sessionCounters.ownerKey = cacheKey
                            sessionCounters.entries.clear()
                        }
                        // The counter is checked here but only recorded after a successful
                        // enqueue, so events dropped later do not use up the hourly allowance.
                        val counter = sessionCounters.entries[(if (critical) "o/" else "b/") + safeCode] ?: 0
                        counter < if (critical) sessionCounters.escapeLimit else sessionCounters.spillLimit
                    }
                    if (!underLimit) {
                        metrics?.increment(1L, "tani.seyreltilen")
                        return null
                    }
                }

                // Critical and paired events always pass, but still count towards the window.
                val acquired = if (!withPairingCode && !critical) {
                    rateLimiter.tryAcquire(epochMs, safeCode)
                } else {
                    // These events skip tryAcquire, but an entry with a null code is still added
                    // under the limiter's lock.
                    synchronized(rateLimiter) {
                        rateLimiter.deque.addLast(Pair(epochMs, null))
                    }
                    true
                }
                if (!acquired) {
                    metrics?.increment(1L, "tani.hizSiniri")
                    return null
                }

                if (!withPairingCode && !critical) {
                    val hasToken = synchronized(leakyBucket) {
                        // After refilling, at least one token is needed; 0.6 is rejected and 1.4
                        // leaves 0.4.
                        leakyBucket.advanceTo(epochMs)
                        val tokens = leakyBucket.current
                        if (tokens < 1.0) {
                            false
                        } else {
                            leakyBucket.current = tokens - 1.0
                            true
                        }
                    }
                    if (!hasToken) {
                        metrics?.increment(1L, "tani.bilgiKova")
                        return null
                    }
                }

                // Drop count is reported at most once per 15 minutes.
                val dropped = if (rateLimiter.rejectedCount > 0) {
                    // Inside the window, dropped stays 0 and the count stays in the limiter for a
                    // later report. Long.MIN_VALUE lets the first report through.
                    if (lastBurstTime != Long.MIN_VALUE && (epochMs - lastBurstTime) in 0L until 900_000L) {
                        0
                    } else {
                        val count = rateLimiter.drainRejectedCount()
                        lastBurstTime = epochMs
                        count
                    }
                } else {
                    0
                }

                val urgent = critical || withPairingCode
                // The store assigns the sequence inside append while its lock is held; a refusal
                // returns null and is counted under "tani.kuyrukDusen".
                if (!enqueue({
                        synchronized(store) {
                            store.append { event.copy(sequence = it) }
                            if (dropped > 0) store.addDropped(dropped)
                            active = true
                        }
                    }, "tani.kuyrukDusen", urgent)
                ) {
                    return null
                }
                if (!withPairingCode) {
                    sessionCounters.record(cacheKey, safeCode, critical)
                }
                metrics?.increment(1L, "tani.olay")
                // A reported drop count also adds an internal warning and a second event count.
                if (dropped > 0) {
                    reportInternal("tani.sinirAsildi", "uyari")
                    metrics?.increment(1L, "tani.olay")
                }
                return event
            }
            metrics?.increment(1L, "tani.seyreltilen")
            return null
        } catch (e: Exception) {
            return null
        }
    }

    /** Hands the task to the dispatcher unless the pending limit is reached. */
    fun enqueue(task: () -> Unit, dropKey: String?, critical: Boolean): Boolean {
        val counter = pendingCount
        val pending = counter.get()
        val limit = maxPending
        var accepted = false
        // Every task needs room under maxPending, and a non-critical one also needs room under
        // normalQueueLimit.
        if (pending < limit && (critical || pending < normalQueueLimit)) {
            counter.incrementAndGet()
            try {
                // If the dispatcher throws, the slot is released and false is returned without
                // counting a drop.
                dispatcher {
                    try {
                        task()
                    } finally {
                        // The slot is released even when the task throws.
                        counter.decrementAndGet()
                    }
                }
                accepted = true
            } catch (e: Exception) {
                counter.decrementAndGet()
            }
            return accepted
        }
        if (dropKey != null) {
            metrics?.increment(1L, dropKey)
        }
        return false
    }

    companion object {
        /** Steps for which the consent supplier is not consulted. */
        @JvmField
        val exemptNames: Set<String> = setOf("uygulama", "tani")
    }
}
