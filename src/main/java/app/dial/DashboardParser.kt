/*
 * Turns a parsed JSON dashboard description into a tree of drawable elements, checking each field
 * and recording errors instead of throwing. parseElement dispatches on the "type" field.
 * Containers (group, repeat, window) call it back recursively with a derived RenderOptions that
 * carries the accumulated offset, scale, opacity, rotation pivot, repeat multiplier and nesting
 * depth. Leaf cases read their fields through a CaptureSession, share parseCommonProps,
 * parseColor, parsePaint and parseAnimatable for styling, and call checkUnknownFields after their
 * reads. Alongside the tree, the instance accumulates cost counters, window and photo data,
 * text-size maxima and screen boxes for speed, gear and signal elements, and no member of this
 * class resets that state.
 */
package app.dial

import app.climate.util.TelemetriKt
import app.lazy.AppUtils
import app.transfer.CaptureSession
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// ─────────────────────────────────────────────────────────────────────────────
//  PARSER
// ─────────────────────────────────────────────────────────────────────────────

class DashboardParser {
    /**
     * Error list shared by every parse method through addError; it stops growing at 200 entries,
     * so a badly broken document cannot fill memory with errors.
     */
    val errors = ArrayList<DialError>()
    /**
     * Counts every JSON object that reaches parseElement, including ones later rejected;
     * parseWindow pairs the current value with each window's box, so it acts as a document-order
     * index.
     */
    var elementCount = 0
    /**
     * Running totals for glow, layer, motion, draw cost and path segments, added to by the element
     * parsers and multiplied by repeat counts where they apply.
     */
    val counters = ParserCounters()
    /**
     * Screen-space records for signal, gear and speed elements, each taken with the hasWindow
     * value current at that moment, so their meaning depends on parse order.
     */
    val deferredDraws = ArrayList<DialSpec>()
    /**
     * Largest on-screen size (text size times the accumulated scale) of a static, unconditional
     * fast-changing numeric text value.
     */
    var maxSpeedTextSize = 0f
    /**
     * Same as maxSpeedTextSize, but for numeric text values that are not fast-changing.
     */
    var maxGearTextSize = 0f
    /**
     * Set by parseWindow and never cleared, so only elements parsed after the first window see
     * true in their DialSpec.
     */
    var hasWindow = false
    var windowCount = 0
    /**
     * Pairs of elementCount at the time of the window and the window's unrotated screen box.
     */
    val windowBounds = ArrayList<Pair<Int, Box>>()
    /**
     * Sum of on-screen areas of photo-source windows; parseWindow reports photo_too_large once the
     * sum exceeds 345600.
     */
    var photoArea = 0f
    /**
     * Set when a group's rotate is bound to a fast-changing data key.
     */
    var hasAnimatedRotation = false
    /**
     * Set when an element reveals according to a fast-changing source without having a show_when
     * condition.
     */
    var hasRevealWithoutCondition = false
    /**
     * yol paths of scales whose numbered labels are large, static and on a long track, as decided
     * at the end of parseScale.
     */
    val highTickPaths = ArrayList<String>()
    val visitedKeys = LinkedHashSet<Any>()

    /**
     * Stateless helpers that need only their arguments, so other classes can call them without a
     * parser instance.
     */
    companion object {
        // Maps a local point to screen space with env.alpha as the accumulated scale and
        // offsetX/offsetY as the accumulated translation; for example x = 10 with alpha 2 and
        // offsetX 5 gives 25.
        @JvmStatic
        fun transformPoint(x: Float, y: Float, env: RenderOptions): Pair<Float, Float> {
            val scale = env.alpha
            return (x * scale + env.offsetX) to (y * scale + env.offsetY)
        }

        /** Screen box of a rectangle; with a rotation pivot, the box of the circle it sweeps around that pivot. */
        @JvmStatic
        fun transformedBounds(left: Float, top: Float, right: Float, bottom: Float, env: RenderOptions): Box {
            // env.locale holds the pivot of the nearest rotating ancestor; once one exists, the
            // exact angle is not known here, so the box must cover every possible rotation.
            val pivot = env.locale
            if (pivot != null) {
                val px = pivot.first
                val py = pivot.second
                val corners = listOf(left to top, right to top, left to bottom, right to bottom)
                // The radius is the distance from the pivot to the farthest corner; a 30 by 40
                // rectangle at the origin with pivot (0, 0) gives 50, and alpha 2 turns that into
                // a screen radius of 100.
                val radius = corners.maxOf {
                    Math.hypot((it.first - px).toDouble(), (it.second - py).toDouble()).toFloat()
                }
                val center = transformPoint(px, py, env)
                val r = radius * env.alpha
                return Box(center.first - r, center.second - r, center.first + r, r + center.second)
            }
            // Without a pivot only scale and offset apply, and min/max reorder the corners so the
            // box stays well-formed whatever order the corners arrive in.
            val topLeft = transformPoint(left, top, env)
            val bottomRight = transformPoint(right, bottom, env)
            return Box(
                min(topLeft.first, bottomRight.first), min(topLeft.second, bottomRight.second),
                max(topLeft.first, bottomRight.first), max(topLeft.second, bottomRight.second)
            )
        }

        // Reads the shared text fields of a session; only size has a caller-chosen default, so a
        // unit label can default to a fraction of its parent text while everything else uses fixed
        // defaults.
        @JvmStatic
        fun parseTextStyle(s: CaptureSession, defaultSize: Float): TextStyle2 {
            val font = s.optValue("font", { v: String -> FontType.entries.firstOrNull { it.key == v } }, FontType.SANS)!!
            // The elvis fallback keeps defaultSize if optFloat yields null, so the style always
            // has a size.
            val size = s.optFloat("size", 8f, 400f, defaultSize) ?: defaultSize
            val weight = s.optInteger("weight", 100, 900, 400)!!
            val spacing = s.optFloat("spacing", -0.2f, 1f, 0f)!!
            val italic = s.optBoolean("italic", false)
            val upper = s.optBoolean("uppercase", false)
            return TextStyle2(font, size, weight, spacing, italic, upper)
        }

        /** True for a static, unconditional element that is drawn at least 60 % opaque. */
        @JvmStatic
        fun isClearlyVisible(target: DialSpec): Boolean {
            // enabled is raised by any conditional or moving ancestor, and scale holds the product
            // of the static opacities of enclosing groups, so both checks cover the whole ancestor
            // chain, not only this element.
            val env = target.env
            if (!env.enabled) {
                val element = target.element
                if (element.appearance.condition == null && env.scale >= 0.6f) {
                    // An animated opacity is not a ConstantSpec and counts as 0 here, so any
                    // element whose opacity moves never passes.
                    val opacity = (element.appearance.opacity as? ConstantSpec)?.value ?: 0f
                    if (opacity >= 0.6f) return true
                }
            }
            return false
        }

        /** DialParser's name for [isClearlyVisible]. */
        @JvmStatic
        fun isFullyVisible(target: DialSpec): Boolean = isClearlyVisible(target)
    }

    /**
     * Records an error code with the JSON path where it occurred; past 200 entries later errors
     * are dropped silently, so callers must not rely on each failure being listed.
     */
    fun addError(kod: String, yol: String) {
        if (errors.size < 200) errors.add(DialError(kod, yol))
    }

    /**
     * Accepts three color forms: a "$" segment key resolved to ExitData, a "#RRGGBB" or
     * "#RRGGBBAA" hex literal, or an object with both night and day colors. It returns null after
     * recording an error on anything else.
     */
    fun parseColor(d: JsonValue, yol: String): Color2? {
        when (d) {
            is TextValue2 -> {
                val text = d.value
                // A "$" string is only ever a segment key, so an unknown key is an error and is
                // never read as hex.
                if (text.startsWith("$")) {
                    val key = SegmentKey.entries.firstOrNull { it.key == text }
                    if (key != null) return ExitData(key)
                    addError("bad_color", yol)
                    return null
                }
                val hex = text.removePrefix("#")
                // The "#" check is made on the original text, because removePrefix leaves a string
                // without "#" unchanged and six valid hex digits alone would otherwise pass.
                if (!text.startsWith("#") || (hex.length != 6 && hex.length != 8) ||
                    hex.any { it !in '0'..'9' && it !in 'a'..'f' && it !in 'A'..'F' }
                ) {
                    addError("bad_color", yol); return null
                }
                val v = hex.toLong(16)
                // Six digits get full opacity, for example "#FF8800" becomes 0xFFFF8800.
                val argb = if (hex.length == 6) 0xFF000000L or v
                else {
                    // RGBA -> ARGB
                    ((v and 0xFF) shl 24) or (v ushr 8)
                }
                return Color2Value(argb)
            }
            is ObjectValue -> {
                val pair = CaptureSession(this, d.fields, yol)
                // Both halves are parsed before the null check so that errors inside each are
                // reported, not only the first.
                val night = pair.lookup("night")?.let { parseColor(it, "$yol.night") }
                val day = pair.lookup("day")?.let { parseColor(it, "$yol.day") }
                pair.checkUnknownFields()
                if (night == null || day == null) {
                    // missing_field is added only when a key is absent; if both keys exist, the
                    // failing inner parseColor has already logged the cause.
                    if (!pair.hasKey("night") || !pair.hasKey("day")) addError("missing_field", yol)
                    return null
                }
                // A night or day value may not itself be a pair, so a color is at most one level
                // of day/night deep.
                if (night is DayNightPair || day is DayNightPair) { addError("nested_color", yol); return null }
                return DayNightPair(night, day)
            }
            else -> { addError("bad_color", yol); return null }
        }
    }

