/*
 * Finds a vertical boundary near the left or right border of a packed-RGB pixel array and reports
 * how far in it sits as a fraction of width. detectEdges rejects tiny or nearly flat frames, then
 * runs detectSideEdges once per side and keeps the stronger result. compareFrames runs it on two
 * frames, requires them to agree, and rejects the result when the strip between border and
 * boundary changed too much. detectSideEdges combines a gradient-coverage cue with a
 * block-brightness cue built on per-row prefix sums; findPeak picks each candidate and the
 * run-length helpers vet it. resolveReading turns a status and stored segments into a final
 * selection.
 */
package app.torvetro.arac.gosterge

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

object GaugeDetector {
    val defaultSide = Side.SOL
    /**
     * Distances from the tested column to each pair of 4-pixel sample blocks in the second cue;
     * the largest one also sets how far past the scan range the prefix sums reach.
     */
    val offsets = intArrayOf(2, 6)

    /**
     * Score a column must reach to open a candidate run in findPeak.
     */
    private const val STRIPE_MIN_COVERAGE = 0.6f
    /**
     * Largest allowed gap fraction: a column whose longest run of rows without its cue exceeds 5%
     * of the rows counts as broken.
     */
    private const val MAX_LANE_GAP_RATIO = 0.05f
    private const val CARPLAY_FALLBACK_RATIO = 0.085f
    /**
     * Luminance variance below which a frame counts as featureless, that is a standard deviation
     * under 3 levels.
     */
    private const val UNIFORM_FRAME_VARIANCE = 9.0
    private const val EDGE_PIXEL_TOLERANCE = 2
    private const val CHANGE_TOP_RATIO = 0.04f
    private const val CHANGE_BOTTOM_RATIO = 0.96f
    private const val CHANGE_ROW_STEP = 2
    private const val CHANGE_COLUMN_STEP = 2
    private const val FRAME_CHANGE_LIMIT = 6f
    private const val SCAN_TOP_RATIO = 0.04f
    private const val SCAN_BOTTOM_RATIO = 0.96f
    private const val SEARCH_MIN_RATIO = 0.03f
    private const val SEARCH_MAX_RATIO = 0.22f
    private const val EDGE_MARGIN = 3
    private const val LINE_SEARCH_SPAN = 40
    private const val EDGE_GRADIENT_MIN = 14
    private const val COVERAGE_PLATEAU_RATIO = 0.97f
    private const val EDGE_PROBE_INSET = 4
    private const val CONTINUITY_TOLERANCE = 12
    private const val COMPETING_PEAK_MIN = 0.6f
    private const val COMPETING_PEAK_STRONG = 0.85f
    private const val CONFIDENT_COVERAGE_MIN = 0.6f
    private const val CONFIDENT_CONTINUITY_MIN = 0.6f
    private const val GLARE_WASHED_EDGE_MIN = 0.85f
    private const val FOG_SAMPLE_LIMIT = 4
    private const val HALF_CELL_PIXELS = 4
    private const val STRIPE_CELL_TONE_MIN = 48
    private const val SELF_SIMILARITY_LAG = 3
    private const val SELF_SIMILARITY_TOLERANCE = 6
    private const val HARD_EDGE_MIN_STRENGTH = 0.85f
    private const val MAX_FOG_COLUMN_STEADY = 0.8f
    private const val INNER_CANDIDATE_GAP = 2

    /**
     * Returns the strongest column of the first run of scores at or above 0.6 whose completeness,
     * a gap fraction where lower is better, is at most 0.05. Failing that, it returns the first
     * run's peak, and if no column reaches 0.6 it returns the overall maximum; ties keep the
     * earliest column. Example: for scores 0.5, 0.7, 0.9, 0.6, 0.4 from `from` onward, the run
     * spans the second to fourth column and its 0.9 column is returned at once if its gap fraction
     * is at most 0.05.
     */
    fun findPeak(from: Int, to: Int, at: (Int) -> Float, completeness: (Int) -> Float): Int {
        var fallback = -1
        var peak = from
        var index = from
        while (index <= to) {
            if (at(index) >= STRIPE_MIN_COVERAGE) {
                peak = index
                index++
                while (index <= to && at(index) >= STRIPE_MIN_COVERAGE) {
                    if (at(index) > at(peak)) peak = index
                    index++
                }
                val complete = completeness(peak) <= MAX_LANE_GAP_RATIO
                if (complete) return peak
                if (fallback < 0) fallback = peak
            } else {
                index++
            }
        }
        if (fallback >= 0) return fallback
        // An empty range returns from without ever calling at.
        if (from > to) return from
        for (candidate in from..to) if (at(candidate) > at(peak)) peak = candidate
        return peak
    }

