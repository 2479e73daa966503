/*
 * Decides for one camera frame whether there is motion inside the mask, where it is, and which
 * tracked detection should trigger a notification. It first compares an 80x80 grayscale copy with
 * the previous frame stored in the MotionDetector. When motion is active on a mosaic or
 * single-channel source, it picks a channel and a horizontal position from recent block and
 * quadrant activity. It then runs the ObjectDetector on the full frame, and on a zoomed channel
 * plane when one applies, and matches the detections against the trackers held in the
 * ChangeWindow. Both objects keep state between calls, so out-of-order or widely spaced frames
 * reset them.
 */
package app.recording

import android.content.Context
import android.os.SystemClock
import app.telemetry.RecognitionUploader
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Holds no state of its own: each call reads and changes tracker, trackState and the shared
 * DeviceHealthSampler metrics.
 */
class FrameProcessor(
    private val tracker: MotionDetector,
    private val frame: YuvFrameConverter,
    private val mask: BitGrid,
    private val recording: RecordingSettings,
    private val detector: ObjectDetector,
    private val labels: Set<String>,
    private val settings: SensitivityProfile,
    private val hasCalibration: Boolean,
    private val trackState: ChangeWindow,
    private val context: Context
) {
    /** Kareyi işler. */
    fun process(): ProcessResult {
        val gray = frame.rawData
        val frameTime = frame.timestampMs

        var hasROI = false
        for (b in mask.bits) {
            if (b) {
                hasROI = true
                break
            }
        }
        // A mask with no set bit throws IllegalArgumentException here, before any tracker state is
        // touched.
        require(hasROI)

        val prev = tracker.previousFrame
        // Cleared up front so the reset and lighting branches leave zero quadrant counts unless
        // processFrame sets them.
        tracker.sampleCounts = IntArray(4)

        // The stored frame is replaced before diffing, so the comparison below uses the local
        // prev; copyOf pads with zeros if gray is shorter than 6400 bytes.
        tracker.previousFrame = gray.copyOf(80 * 80)
        val dt = frameTime - tracker.lastMotionTime
        tracker.lastMotionTime = frameTime
        val history = tracker.history

        var modelChecked: Boolean
        var reason: String

        // A missing previous frame, a changed mask, or a gap outside 200..2500 ms wipes all motion
        // state. For example, frames 150 ms or 3000 ms apart reset it. The frame then reports
        // inactive with the preparing reason.
        if (prev == null || tracker.region != mask || dt < 200 || dt > 2500) {
            tracker.region = mask
            tracker.lastCount = 0
            tracker.lastUpdate = 0L
            tracker.lastLevel = 0L
            tracker.blockMotionTimes.fill(0L)
            tracker.blocks.fill(0L)
            history.clear()
            tracker.meanDiff.fill(0f)
            tracker.sampleCounts = IntArray(4)
            modelChecked = false
            reason = "hazirlaniyor"
        } else {
            // 80x80 gri karede maske içindeki ortalama parlaklık kayması
            var shiftSum = 0L
            var roiN = 0
            var fast = 0
            val thr = tracker.threshold

            for (i in 0 until 80 * 80) {
                val x = i % 80
                val y = i / 80
                if (mask.isSetScaled(x, y, 80, 80)) {
                    val d = (gray[i].toInt() and 0xFF) - (prev[i].toInt() and 0xFF)
                    shiftSum += d
                    roiN++
                    if (abs(d) > thr) fast++
                }
            }
            val shift = shiftSum.toFloat() / max(1, roiN)
            val camLatched = tracker.enabled

            // With the detector enabled, a global jump (mean shift above 18, or more than half the
            // masked pixels past the threshold) is treated as a lighting change. lastLevel is
            // pushed 2000 ms ahead, so the following frames take the next branch too.
            if (camLatched && (abs(shift) > 18f || fast > roiN * 0.5)) {
                tracker.lastCount = 0
                tracker.lastUpdate = 0L
                tracker.lastLevel = 2000 + frameTime
                tracker.processFrame(gray, prev, mask, frameTime)
                modelChecked = false
                reason = "isik"
            } else if (camLatched && frameTime < tracker.lastLevel) {
                tracker.processFrame(gray, prev, mask, frameTime)
                modelChecked = false
                reason = "isik"
            } else {
                // Quadrant index q is 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
                // Because the row length 80 is a multiple of 40, j % 40 is the column inside the
                // quadrant.
                val quads = IntArray(4)
                val blocks = IntArray(10 * 10)
                var fastGated = 0
                val quadXSum = IntArray(4)
                val quadBright = IntArray(4)

                for (j in 0 until 80 * 80) {
                    val x = j % 80
                    val y = j / 80
                    if (!mask.isSetScaled(x, y, 80, 80)) continue

                    val d = ((gray[j].toInt() and 0xFF) - (prev[j].toInt() and 0xFF)) - shift

                    if (abs(d) > thr) {
                        // 8x8 piksellik bloklar, 10x10 ızgara
                        val bx = x / 8
                        val by = y / 8
                        blocks[bx + by * 10]++
                        fastGated++

                        val q = (if (x >= 40) 1 else 0) + (if (y >= 40) 2 else 0)
                        quads[q]++
                        quadXSum[q] += j % 40

                        // Counts only pixels that got brighter past the threshold and now exceed
                        // 200.
                        if (d > thr && (gray[j].toInt() and 0xFF) > 200) quadBright[q]++
                    }
                }
                tracker.sampleCounts = quads

                for (q in 0 until 4) {
                    val prevQ = tracker.meanDiff[q]
                    // Moving average with factor 0.05 of whether the quadrant had at least 30
                    // changed pixels. From 0, one active frame gives 0.05, and sustained activity
                    // approaches 1.
                    tracker.meanDiff[q] = ((if (quads[q] >= 30) 1f else 0f) - prevQ) * 0.05f + prevQ
                }

                // The changed-pixel minimum is 30 or 1% of the masked pixels, whichever is larger;
                // a full mask of 6400 pixels needs 64.
                val largestMax = 30.coerceAtLeast(roiN / 100)
                history.addLast(ConstantsHolder(frameTime, quads, quadXSum, quadBright))
                // Keeps only entries from the last 8000 ms; the position step reads the last 4000
                // ms of it.
                while (history.isNotEmpty() && frameTime - history.first().timestamp > 8000) {
                    history.removeFirst()
                }
                val hot = ArrayList<Boolean>(100)
                // A block is hot when at least 12 of its 64 pixels changed.
                for (i in 0 until 100) hot.add(blocks[i] >= 12)
                // En az bir sıcak blok sağ ya da alt komşusuyla birlikte sıcak olmalı
                var compact = false
                for (bi in hot.indices) {
                    if (!hot[bi]) continue
                    // bi % 10 < 9 stops the right neighbour wrapping into the next row, and bi <
                    // 90 keeps the lower neighbour inside the grid.
                    val ok = (bi % 10 < 9 && hot[bi + 1]) || (bi < 90 && hot[bi + 10])
                    if (ok) {
                        compact = true; break
                    }
                }
                // Besides a compact cluster, needs enough changed pixels but under 40% of the
                // masked area, which rejects whole-scene changes; with a full mask that is 64 up
                // to 2559.
                val moving = compact && fastGated >= largestMax && fastGated < roiN * 0.4

                if (moving) tracker.lastCount++ else tracker.lastCount = 0

                if (moving) {
                    for (bi in hot.indices) {
                        if (hot[bi]) tracker.blockMotionTimes[bi] = frameTime
                    }
                }

                // Two consecutive moving frames keep the verdict active until 6000 ms past this
                // frame, even through later calm frames.
                if (tracker.lastCount >= 2) tracker.lastUpdate = frameTime + 6000

                modelChecked = frameTime <= tracker.lastUpdate
                reason = if (modelChecked) "takip" else "sakin"
            }
        }

        val motion = MotionVerdict(modelChecked, reason)
        val moving = tracker.sampleCounts.copyOf()

        // Fallback: an inactive verdict with quadrant counts summing to at least 25 still turns
        // active. On the reset branch the counts are zero, so it cannot fire there.
        val status = if (!motion.active && moving.isNotEmpty() && moving.sum() >= 25) {
            MotionVerdict(true, "piksel")
        } else motion

        // Accumulates per-quadrant totals and counts frames where some quadrant reached 30 changed
        // pixels.
        synchronized(DeviceHealthSampler) {
            if (moving.size == 4) {
                for (c in 0 until 4)
                    DeviceHealthSampler.metrics.blockTotals[c] += moving[c]
                if (moving.any { it >= 30 }) DeviceHealthSampler.metrics.motionFrames++
            }
        }

        // Failures in these counters are ignored so they cannot interrupt frame processing.
        if (motion.reason == "isik") {
            try {
                analytics?.track(1L, "nobet.isikKare")
            } catch (_: Exception) {
            }
            if (status.active) {
                try {
                    analytics?.track(1L, "nobet.isikModel")
                } catch (_: Exception) {
                }
            }
        }

        val position = if (status.active) {
            val source = recording.source
            val now = frame.timestampMs
            // A non-numeric suffix after the avm: prefix yields null, which leaves the source
            // without a position unless it is a mosaic.
            val avmCh = if (source.startsWith("avm:")) {
                source.removePrefix("avm:").toIntOrNull()
            } else null

            val mozaik = source == "avm:5" || SourceUtils.isKarma(source) || source == "sl7:mozaik"

            if (mozaik || (avmCh != null && avmCh in 1..4)) {
                val localPos = IntArray(4)
                val localXSum = FloatArray(4)
                for (b in 0 until 100) {
                    val startTime = tracker.blockMotionTimes[b]
                    // Uses only blocks that moved within 4000 ms; a time of 0 means never moved,
                    // as the reset fills 0.
                    if (startTime > 0L && now - startTime <= 4000) {
                        var x = b % 10
                        val by = b / 10
                        // In mosaic mode the 10x10 grid splits into four 5x5 quadrants and x
                        // becomes the column inside its quadrant; a single channel uses slot 0
                        // only.
                        val q = if (mozaik) (if (x >= 5) 1 else 0) + (if (by >= 5) 2 else 0) else 0
                        localPos[q]++
                        if (mozaik) x %= 5
                        localXSum[q] += x + 0.5f
                    }
                }

                if (!mozaik) {
                    if (localPos[0] >= 1) {
                        // Mean block-centre column over the 10 columns; blocks in columns 2 and 3
                        // give (2.5 + 3.5) / 2 / 10 = 0.3.
                        val posH = (localXSum[0] / localPos[0]).div(10f).coerceIn(0f, 1f)
                        ChannelPosition(posH, avmCh!!)
                    } else null
                } else {
                    // Son ~4 sn içinde en çok hareketi olan çeyreği seç;
                    // sürekli hareketli çeyrekler daha az ağırlık alır
                    val qPos = IntArray(4)
                    val qXSum = IntArray(4)
                    // Sums pixel counts and column sums per quadrant over history entries from the
                    // last 4000 ms.
                    for (it in tracker.history) {
                        if (now - it.timestamp > 4000) continue
                        for (q in 0 until 4) {
                            qPos[q] += it.counts[q]
                            qXSum[q] += it.sums[q]
                        }
                    }

                    val qScore = FloatArray(4) { q ->
                        val infl = if (tracker.meanDiff[q] > 0.4f) 0.25f else 1.0f
                        qPos[q] * infl
                    }
                    // Picks the highest score, and ties keep the lower index.
                    val maxQ = (1..3).fold(0) { maxIdx, i ->
                        if (qScore[maxIdx] >= qScore[i]) maxIdx else i
                    }

                    // With no scored history, falls back to the recent hot blocks; it divides by 5
                    // because a quadrant is 5 block columns wide.
                    if (qScore[maxQ] <= 0f) {
                        val bq = (1..3).fold(0) { best, i -> if (localPos[best] >= localPos[i]) best else i }
                        if (localPos[bq] >= 1) {
                            val posHz = (localXSum[bq] / localPos[bq]).div(5f).coerceIn(0f, 1f)
                            ChannelPosition(posHz, bq + 1)
                        } else null
                    } else {
                        val channel = maxQ + 1
                        // A positive score implies qPos[maxQ] is positive. The average column lies
                        // in 0..39, and adding 0.0125 (half a column of 40) centres it, so 19.5
                        // gives 0.5.
                        val avg = qXSum[maxQ].toFloat() / qPos[maxQ]
                        val posH = (avg / 40f + 0.0125f).coerceIn(0f, 1f)
                        ChannelPosition(posH, channel)
                    }
                }
            } else null
        } else null

        var previewMs: Long? = null
        var notifyId: Int? = null

        if (status.active) {
            // Full-frame candidates use the normal confidence, while zoomed ones are filtered with
            // lashConfidence.
            var candidates = detector.detectFiltered(frame.yBuffer, labels, settings.confidence)
            val threshold = settings.lashConfidence

            // A position without calibration skips the zoom pass and is only counted.
            if (position != null && !hasCalibration) {
                synchronized(DeviceHealthSampler) { DeviceHealthSampler.metrics.calibrationSkips++ }
            } else if (position != null) {
                val started = SystemClock.elapsedRealtime()
                val avmSrc = frame.convertPlaneToRgb(position.channel - 1)
                val spans: List<DetectionBox2> = if (avmSrc == null) emptyList() else {
                    val zoomed = detector.detectFiltered(avmSrc, labels, threshold)
                    // Category-0 boxes covering at least 0.95 of the width and 0.85 of the height
                    // are dropped here and reported below instead.
                    val lashList = zoomed.filter {
                        it.category != 0 || (it.right - it.left < 0.95f || it.bottom - it.top < 0.85f)
                    }

                    // Lash skor sınaması debug: sahne büyük kutu üretiyor mu
                    val lashLarge = zoomed.filter {
                        it.category == 0 && (it.right - it.left) >= 0.95f && (it.bottom - it.top) >= 0.85f
                    }
                    if (lashLarge.isNotEmpty()) {
                        synchronized(DeviceHealthSampler) {
                            DeviceHealthSampler.metrics.detectedBoxes += lashLarge.size
                        }
                        val lashTask = lashLarge.first()
                        // Reports the count plus the first large box's confidence, width and
                        // height as whole percentages.
                        RecognitionUploader.postEvent("nobet.dolduranKutu", "nobet", "bilgi", hash = DirectionDetector.positionLabel(position.channel) ?: "?", zarfMesaj = "n=${lashLarge.size} g=${(lashTask.confidence * 100).toInt()} w=${((lashTask.right - lashTask.left) * 100).toInt()} h=${((lashTask.bottom - lashTask.top) * 100).toInt()}", pin = 60000L)
                    }

                    // Kanal karesindeki kutuları tam kare koordinatlarına çevir
                    val boxes = lashList.map { b ->
                        val ch = position.channel - 1
                        // Each channel is a halfW x halfH tile holding a centred square of side
                        // min(halfW, halfH). For 1280x720 and channel 2 this gives side 360,
                        // startX 780 and startY 0, so left 0.5 maps to (180 + 780) / 1280 = 0.75.
                        val halfW = frame.width / 2
                        val halfH = frame.height / 2
                        val side = min(halfW, halfH).toFloat()
                        val startX = (halfW - side) / 2f + ch % 2 * halfW
                        val startY = (halfH - side) / 2f + ch / 2 * halfH
                        val h = frame.height.toFloat()
                        val w = frame.width.toFloat()
                        // Y goes into a 320 square letterbox of the whole frame. For 1280x720,
                        // scaledH is 180 and padY is 70.
                        val scaledH = h * 320f / w
                        val padY = (320f - scaledH) / 2f
                        DetectionBox2(
                            ((b.left * side + startX) / w).coerceIn(0f, 1f),
                            (((b.top * side + startY) / h * scaledH + padY) / 320f).coerceIn(0f, 1f),
                            ((b.right * side + startX) / w).coerceIn(0f, 1f),
                            (((b.bottom * side + startY) / h * scaledH + padY) / 320f).coerceIn(0f, 1f),
                            b.confidence, b.category, true
                        )
                    }
                    boxes
                }
                candidates = candidates + spans
                // Set only when the zoom pass ran.
                previewMs = SystemClock.elapsedRealtime() - started
            }

            val state = trackState
            val timestamp = frame.timestampMs
            val minConf = settings.confidence
            val notifyConf = settings.notifyConfidence
            val motionShare: (DetectionBox2) -> Float = { tracker.motionShare(it, frame) }
            val hasMotion: (DetectionBox2) -> Boolean = { tracker.hasMotion(it, frame) }

            val items = state.trackers
            // A non-increasing timestamp or a gap above 3000 ms drops all trackers.
            if (timestamp <= state.lastTime || timestamp - state.lastTime > 3000) items.clear()
            state.lastTime = timestamp
            items.removeAll { it.isStale(timestamp) }

            val seen = LinkedHashSet<Int>()
            // Zoomed boxes must pass lashConfidence and the others confidence; at most the 16 most
            // confident are processed.
            val eligible = candidates.filter { it.passes(if (it.zoomed) threshold else minConf) }

            for (det in eligible.sortedWith(compareByDescending { it.confidence }).take(16)) {
                // Kutunun alt orta noktası maske içinde olmalı
                val cx = ((det.left + det.right) * 160).toInt()
                var by = (det.bottom.coerceIn(0f, 1f) * 320 - 1).toInt()
                if (by < 0) by = 0
                if (!mask.isSetScaled(cx, by, 320, 320)) continue

                // A track matches when it is not yet used this frame and overlaps at least 0.3;
                // among several, the highest ratio wins and ties keep the earlier one.
                val matches = items.filter { (!seen.contains(it.id)) && (it.box.intersectRatio(det) >= 0.3f) }
                var track: TouchTracker? = null

                if (matches.isNotEmpty()) {
                    track = matches[0]

                    if (matches.size > 1) {
                        var bestOverlap = matches[0].box.intersectRatio(det)
                        for (idx in 1 until matches.size) {
                            val ratio = matches[idx].box.intersectRatio(det)
                            if (bestOverlap < ratio) {
                                bestOverlap = ratio
                                track = matches[idx]
                            }
                        }
                    }
                }

                val inMotion = hasMotion(det)
                val isLash = det.category == 2

                // New tracks are created only while fewer than 16 exist, with ids from
                // state.count. They notify at once if moving and confident enough, and category 2
                // also needs a motion share of at least 0.5.
                if (track == null) {
                    if (items.size < 16) {
                        val moved = inMotion && (!isLash || motionShare(det) >= 0.3f)
                        val newId = state.count
                        state.count = newId + 1
                        val created = TouchTracker(newId, det, timestamp, timestamp, moved)
                        items.add(created)
                        seen.add(newId)
                        if (inMotion && (det.confidence >= notifyConf && (!isLash || motionShare(det) >= 0.5f))) {
                            created.notified = true
                            notifyId = newId
                        }
                    }
                } else {
                    // Counts consecutive hits no more than 2500 ms apart, otherwise restarts at 1.
                    track.repeat = if (timestamp - track.lastTime <= 2500) track.repeat + 1 else 1
                    track.lastTime = timestamp
                    track.box = det
                    val trackId = track.id
                    seen.add(trackId)

                    if (inMotion) {
                        if (isLash) {
                            val origin = track.startBox
                            // Category 2 counts as moved only if its centre shifted at least 0.2
                            // of the start box's larger side, its area changed by 60% either way,
                            // or its motion share is at least 0.3. For a start box 0.1 wide, a
                            // 0.02 shift qualifies.
                            val size = max(origin.right - origin.left, origin.bottom - origin.top).coerceAtLeast(0.01f)
                            val dx = (det.left + det.right - (origin.left + origin.right)) / 2f
                            val dy = (det.top + det.bottom - (origin.top + origin.bottom)) / 2f
                            val growth = max(
                                det.area() / origin.area().coerceAtLeast(0.0001f),
                                origin.area() / det.area().coerceAtLeast(0.0001f)
                            )
                            val dist = sqrt(dy * dy + dx * dx) / size

                            if (dist >= 0.2f || growth - 1f >= 0.6f || motionShare(det) >= 0.3f) {
                                track.movedSeen = true
                            }
                        } else {
                            track.movedSeen = true
                        }
                    }

                    // Each track notifies once, after movement, at least 2 hits and 600 ms since
                    // first seen; if several qualify, the last one sets notifyId.
                    if (!track.notified && track.movedSeen && track.repeat >= 2 && timestamp - track.firstTime >= 600) {
                        track.notified = true
                        notifyId = trackId
                    }
                }
            }

            val source2 = recording.source
            // Mosaic sources record the trackers updated this frame. The flag is 2 for notified, 1
            // for moved, 0 otherwise.
            if (source2 == "avm:5" || SourceUtils.isKarma(source2) || source2 == "sl7:mozaik") {
                val timestampMs = frame.timestampMs
                val active = trackState.trackers.filter { it.lastTime == trackState.lastTime }
                val items2 = active.map { current ->
                    val id = current.id
                    val box3 = current.box
                    val flag = if (current.notified) 2 else if (current.movedSeen) 1 else 0
                    CameraSample(id, box3, flag)
                }
                SampleCollector.record(timestampMs, candidates, items2)
            }
        }

        // Saves the frame with unfiltered detections, and the zoom plane even without calibration;
        // runCatching swallows any failure.
        if (status.active && KlipRecorder.isAcPresent(context)) {
            runCatching {
                val manualBoxes = detector.detect(frame.yBuffer)
                val zoomPlane = if (position != null) {
                    frame.convertPlaneToRgb(position.channel - 1)
                } else null
                val zoomBoxes = if (zoomPlane != null) detector.detect(zoomPlane) else null
                KlipRecorder.saveFrame(
                    context = context,
                    timestampMs = frame.timestampMs,
                    eyelashChannel = position?.channel,
                    eyelashHorizontal = position?.horizontal,
                    motionCounts = tracker.sampleCounts.copyOf(),
                    threshold = settings.confidence,
                    mode = 2,
                    yPlane = frame.yBuffer,
                    detections = manualBoxes,
                    eyelashPlane = zoomPlane,
                    zoomDetections = zoomBoxes,
                    notifyId = notifyId
                )
            }
        }

        // previewMs and notifyId stay null unless the zoom pass or a notification happened.
        return ProcessResult(status, position, notifyId, previewMs)
    }
}