    /**
     * Builds a fill or stroke paint: a color string, a day/night color object, or an object with
     * exactly one key naming a gradient or pattern kind whose value holds that kind's settings.
     */
    fun parsePaint(value: JsonValue, yol: String): AppUtils? {
        when (value) {
            is TextValue2 -> return parseColor(value, yol)?.let { Color3(it) }
            is ObjectValue -> {
                // A night or day key marks the object as a color, so those keys are never read as
                // a paint kind.
                if (value.fields.containsKey("night") || value.fields.containsKey("day"))
                    return parseColor(value, yol)?.let { Color3(it) }
                if (value.fields.size != 1) { addError("bad_paint", yol); return null }
                // The single entry's key selects the paint kind, for example {"radial": {...}}
                // goes to the radial case with loc ending in ".radial".
                val (key, inner) = value.fields.entries.first()
                if (inner !is ObjectValue) { addError("bad_paint", yol); return null }
                val loc = "$yol.$key"
                val s = CaptureSession(this, inner.fields, loc)
                var result: AppUtils? = null
                when (key) {
                    "linear" -> {
                        // Each required field is read even when an earlier one failed, so one pass
                        // reports every problem; the paint is built only if all are present.
                        val f = s.readFloatRange("from", null)
                        val t = s.readFloatRange("to", null)
                        val stops = parseStops(s)
                        if (f != null && t != null && stops != null)
                            result = LinearPath(f.first, f.second, t.first, t.second, stops)
                    }
                    "radial" -> {
                        val c0 = s.readFloatRange("center", null)
                        val r = s.optFloat("radius", 1f, 4000f, null)
                        val stops = parseStops(s)
                        if (c0 != null && r != null && stops != null)
                            result = CircularPath(c0.first, c0.second, r, stops)
                    }
                    "sweep" -> {
                        val c0 = s.readFloatRange("center", null)
                        val stops = parseStops(s)
                        if (c0 != null && stops != null)
                            result = AngularPath(c0.first, c0.second, stops)
                    }
                    "pattern" -> {
                        val kind = s.optValue("kind", { v: String -> PatternKind.entries.firstOrNull { it.key == v } }, null)
                        val spacing = s.optFloat("spacing", 3f, 200f, null)
                        val size = s.optFloat("size", 0.5f, 100f, 1.5f)
                        val colorV = s.lookup("color")
                        val color = colorV?.let { parseColor(it, "$loc.color") }
                            ?: run { addError("missing_field", "$loc.color"); null }
                        if (kind != null && spacing != null && size != null && color != null)
                            result = Pattern2(kind, spacing, size, color)
                    }
                    else -> addError("bad_paint", yol)
                }
                // Runs for unknown kinds too, so stray fields of a rejected paint are still
                // checked.
                s.checkUnknownFields()
                return result
            }
            else -> { addError("bad_paint", yol); return null }
        }
    }

    /**
     * Reads the "stops" array of a gradient. Each stop is [position, color] or [position, color,
     * alpha], with position and alpha inside 0..1; the first bad stop ends the parse with null.
     */
    fun parseStops(s: CaptureSession): ArrayList<BusStop>? {
        val items = s.fieldArray("stops", 2, 8, true) ?: return null
        val list = ArrayList<BusStop>()
        for ((i, item) in items.withIndex()) {
            val loc = "${s.holder}.stops[$i]"
            val arr = (item as? ArrayValue)?.items
            if (arr == null || arr.size !in 2..3) { addError("bad_stop", loc); return null }
            val pos = (arr[0] as? NumberValue)?.value?.toFloat()
            // Positions outside 0..1, or non-numbers, reject the whole gradient rather than being
            // clamped.
            if (pos == null || pos !in 0f..1f) { addError("bad_stop", loc); return null }
            val color = parseColor(arr[1], "$loc[1]") ?: return null
            var alpha = 1f
            if (arr.size == 3) {
                // The optional third item defaults to fully opaque; if present it must be a number
                // in 0..1.
                alpha = (arr[2] as? NumberValue)?.value?.toFloat()?.takeIf { it in 0f..1f }
                    ?: run { addError("bad_stop", loc); return null }
            }
            list.add(BusStop(pos, alpha, color))
        }
        if (list.isNotEmpty()) {
            // Equal neighbours are allowed because only a strictly smaller next position fails, so
            // [0.2, 0.5, 0.5, 1] passes while [0, 0.6, 0.4] reports not_increasing.
            if (list.zipWithNext().any { (prev, next) -> next.position < prev.position }) {
                addError("not_increasing", "${s.holder}.stops"); return null
            }
        }
        return list
    }

    // ── common appearance properties ─────────────────────────────────────────

    fun parseCommonProps(s: CaptureSession, allowFill: Boolean): Appearance {
        // Parses the styling shared by all elements: fill, stroke, glow, opacity, blend,
        // show_when, reveal and motion. Callers that pass allowFill = false never read the fill
        // key, and the counters it raises are global to the parser.
        val loc = s.holder
        var fill: AppUtils? = null
        var gradient: TelemetriKt? = null
        if (allowFill) {
            val fillValue = s.lookup("fill")
            if (fillValue != null) {
                // An object fill with "colors" or "steps" is a data-driven gradient, kept in a
                // separate field from ordinary paints, so at most one of fill and gradient is set.
                val isGradient = fillValue is ObjectValue && (fillValue.fields.containsKey("colors") || fillValue.fields.containsKey("steps"))
                if (isGradient) gradient = parseGradient(fillValue, "$loc.fill")
                else fill = parsePaint(fillValue, "$loc.fill")
            }
        }
        // child returns a session only when a stroke object is present; without one, stroke stays
        // null and the element is drawn without an outline.
        val strokeSession = CaptureSession.child(s, "stroke")
        var stroke: DashedLine? = null
        if (strokeSession != null) {
            val paint = strokeSession.lookup("paint")?.let { parsePaint(it, "${strokeSession.holder}.paint") }
                ?: run { addError("missing_field", "${strokeSession.holder}.paint"); null }
            val width = strokeSession.optFloat("width", 0.1f, 400f, 1f)!!
            val cap = strokeSession.optValue("cap", { v: String -> Cap.entries.firstOrNull { it.key == v } }, Cap.BUTT)!!
            val join = strokeSession.optValue("join", { v: String -> Action.entries.firstOrNull { it.key == v } }, Action.MITER)!!
            val dash = strokeSession.readFloatList("dash", 8, 0.5f..500f, descending = false, duplicate = false)
            strokeSession.checkUnknownFields()
            // Width, cap, join and dash are read first so they are checked even when the paint
            // failed; the stroke exists only with a paint.
            if (paint != null)
                stroke = DashedLine(paint, width, cap, join, dash)
        }
        val glowSession = CaptureSession.child(s, "glow")
        var glow: PaintStroke? = null
        if (glowSession != null) {
            // The count rises whenever a glow object exists, even if its color later fails, so it
            // measures requested glows.
            counters.glowCount += 1
            val color = glowSession.lookup("color")?.let { parseColor(it, "${glowSession.holder}.color") }
                ?: run { addError("missing_field", "${glowSession.holder}.color"); null }
            val size = glowSession.optFloat("size", 1f, 120f, 16f)!!
            val strength = glowSession.optFloat("strength", 0f, 1f, 0.6f)!!
            glowSession.checkUnknownFields()
            if (color != null)
                glow = PaintStroke(color, size, strength)
        }
        val opacity = parseAnimatable(s, "opacity", 0f..1f, 1f)
        val blend = s.optValue("blend", { v: String -> BlendMode.entries.firstOrNull { it.key == v } }, BlendMode.NORMAL)!!
        // Any non-normal blend mode counts as an extra layer in the cost counters.
        if (blend != BlendMode.NORMAL) counters.layerCount += 1
        val condition = s.lookup("show_when")?.let { parseCondition(it, "$loc.show_when", 0) }
        val reveal = s.lookup("reveal")?.let { parseReveal(it, "$loc.reveal") }
        // Both the reveal source speed and the absence of a condition must hold; a conditional
        // reveal leaves the flag untouched.
        if (reveal != null && reveal.source.isFastChanging() && condition == null)
            hasRevealWithoutCondition = true
        var motion: Motion? = null
        val mv = s.lookup("motion")
        if (mv != null) {
            val mloc = "$loc.motion"
            val mo = mv as? ObjectValue
            if (mo == null) addError("not_object", mloc)
            else {
                val ms = CaptureSession(this, mo.fields, mloc)
                counters.motionCount += 1
                // rotate wins over slide when both keys exist; with neither, the motion is
                // rejected with bad_motion.
                if (ms.hasKey("rotate")) {
                    val ang = parseAnimatable(ms, "rotate", -1440f..1440f, 0f)
                    // The pivot defaults to (0, 0) in the element's own coordinates.
                    val pivot = ms.readFloatRange("pivot", 0f to 0f)!!
                    motion = Spin(ang, pivot.first, pivot.second)
                } else if (ms.hasKey("slide")) {
                    val slide = parseAnimatable(ms, "slide", -20f..20f, 0f)
                    val dx = ms.optFloat("dx", -4000f, 4000f, 0f)!!
                    val dy = ms.optFloat("dy", -4000f, 4000f, 0f)!!
                    motion = DragOffset(slide, dx, dy)
                } else addError("bad_motion", mloc)
                ms.checkUnknownFields()
            }
        }
        return Appearance(fill, gradient, stroke, glow, opacity, blend, condition, reveal, motion)
    }