    /**
     * Order matters: an unsupported status always gives null, a found status with a smooth segment
     * wins next, then any edge segment, then for the "carplay" source a defaultSide segment at
     * ratio 0.085. A found status without a smooth segment falls through to the edge check.
     */
    fun resolveReading(sonuc: FetchStatus, smooth: LaneSegment?, edge: LaneSegment?, kaynak: String): LaneSelection? = when {
        sonuc == FetchStatus.DESTEKLENMIYOR -> null
        sonuc == FetchStatus.BULUNDU && smooth != null -> LaneSelection(smooth, ReadingSource.OLCULDU)
        edge != null -> LaneSelection(edge, ReadingSource.KAYITLI)
        kaynak == "carplay" -> LaneSelection(LaneSegment(defaultSide, CARPLAY_FALLBACK_RATIO), ReadingSource.VARSAYILAN)
        else -> null
    }

    /**
     * Sum of absolute red, green and blue differences of two packed pixels, ignoring alpha; the
     * range is 0 to 765, and pure red against black gives 255.
     */
    fun colorDistance(a: Int, b: Int): Int =
        abs(((a shr 16) and 0xFF) - ((b shr 16) and 0xFF)) +
            abs(((a shr 8) and 0xFF) - ((b shr 8) and 0xFF)) +
            abs((a and 0xFF) - (b and 0xFF))

    /**
     * Integer brightness weighting green 0.6, red 0.3 and blue 0.1, truncated: white gives 2550/10
     * = 255 and pure green gives 153.
     */
    fun luminance(color: Int): Int = (6 * ((color shr 8) and 0xFF) + 3 * ((color shr 16) and 0xFF) + (color and 0xFF)) / 10

    /**
     * Maps a distance from the chosen side's border to a real column so both sides scan alike;
     * with width 100, x 3 on the other side becomes 96.
     */
    fun mirrorIndex(side: Side, width: Int, x: Int): Int = if (side == Side.SOL) x else width - 1 - x

    /**
     * True when width/height is a smaller ratio than reference/referenceHeight, cross-multiplied
     * in Long so large sizes cannot overflow; any non-positive input gives false. Example: 4x3
     * against 16x9 compares 36 < 48 and returns true.
     */
    fun isAspectBelow(width: Int, height: Int, reference: Int, referenceHeight: Int): Boolean =
        width > 0 && height > 0 && reference > 0 && referenceHeight > 0 &&
            width.toLong() * referenceHeight < reference.toLong() * height

