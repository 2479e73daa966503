/*
 * Turns a detection box into a direction label, an angle and a distance class, and packs a box
 * into integer values for a few sources. detect picks one of three geometry branches by source and
 * isBlindTurn to build a SegmentEstimate. positionLabel, adjustAngle and the size thresholds then
 * turn that estimate into a DetectionResult, and any failing step returns null. The object keeps
 * no mutable state.
 */
package app.recording

import kotlin.math.max
import kotlin.math.sqrt

object DirectionDetector {

    // Segment -> base angle in degrees
    val angleTable: Map<Int, Int> = mapOf(
        4 to 0,
        3 to 90,
        1 to 180,
        2 to 270,
    )

    /**
     * Moves up to 45 degrees either side of the segment's base angle, and offset is clamped to
     * 0..1, so 0.5 gives the base angle itself. For segment 3 with offset 0.75, 90 + 0.25 * 90 =
     * 112.5, which rounds to 113. For segment 4 with offset 0.2, -27 wraps through floorMod to
     * 333. Unknown segments and NaN or infinite offsets give null.
     */
    fun adjustAngle(offset: Float, segment: Int): Int? {
        val base = angleTable[segment] ?: return null
        if (offset.isInfinite() || offset.isNaN()) return null
        val sign = offset.coerceIn(0f, 1f) - 0.5f
        val rawAngle = base + sign * 2f * 45f
        val rounded = Math.round(rawAngle)
        return Math.floorMod(rounded, 360)
    }

    /**
     * Works only for "avm:5", karma sources and "sl7:mozaik", and only with a box that passes
     * isValid(0.65f). It returns confidence scaled to 0..100, followed by left, top, right and
     * bottom scaled to 0..1000.
     */
    fun extractValues(source: String, current: DetectionBox2?): List<Int>? {
        val takesValues = when {
            source == "avm:5" -> true
            SourceUtils.isKarma(source) -> true
            source == "sl7:mozaik" -> true
            else -> false
        }
        if (!takesValues || current == null || !current.isValid(0.65f)) return null
        val values = listOf(
            (current.confidence * 100f).toInt().coerceIn(0, 100),
            (current.left * 1000f).toInt().coerceIn(0, 1000),
            (current.top * 1000f).toInt().coerceIn(0, 1000),
            (current.right * 1000f).toInt().coerceIn(0, 1000),
            (current.bottom * 1000f).toInt().coerceIn(0, 1000),
        )
        // Checked after scaling, so a box narrower than one thousandth is dropped: left 0.2 and
        // right 0.2004 both become 200.
        if (values[3] <= values[1] || values[4] <= values[2]) return null
        return values
    }

    fun detect(
        isBlindTurn: Boolean,
        source: String,
        current: DetectionBox2?,
    ): DetectionResult? {
        val estimate: SegmentEstimate? = if (current != null && current.isValid(0.65f)) {
            val left = current.left
            val top = current.top
            val right = current.right
            val bottom = current.bottom
            if (source == "sl7:mozaik") {
                // 2x2 mosaic: the box must lie within one quadrant
                if (!(top < 0.125f) && !(bottom > 0.875f)) {
                    val column = when {
                        left >= 0.5f -> 1
                        right <= 0.5f -> 0
                        else -> null
                    }
                    val row = when {
                        top >= 0.5f -> 1
                        bottom <= 0.5f -> 0
                        else -> null
                    }
                    if (column != null && row != null) {
                        // Row 0 column 0 is segment 4, row 0 column 1 is 3, row 1 column 0 is 1
                        // and row 1 column 1 is 2, which gives base angles 0, 90, 180 and 270 in
                        // angleTable.
                        val segment = if (row == 0 && column == 0) 4 else if (row == 0) 3 else if (column == 0) 1 else 2
                        val heightRatio = (bottom - top) / 0.3375f
                        val widthRatio = (right - left) / 0.5f
                        // The centre is measured from the quadrant's own left edge, in quadrant
                        // widths: left 0.6 and right 0.8 give (0.7 - 0.5) / 0.5 = 0.4.
                        val position = (((left + right) / 2f - (if (column != 0) 0.5f else 0f)) / 0.5f).coerceIn(0f, 1f)
                        SegmentEstimate(
                            position,
                            heightRatio.coerceIn(0f, 1f),
                            (heightRatio * widthRatio).coerceIn(0f, 1f),
                            segment,
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else if (isBlindTurn) {
                if (source != "avm:5" && !SourceUtils.isKarma(source)) {
                    // Single camera source: the segment comes from the "avm:N" suffix
                    val suffix = source.removePrefix("avm:").toIntOrNull()
                        ?.takeIf { source.startsWith("avm:") && it in 1..4 }
                    if (suffix != null) {
                        val height = bottom - top
                        SegmentEstimate(
                            ((left + right) / 2f).coerceIn(0f, 1f),
                            height.coerceIn(0f, 1f),
                            ((right - left) * height).coerceIn(0f, 1f),
                            suffix,
                        )
                    } else {
                        null
                    }
                } else if (!(top < 0.125f) && !(bottom > 0.875f)) {
                    // Combined 2x2 view: the box must lie within one quadrant
                    val column = when {
                        left >= 0.5f -> 1
                        right <= 0.5f -> 0
                        else -> null
                    }
                    val row = when {
                        top >= 0.5f -> 1
                        bottom <= 0.5f -> 0
                        else -> null
                    }
                    if (column != null && row != null) {
                        // Numbers the quadrants differently from the mosaic branch: row 0 gives 1
                        // and 2 and row 1 gives 3 and 4, left to right.
                        val segment = column + 1 + (if (row != 0) 2 else 0)
                        // Height is divided by 0.375 here but by 0.3375 in the mosaic branch, so
                        // the same box scores a larger height in the mosaic.
                        val heightRatio = (bottom - top) / 0.375f
                        val widthRatio = (right - left) / 0.5f
                        val position = (((left + right) / 2f - (if (column != 0) 0.5f else 0f)) / 0.5f).coerceIn(0f, 1f)
                        SegmentEstimate(
                            position,
                            heightRatio.coerceIn(0f, 1f),
                            (heightRatio * widthRatio).coerceIn(0f, 1f),
                            segment,
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        if (estimate == null) return null

        val segment = estimate.segment
        val direction = positionLabel(segment) ?: return null
        val angle = adjustAngle(estimate.position, segment) ?: return null
        val height = estimate.height
        // 1 = close, 2 = medium, 3 = far, based on the larger of height and sqrt(area)
        val accuracy = if (!height.isInfinite() && !height.isNaN()) {
            val area = estimate.area
            if (!area.isInfinite() && !area.isNaN() && !(height < 0f) && !(area < 0f)) {
                // Height 0.3 with area 0.36 gives size 0.6 and class 1, while height 0.15 with
                // area 0.01 gives 0.15 and class 3.
                val size = max(height, sqrt(area))
                when {
                    size >= 0.5f -> 1
                    size >= 0.2f -> 2
                    else -> 3
                }
            } else {
                null
            }
        } else {
            null
        }

        return DetectionResult(
            direction,
            angle,
            accuracy ?: return null,
        )
    }

    fun segmentLabel(segment: Int): String? = positionLabel(segment)

    fun positionLabel(segment: Int): String? = when (segment) {
        1 -> "arka"
        2 -> "sol"
        3 -> "sag"
        4 -> "on"
        else -> null
    }

}
