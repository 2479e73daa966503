/*
 * Packs four unrelated callbacks into one function object: kind selects the behaviour, and name,
 * payload and timestamp are read differently for each kind. Kind 0, which the secondary
 * constructor sets, is a predicate over RecordedPart values that checks validity, a (timestamp,
 * name) cursor and FilterRules. Kind 1 ignores its argument and builds a TaskProgress with status
 * "iptal" from a JSON object. Kind 2 draws one of three animated icons into a DrawScope, using the
 * colour packed into timestamp and a progress State. Any other kind turns a grid cell into a pixel
 * IntOffset. Every branch casts without checks, so a mismatched type throws ClassCastException.
 */
package app.recording

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.grid.CellGrid
import app.grid.GridCell
import app.task.TaskProgress
import org.json.JSONObject
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class ProfileLambda(
    private val name: Any?,
    private val payload: Any?,
    private val timestamp: Long,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the kind 0 filter: timestamp and name form the cursor, and payload is the text passed
     * to FilterRules.matchesReasons.
     */
    constructor(timestamp: Long, name: String?, payload: String?) : this(name, payload, timestamp, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Accepts valid parts that come before the (timestamp, name) cursor
                val part = value as RecordedPart
                // The hash must be exactly 64 lowercase hex characters; uppercase letters fail.
                if (part.complete && nameRegex.matches(part.name) && isValidLabelLength(part.label.length) &&
                    Regex("[a-f0-9]{64}").matches(part.hash)
                ) {
                    val durationMs = part.durationMs
                    // Durations outside 1 ms to 10 minutes, and frames with a zero or negative
                    // size, reject the part.
                    if (durationMs in 1L..600_000L && part.width > 0 && part.height > 0) {
                        // A zero timestamp means there is no cursor, so every valid part goes
                        // straight to the reason check.
                        if (timestamp != 0L) {
                            val createdMs = part.createdMs
                            // Only parts older than the cursor, or parts at the same time with a
                            // smaller name, pass. With cursor (1000, "b"), a part at 1000 named
                            // "a" passes, "b" or "c" fails, and any part at 999 passes. name must
                            // be non-null whenever a part shares the cursor time.
                            if (createdMs >= timestamp) {
                                if (createdMs != timestamp) return false
                                if (part.name.compareTo((name as String?)!!) >= 0) return false
                            }
                        }
                        // payload must be a non-null String here, or the !! throws.
                        return FilterRules.matchesReasons((payload as String?)!!, part.tags, part.shared)
                    }
                }
                return false
            }
            1 -> {
                val id = name as String
                val json = payload as JSONObject
                // optInt and optString return defaults (0 for optInt) instead of throwing when a
                // key is missing.
                val step = json.optInt("adim")
                val total = json.optInt("toplam")
                val code = json.optString("calismaKod")
                return TaskProgress(id, "iptal", step, total, timestamp, runCode = code)
            }
            2 -> {
                val drawScope = value as DrawScope
                val mode = name as String
                val progressState = payload as State<Float>
                // In this kind, timestamp carries a packed Compose colour value rather than a
                // time.
                val color = Color(timestamp.toULong())
                if (mode == "goz") {
                    val progress = progressState.value
                    val width = drawScope.size.width
                    val height = drawScope.size.height
                    val centerX = width / 2f
                    val centerY = height / 2f
                    val eyeWidth = width * 0.94f
                    val eyeHeight = height * 0.46f
                    val stroke = drawScope.size.minDimension * 0.03f
                    val path = Path()
                    val halfWidth = eyeWidth / 2f
                    val left = centerX - halfWidth
                    path.moveTo(left, centerY)
                    // Each curve's control point sits eyeHeight from the centre line, so the curve
                    // reaches only half that far; with a height of 100 the outline spans 23 above
                    // and 23 below the centre.
                    path.quadraticBezierTo(centerX, centerY - eyeHeight, halfWidth + centerX, centerY)
                    path.quadraticBezierTo(centerX, centerY + eyeHeight, left, centerY)
                    path.close()
                    drawScope.drawPath(
                        path,
                        color,
                        style = Stroke(width = stroke, cap = StrokeCap.Round, join = StrokeJoin.Round),
                    )
                    // The pupil swings sideways by up to 14 percent of the eye width, one full
                    // cycle per unit of progress; progress 0.25 puts it furthest right.
                    val pupil = Offset(sin(progress * 2f * 3.1415927f) * eyeWidth * 0.14f + centerX, centerY)
                    drawScope.drawCircle(color, eyeHeight * 0.42f, pupil, style = Stroke(width = stroke * 0.8f))
                    drawScope.drawCircle(color, eyeHeight * 0.2f, pupil)
                } else if (mode == "nabiz") {
                    val progress = progressState.value
                    val center = drawScope.center
                    val radius = drawScope.size.minDimension / 2f * 0.95f
                    val stroke = drawScope.size.minDimension * 0.02f
                    for (ring in 0 until 3) {
                        // The rings are a third of a cycle apart and grow as they fade. Phase 0
                        // draws at 25 percent of the radius with alpha 0.85; at progress 0.5 the
                        // first ring is at 62.5 percent with alpha 0.425.
                        val phase = (ring / 3f + progress) % 1f
                        drawScope.drawCircle(
                            color.copy(alpha = (1f - phase) * 0.85f),
                            (phase * 0.75f + 0.25f) * radius,
                            center,
                            style = Stroke(width = stroke),
                        )
                    }
                    // The centre dot beats three times per progress cycle, swelling and shrinking
                    // by 12 percent around 22 percent of the radius.
                    drawScope.drawCircle(
                        color,
                        radius * 0.22f * (sin(progress * 2f * 3.1415927f * 3f) * 0.12f + 1f),
                        center,
                    )
                } else {
                    val progress = progressState.value
                    val center = drawScope.center
                    val radius = drawScope.size.minDimension / 2f * 0.95f
                    val stroke = drawScope.size.minDimension * 0.02f
                    for (ring in 1 until 4) {
                        drawScope.drawCircle(
                            color.copy(alpha = 0.55f),
                            ring * radius / 3f,
                            center,
                            style = Stroke(width = stroke),
                        )
                    }
                    val axisColor = color.copy(alpha = 0.3f)
                    val axisLeft = Offset(center.x - radius, center.y)
                    val axisRight = Offset(center.x + radius, center.y)
                    val axisWidth = stroke / 2f
                    drawScope.drawLine(axisColor, axisLeft, axisRight, axisWidth)
                    drawScope.drawLine(
                        color.copy(alpha = 0.3f),
                        Offset(center.x, center.y - radius),
                        Offset(center.x, center.y + radius),
                        axisWidth,
                    )
                    val sweep = 360f * progress
                    val sectorColor = color.copy(alpha = 0.35f)
                    val topLeft = Offset(center.x - radius, center.y - radius)
                    val diameter = radius * 2f
                    // The filled 70 degree sector ends at the sweep angle, so it trails the hand;
                    // progress 0.25 gives a sweep of 90 and a sector from 20 to 90 degrees.
                    drawScope.drawArc(sectorColor, sweep - 70f, 70f, true, topLeft, Size(diameter, diameter))
                    val centerX = center.x
                    // drawArc and this cos/sin pair both measure angles clockwise from three
                    // o'clock in screen coordinates, where y grows downward, so the hand lines up
                    // with the sector's leading edge; at 90 degrees it points straight down.
                    val angle = (sweep * 3.1415927f / 180f).toDouble()
                    val tipX = cos(angle).toFloat() * radius + centerX
                    val centerY = center.y
                    drawScope.drawLine(
                        color,
                        center,
                        Offset(tipX, sin(angle).toFloat() * radius + centerY),
                        stroke * 1.4f,
                        StrokeCap.Round,
                    )
                    drawScope.drawCircle(color, stroke * 1.5f, center)
                }
                return Unit
            }
            else -> {
                // Only checks that the argument is a Density; the value itself is not used
                // afterwards.
                value as Density
                val cell = payload as GridCell
                val column = cell.column
                val grid = name as CellGrid
                val cellX = grid.columnX(column)
                // In this kind, timestamp holds a packed Offset that serves as the origin added to
                // the cell's grid position.
                val origin = Offset(timestamp)
                val offsetX = (origin.x + cellX).roundToInt()
                val cellY = grid.rowY(cell.row)
                // Each axis is rounded on its own; an origin x of 10.4 plus a column x of 20.3
                // gives 31.
                return IntOffset(offsetX, (origin.y + cellY).roundToInt())
            }
        }
    }
}