    fun detectEdges(width: Int, height: Int, pixels: IntArray): Measurement {
        // Frames under 64x32, or arrays shorter than width*height, are reported BOS before any
        // pixel is read.
        if (width < 64 || height < 32 || pixels.size < width * height) return Measurement(DetectionState.BOS, null, 0f, 0f, -1)

        var sum = 0.0
        var sumSquares = 0.0
        var samples = 0
        // Samples every seventh pixel; the variance is the mean of squares minus the squared mean.
        for (index in 0 until width * height step 7) {
            val luminance = luminance(pixels[index]).toDouble()
            sum += luminance
            sumSquares += luminance * luminance
            samples++
        }
        val mean = sum / samples
        if (sumSquares / samples - mean * mean < UNIFORM_FRAME_VARIANCE) {
            return Measurement(DetectionState.BOS, null, 0f, 0f, -1)
        }

        val smooth = listOf(
            detectSideEdges(pixels, width, height, Side.SOL),
            detectSideEdges(pixels, width, height, Side.SAG),
        )
        // A side that produced a lane wins outright; if both did, the one with the larger of its
        // two scores wins.
        smooth.filter { it.lane != null }.maxByOrNull { maxOf(it.score, it.softScore) }?.let { return it }
        // With no lane, the stronger side's measurement is kept with its lane cleared and road set
        // to YOK. It is marked YAPISIZ when even the best cue stayed under 0.05, and YOK
        // otherwise.
        val edge = if (maxOf(smooth[0].score, smooth[0].softScore) >= maxOf(smooth[1].score, smooth[1].softScore)) {
            smooth[0]
        } else {
            smooth[1]
        }
        val strongestCue = maxOf(smooth[0].score, smooth[1].score, maxOf(smooth[0].softScore, smooth[1].softScore))
        return edge.copy(
            state = if (strongestCue < 0.05f) DetectionState.YAPISIZ else DetectionState.YOK,
            lane = null,
            road = EdgeSharpness.YOK,
        )
    }

    fun compareFrames(first: IntArray, second: IntArray, width: Int, height: Int): Measurement {
        // An empty or structureless frame decides the result; otherwise both frames must agree on side and edge position.
        val firstReading = detectEdges(width, height, first)
        val secondReading = detectEdges(width, height, second)
        val reading = when {
            firstReading.state == DetectionState.BOS -> firstReading
            secondReading.state == DetectionState.BOS -> secondReading
            firstReading.state == DetectionState.YAPISIZ || secondReading.state == DetectionState.YAPISIZ ->
                if (firstReading.state == DetectionState.YAPISIZ) firstReading else secondReading
            firstReading.lane == null || secondReading.lane == null -> {
                val settled = if (firstReading.lane == null) firstReading else secondReading
                settled.copy(state = DetectionState.YOK, lane = null)
            }
            // Readings must share a side and put the edge within 2 pixels of each other; on
            // disagreement the first reading is kept but marked YOK.
            firstReading.lane.side != secondReading.lane.side ||
                abs(firstReading.edgePx - secondReading.edgePx) > EDGE_PIXEL_TOLERANCE ->
                firstReading.copy(state = DetectionState.YOK, lane = null)
            maxOf(firstReading.score, firstReading.softScore) >= maxOf(secondReading.score, secondReading.softScore) -> firstReading
            else -> secondReading
        }

        // Readings without a lane return here with motion untouched.
        val segment = reading.lane ?: return reading
        val stride = width * height
        var change = 0f
        // Motion is the mean absolute luminance difference over the strip between border and edge.
        // It samples every second row from 4% to 96% of height and every second column from 2 to
        // edgePx-4; edgePx 6 yields the single column 2, and edgePx 10 yields columns 2, 4 and 6.
        if (first.size >= stride && second.size >= stride && reading.edgePx >= 6) {
            val top = (height * CHANGE_TOP_RATIO).roundToInt()
            val bottom = (height * CHANGE_BOTTOM_RATIO).roundToInt()
            var total = 0L
            var samples = 0
            for (y in top until bottom step CHANGE_ROW_STEP) {
                for (dx in 2 until reading.edgePx - 3 step CHANGE_COLUMN_STEP) {
                    val x = if (segment.side == Side.SOL) dx else width - 1 - dx
                    val index = y * width + x
                    total += abs(luminance(first[index]) - luminance(second[index]))
                    samples++
                }
            }
            change = if (samples == 0) 0f else total.toFloat() / samples
        }
        // An average change above 6 levels drops the lane but still records the motion value.
        return if (change > FRAME_CHANGE_LIMIT) reading.copy(state = DetectionState.YOK, lane = null, motion = change)
        else reading.copy(motion = change)
    }

