/*
 * Validates dial definition text and builds a DialFile from it. The text must fit a byte limit and
 * parse as JSON; any JSON failure returns one error immediately. Otherwise top-level fields are
 * read through CaptureSession, which adds its errors to a shared DashboardParser. Every fully
 * visible deferred draw is then checked against placement, size and contrast rules, followed by
 * dial-wide checks for required kinds, window count and budgets. All of these errors accumulate. A
 * DialFile is returned only when no error was recorded and the version, name and background are
 * all present.
 */
package app.dial

import app.input.singletonListOf
import app.transfer.CaptureSession
import app.transfer.JsonReader
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

object DialParser {
    internal const val viewWidth = 1920f
    internal const val viewHeight = 720f
    internal const val maxWindows = 6
    internal const val maxGlowsPerDial = 12
    private const val maxLayersPerDial = 8
    private const val maxMotionsPerDial = 40
    private const val maxPathCommands = 4000
    private const val maxElementsPerDial = 1500
    private const val maxVersion = 5
    private const val maxNameLength = 40
    private const val maxDescriptionLength = 200
    private const val speedFontPx = 120f
    private const val maxCoordinate = 4000f
    private const val minCoordinate = -4000f
    private const val minFontPx = 22f
    private const val minContrast = 4.5
    /**
     * These are warning-lamp areas on the 1920×720 canvas. Only the first area whose box contains
     * a draw's bounds is reported, as over_warning_lamp with that area's name.
     */
    val lamps: List<Pair<String, TranslationSource>> = listOf(
        "lamp_headlights" to TranslationSource(520f, 96f, 700f, 168f),
        "lamp_adas" to TranslationSource(1650f, 86f, 1880f, 184f),
        "lamp_right_column" to TranslationSource(1796f, 80f, 1910f, 500f),
        "lamp_left_column" to TranslationSource(10f, 80f, 124f, 500f),
        "lamp_left_bottom" to TranslationSource(110f, 500f, 240f, 600f),
        "lamp_parking_brake" to TranslationSource(1566f, 92f, 1664f, 152f),
    )
    /**
     * Any fully visible draw whose bounds this band contains is flagged in_strip_band, unless its
     * kind is gear.
     */
    val stripBand = TranslationSource(500f, 548f, 1420f, 664f)
    /**
     * The limit is 262144 bytes, measured on the UTF-8 encoding, so multi-byte characters count
     * more than once.
     */
    private const val dialFileBytes = 256 * 1024
    val clampRange = minCoordinate..maxCoordinate