    /**
     * Returns a ConstantSpec for an absent, plain-number or invalid value and a Bagli only for a
     * complete data binding; callers test for these two types, as parseGroup does when it casts
     * rotate.
     */
    fun parseAnimatable(s: CaptureSession, key: String, range: ClosedFloatingPointRange<Float>, defaultValue: Float): Expression {
        val v = s.lookup(key) ?: return ConstantSpec(defaultValue)
        when (v) {
            is NumberValue -> {
                val f = v.value.toFloat()
                // Out-of-range numbers fall back to the default rather than being clamped, for
                // example opacity 1.5 in 0..1 yields 1 with an out_of_range error.
                if (f !in range) { addError("out_of_range", "${s.holder}.$key"); return ConstantSpec(defaultValue) }
                return ConstantSpec(f)
            }
            is ObjectValue -> {
                val loc = "${s.holder}.$key"
                val vs = CaptureSession(this, v.fields, loc)
                val value = vs.optEnum("value", EnumType.SAYI)
                var anim: SmoothingConfig? = null
                if (value != null) {
                    // The from list has its own wide range, while the to list must stay inside the
                    // caller's range, so binding outputs obey the same limits as plain numbers.
                    val from = vs.readFloatList("from", 8, -1e6f..1e6f, descending = true, duplicate = true)
                    if (from != null) {
                        val to = vs.readFloatList("to", 8, range, descending = false, duplicate = true)
                        if (to != null) {
                            // from and to map pairwise, so their lengths must match; a mismatch
                            // leaves anim null and the default is used.
                            if (from.size != to.size) addError("array_size", "$loc.to")
                            else {
                                // The elvis fallback makes smoothing 0 if optInteger yields null.
                                val smooth = vs.optInteger("smooth", 0, 1000, 0) ?: 0
                                anim = SmoothingConfig(value, from, to, smooth)
                            }
                        }
                    }
                }
                vs.checkUnknownFields()
                // A failed binding degrades to the default constant, so the element is still
                // built, with its errors recorded.
                return if (anim != null) Bagli(anim) else ConstantSpec(defaultValue)
            }
            else -> { addError("not_number", "${s.holder}.$key"); return ConstantSpec(defaultValue) }
        }
    }

    /**
     * Parses a reveal that ties a data value to the extent of drawing through a "from" list, a
     * direction and an optional origin.
     */
    fun parseReveal(value: JsonValue, yol: String): InterpolatedSeries? {
        val o = value as? ObjectValue ?: run { addError("not_object", yol); return null }
        val s = CaptureSession(this, o.fields, yol)
        val value2 = s.optEnum("value", EnumType.SAYI)
        val from = s.readFloatList("from", 8, -1e6f..1e6f, descending = true, duplicate = true)
        val direction = s.optValue("direction", { v: String -> Direction.entries.firstOrNull { it.key == v } }, Direction.LEFT_TO_RIGHT)
        // origin is read only when present, so its absence stays null instead of taking a default.
        val origin = if (s.hasKey("origin")) s.optFloat("origin", -1e6f, 1e6f, null) else null
        val smooth = s.optInteger("smooth", 0, 1000, 0) ?: 0
        // Unknown fields are checked before any early return below, so they are reported even when
        // the reveal is rejected.
        s.checkUnknownFields()
        if (value2 == null || from == null || direction == null) return null
        // The origin must lie between the first and last from values; from = [0, 100] with origin
        // 120 is rejected.
        if (origin != null && (origin < from.first() || origin > from.last())) {
            addError("out_of_range", "$yol.origin"); return null
        }
        return InterpolatedSeries(value2, from, direction, origin, smooth)
    }

    // ── conditions ───────────────────────────────────────────────────────────

    fun parseCondition(d: JsonValue, yol: String, depth: Int): Condition? {
        // Parses a show_when condition: either a single test on a data value (is, below, above or
        // available) or one "all"/"any" list of 1 to 4 such tests. depth 0 is the top level, and
        // nested lists are rejected by passing depth 1 to the children.
        val o = d as? ObjectValue ?: run { addError("bad_condition", yol); return null }
        val s = CaptureSession(this, o.fields, yol)
        var result: Condition? = null
        val isAll = s.hasKey("all")
        if (isAll || s.hasKey("any")) {
            // Grouping is allowed only at depth 0, so {"all": [{"any": [...]}]} fails on the inner
            // object.
            if (depth > 0) {
                addError("bad_condition", yol)
                // The keys are still looked up on this error path, as on the success path, before
                // checkUnknownFields runs at the end.
                s.lookup("all"); s.lookup("any")
            } else {
                val name = if (isAll) "all" else "any"
                val items = s.fieldArray(name, 1, 4, true)
                if (items != null) {
                    val subs = items.mapIndexed { i, v -> parseCondition(v, "$yol.$name[$i]", 1) }
                    // One failing child voids the whole group instead of dropping that child, so
                    // an "all" cannot quietly become weaker.
                    if (subs.all { it != null }) {
                        val list = subs.map { it!! }
                        result = if (isAll) All(list) else AnyOf(list)
                    }
                }
            }
        } else {
            val kind = s.optEnum("value", null)
            if (kind != null) {
                val type = kind.valueType
                when {
                    // Only the first test key present is used, in the order is, below, above,
                    // available.
                    s.hasKey("is") -> {
                        when (val iv = s.lookup("is")) {
                            is BooleanValue -> {
                                // A boolean is only valid against an EnumType.MANTIK value.
                                if (type == EnumType.MANTIK) result = Flag(kind, iv.flag)
                                else addError("wrong_value_type", "$yol.is")
                            }
                            is TextValue2 -> {
                                // A string must be one of the values listed for this data kind in
                                // DataSource.allowedValues; a kind with no entry rejects every
                                // string.
                                val allowed = DataSource.allowedValues[kind]
                                if (allowed != null && iv.value in allowed) result = ValueMatch(kind, iv.value)
                                else addError("unknown_value", "$yol.is")
                            }
                            else -> addError("bad_condition", "$yol.is")
                        }
                    }
                    s.hasKey("below") -> {
                        // below and above apply only to EnumType.SAYI values; the key is still
                        // looked up on the error path before checkUnknownFields.
                        if (type != EnumType.SAYI) { s.lookup("below"); addError("wrong_value_type", "$yol.below") }
                        else { s.optFloat("below", -1e6f, 1e6f, null)?.let { result = Below(kind, it) } }
                    }
                    s.hasKey("above") -> {
                        if (type != EnumType.SAYI) { s.lookup("above"); addError("wrong_value_type", "$yol.above") }
                        else { s.optFloat("above", -1e6f, 1e6f, null)?.let { result = Above(kind, it) } }
                    }
                    // The flag defaults to true, so {"value": ..., "available": true} and the same
                    // with false check presence and absence.
                    s.hasKey("available") -> result = HasValue(kind, s.optBoolean("available", true))
                    else -> addError("bad_condition", yol)
                }
            }
        }
        s.checkUnknownFields()
        return result
    }