    /**
     * Scans columns counted inward from one side's border with two cues: sharp gradients and a
     * brightness step between nearby pixel blocks. It returns BULUNDU with a LaneSegment at
     * column/width when either cue passes its checks.
     */
    fun detectSideEdges(pixels: IntArray, width: Int, height: Int, side: Side): Measurement {
        val top = (height * SCAN_TOP_RATIO).roundToInt()
        val bottom = (height * SCAN_BOTTOM_RATIO).roundToInt()
        val rows = (bottom - top).coerceAtLeast(1)
        // With width 200 and height 100, minX is 6, maxX is 44 and scanMax is 84, and rows 4 to 95
        // give 92 scanned rows.
        val minX = ceil(width * SEARCH_MIN_RATIO).toInt().coerceAtLeast(EDGE_MARGIN)
        val maxX = (width * SEARCH_MAX_RATIO).toInt().coerceAtMost(width / 2 - 2)
        // When the range collapses on a narrow frame, an empty YOK reading with position -1 is
        // returned.
        if (maxX <= minX) return Measurement(DetectionState.YOK, null, 0f, 0f, -1)

        // Cue 1: vertical runs of sharp brightness-neighbor transitions.
        val scanMax = (maxX + LINE_SEARCH_SPAN).coerceAtMost(width / 2 - 2)
        // Each entry is the share of rows where pixels x-1 and x, or the wider pair x-2 and x+1,
        // differ by at least 14; columns under 3 stay 0, so x-2 never leaves the row.
        val edges = FloatArray(scanMax + 1) { x ->
            if (x < EDGE_MARGIN) return@FloatArray 0f
            var count = 0
            for (y in top until bottom) {
                val base = y * width
                val gradient = maxOf(
                    colorDistance(pixels[base + mirrorIndex(side, width, x - 1)], pixels[base + mirrorIndex(side, width, x)]),
                    colorDistance(pixels[base + mirrorIndex(side, width, x - 2)], pixels[base + mirrorIndex(side, width, x + 1)]),
                )
                if (gradient >= EDGE_GRADIENT_MIN) count++
            }
            count.toFloat() / rows
        }

        // The completeness check favours a column whose gradient rows are not broken by a long
        // gap.
        val raw = findPeak(minX, maxX, { edges[it] }) { candidate ->
            longestDarkRun(top, bottom, width, pixels, rows, side, candidate)
        }
        val edgeScore = edges[raw]
        // The peak widens to the plateau of neighbours within 97% of its score and is replaced by
        // the plateau's middle, rounding up; a plateau from 10 to 13 gives 12.
        var left = raw
        while (left - 1 >= minX && edges[left - 1] >= edgeScore * COVERAGE_PLATEAU_RATIO) left--
        var right = raw
        while (right + 1 <= maxX && edges[right + 1] >= edgeScore * COVERAGE_PLATEAU_RATIO) right++
        val edgePeak = (left + right + 1) / 2

        // Continuity is measured 4 columns nearer the border, as the share of rows whose luminance
        // lies within 12 of that column's median.
        val sharpSample = mirrorIndex(side, width, (edgePeak - EDGE_PROBE_INSET).coerceAtLeast(0))
        val transitions = (top until bottom).map { y -> luminance(pixels[y * width + sharpSample]) }.toIntArray()
        val lineContinuity = if (transitions.isEmpty()) 0f else {
            val reference = transitions.sorted()[transitions.size / 2]
            transitions.count { abs(it - reference) <= CONTINUITY_TOLERANCE }.toFloat() / transitions.size
        }
        // Another strong column 5 to 40 away rules out the sharp cue. Inward it needs coverage 0.6
        // and an unbroken run; toward the border, coverage 0.85 is enough.
        val boundaryCompetes = (5..LINE_SEARCH_SPAN).any { distance ->
            val rightward = edgePeak + distance
            val leftward = edgePeak - distance
            (rightward <= scanMax && edges[rightward] >= COMPETING_PEAK_MIN &&
                longestDarkRun(top, bottom, width, pixels, rows, side, rightward) <= MAX_LANE_GAP_RATIO) ||
                (leftward >= EDGE_MARGIN && edges[leftward] >= COMPETING_PEAK_STRONG)
        }
        val interiorIsClean = longestDarkRun(top, bottom, width, pixels, rows, side, edgePeak) <= MAX_LANE_GAP_RATIO
        // A coverage of 0.85 or more stands in for the continuity test.
        val sharpConfident = edgeScore >= CONFIDENT_COVERAGE_MIN &&
            (lineContinuity >= CONFIDENT_CONTINUITY_MIN || edgeScore >= GLARE_WASHED_EDGE_MIN) && !boundaryCompetes && interiorIsClean

        // Cue 2: brightness difference between the pixel blocks on either side of each column, per offset.
        val lookahead = offsets.max()
        // Prefix sums extend past scanMax by the largest offset plus 4, so each scanned column's
        // right block fits unless the width clamps it. The row stride is one more than the column
        // count because slot 0 holds zero.
        val spanMax = (scanMax + lookahead + FOG_SAMPLE_LIMIT).coerceAtMost(width - 1)
        val offsetRunner = spanMax + 2
        val prefixRed = IntArray(rows * offsetRunner)
        val prefixGreen = IntArray(rows * offsetRunner)
        val prefixBlue = IntArray(rows * offsetRunner)
        for (y in 0 until rows) {
            val sourceRow = (top + y) * width
            val outRow = y * offsetRunner
            for (i in 0 until spanMax + 1) {
                val pixel = pixels[sourceRow + mirrorIndex(side, width, i)]
                val o = outRow + i
                // Slot i+1 holds the channel sum of mirrored columns 0 to i, so columns a up to
                // but excluding b sum to prefix[b] - prefix[a].
                prefixRed[o + 1] = prefixRed[o] + ((pixel shr 16) and 0xFF)
                prefixGreen[o + 1] = prefixGreen[o] + ((pixel shr 8) and 0xFF)
                prefixBlue[o + 1] = prefixBlue[o] + (pixel and 0xFF)
            }
        }

        val fogCoverage = FloatArray(scanMax + 1)
        val fogStrength = FloatArray(scanMax + 1)
        val fogSign = IntArray(scanMax + 1)
        for (x in EDGE_MARGIN..scanMax) {
            var coverage = 0
            var sign = 0
            var strength = 0f
            for (period in offsets) {
                // Compares the 4 columns ending just before x-period with the 4 columns starting
                // at x+period; with period 2 and x 20 these are columns 14 to 17 and 22 to 25.
                val l0 = x - period - HALF_CELL_PIXELS
                val r1 = x + period + HALF_CELL_PIXELS
                // An offset whose blocks would leave the prefix range is skipped.
                if (l0 < 0 || r1 > spanMax + 1) continue
                var rows2 = 0
                var dominant = 0
                for (y in 0 until rows) {
                    val base = y * offsetRunner
                    val pm = base + x
                    val lm = pm - period
                    val l0o = base + l0
                    val rm = pm + period
                    val r1o = base + r1
                    val leftRed = prefixRed[lm] - prefixRed[l0o]
                    val leftGreen = prefixGreen[lm] - prefixGreen[l0o]
                    val leftBlue = prefixBlue[lm] - prefixBlue[l0o]
                    val rightRed = prefixRed[r1o] - prefixRed[rm]
                    val rightGreen = prefixGreen[r1o] - prefixGreen[rm]
                    val rightBlue = prefixBlue[r1o] - prefixBlue[rm]
                    val difference = abs(leftRed - rightRed) + abs(leftGreen - rightGreen) + abs(leftBlue - rightBlue)
                    // A row counts only when the blocks' summed channel difference is at least 48,
                    // about 4 levels per channel per pixel. dominant tallies the rows where the
                    // left block is brighter.
                    if (difference < STRIPE_CELL_TONE_MIN) continue
                    rows2++
                    val leftLuma = 6 * leftGreen + 3 * leftRed + leftBlue
                    val rightLuma = 6 * rightGreen + 3 * rightRed + rightBlue
                    if (leftLuma > rightLuma) dominant++
                }
                // level is the share of counted rows that agree on the brighter side, so it lies
                // between 0.5 and 1 whenever any row counted.
                val level = if (rows2 == 0) 0f else maxOf(dominant, rows2 - dominant).toFloat() / rows2
                // The offset with the largest rows-times-agreement wins, and ties keep the earlier
                // offset. sign is +1 when the left block is brighter in at least half the counted
                // rows, and stays 0 when no offset counts a row.
                if (rows2 * level > coverage * strength) {
                    coverage = rows2
                    strength = level
                    sign = if (dominant * 2 >= rows2) 1 else -1
                }
            }
            fogCoverage[x] = coverage.toFloat() / rows
            fogStrength[x] = strength
            fogSign[x] = sign
        }

        // Columns are ranked by coverage times agreement, preferring one whose step is not missing
        // over many consecutive rows.
        val peak = findPeak(minX, maxX, { fogCoverage[it] * fogStrength[it] }) { candidate ->
            longestStripeRun(fogSign, rows, spanMax + 1, prefixRed, prefixGreen, prefixBlue, candidate)
        }
        val fogScore = fogCoverage[peak] * fogStrength[peak]
        left = peak
        while (left - 1 >= minX && fogCoverage[left - 1] * fogStrength[left - 1] >= fogScore * COVERAGE_PLATEAU_RATIO) left--
        right = peak
        while (right + 1 <= maxX && fogCoverage[right + 1] * fogStrength[right + 1] >= fogScore * COVERAGE_PLATEAU_RATIO) right++
        val peakCenter = (left + right + 1) / 2
        val reach = fogCoverage[peakCenter]
        // Steadiness is probed lookahead+3 columns nearer the border than the soft peak, clamped
        // at the border itself.
        val selfBand = peakCenter - lookahead - 3
        val probeX = mirrorIndex(side, width, selfBand.coerceAtLeast(0))
        // Steadiness is the share of rows within 6 levels of the row 3 above; with 3 rows or fewer
        // it is 0.
        val columnSteady = if (rows <= SELF_SIMILARITY_LAG) 0f else {
            var matching = 0
            for (y in top + SELF_SIMILARITY_LAG until bottom) {
                val current = luminance(pixels[y * width + probeX])
                val earlier = luminance(pixels[(y - SELF_SIMILARITY_LAG) * width + probeX])
                if (abs(current - earlier) <= SELF_SIMILARITY_TOLERANCE) matching++
            }
            matching.toFloat() / (rows - SELF_SIMILARITY_LAG)
        }
        val dominantSign = fogSign[peakCenter]
        // Columns 5 to 40 away whose step points the opposite way compete, using the same inward
        // and outward thresholds as the sharp cue.
        val stripeIntruded = (5..LINE_SEARCH_SPAN).any { distance ->
            val rightward = peakCenter + distance
            val leftward = peakCenter - distance
            (rightward <= scanMax && fogSign[rightward] == -dominantSign &&
                fogCoverage[rightward] * fogStrength[rightward] >= COMPETING_PEAK_MIN &&
                longestStripeRun(fogSign, rows, spanMax + 1, prefixRed, prefixGreen, prefixBlue, rightward) <= MAX_LANE_GAP_RATIO) ||
                (leftward >= EDGE_MARGIN && fogSign[leftward] == -dominantSign &&
                    fogCoverage[leftward] * fogStrength[leftward] >= COMPETING_PEAK_STRONG)
        }
        // The soft cue needs coverage 0.6, agreement 0.85, steadiness 0.8, no opposing step and an
        // unbroken stripe.
        val cleanInterior = fogCoverage[peakCenter] >= CONFIDENT_COVERAGE_MIN &&
            fogStrength[peakCenter] >= HARD_EDGE_MIN_STRENGTH &&
            columnSteady >= MAX_FOG_COLUMN_STEADY && !stripeIntruded &&
            longestStripeRun(fogSign, rows, spanMax + 1, prefixRed, prefixGreen, prefixBlue, peakCenter) <= MAX_LANE_GAP_RATIO
        val fogConfident = cleanInterior
        // When both cues pass, the soft one wins only if it lies at least 3 columns nearer the
        // border than the sharp edge.
        val innerLimit = edgePeak - INNER_CANDIDATE_GAP

        return when {
            sharpConfident && fogConfident && peakCenter < innerLimit -> {
                // The position is column divided by width: peakCenter 24 at width 200 gives 0.12.
                Measurement(DetectionState.BULUNDU, LaneSegment(side, peakCenter / width.toFloat()), edgeScore, columnSteady, peakCenter, reach, EdgeSharpness.YUMUSAK)
            }
            sharpConfident -> {
                Measurement(DetectionState.BULUNDU, LaneSegment(side, edgePeak / width.toFloat()), edgeScore, lineContinuity, edgePeak, reach, EdgeSharpness.KESKIN)
            }
            fogConfident -> {
                Measurement(DetectionState.BULUNDU, LaneSegment(side, peakCenter / width.toFloat()), edgeScore, columnSteady, peakCenter, reach, EdgeSharpness.YUMUSAK)
            }
            // With neither cue accepted, the reading reports the values of whichever cue measured
            // more, fog coverage or gradient coverage.
            reach > edgeScore -> Measurement(DetectionState.YOK, null, edgeScore, columnSteady, peakCenter, reach)
            else -> Measurement(DetectionState.YOK, null, edgeScore, lineContinuity, edgePeak, reach)
        }
    }