    /**
     * DayNightPair recurses into its day or night branch; ExitData maps two ordinals to fixed ARGB
     * values. A null result makes the contrast check skip that mode.
     */
    fun resolveColor(r: Color2, day: Boolean): Long? {
        return when (r) {
            is Color2Value -> r.argb
            is DayNightPair -> resolveColor(if (day) r.day else r.night, day)
            is ExitData -> when (r.key.ordinal) {
                6 -> if (day) 4279244060L else 4294112503L
                8 -> if (day) 4293849588L else 4278519304L
                else -> null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Extracts one 8-bit channel as a fraction. For example, shift 16 on 0xFF336699 gives 0x33 =
     * 51, and 51/255 = 0.2.
     */
    fun channelValue(shift: Int, argb: Long): Double = ((argb shr shift) and 0xFF).toDouble() / 255.0

    /**
     * Alpha-composites one channel: a weights the base (text) colour and 1 - a weights the overlay
     * (background). With a = 0.5, a text channel of 1.0 over 0.0 gives 0.5.
     */
    fun blendChannel(base: Long, a: Double, overlay: Long, shift: Int): Double {
        return a * channelValue(shift, base) + (1.0 - a) * channelValue(shift, overlay)
    }

    // sRGB channel to linear light, as used for relative luminance.
    fun linearize(c: Double): Double = if (c <= 0.03928) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)

    fun parse(metin: String): ReadResult {
        val root = try {
            val bytes = metin.toByteArray(Charsets.UTF_8)
            if (bytes.size > dialFileBytes) throw CodedException("too_large", 0)
            val r = JsonReader(metin)
            r.skipWhitespace()
            val value = r.parseValue(0)
            r.skipWhitespace()
            // Only one JSON value is allowed; anything after it other than whitespace fails with
            // its position.
            if (r.pos != metin.length) throw CodedException("trailing_content", r.pos)
            value
        } catch (e: CodedException) {
            // JSON failures bypass DashboardParser and return a single error: the code prefixed
            // with json_, and the position written as @pos.
            return ReadResult(null, singletonListOf(DialError("json_${e.code}", "@${e.pos}")))
        }
        val dialParser = DashboardParser()
        if (root !is ObjectValue) return ReadResult(null, singletonListOf(DialError("not_object", "\$")))
        val session = CaptureSession(dialParser, root.fields, "\$")
        val v = session.optInteger("torvetro_dial", 1, 1000, null)
        val errors = dialParser.errors
        // A version above maxVersion (5) stops validation at once, returning only the errors
        // collected so far.
        val ver = if (v != null && v > maxVersion) {
            dialParser.addError("unsupported_version", "\$.torvetro_dial")
            return ReadResult(null, errors)
        } else v
        val name = session.optString2("name", maxNameLength, null, true)
        val description = session.optString2("description", maxDescriptionLength, "", false)
            ?.let { if (it.isEmpty()) null else it }
        val background = session.lookup("background")?.let { dialParser.parseColor(it, "\$.background") }
        if (background == null) dialParser.addError("missing_field", "\$.background")
        // Elements that parseElement rejects come back as null and are dropped here; their errors
        // stay in dialParser.
        var parts = session.fieldArray("parts", 1, 400, true)
            ?.mapIndexed { i, item -> dialParser.parseElement(item, "\$.parts[$i]", PartContext()) }
            ?.filterNotNull()
        // This runs after every known field has been looked up, so only unrecognised keys remain
        // to be reported.
        session.checkUnknownFields()
        for (e in dialParser.deferredDraws) {
            if (!DashboardParser.isFullyVisible(e)) continue
            val lamp = lamps.firstOrNull { (_, r) -> r.contains(e.bounds) }
            if (lamp != null) dialParser.addError("over_warning_lamp:${lamp.first}", e.path)
            if (e.kind != "gear" && stripBand.contains(e.bounds)) dialParser.addError("in_strip_band", e.path)
            if (e.bounds.left < 0f || e.bounds.top < 0f || e.bounds.right > viewWidth || e.bounds.bottom > viewHeight) {
                dialParser.addError("off_canvas", e.path)
            }
            val windows = dialParser.windowBounds
            // A draw is flagged when any window at a higher level than the draw's windowLevel
            // fully contains its bounds.
            if (windows.any { (level, box) -> level > e.windowLevel && box.contains(e.bounds) }) {
                dialParser.addError("mandatory_below_window", e.path)
            }
            // A fontSize of 0 means the draw has no text and is skipped. The effective size is
            // fontSize × scale; for example, 30 × 0.7 = 21 is below 22 and is flagged.
            if (e.fontSize > 0f && e.fontSize * e.placement.scale < minFontPx) {
                dialParser.addError("text_too_small", e.path)
            }
            val fixed = e.fixedColor
            if (fixed != null && background != null) {
                // Night is checked before day, and the break stops after the first failing mode,
                // so each draw gets at most one low_contrast error.
                for (day in listOf(false, true)) {
                    val textA = resolveColor(fixed, day)
                    val bgA = resolveColor(background, day)
                    if (textA == null || bgA == null) continue
                    // Only the text colour's alpha is used; the background channels are read as if
                    // opaque.
                    val alpha = ((textA shr 24) and 0xFF).toDouble() / 255.0
                    val fr = blendChannel(textA, alpha, bgA, 16)
                    val g = blendChannel(textA, alpha, bgA, 8)
                    val b = blendChannel(textA, alpha, bgA, 0)
                    val l1 = 0.2126 * linearize(fr) + 0.7152 * linearize(g) +
                        0.0722 * linearize(b)
                    val bR = channelValue(16, bgA)
                    val bG = channelValue(8, bgA)
                    val bB = channelValue(0, bgA)
                    val l2 = 0.2126 * linearize(bR) + 0.7152 * linearize(bG) +
                        0.0722 * linearize(bB)
                    // This is the WCAG contrast ratio. White on black gives (1 + 0.05) / (0 +
                    // 0.05) = 21; anything below 4.5 fails.
                    val contrast = (max(l1, l2) + 0.05) / (min(l1, l2) + 0.05)
                    if (contrast < minContrast) {
                        dialParser.addError("low_contrast:${if (day) "day" else "night"}", e.path)
                        break
                    }
                }
            }
        }
        // The speed requirement is met only by a fully visible speed draw with an effective size
        // (fontSize × scale) of at least 120 px.
        val speed = dialParser.deferredDraws.any { e ->
            e.kind == "speed" && DashboardParser.isFullyVisible(e) && e.fontSize * e.placement.scale >= speedFontPx
        }
        val animatedTuner = dialParser.hasAnimatedRotation || dialParser.hasRevealWithoutCondition
        // A missing large speed readout is tolerated only when there is an animated rotation or an
        // unconditional reveal and highTickPaths is not empty.
        if (!speed && (!animatedTuner || dialParser.highTickPaths.isEmpty())) {
            dialParser.addError("missing_speed", "\$.parts")
        }
        // The rule that gear text must not exceed speed text applies only when a large speed
        // readout exists and nothing is animated.
        if (speed && !animatedTuner && dialParser.maxGearTextSize > dialParser.maxSpeedTextSize) {
            dialParser.addError("speed_not_largest", "\$.parts")
        }
        if (dialParser.deferredDraws.none { it.kind == "gear" && DashboardParser.isFullyVisible(it) }) {
            dialParser.addError("missing_gear", "\$.parts")
        }
        if (dialParser.deferredDraws.none { it.kind == "signal_left" && DashboardParser.isFullyVisible(it) }) {
            dialParser.addError("missing_signal_left", "\$.parts")
        }
        if (dialParser.deferredDraws.none { it.kind == "signal_right" && DashboardParser.isFullyVisible(it) }) {
            dialParser.addError("missing_signal_right", "\$.parts")
        }
        if (dialParser.windowCount > maxWindows) dialParser.addError("too_many_windows", "\$.parts")
        val totals = dialParser.counters
        if (totals.pathCommands > maxPathCommands) dialParser.addError("budget_path_commands", "\$")
        if (totals.parts > maxElementsPerDial) dialParser.addError("budget_parts", "\$")
        if (totals.glows > maxGlowsPerDial) dialParser.addError("budget_glows", "\$")
        if (totals.layers > maxLayersPerDial) dialParser.addError("budget_layers", "\$")
        if (totals.motions > maxMotionsPerDial) dialParser.addError("budget_motions", "\$")
        // The budget records the raw totals even when they exceed the limits above; it is used
        // only in a successful result.
        val budget = TripBudget(totals.pathCommands, totals.parts, totals.glows, totals.layers, totals.motions)
        // A missing parts array becomes an empty list, because its absence is already reported as
        // an error through fieldArray.
        return if (errors.isEmpty() && ver != null && name != null && background != null) {
            ReadResult(
                DialFile(ver, name, description, background, parts.orEmpty(), budget, dialParser.visitedKeys.toList()),
                emptyList(),
            )
        } else {
            ReadResult(null, errors)
        }
    }
}