    // ── groups and positioning ───────────────────────────────────────────────

    fun parseGroup(s: CaptureSession, yol: String, env: RenderOptions): Group? {
        // Parses a group and recurses into its parts with a derived RenderOptions. env.index is
        // the nesting depth, so a group whose depth is 4 or more is rejected, allowing four levels
        // of groups.
        val depth = env.index
        if (depth >= 4) {
            // parts is looked up on this error path too, as on the success path, before the
            // caller's checkUnknownFields.
            addError("too_deep_group", yol); s.lookup("parts"); return null
        }
        val x = parseAnimatable(s, "x", -4000f..4000f, 0f)
        val y = parseAnimatable(s, "y", -4000f..4000f, 0f)
        val rotate = parseAnimatable(s, "rotate", -3600f..3600f, 0f)
        val pivot = s.readFloatRange("pivot", 0f to 0f)!!
        val scale = parseAnimatable(s, "scale", 0.01f..100f, 1f)
        val scaleX = s.optFloat("scale_x", 0.01f, 100f, 1f)!!
        val scaleY = s.optFloat("scale_y", 0.01f, 100f, 1f)!!
        // Masks are counted per repeat multiplier via env.count; a mask and a non-default opacity
        // each add one layer.
        val mask = parseClipPath(s, "mask", false, env.count)
        val appearance = parseCommonProps(s, false)
        if (mask != null) counters.layerCount += 1
        // An animated opacity is not equal to ConstantSpec(1f) and so also counts as a layer.
        if (appearance.opacity != ConstantSpec(1f)) counters.layerCount += 1
        // Animated x, y and scale contribute 0, 0 and 1 to the static transform; isMoving below
        // marks the children as not static instead.
        val staticX = (x as? ConstantSpec)?.value ?: 0f
        val staticY = (y as? ConstantSpec)?.value ?: 0f
        val staticScale = (scale as? ConstantSpec)?.value ?: 1f
        val motion = appearance.motion
        val isMoving = x is Bagli || y is Bagli || scale is Bagli ||
            motion != null || scaleX != 1f || scaleY != 1f
        // The cast cannot fail: parseAnimatable only ever returns ConstantSpec or Bagli,
        // so a non-animated rotate is always a ConstantSpec.
        val hasRotate = rotate is Bagli || (rotate as ConstantSpec).value != 0f || motion is Spin
        // An animated opacity counts as 0, so descendants get scale 0 and never pass
        // isClearlyVisible.
        val staticOpacity = (appearance.opacity as? ConstantSpec)?.value ?: 0f
        // The child's scale is the product of ancestor opacities, for example 0.8 then 0.7 gives
        // 0.56. Its offset is this group's x scaled by the parent alpha plus the parent offset, so
        // parent alpha 2, offset 10 and x = 5 give 20.
        val childEnv = RenderOptions(
            enabled = env.enabled || appearance.condition != null || isMoving,
            scale = env.scale * staticOpacity,
            offsetX = staticX * env.alpha + env.offsetX,
            offsetY = staticY * env.alpha + env.offsetY,
            alpha = env.alpha * staticScale,
            locale = if (hasRotate && env.locale == null) pivot else env.locale,
            count = env.count,
            index = depth + 1,
            visible = env.visible
        )
        if (rotate is Bagli && rotate.esleme.key.isFastChanging()) hasAnimatedRotation = true
        // parts is read after the group's own fields, so errors in the group appear before those
        // of its children.
        val parts = s.fieldArray("parts", 1, 200, true) ?: return null
        val children = ArrayList<DashboardElement>()
        for ((i, pv) in parts.withIndex()) {
            val child = parseElement(pv, "$yol.parts[$i]", childEnv)
            // Failed children are dropped, not propagated, so a group with some bad parts is still
            // built from the rest.
            if (child != null) children.add(child)
        }
        return Group(x, y, rotate, pivot.first, pivot.second, scale, mask, children, appearance, scaleX, scaleY)
    }

    // ── elements ─────────────────────────────────────────────────────────────

