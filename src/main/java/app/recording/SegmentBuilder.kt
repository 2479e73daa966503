/*
 * Splits an interleaved stream of primary samples (keyFrame true) and, when dualTrack is set,
 * secondary samples (keyFrame false) into segments, and reports each segment through the
 * callbacks. addSample queues each sample in timestamp order and drains it only up to a limit set
 * by how far both tracks have progressed. A new segment starts at a primary video sample when no
 * segment is open, the interval has elapsed, the byte budget is spent or shouldSplit agrees. Every
 * drained sample reaches onDiscard exactly once, after onSample if it was written. close must come
 * last, since addSample fails once closed.
 */
package app.recording

import java.util.PriorityQueue
import kotlin.math.max

@Suppress("Detekt.TooManyFunctions")
internal class SegmentBuilder(
    private val dualTrack: Boolean,
    private val splitInterval: Long,
    private val maxBytes: Long,
    private val onSegmentStart: (Long) -> Unit,
    private val onSample: (VideoChunk, Long) -> Unit,
    private val onSegmentEnd: (VideoSummary) -> Unit,
    private val onDiscard: (VideoChunk) -> Unit,
    private val shouldSplit: () -> Boolean
) {
    // İkincil iz bu süreden fazla geride kalırsa birincil iz onu beklemeden boşaltılır.
    private val maxLag = 1_500_000L
    /**
     * -1 means no segment is open; emitSegment and close reset it to this value.
     */
    private var segmentStart = -1L
    private var lastSyncTime = -1L
    private var prevSyncTime: Long? = null
    private var maxGap = 0L
    private var keyCount = 0L
    private var listFull = false
    private var firstNonKeyTime: Long? = null
    private var lastNonKeyTime: Long? = null
    private var totalBytes = 0L
    private var closed = false
    private var pendingSync = false
    private var gapTime: Long? = null
    private var reason = ""
    /**
     * Holds pairs of consecutive primary timestamps more than 250 ms apart, at most 32 per
     * segment.
     */
    private val ranges = ArrayList<Pair<Long, Long>>()
    private var lastPrimaryTime: Long? = null
    private var lastSecondaryTime: Long? = null
    private var firstTime: Long? = null
    /**
     * The sum of sequence over the queued samples; sequence is treated as the sample's byte size
     * throughout.
     */
    private var queuedBytes = 0
    private val sampleQueue = PriorityQueue(
        compareBy<VideoChunk> { sample -> sample.timestampUs }
    )



    fun addSample(packet: VideoChunk) {
        check(!closed)
        // sequence must be in 1..data.size, and timestamps may not be negative, so the drain limit
        // of -1 holds back every sample.
        require(packet.timestampUs >= 0L && packet.sequence > 0 && packet.sequence <= packet.data.size)
        require(packet.sequence <= 1_048_576)
        require(packet.keyFrame || dualTrack)

        val previous = if (packet.keyFrame) lastPrimaryTime else lastSecondaryTime
        // Each track on its own must be strictly increasing; a repeated timestamp fails here,
        // before the sample is queued.
        check(previous == null || packet.timestampUs > previous) { "siraDisiPts" }
        if (packet.keyFrame) {
            lastPrimaryTime = packet.timestampUs
            firstTime = firstTime ?: packet.timestampUs
        } else {
            lastSecondaryTime = packet.timestampUs
        }

        // Caps the backlog at 767 samples and 16 MiB, so a stalled secondary track raises an
        // exception instead of growing without bound.
        check(sampleQueue.size < 768 && queuedBytes + packet.sequence <= 16_777_216) {
            "ornekKuyruguDolu"
        }
        sampleQueue.add(packet)
        queuedBytes += packet.sequence

        val primary = lastPrimaryTime
        val secondaryLatest = lastSecondaryTime
        val pairlessTooLong = primary != null &&
            secondaryLatest == null &&
            primary - (firstTime ?: primary) > maxLag
        // Example with dualTrack, primary 3_000_000 and secondary 2_000_000: the lag of 1_000_000
        // is within maxLag, so the limit is 2_000_000. With secondary 1_000_000 the lag is
        // 2_000_000, so the limit becomes primary. With no secondary yet, nothing drains until the
        // primary is 1.5 s past its first sample.
        val linearLimit = when {
            primary == null -> -1L
            dualTrack && secondaryLatest == null && !pairlessTooLong -> -1L
            dualTrack && secondaryLatest != null && primary - secondaryLatest <= maxLag -> minOf(primary, secondaryLatest)
            else -> primary
        }
        drainUntil(linearLimit)
    }

    fun close() {
        if (closed) return

        // Set before draining, so a second call returns at once and addSample is rejected.
        closed = true
        drainUntil(Long.MAX_VALUE)
        if (segmentStart >= 0L) {
            emitSegment()
            segmentStart = -1L
        }
    }



    private fun drainUntil(limit: Long) {
        while (true) {
            val sample = sampleQueue.peek() ?: break
            // The queue is ordered by timestamp, so stopping at the first late sample leaves only
            // later ones.
            if (sample.timestampUs > limit) break
            sampleQueue.remove()
            queuedBytes -= sample.sequence
            val timestamp = sample.timestampUs
            val shouldCut = sample.keyFrame && sample.video

            // shouldSplit is asked only once the stream has moved past the start. Example: with
            // splitInterval 60_000_000 and a start at 0, a primary video sample at 60_000_000
            // cuts.
            if (shouldCut && (segmentStart < 0L || timestamp - segmentStart >= splitInterval ||
                    totalBytes >= maxBytes || (timestamp > segmentStart && shouldSplit()))
            ) {
                if (segmentStart >= 0L) emitSegment()
                // The secondary track is written in the new segment only if one of its samples at
                // or after the cut is still queued.
                pendingSync = dualTrack && sampleQueue.any {
                    !it.keyFrame && it.timestampUs >= timestamp
                }
                val secondary = lastSecondaryTime
                gapTime = if (!dualTrack || secondary == null) {
                    null
                } else {
                    (lastPrimaryTime ?: timestamp) - secondary
                }
                // An empty reason means the secondary track was either not in use or is available;
                // otherwise the reason tells whether it was never seen or lagged more than maxLag.
                reason = when {
                    !dualTrack || pendingSync -> ""
                    secondary == null -> "yok"
                    (lastPrimaryTime ?: timestamp) - secondary > maxLag -> "gecikme"
                    else -> "diger"
                }
                onSegmentStart(timestamp)
                // Records the previous segment's last primary time, or null for the first segment.
                prevSyncTime = lastSyncTime.takeIf { it >= 0L }
                segmentStart = timestamp
                keyCount = 0L
                totalBytes = 0L
                maxGap = 0L
                firstNonKeyTime = null
                lastNonKeyTime = null
                ranges.clear()
                listFull = false
            }

            // Secondary samples earlier than the cut, and all samples arriving while no segment is
            // open, are released without being written.
            if (segmentStart < 0L || timestamp < segmentStart || !sample.keyFrame && !pendingSync) {
                onDiscard(sample)
                continue
            }

            onSample(sample, timestamp - segmentStart)
            onDiscard(sample)
            totalBytes += sample.sequence
            if (sample.keyFrame) {
                if (keyCount > 0L) maxGap = max(maxGap, timestamp - lastSyncTime)
                // A gap over 250_000 µs is stored as a range; from the 33rd on, only listFull
                // records that more existed.
                if (keyCount > 0L && timestamp - lastSyncTime > 250_000L) {
                    if (ranges.size < 32) ranges += lastSyncTime to timestamp else listFull = true
                }
                lastSyncTime = timestamp
                keyCount++
            } else {
                if (firstNonKeyTime == null) firstNonKeyTime = timestamp
                lastNonKeyTime = timestamp
            }
        }
    }

    private fun emitSegment() {
        val summary = VideoSummary(
            segmentStart, lastSyncTime, prevSyncTime, maxGap, keyCount,
            firstNonKeyTime, lastNonKeyTime, ranges.toList(), listFull,
            pendingSync, reason, gapTime
        )
        // Cleared before the callback, so the segment counts as closed while onSegmentEnd runs.
        segmentStart = -1L
        onSegmentEnd(summary)
    }
}