    /**
     * Longest run of consecutive rows where column x shows no gradient of 14 or more, as a
     * fraction of rows. A gap of 5 rows out of 92 gives about 0.054, just over the 0.05 limit.
     */
    fun longestDarkRun(top: Int, bottom: Int, width: Int, pixels: IntArray, rows: Int, side: Side, x: Int): Float {
        var best = 0
        var current = 0
        for (y in top until bottom) {
            val base = y * width
            val gradient = maxOf(
                colorDistance(pixels[base + mirrorIndex(side, width, x - 1)], pixels[base + mirrorIndex(side, width, x)]),
                colorDistance(pixels[base + mirrorIndex(side, width, x - 2)], pixels[base + mirrorIndex(side, width, x + 1)]),
            )
            if (gradient >= EDGE_GRADIENT_MIN) current = 0 else {
                current++
                if (current > best) best = current
            }
        }
        return best.toFloat() / rows
    }

    /**
     * Repeats the fog scan's block comparison on the shared prefix sums; span+1 equals the
     * caller's row stride. A row ends the current run when any offset shows a qualifying step in
     * the direction stored for x. When signs[x] is 0 no row matches, so the result is 1.
     */
    fun longestStripeRun(signs: IntArray, rows: Int, span: Int, redPrefix: IntArray, greenPrefix: IntArray, bluePrefix: IntArray, x: Int): Float {
        val expectedSign = signs[x]
        var best = 0
        var current = 0
        for (y in 0 until rows) {
            val base = y * (span + 1)
            var mismatchedSign = false
            for (period in offsets) {
                val l0 = x - period - HALF_CELL_PIXELS
                val r1 = x + period + HALF_CELL_PIXELS
                // For that row, an offset whose blocks fall outside the prefix range is skipped.
                if (l0 < 0 || r1 > span) continue
                val pm = base + x
                val lm = pm - period
                val l0o = base + l0
                val rm = pm + period
                val r1o = base + r1
                val leftRed = redPrefix[lm] - redPrefix[l0o]
                val leftGreen = greenPrefix[lm] - greenPrefix[l0o]
                val leftBlue = bluePrefix[lm] - bluePrefix[l0o]
                val rightRed = redPrefix[r1o] - redPrefix[rm]
                val rightGreen = greenPrefix[r1o] - greenPrefix[rm]
                val rightBlue = bluePrefix[r1o] - bluePrefix[rm]
                val leftLuma = 6 * leftGreen + 3 * leftRed + leftBlue
                val rightLuma = 6 * rightGreen + 3 * rightRed + rightBlue
                val difference = abs(leftRed - rightRed) + abs(leftGreen - rightGreen) + abs(leftBlue - rightBlue)
                if (difference >= STRIPE_CELL_TONE_MIN && (if (leftLuma > rightLuma) 1 else -1) == expectedSign) {
                    mismatchedSign = true
                    break
                }
            }
            if (mismatchedSign) current = 0 else {
                current++
                if (current > best) best = current
            }
        }
        return best.toFloat() / rows
    }
}