    fun parseElement(d: JsonValue, yol: String, env: RenderOptions): DashboardElement? {
        // Parses one element object and dispatches on its "type". Each case reads its fields and
        // shared styling, returns null if a required value is missing, and some cases also record
        // a DialSpec. Fields are read before the required check so that every problem is reported,
        // and checkUnknownFields runs last for each case.
        val o = d as? ObjectValue ?: run { addError("not_object", yol); return null }
        val s = CaptureSession(this, o.fields, yol)
        // Counted before the type is read, so even typeless or unknown elements advance the index
        // used by windowBounds.
        elementCount += 1
        val type = s.optString2("type", 20, null, true)
        // A missing or invalid type ends the parse here, but unknown fields are still checked
        // first.
        if (type == null) { s.checkUnknownFields(); return null }
        val weight = env.count
        // Each element costs the repeat multiplier in effect, for example 1 outside repeats and 12
        // inside a repeat with count 12.
        counters.drawCost += weight
        val element: DashboardElement? = when (type) {
            "group" -> parseGroup(s, yol, env)
            "rect" -> {
                val x = s.optFloat("x", -4000f, 4000f, null)
                val y = s.optFloat("y", -4000f, 4000f, null)
                val w = s.optFloat("width", 0f, 8000f, null)
                val h = s.optFloat("height", 0f, 8000f, null)
                val r = s.optFloat("radius", 0f, 4000f, 0f)!!
                val appearance = parseCommonProps(s, true)
                // Appearance is parsed even when geometry is missing so that its errors still
                // appear.
                if (x == null || y == null || w == null || h == null) null
                else Rectangle(x, y, w, h, r, appearance)
            }
            "circle" -> {
                val center = s.readFloatRange("center", null)
                val r = s.optFloat("radius", 0f, 4000f, null)
                val appearance = parseCommonProps(s, true)
                if (center == null || r == null) null
                else Circle(center.first, center.second, r, appearance)
            }
            "ellipse" -> {
                val center = s.readFloatRange("center", null)
                val rx = s.optFloat("rx", 0f, 4000f, null)
                val ry = s.optFloat("ry", 0f, 4000f, null)
                val appearance = parseCommonProps(s, true)
                if (center == null || rx == null || ry == null) null
                else Ellipse(center.first, center.second, rx, ry, appearance)
            }
            "path" -> {
                // d is required here, so a missing or empty path gives null and the element is
                // dropped.
                val pathData = parseClipPath(s, "d", true, weight)
                val x = s.optFloat("x", -4000f, 4000f, 0f)!!
                val y = s.optFloat("y", -4000f, 4000f, 0f)!!
                val scale = s.optFloat("scale", 0.01f, 100f, 1f)!!
                val appearance = parseCommonProps(s, true)
                if (pathData == null) null else PathElement(pathData, x, y, scale, appearance)
            }
            "arc" -> {
                val center = s.readFloatRange("center", null)
                val r = s.optFloat("radius", 0f, 4000f, null)
                val start = s.optFloat("start", -720f, 720f, 0f)!!
                val sweep = s.optFloat("sweep", -360f, 360f, null)
                val pie = s.optBoolean("pie", false)
                val appearance = parseCommonProps(s, true)
                if (center == null || r == null || sweep == null) null
                else Arc(center.first, center.second, r, start, sweep, pie, appearance)
            }
            "text" -> parseText(s, yol, env)
            "speed_limit" -> {
                val center = s.readFloatRange("center", null)
                val r = s.optFloat("radius", 16f, 300f, null)
                val appearance = parseCommonProps(s, false)
                if (center == null || r == null) null
                else SpeedLimit(center.first, center.second, r, appearance)
            }
            "scale" -> parseScale(s, yol, env)
            "line" -> {
                val from = s.readFloatRange("from", null)
                val to = s.readFloatRange("to", null)
                val appearance = parseCommonProps(s, false)
                // appearance.lineStyle is the stroke value; a line has no fill, so without a
                // stroke it draws nothing. The error is raised only when "from" parsed, to avoid
                // piling onto an already broken element.
                if (appearance.lineStyle == null && from != null)
                    addError("missing_field", "$yol.stroke")
                if (from == null || to == null) null
                else Line(from.first, from.second, to.first, to.second, appearance)
            }
            "window" -> parseWindow(s, yol, env)
            "scene" -> parseScene(s, yol)
            "signal" -> {
                // The side maps to false for left and true for right; a missing side stays null
                // without an extra error, since optString2 has already reported it as required.
                val side = when (val sideKey = s.optString2("side", 10, null, true)) {
                    "left" -> false
                    "right" -> true
                    else -> {
                        if (sideKey != null) addError("unknown_value", "$yol.side")
                        null
                    }
                }
                val x = s.optFloat("x", -4000f, 4000f, null)
                val y = s.optFloat("y", -4000f, 4000f, null)
                val size = s.optFloat("size", 16f, 400f, null)
                val color = s.lookup("color")?.let { parseColor(it, "$yol.color") }
                    ?: ExitData(SegmentKey.SIGNAL)
                val offOpacity = s.optFloat("off_opacity", 0f, 0.5f, 0.12f)!!
                // The custom shape is optional: with no d key, parseClipPath gets "" and returns
                // null without an error.
                val pathData = parseClipPath(s, "d", false, weight)
                val appearance = parseCommonProps(s, false)
                if (side == null || x == null || y == null || size == null) null
                else {
                    val el = Signal(side, x, y, size, color, offOpacity, pathData, appearance)
                    val kind = if (side) "signal_right" else "signal_left"
                    deferredDraws.add(
                        DialSpec(this, kind, yol, transformedBounds(x, y, size + x, size + y, env), env, el, hasWindow)
                    )
                    el
                }
            }
            "media" -> {
                val x = s.optFloat("x", -4000f, 4000f, null)
                val y = s.optFloat("y", -4000f, 4000f, null)
                val w = s.optFloat("width", 40f, 4000f, null)
                val textStyle = parseTextStyle(s, 22f)
                val color = s.lookup("color")?.let { parseColor(it, "$yol.color") }
                    ?: ExitData(SegmentKey.TEXT)
                val secondary = s.lookup("secondary_color")?.let { parseColor(it, "$yol.secondary_color") }
                    ?: ExitData(SegmentKey.TEXT_DIM)
                val align = s.optValue("align", { v: String -> Alignment.entries.firstOrNull { it.key == v } }, Alignment.LEFT)!!
                val appearance = parseCommonProps(s, false)
                if (x == null || y == null || w == null) null
                else MediaItem(x, y, w, textStyle, color, secondary, align, appearance)
            }
            "bar" -> {
                val x = s.optFloat("x", -4000f, 4000f, null)
                val y = s.optFloat("y", -4000f, 4000f, null)
                val w = s.optFloat("width", 1f, 4000f, null)
                val h = s.optFloat("height", 1f, 4000f, null)
                val value = s.optEnum("value", EnumType.SAYI)
                val from = s.readFloatList("from", 8, -1e6f..1e6f, descending = true, duplicate = true)
                val origin = if (s.hasKey("origin")) s.optFloat("origin", -1e6f, 1e6f, null) else null
                val color = s.lookup("color")?.let { parseColor(it, "$yol.color") }
                    ?: ExitData(SegmentKey.MODE)
                val negColor = s.lookup("negative_color")?.let { parseColor(it, "$yol.negative_color") }
                val track = s.lookup("track")?.let { parseColor(it, "$yol.track") }
                val radius = s.optFloat("radius", 0f, 2000f, 0f)!!
                val vertical = s.optString2("orientation", 12, "horizontal", true) == "vertical"
                val smooth = s.optInteger("smooth", 0, 1000, 300)!!
                val appearance = parseCommonProps(s, false)
                if (x == null || y == null || w == null || h == null || value == null || from == null) null
                else Stick(x, y, w, h, value, from, origin, color, negColor, track, radius,
                    vertical, smooth, appearance)
            }
            "nav" -> {
                val x = s.optFloat("x", -4000f, 4000f, null)
                val y = s.optFloat("y", -4000f, 4000f, null)
                val w = s.optFloat("width", 40f, 4000f, null)
                val ts = parseTextStyle(s, 24f)
                val color = s.lookup("color")?.let { parseColor(it, "$yol.color") }
                    ?: ExitData(SegmentKey.TEXT)
                val accent = s.lookup("accent")?.let { parseColor(it, "$yol.accent") }
                    ?: ExitData(SegmentKey.MODE)
                // The icon size defaults to 1.4 times the text size, for example 24 gives 33.6.
                val iconSize = s.optFloat("icon_size", 0f, 400f, ts.size * 1.4f)!!
                val appearance = parseCommonProps(s, false)
                if (x == null || y == null || w == null) null
                else NavigationBar(x, y, w, ts, color, accent, iconSize, appearance)
            }
            "gears" -> {
                val x = s.optFloat("x", -4000f, 4000f, null)
                val y = s.optFloat("y", -4000f, 4000f, null)
                val length = s.optFloat("width", 20f, 2000f, null)
                // Unlike bar, an unknown orientation is reported and then treated as horizontal.
                val vertical = when (s.optString2("orientation", 12, "horizontal", true)) {
                    "horizontal" -> false
                    "vertical" -> true
                    else -> { addError("unknown_value", "$yol.orientation"); false }
                }
                val ts = parseTextStyle(s, 28f)
                // The active gear defaults to the same size as the other gears.
                val activeSize = s.optFloat("active_size", 8f, 400f, ts.size)!!
                val color = s.lookup("color")?.let { parseColor(it, "$yol.color") }
                    ?: ExitData(SegmentKey.TEXT_DIM)
                val activeColor = s.lookup("active_color")?.let { parseColor(it, "$yol.active_color") }
                    ?: ExitData(SegmentKey.TEXT)
                val activeWeight = s.optInteger("active_weight", 100, 900, 650)!!
                val appearance = parseCommonProps(s, false)
                if (x == null || y == null || length == null) null
                else {
                    val el = Selection(x, y, length, vertical, ts, activeSize, color, activeColor,
                        activeWeight, appearance)
                    // The box must hold the larger of the two sizes, since either may be on
                    // screen.
                    val span = max(ts.size, activeSize)
                    // Vertical gears reserve span on each side of x along the column length;
                    // horizontal ones reserve half the span above and below y.
                    val bounds = if (vertical) transformedBounds(
                        x - span, y, x + span, length + y, env)
                    else transformedBounds(x, y - span / 2, length + x, y + span / 2, env)
                    deferredDraws.add(DialSpec(
                        this, "gear", yol, bounds, env, el, hasWindow, min(ts.size, activeSize), activeColor))
                    el
                }
            }
            "repeat" -> parseRepeat(s, yol, env)
            "clock" -> {
                val center = s.readFloatRange("center", null)
                val r = s.optFloat("radius", 8f, 2000f, null)
                val hour = s.lookup("hour_color")?.let { parseColor(it, "$yol.hour_color") }
                    ?: ExitData(SegmentKey.TEXT)
                val minute = s.lookup("minute_color")?.let { parseColor(it, "$yol.minute_color") }
                    ?: ExitData(SegmentKey.TEXT)
                // Unlike the hour and minute hands, a missing second color stays null and has no
                // theme fallback.
                val second = s.lookup("second_color")?.let { parseColor(it, "$yol.second_color") }
                val width = s.optFloat("width", 0.5f, 60f, 4f)!!
                val appearance = parseCommonProps(s, false)
                if (center == null || r == null) null
                else Clock(center.first, center.second, r, hour, minute, second, width, appearance)
            }
            "ring" -> {
                val center = s.readFloatRange("center", null)
                val r = s.optFloat("radius", 1f, 4000f, null)
                val width = s.optFloat("width", 0.5f, 400f, 10f)!!
                val start = s.optFloat("start", -720f, 720f, -135f)!!
                val sweep = s.optFloat("sweep", -360f, 360f, 270f)!!
                val value = s.optEnum("value", EnumType.SAYI)
                val from = s.readFloatList("from", 2, -1e6f..1e6f, descending = true, duplicate = true)
                // The color may be data-driven, so it is parsed as a gradient; a plain color
                // becomes a ConstantColor through the fallback at the end of parseGradient.
                val rangeColor = s.lookup("color")?.let { parseGradient(it, "$yol.color") }
                    ?: ConstantColor(ExitData(SegmentKey.MODE))
                val track = s.lookup("track")?.let { parseColor(it, "$yol.track") }
                val cap = s.optValue("cap", { v: String -> Cap.entries.firstOrNull { it.key == v } }, Cap.ROUND)!!
                val smooth = s.optInteger("smooth", 0, 1000, 600)!!
                val appearance = parseCommonProps(s, false)
                if (center == null || r == null || value == null || from == null) null
                else RingElement(center.first, center.second, r, width, start, sweep, value, from,
                    rangeColor, track, cap, smooth, appearance)
            }
            "ready" -> {
                val x = s.optFloat("x", -4000f, 4000f, null)
                val y = s.optFloat("y", -4000f, 4000f, null)
                val w = s.optFloat("width", 20f, 2000f, null)
                val h = s.optFloat("height", 12f, 200f, null)
                val appearance = parseCommonProps(s, false)
                if (x == null || y == null || w == null || h == null) null
                else Preset(x, y, w, h, appearance)
            }
            "asset" -> {
                val name = s.optValue("name", { v: String -> AssetKind.entries.firstOrNull { it.key == v } }, null)
                val x = s.optFloat("x", -4000f, 4000f, null)
                val y = s.optFloat("y", -4000f, 4000f, null)
                val w = s.optFloat("width", 1f, 4000f, null)
                // The height defaults to the width, for a square asset; 24 applies only when the
                // width is missing, and then the element is rejected anyway.
                val h = s.optFloat("height", 1f, 4000f, w ?: 24f)
                val color = s.lookup("color")?.let { parseColor(it, "$yol.color") }
                val appearance = parseCommonProps(s, false)
                if (name == null || x == null || y == null || w == null || h == null) null
                else AssetPart(name, x, y, w, h, color, appearance)
            }
            else -> { addError("unknown_type", "$yol.type"); null }
        }
        // Runs for every type, including group, text and window, whose helpers read from the same
        // session s.
        s.checkUnknownFields()
        return element
    }

    /**
     * Parses the scene element, which must be the first top-level part; any other path still
     * builds it but reports scene_not_first.
     */
    private fun parseScene(s: CaptureSession, yol: String): SceneElement {
        if (yol != "$.parts[0]") addError("scene_not_first", yol)
        val style = s.optString2("style", 20, "horizon", true)
        if (style != null && style != "horizon") addError("unknown_value", "$yol.style")
        val viewKey = s.optString2("view", 12, "user", true)
        // "user" means no fixed view and yields null, the same as an unknown key, but only the
        // unknown key is reported.
        val view = if (viewKey != null && viewKey != "user") {
            SceneView.entries.firstOrNull { it.key == viewKey }
                ?: run { addError("unknown_value", "$yol.view"); null }
        } else null
        val sizeKey = s.optString2("size", 12, "user", true)
        val size = if (sizeKey != null && sizeKey != "user") {
            SceneSize.entries.firstOrNull { it.key == sizeKey }
                ?: run { addError("unknown_value", "$yol.size"); null }
        } else null
        val car = s.optBoolean("car", true)
        val traffic = s.optBoolean("traffic", true)
        val effects = s.optBoolean("effects", true)
        // Without a valid traffic_band the defaults 690 and 1230 are used; only the first two
        // entries are kept as the band pair.
        val band: List<Float> = s.readFloatList("traffic_band", 2, 0f..1920f, descending = true, duplicate = false)
            ?: listOf(690f, 1230f)
        val top = s.optFloat("traffic_top", 0f, 720f, 200f) ?: 200f
        return SceneElement(view, size, car, traffic, effects, band[0] to band[1], top)
    }

    /**
     * Reads an SVG path string under key and checks that SvgPathParser accepts it. When not
     * required, a missing key becomes "" and returns null without an error; count is the repeat
     * multiplier used to weight the path's segment total.
     */
    fun parseClipPath(s: CaptureSession, key: String, required: Boolean, count: Int): String? {
        val d = s.optString2(key, 65536, if (required) null else "", true) ?: return null
        if (d.isEmpty()) return null
        val geometry = SvgPathParser.parse(d)
        if (geometry == null) {
            addError("bad_path", "${s.holder}.$key")
            return null
        }
        // A path with 5 segments inside a repeat of 12 adds 60.
        counters.pathSegments += geometry.count * count
        return d
    }

    /**
     * Parses a window and its optional "empty" content, updates the window and photo totals and
     * records the window's screen box. The totals are updated before the required-field check, so
     * even a rejected window sets hasWindow.
     */
    fun parseWindow(s: CaptureSession, yol: String, env: RenderOptions): WindowPart? {
        val x = s.optFloat("x", -4000f, 4000f, null)
        val y = s.optFloat("y", -4000f, 4000f, null)
        val w = s.optFloat("width", 40f, 4000f, null)
        val h = s.optFloat("height", 40f, 4000f, null)
        val source = s.optValue("source", { v: String -> WindowSource.entries.firstOrNull { it.key == v } }, null)
        val mask = parseClipPath(s, "mask", false, env.count)
        var hideEmpty = true
        var emptyChildren: List<DashboardElement> = emptyList()
        val emptyValue = s.lookup("empty")
        if (emptyValue != null) {
            when (emptyValue) {
                is TextValue2 -> if (emptyValue.value != "hide") addError("unknown_value", "$yol.empty")
                is ArrayValue -> {
                    if (emptyValue.items.size > 50) addError("array_size", "$yol.empty")
                    else {
                        val children = ArrayList<DashboardElement>()
                        // emptyChildren refers to the same list that the loop fills, so later
                        // additions are seen through it.
                        emptyChildren = children
                        for ((i, pv) in emptyValue.items.withIndex()) {
                            // Empty-state children are marked enabled, so nothing inside them
                            // counts as static or clearly visible; depth goes up by one as for
                            // groups.
                            parseElement(pv, "$yol.empty[$i]", RenderOptions(
                                true, env.scale, env.offsetX, env.offsetY, env.alpha, env.locale,
                                env.count, env.index + 1))?.let { children.add(it) }
                        }
                    }
                    // An array, even an empty or oversized one, turns off hiding, so the window
                    // shows whatever empty content parsed.
                    hideEmpty = false
                }
                else -> addError("unknown_value", "$yol.empty")
            }
        }
        // env.visible is set by parseRepeat, so any window inside a repeat is reported.
        if (env.visible) addError("window_in_repeat", yol)
        val appearance = parseCommonProps(s, false)
        hasWindow = true
        windowCount += 1
        if (source == WindowSource.PHOTO && w != null && h != null) {
            // Area is scaled twice by alpha, for example 400 by 300 at alpha 1 adds 120000, so the
            // third such window brings the total to 360000 and passes the 345600 limit.
            photoArea += h * w * env.alpha * env.alpha
            if (photoArea > 345600f) addError("photo_too_large", yol)
        }
        if (x == null || y == null || w == null || h == null || source == null) return null
        // The box is computed with locale null, so it ignores any rotating ancestor and is the
        // unrotated rectangle.
        windowBounds.add(elementCount to transformedBounds(
            x, y, w + x, h + y, RenderOptions(env.enabled, env.scale, env.offsetX, env.offsetY, env.alpha, null, env.count, env.index, env.visible)))
        return WindowPart(x, y, w, h, mask, Window2(source, emptyChildren, hideEmpty), appearance)
    }

    /**
     * Parses a repeat that draws one part several times with step offsets, rotation, scale and
     * opacity, plus optional lighting by data. The part is parsed once with a child environment
     * whose cost multiplier is multiplied by count.
     */
    fun parseRepeat(s: CaptureSession, yol: String, env: RenderOptions): Repeat? {
        // A missing or out-of-range count ends the parse before any other field is read.
        val count = s.optInteger("count", 1, 360, null) ?: return null
        val dx = s.optFloat("dx", -4000f, 4000f, 0f)!!
        val dy = s.optFloat("dy", -4000f, 4000f, 0f)!!
        val rotate = s.optFloat("rotate", -360f, 360f, 0f)!!
        val pivot = s.readFloatRange("pivot", 0f to 0f)!!
        val scaleStep = s.optFloat("scale_step", -1f, 1f, 0f)!!
        val opacityStep = s.optFloat("opacity_step", -1f, 1f, 0f)!!
        val litValue = s.lookup("lit")?.let { parseReveal(it, "$yol.lit") }
        val litColor = s.lookup("lit_color")?.let { parseColor(it, "$yol.lit_color") }
        val offOpacity = s.optFloat("off_opacity", 0f, 1f, 0.2f)!!
        val appearance = parseCommonProps(s, false)
        // The part is required; without it the repeat is rejected after its styling is parsed.
        val partValue = s.lookup("part") ?: run { addError("missing_field", "$yol.part"); return null }
        // A stepped rotation needs a pivot for bounds only when no ancestor already supplied one;
        // rotate 0 keeps the inherited value.
        val childLocale = env.locale ?: if (rotate == 0f) null else pivot
        val childEnv = RenderOptions(true, env.scale, env.offsetX, env.offsetY, env.alpha,
            childLocale, env.count * count, env.index + 1, true)
        val part = parseElement(partValue, "$yol.part", childEnv) ?: return null
        return Repeat(count, dx, dy, rotate, pivot.first, pivot.second, scaleStep, opacityStep,
            litValue, litColor, offOpacity, part, appearance)
    }

    /**
     * Parses a text element whose content comes from exactly one of text, value, word or unit_of.
     * Numeric values also feed the text-size maxima and the deferred speed and gear records, so
     * these parts depend on the final TextElement.
     */
    fun parseText(s: CaptureSession, yol: String, env: RenderOptions): TextElement? {
        val x = s.optFloat("x", -4000f, 4000f, null)
        val y = s.optFloat("y", -4000f, 4000f, null)
        val align = s.optValue("align", { v: String -> Alignment.entries.firstOrNull { it.key == v } }, Alignment.LEFT)!!
        val valign = s.optValue("valign", { v: String -> CleanupWorker.entries.firstOrNull { it.key == v } }, CleanupWorker.MIDDLE)!!
        val textStyle = parseTextStyle(s, 24f)
        val maxWidth = if (s.hasKey("max_width")) s.optFloat("max_width", 10f, 4000f, null) else null
        val contentKeys = listOf("text", "value", "word", "unit_of").filter { s.hasKey(it) }
        // Zero or several content keys fail; in the second case each key is still looked up before
        // checkUnknownFields, and content stays null because singleOrNull returns null.
        if (contentKeys.size != 1) {
            addError(if (contentKeys.isEmpty()) "missing_content" else "multiple_content", yol)
            for (k in contentKeys) s.lookup(k)
        }
        val textSize = textStyle.size
        val content: AppUtils? = when (contentKeys.singleOrNull()) {
            "unit_of" -> s.optEnum("unit_of", null)?.let { UnitValue(it) }
            "text" -> {
                val t = s.optString2("text", 24, null, true)
                if (t != null) {
                    // Literal digits are flagged only above size 28, for example "120" at size 32.
                    if (textSize > 28f && t.any { it.isDigit() })
                        addError("digits_in_large_text", "$yol.text")
                    Text(t)
                } else null
            }
            "word" -> s.optValue("word", { v: String -> TextCaseMappings.entries.firstOrNull { it.key == v } }, null)
                ?.let { TextValue(it) }
            "value" -> {
                val data = s.optEnum("value", null)
                if (data != null) {
                    var unitStyle: TextStyle2? = null
                    val unitSession = CaptureSession.child(s, "unit")
                    if (unitSession != null) {
                        // The unit label's size defaults to 40 % of the main text, for example 50
                        // gives 20.
                        unitStyle = parseTextStyle(unitSession, 0.4f * textSize)
                        unitSession.checkUnknownFields()
                    }
                    Value(data, unitStyle)
                } else null
            }
            else -> null
        }
        // Checked whatever the content, so this error appears even when the element is later
        // rejected.
        if (textSize < 12f) addError("text_too_small", "$yol.size")
        // Appearance is parsed before the required check so its errors still appear.
        val appearance = parseCommonProps(s, true)
        if (x == null || y == null || content == null) return null
        val value = TextElement(x, y, align, valign, textStyle, content, maxWidth, appearance)
        if (content is Value && content.data.valueType == EnumType.SAYI) {
            if (content.data.isFastChanging()) {
                // The maximum only counts static, unconditional text, scaled to screen, for
                // example size 40 in a group with alpha 1.5 gives 60.
                if (!env.enabled && appearance.condition == null)
                    maxSpeedTextSize = max(maxSpeedTextSize, env.alpha * textSize)
                // Without max_width the box is 1.9 times the text size wide, with align.factor and
                // valign.factor moving the box relative to the anchor point.
                val w = maxWidth ?: 1.9f * textSize
                val left = x - w * align.factor
                val top = y - textSize * valign.factor
                val bounds = transformedBounds(left, top, w + left, top + textSize, env)
                deferredDraws.add(DialSpec(this, "speed", yol, bounds, env, value, hasWindow, textStyle.size,
                    (appearance.fill as? Color3)?.color ?: ExitData(SegmentKey.TEXT)))
            } else if (!env.enabled && appearance.condition == null)
                maxGearTextSize = max(maxGearTextSize, env.alpha * textSize)
        }
        // This test is separate from the numeric branch above, so a gear value may produce both a
        // speed or size record and a gear record; its default width is 0.8 times the text size.
        if (content is Value && content.data == DataSource.GEAR) {
            val w = maxWidth ?: 0.8f * textSize
            val left = x - w * align.factor
            val top = y - textSize * valign.factor
            val bounds = transformedBounds(left, top, w + left, textSize + top, env)
            deferredDraws.add(DialSpec(this, "gear", yol, bounds, env, value, hasWindow, textStyle.size,
                (appearance.fill as? Color3)?.color ?: ExitData(SegmentKey.TEXT)))
        }
        return value
    }

    /**
     * Parses a data-driven color. With "colors" it builds a TransitionSpec from matching from and
     * colors lists; with "steps" it builds a StepSpec of [position, color] pairs over a default
     * color; anything else becomes a ConstantColor through parseColor.
     */
    fun parseGradient(value: JsonValue, yol: String): TelemetriKt? {
        if (value is ObjectValue && (value.fields.containsKey("colors") || value.fields.containsKey("steps"))) {
            val s = CaptureSession(this, value.fields, yol)
            val dataValue = s.optEnum("value", EnumType.SAYI)
            val result: TelemetriKt?
            if (s.hasKey("colors")) {
                val from = s.readFloatList("from", 8, -1e6f..1e6f, descending = true, duplicate = true)
                // Every color is parsed before the null check so that each bad entry is reported,
                // not only the first.
                val colors = s.fieldArray("colors", 2, 8, true)?.mapIndexed { i, c ->
                    parseColor(c, "$yol.colors[$i]") }
                val smooth = s.optInteger("smooth", 0, 1000, 0) ?: 0
                result = when {
                    dataValue == null || from == null || colors == null -> null
                    colors.any { it == null } -> null
                    // from and colors pair up by index, so from = [0, 50, 100] needs exactly three
                    // colors.
                    from.size != colors.size -> { addError("array_size", "$yol.colors"); null }
                    else -> TransitionSpec(dataValue, from,
                        colors.map { it!! }, smooth)
                }
            } else {
                val steps = s.fieldArray("steps", 1, 8, true)
                val defaultColor = s.lookup("color")?.let { parseColor(it, "$yol.color") }
                if (defaultColor == null) addError("missing_field", "$yol.color")
                val pos = ArrayList<Float>()
                val cols = ArrayList<Color2>()
                steps?.forEachIndexed { i, step ->
                    val pair = (step as? ArrayValue)?.items
                    val p = (pair?.getOrNull(0) as? NumberValue)?.value?.toFloat()
                    // A step is rejected without reading its color when the pair or its second
                    // item is missing, to avoid indexing past the end.
                    val color = if (pair == null || pair.getOrNull(1) == null) null
                    else parseColor(pair[1], "$yol.steps[$i][1]")
                    if (pair == null || pair.size != 2 || p == null || color == null) {
                        addError("bad_step", "$yol.steps[$i]")
                    } else { pos.add(p); cols.add(color) }
                }
                // Unlike gradient stops, equal positions fail here too, because the test is next
                // <= prev.
                if (pos.zipWithNext().any { (prev, next) -> next <= prev }) {
                    addError("not_increasing", "$yol.steps")
                }
                // pos.size below steps.size means some step was rejected, so one bad step voids
                // the whole StepSpec.
                result = if (dataValue == null || steps == null || defaultColor == null
                    || pos.size != steps.size) null
                else StepSpec(dataValue, pos, cols, defaultColor)
            }
            s.checkUnknownFields()
            return result
        }
        return parseColor(value, yol)?.let { ConstantColor(it) }
    }

    /**
     * Parses a tick scale along a line, arc or SVG path and derives its track length from the
     * chosen shape. It then limits the tick count, adds drawing cost and may record the scale in
     * highTickPaths. Missing geometry fields stay 0 rather than rejecting the scale.
     */
    private fun parseScale(s: CaptureSession, yol: String, env: RenderOptions): ScaleLayout? {
        val shape = s.optValue("shape", { v: String -> ShapeType.entries.firstOrNull { it.key == v } }, ShapeType.ARC)!!
        val count = env.count
        var ax = 0f; var ay = 0f; var bx = 0f; var by = 0f
        var radius = 0f; var startAngle = 0f; var sweepAngle = 0f; var pathData: String? = null
        var pathLength = 0f
        when (shape) {
            ShapeType.LINE -> {
                val from = s.readFloatRange("from", null); if (from != null) { ax = from.first; ay = from.second }
                val to = s.readFloatRange("to", null); if (to != null) { bx = to.first; by = to.second }
                // For a line the track length is the straight distance between the two points.
                pathLength = Math.hypot((bx - ax).toDouble(), (by - ay).toDouble()).toFloat()
            }
            ShapeType.ARC -> {
                val center = s.readFloatRange("center", null); if (center != null) { ax = center.first; ay = center.second }
                radius = s.optFloat("radius", 1f, 4000f, null) ?: 0f
                startAngle = s.optFloat("start", -720f, 720f, -135f)!!
                sweepAngle = s.optFloat("sweep", -360f, 360f, 270f)!!
                // For an arc the track length is the arc length, for example sweep 270 and radius
                // 100 give 0.75 × 2π × 100 ≈ 471.
                pathLength = abs(sweepAngle) / 360f * 2f * Math.PI.toFloat() * radius
            }
            ShapeType.PATH -> {
                pathData = parseClipPath(s, "d", true, count)
                val g = pathData?.let { SvgPathParser.parse(it) }
                // For a path the track length is the width plus the height of its bounding box.
                if (g != null) pathLength = (g.maxY - g.minY) + (g.maxX - g.minX)
            }
        }
        val range = s.readFloatList("range", 2, -1e6f..1e6f, descending = true, duplicate = true)
        val major = s.optFloat("major", 0.001f, 1e6f, null)
        val mid = if (s.hasKey("mid")) s.optFloat("mid", 0.001f, 1e6f, null) else null
        val minor = if (s.hasKey("minor")) s.optFloat("minor", 0.001f, 1e6f, null) else null
        val majorLength = s.optFloat("major_length", 0f, 400f, 16f)!!
        // Mid and minor tick lengths default to 70 % and 45 % of the major length, for example
        // 11.2 and 7.2 for the default 16.
        val midLength = s.optFloat("mid_length", 0f, 400f, 0.7f * majorLength)!!
        val minorLength = s.optFloat("minor_length", 0f, 400f, 0.45f * majorLength)!!
        val width = s.optFloat("width", 0.2f, 60f, 2f)!!
        val color = s.lookup("color")?.let { parseColor(it, "$yol.color") }
            ?: ExitData(SegmentKey.TEXT)
        val horizontalTicks = when (s.optString2("ticks", 12, "normal", true)) {
            "normal" -> false
            "horizontal" -> true
            else -> { addError("unknown_value", "$yol.ticks"); false }
        }
        val numbersSession = CaptureSession.child(s, "numbers")
        val numbers: ScaleLabel? = if (numbersSession != null) {
            val numbersLoc = numbersSession.holder
            val ts = parseTextStyle(numbersSession, 24f)
            // Labels inherit the scale color unless they set their own.
            val numbersColor = numbersSession.lookup("color")?.let { parseColor(it, "$numbersLoc.color") } ?: color
            val size = ts.size
            // The label offset defaults to 1.2 times the label size, for example 28.8 for size 24.
            val offset = numbersSession.optFloat("offset", -400f, 400f, 1.2f * size)!!
            val divide = numbersSession.optFloat("divide", 0.001f, 1e6f, 1f)!!
            val upright = numbersSession.optBoolean("upright", true)
            if (size < 12f) addError("text_too_small", "$numbersLoc.size")
            numbersSession.checkUnknownFields()
            ScaleLabel(ts, numbersColor, offset, divide, upright)
        } else null
        val zoneItems = s.fieldArray("zones", 1, 4, false)
        val zoneList: ArrayList<Zone>? = if (zoneItems != null) {
            val list = ArrayList<Zone>()
            for ((i, item) in zoneItems.withIndex()) {
                val zoneLoc = "$yol.zones[$i]"
                val zone: Zone? = if (item !is ObjectValue) {
                    addError("not_object", zoneLoc)
                    null
                } else {
                    val zs = CaptureSession(this, item.fields, zoneLoc)
                    val zoneRange = zs.readFloatList("range", 2, -1e6f..1e6f, descending = true, duplicate = true)
                    val zoneColor = zs.lookup("color")?.let { parseColor(it, "$zoneLoc.color") }
                        ?: ExitData(SegmentKey.BRAKE)
                    val zoneWidth = zs.optFloat("width", 0.5f, 200f, 6f)!!
                    val zoneOffset = zs.optFloat("offset", -400f, 400f, 0f)!!
                    zs.checkUnknownFields()
                    // A zone without a valid range is dropped rather than failing the scale; the
                    // color falls back to the BRAKE segment key.
                    if (zoneRange != null) Zone(zoneRange[0], zoneRange[1], zoneColor, zoneWidth, zoneOffset) else null
                }
                if (zone != null) list.add(zone)
            }
            list
        } else null
        val zones: List<Zone> = zoneList ?: emptyList()
        val mappingSession = CaptureSession.child(s, "mapping")
        var mapping: List<Pair<Float, Float>>? = null
        if (mappingSession != null) {
            val mapFrom = mappingSession.readFloatList("from", 8, -1e6f..1e6f, descending = true, duplicate = true)
            val mapTo = mappingSession.readFloatList("to", 8, 0f..1f, descending = false, duplicate = true)
            mappingSession.checkUnknownFields()
            // mapping pairs from values with positions 0..1 by index, so both lists must have the
            // same length.
            if (mapFrom != null && mapTo != null && mapFrom.size != mapTo.size)
                addError("array_size", "${mappingSession.holder}.to")
            else if (mapFrom != null && mapTo != null)
                mapping = mapFrom.zip(mapTo)
        }
        val appearance = parseCommonProps(s, false)
        // Without range and major the scale is rejected, after every other field has been read and
        // checked.
        if (range != null && major != null) {
            // The finest interval sets the tick count; major is non-null here, so the list always
            // has at least one entry.
            val step = arrayOf(minor, mid, major).filterNotNull().minOrNull()!!
            // For example range [0, 240], major 20 and minor 2 give a step of 2 and 121 ticks.
            val tickCount = ((range[1] - range[0]) / step).toInt() + 1
            if (tickCount <= 1000) {
                val labelCount = if (numbers != null) ((range[1] - range[0]) / major).toInt() + 1 else 0
                // Continuing that example with numbers present, 13 labels are added, so 134 times
                // the repeat multiplier, or 402 inside a repeat of 3.
                counters.drawCost += (tickCount + labelCount) * count
                // Large, static, unconditional tick labels on a long scale
                if (numbers != null && env.scale >= 0.6f && !env.enabled && appearance.condition == null) {
                    val scale = env.alpha
                    // Only labels at least 22 units tall on screen count, and the track must be
                    // long: an arc radius of at least 120 on screen, or a line or path length of
                    // at least 240 on screen.
                    if (numbers.textStyle.size * scale >= 22f) {
                        if (shape == ShapeType.ARC && radius * scale >= 120f ||
                            shape != ShapeType.ARC && pathLength * scale >= 240f
                        ) highTickPaths.add(yol)
                    }
                }
                return ScaleLayout(shape, ax, ay, radius, startAngle, sweepAngle, bx, by, pathData,
                    range[0] to range[1], major, mid, minor, majorLength, midLength, minorLength, width,
                    color, horizontalTicks, numbers, zones, mapping, appearance)
            }
            // Scales with more than 1000 ticks are rejected instead of being built with a cost the
            // renderer would have to draw.
            addError("too_many_ticks", yol)
        }
        return null
    }
}
