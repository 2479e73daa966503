// Uses internal classes of the standard library (Result.Failure, the coroutine base classes).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logging

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.location.Location
import android.media.ExifInterface
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLES30
import android.util.TypedValue
import android.view.inputmethod.ExtractedText
import app.camera.CameraEntry
import app.i18n.Localizer
import app.json.JsonFields
import app.recording.Segment
import app.recording.TimelineSpan
import app.sync.InfoLabelSettings
import app.telemetry.RecognitionUploader
import app.recording.VehicleState
import app.torvetro.arac.byd.YolKamerasi
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

object DashboardUtils {

    @Volatile
    @JvmField
    var enabled = true

    @JvmField
    var firstIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmField
    var secondIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmField
    var thirdIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmField
    var videocamCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    fun parseDashSettings(obj: JSONObject?): InfoLabelSettings {
        // These defaults must match the optFlag and optChoice fallbacks below, so a null object
        // and an empty object parse the same.
        val d = InfoLabelSettings(true, true, true, false, true, "ust", "sol", "orta", true, true, true, true, false, true, "gosterge")
        if (obj == null) return d
        return InfoLabelSettings(
            JsonFields.optFlag("tarihSaat", obj, true),
            JsonFields.optFlag("hiz", obj, true),
            JsonFields.optFlag("batarya", obj, true),
            JsonFields.optFlag("konum", obj, false),
            JsonFields.optFlag("kamera", obj, true),
            JsonFields.optChoice(obj, "dikey", InfoLabelSettings.VERTICAL_POSITIONS, "ust"),
            JsonFields.optChoice(obj, "yatay", InfoLabelSettings.HORIZONTAL_POSITIONS, "sol"),
            JsonFields.optChoice(obj, "boyut", InfoLabelSettings.SIZES, "orta"),
            JsonFields.optFlag("gaz", obj, true),
            JsonFields.optFlag("fren", obj, true),
            JsonFields.optFlag("sinyal", obj, true),
            JsonFields.optFlag("direksiyon", obj, true),
            JsonFields.optFlag("kemer", obj, false),
            JsonFields.optFlag("far", obj, true),
            JsonFields.optChoice(obj, "stil", InfoLabelSettings.STYLES, "gosterge")
        )
    }

    fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
        var i = fromIndex
        while (i < toIndex) { array[i] = null; i++ }
    }

    inline fun Double.roundToInt(): Int {
        require(!isNaN()) { "Cannot round NaN value." }
        // Out-of-range values saturate to Int bounds instead of wrapping.
        return if (this > Int.MAX_VALUE.toDouble()) Int.MAX_VALUE
        else if (this < Int.MIN_VALUE.toDouble()) Int.MIN_VALUE
        else Math.round(this).toInt()
    }

    inline fun Float.roundToInt(): Int {
        require(!isNaN()) { "Cannot round NaN value." }
        return Math.round(this)
    }

    inline fun Double.roundToLong(): Long {
        require(!isNaN()) { "Cannot round NaN value." }
        return Math.round(this)
    }

    fun wrapSlots(slots: C2.L0_2, source: C2.f0_2, scope: C2.g0_2): C2.L0_2 {
        val group = slots.d
        return C2.L0_2(
            B2.p0_2(source, scope, slots, 4),
            B2.T_2(scope, 8, slots.b),
            B2.T_2(scope, 8, slots.c),
            B2.K0_2(
                group.g as C2.p1_2,
                C2.O0_2(scope, slots, 0),
                C2.O0_2(scope, slots, 1),
                B2.T_2(scope, 8, group.j as Function0<*>)
            ),
            C2.P0_2(scope, slots, 0),
            C2.P0_2(scope, slots, 1),
            B2.T_2(scope, 8, slots.g),
            B2.T_2(scope, 8, slots.h),
            B2.T_2(scope, 8, slots.i),
            C2.O0_2(scope, slots, 2),
            B2.T_2(scope, 8, slots.k),
            B2.T_2(scope, 8, slots.l),
            C2.Q0_2(scope, slots),
            C2.P0_2(scope, slots, 2),
            B2.T_2(scope, 8, slots.o),
            B2.T_2(scope, 8, slots.p)
        )
    }

    fun finiteDoubleOrNull(value: Any?): Double? {
        val number = value as? Number ?: return null
        val d = number.toDouble()
        return if (!d.isInfinite() && !d.isNaN()) d else null
    }

    fun <T> setOf(element: T): Set<T> = Collections.singleton(element)

    fun throwOnFailure(result: Any?) {
        if (result is kotlin.Result.Failure) throw result.exception
    }

    fun fontLoadingStrategyToString(value: Int): String =
        if (valueEquals(value, 0)) "Blocking"
        else if (valueEquals(value, 1)) "Optional"
        else if (valueEquals(value, 2)) "Async"
        else "Invalid(value=$value)"

    // Depth-first walk that reports every visible, non-empty, vertically scrollable node.
    fun visitScrollCandidates(root: androidx.compose.ui.semantics.SemanticsNode, depth: Int, onCandidate: (A0.o_2) -> Unit) {
        val stack = M.d_2(arrayOfNulls<androidx.compose.ui.semantics.SemanticsNode>(16))
        var children = root.g(false, false, false)
        while (true) {
            stack.d(stack.i, children)
            var descend = false
            while (stack.l()) {
                val node = stack.n(stack.i - 1) as androidx.compose.ui.semantics.SemanticsNode
                if (!v0.L_2.s(node)) continue
                val config = node.d
                val entries = config.g
                if (entries.containsKey(B0.r_2.i)) continue
                val coordinator = node.c() ?: b3.w_2.j0("Expected semantics node to have a coordinator.")
                val bounds = L2.a7.j0(s0.U_2.e(coordinator))
                // Nodes whose bounds have zero width or height are skipped along with their
                // subtree.
                if (bounds.a < bounds.c && bounds.b < bounds.d) {
                    val scrollAction = entries[B0.h_2.e] as Function2<*, *, *>?
                    val axisRange = entries[B0.r_2.p] as B0.g_2?
                    if (scrollAction != null && axisRange != null &&
                        ((axisRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
                    ) {
                        val childDepth = depth + 1
                        onCandidate(A0.o_2(node, childDepth, bounds, coordinator))
                        // A scrollable candidate's own subtree is searched recursively one level
                        // deeper instead of through the stack.
                        visitScrollCandidates(node, childDepth, onCandidate)
                        continue
                    }
                    // A visible non-scrollable node has its children pushed, and the walk restarts
                    // with them.
                    children = node.g(false, false, false)
                    descend = true
                    break
                }
            }
            if (!descend) return
        }
    }

    fun startUninterceptedOrReturn(block: Function2<Any?, Any?, Any?>, receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        val context = completion.context
        val wrapper: kotlin.coroutines.jvm.internal.BaseContinuationImpl = if (context === kotlin.coroutines.EmptyCoroutineContext) F3.d_2(completion) else F3.e_2(completion, context)
        return block.invoke(receiver, wrapper)
    }

    fun optIntList(o: JSONObject, key: String): List<Int?>? =
        intListFromArray(700, o.opt(key))?.map { v -> if (v == null || v < 0) null else v }

    // Packs start into the high and end into the low 32 bits.
    fun packTextRange(start: Int, end: Int): Long {
        require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
        require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
        // The mask stops sign extension of end from touching the start half. For example, (3, 7)
        // packs to 0x0000000300000007.
        return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
    }

    fun androidx.compose.ui.text.font.ResourceFont.loadFontTypeface(context: Context): Typeface {
        val typeface = if (context.isRestricted) null else Y0.h_2.a(context, this.a, TypedValue(), null)
        return typeface!!
    }

    fun subarrayContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
        if (length != other.size) return false
        for (i in 0 until length) {
            if (array[offset + i] != other[i]) return false
        }
        return true
    }

    fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>): String {
        val builder = StringBuilder(length * 3 + 2)
        builder.append("[")
        for (i in 0 until length) {
            if (i > 0) builder.append(", ")
            val item = array[offset + i]
            // A collection that contains itself prints a placeholder instead of recursing forever.
            if (item === thisCollection) builder.append("(this Collection)") else builder.append(item)
        }
        return builder.append("]").toString()
    }

    fun toExtractedText(value: androidx.compose.ui.text.input.TextFieldValue): ExtractedText {
        val text = ExtractedText()
        val content = value.a.a
        text.text = content
        text.startOffset = 0
        text.partialEndOffset = content.length
        // A partial start of -1 tells the input method that the whole text is being replaced.
        text.partialStartOffset = -1
        val selection = value.b
        text.selectionStart = D0.K_2.e(selection)
        text.selectionEnd = D0.K_2.d(selection)
        // Text without a newline is reported as single-line.
        text.flags = if (!value.a.a.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
        return text
    }

    fun cameraLabel(camera: CameraEntry, all: List<CameraEntry>): String {
        val code = camera.code
        // The reverse camera always gets its fixed label, whatever its code.
        if (YolKamerasi.geriMi(code)) return Localizer.text("dc.rvs")
        val codes = all.map { it.code }
        val number: Int? = if (YolKamerasi.kodMu(code)) {
            // OEM cameras only get a number when more than one is installed
            val oemCount = codes.count { YolKamerasi.kodMu(it) }
            if (oemCount > 1) code.last().digitToInt() else 0
        } else null
        return when {
            // Non-OEM cameras show their type label followed by the code.
            number == null -> Localizer.text("dc." + camera.type) + " \u00b7 " + code
            number == 0 -> Localizer.text("dc.oem")
            else -> Localizer.text("dc.oemNo", "n" to number)
        }
    }

    fun finishSet(builder: C3.k_2): C3.k_2 {
        val backing = builder.g
        backing.c()
        return if (backing.o <= 0) C3.k_2.h else builder
    }

    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds errors are reported before an inverted range.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * glFenceSync needs GLES 3. If it throws or returns 0, glFinish blocks until the GPU is done
     * instead of just flushing.
     */
    fun flushGlFence(): Long =
        runCatching { GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0) }.getOrDefault(0L)
            .also { if (it != 0L) GLES20.glFlush() else GLES20.glFinish() }

    fun coerceTextRange(maxIndex: Int, range: Long): Long {
        val start = (range shr 32).toInt()
        val coercedStart = start.coerceIn(0, maxIndex)
        val end = (range and 0xffffffffL).toInt()
        val coercedEnd = end.coerceIn(0, maxIndex)
        // Returns the input unchanged when both ends are already in 0..maxIndex. For example,
        // maxIndex 5 turns (2, 9) into (2, 5).
        if (coercedStart == start && coercedEnd == end) return range
        return packTextRange(coercedStart, coercedEnd)
    }

    fun rectContains(rect: androidx.compose.ui.geometry.Rect, x: Float, y: Float): Boolean =
        x <= rect.c && rect.a <= x && y <= rect.d && rect.b <= y

    fun createUnintercepted(receiver: kotlin.coroutines.Continuation<Any?>, completion: kotlin.coroutines.Continuation<Any?>, block: Function2<*, *, *>): kotlin.coroutines.Continuation<Any?> {
        if (block is kotlin.coroutines.jvm.internal.BaseContinuationImpl) return block.create(receiver, completion)
        val context = completion.context
        return if (context === kotlin.coroutines.EmptyCoroutineContext) coroutine.ReceiverSuspendLambda(completion, receiver, block)
        else coroutine.ContextSuspendLambda(completion, context, block, receiver)
    }

    fun createFailure(exception: Throwable): kotlin.Result.Failure = kotlin.Result.Failure(exception)

    fun valueEquals(first: Int, second: Int): Boolean = first == second

    fun coroutineSuspendedMarker() {
        kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
    }

    fun videocamIcon(): androidx.compose.ui.graphics.vector.ImageVector {
        val cached = videocamCache
        // The icon is built on the first call and reused from then on.
        if (cached != null) return cached
        val builder = i0.e_2("Outlined.Videocam", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = d0.X_2(d0.u_2.b)
        val path = B2.K_2(3, false)
        path.l(15.0f, 8.0f)
        path.t(8.0f)
        path.h(5.0f)
        path.s(8.0f)
        path.i(10.0f)
        val nodes = path.g
        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo(1.0f, -2.0f))
        path.h(4.0f)
        path.g(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        path.t(10.0f)
        path.g(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        path.i(12.0f)
        path.g(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        path.t(-3.5f)
        path.k(4.0f, 4.0f)
        path.t(-11.0f)
        path.k(-4.0f, 4.0f)
        path.s(7.0f)
        path.g(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        path.e()
        i0.e_2.b(builder, nodes, 0, "", fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336)
        return builder.c().also { videocamCache = it }
    }

    // Returns (bearing in degrees or null, speed in km/h rounded to one decimal), or null without a valid speed.
    fun bearingAndSpeed(location: Location): Pair<Double?, Double>? {
        val hasSpeed = location.hasSpeed()
        val speed = location.speed
        val hasBearing = location.hasBearing()
        val bearing = location.bearing
        if (hasSpeed && !speed.isInfinite() && !speed.isNaN() && !(speed < 0.0f)) {
            // Converts m/s to km/h and clamps to 0..400. For example, 10 m/s gives 36.0.
            val kmh = (speed * 3.6).coerceIn(0.0, 400.0)
            var heading: Double? = null
            // Below 3 km/h the bearing is dropped because the heading is not reported there.
            if (hasBearing && !bearing.isInfinite() && !bearing.isNaN() && kmh >= 3.0) {
                // Normalises into [0, 360). For example, -90 gives 270 and 450 gives 90.
                heading = ((bearing % 360.0f + 360.0f) % 360.0f).toDouble()
            }
            // Rounds to one decimal. For example, 12.345 becomes round(123.45) = 123, giving 12.3.
            return Pair(heading, Math.round(kmh * 10) / 10.0)
        }
        return null
    }

    fun optBoundedIntList(fallbackDayNumber: Int, objectKey: String, dataObject: JSONObject): List<Int?>? =
        intListFromArray(2500, dataObject.opt(objectKey))?.map { v ->
            if (v == null || v == fallbackDayNumber || v < if (objectKey == "dir") -1000 else 0) null else v
        }

    fun intercepted(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        val impl = continuation as? kotlin.coroutines.jvm.internal.ContinuationImpl
        return impl?.intercepted() ?: continuation
    }

    fun checkOp(manager: AppOpsManager, context: Context, op: String): Int? =
        runCatching { manager.unsafeCheckOpNoThrow(op, android.os.Process.myUid(), context.packageName) }.getOrNull()

    // Reads the sample at position/step, optionally interpolating linearly towards the next one.
    fun sampleAt(samples: List<Int?>?, step: Int, position: Double, interpolate: Boolean): Double? {
        if (samples != null && !samples.isEmpty() && !position.isInfinite() && !position.isNaN()) {
            // A negative position reads the first sample and an index past the end reads the last
            // one. For example, samples [10, 20], step 5 and position 2.5 give 15.
            val scaled = Math.max(0.0, position) / step
            val index = Math.min(samples.size - 1, Math.floor(scaled).toInt())
            val current = samples[index]
            if (!interpolate) return current?.toDouble()
            // The next index is clamped, so the last sample interpolates with itself and returns
            // its own value.
            val next = samples[Math.min(samples.size - 1, index + 1)]
            if (current == null) return null
            if (next == null) return current.toDouble()
            val fraction = (scaled - index).coerceIn(0.0, 1.0)
            return (next - current) * fraction + current.toDouble()
        }
        return null
    }

    fun intListFromArray(limit: Int, value: Any?): List<Int?>? {
        val array = value as? JSONArray ?: return null
        return (0 until Math.min(array.length(), limit)).map { i ->
            val number = finiteDoubleOrNull(array.opt(i))
            // Rounds half up. For example, 2.5 becomes 3 and -2.5 becomes -2. Non-numbers and
            // non-finite values become null.
            if (number != null) Math.floor(number + 0.5).toInt() else null
        }
    }

    // Turns recording metadata into timeline spans, splitting segments around reported gaps.
    fun buildTimeline(records: List<JSONObject>, savedNames: Set<String>): List<TimelineSpan> {
        val segments = ArrayList<Segment>()
        // Only records with a positive start and a duration of at most 180 s (180000 ms) are kept.
        // At most 4096 records are read.
        for (record in records.take(4096)) {
            val timing = record.optJSONObject("zaman") ?: JSONObject()
            val start = record.optLong("bas")
            val end = record.optLong("son")
            val segment = if (start > 0L && end > start && end - start <= 180000L) {
                val firstVideoUs = timing.optLong("ilkVideoUs", -1L)
                val lastVideoUs = timing.optLong("sonVideoUs", -1L)
                Segment(record, timing, start, end, firstVideoUs, lastVideoUs)
            } else {
                null
            }
            if (segment != null) segments.add(segment)
        }
        // The gap-closing step below compares each segment with the next one in start order, so
        // sorting must come first.
        val sorted = segments.sortedWith(compareBy { it.startMs })
        return buildList {
            sorted.forEachIndexed { index, segment ->
                val nextIndex = index + 1
                val source = segment.meta.optString("kaynak")
                val meta = segment.meta
                val name = meta.optString("ad")
                val timing = segment.timing
                val firstUs = segment.firstVideoUs
                val lastUs = segment.lastVideoUs
                // Precise spans need a good recording, gap format 1, a consistent clock, no
                // gap-limit flag, and a video span of 1 µs to 180 s. Anything else becomes one
                // "belirsiz" span.
                if (meta.optBoolean("saglam") && timing.optInt("boslukSurum") == 1 &&
                    !timing.optBoolean("saatTutarsiz") && !timing.optBoolean("boslukSiniri") &&
                    firstUs >= 0L && lastUs > firstUs && lastUs - firstUs <= 180000000L
                ) {
                    val state = if (savedNames.contains(name)) "dosya" else "silindi"
                    val usPerMs = 1000L
                    val durationMs = (lastUs - firstUs) / usPerMs
                    var cursor = segment.startMs
                    // The end is capped by the video duration converted from µs to ms. For
                    // example, a start of 1000, a record end of 61000 and a video span of 59500000
                    // µs give an end of 60500.
                    var end = Math.min(segment.endMs, durationMs + cursor)
                    // Close a tiny clock gap to the next segment of the same session.
                    val next = sorted.getOrNull(nextIndex)
                    if (next != null) {
                        val nextMeta = next.meta
                        if (nextMeta.optBoolean("saglam")) {
                            val nextTiming = next.timing
                            if (nextTiming.optInt("boslukSurum") == 1 && !nextTiming.optBoolean("saatTutarsiz") &&
                                nextMeta.optString("kaynak") == source
                            ) {
                                val session = timing.optString("oturum")
                                // Bridging needs the next segment to be from the same source and
                                // the same non-blank session. Its previous video timestamp must
                                // equal this segment's last one.
                                if (!session.isBlank() && timing.optString("oturum") == nextTiming.optString("oturum") &&
                                    nextTiming.optLong("oncekiVideoUs", -1L) == lastUs
                                ) {
                                    val videoGap = next.firstVideoUs - lastUs
                                    // The video gap must be 1..250000 µs and the wall clock gap
                                    // 0..250 ms. Only then is the end moved onto the next start,
                                    // so no empty sliver appears.
                                    if (1L <= videoGap && videoGap < 250001L) {
                                        val nextStart = next.startMs
                                        val clockGap = nextStart - end
                                        if (0L <= clockGap && clockGap < 251L) {
                                            end = nextStart
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val gapArray = timing.optJSONArray("bosluklar")
                    val gaps: List<Pair<Long, Long>> = if (gapArray == null) {
                        emptyList()
                    } else {
                        (0 until Math.min(gapArray.length(), 32)).mapNotNull { i ->
                            val entry = gapArray.optJSONArray(i)
                            if (entry == null) {
                                null
                            } else {
                                val gapFrom = entry.optLong(0, -1L)
                                val gapTo = entry.optLong(1, -1L)
                                // Each gap must lie inside [firstUs, lastUs] and be non-empty. It
                                // is shifted to wall clock ms from the segment start, since cursor
                                // still equals startMs while the mapping runs.
                                if (gapFrom >= firstUs && gapTo <= lastUs && gapTo > gapFrom) {
                                    Pair((gapFrom - firstUs) / usPerMs + cursor, (gapTo - firstUs) / usPerMs + cursor)
                                } else {
                                    null
                                }
                            }
                        }.sortedWith(compareBy { it.first })
                    }
                    // Gaps are applied only when every listed entry was valid and there are at
                    // most 4. Any dropped or excess entry makes the whole segment "belirsiz".
                    if (gapArray != null && gapArray.length() == gaps.size && gapArray.length() <= 4) {
                        for ((gapStart, gapEnd) in gaps) {
                            if (gapStart > cursor) {
                                add(TimelineSpan(cursor, gapStart, "goruntu", state, source))
                            }
                            // Gap spans are clipped to the cursor and the end, so overlapping gaps
                            // never produce a span that runs backwards from the cursor.
                            add(TimelineSpan(Math.max(gapStart, cursor), Math.min(gapEnd, end), "goruntu", "belirsiz", source))
                            // max keeps the cursor from moving backwards when a gap lies inside an
                            // earlier one.
                            cursor = Math.max(cursor, gapEnd)
                        }
                        if (end > cursor) {
                            add(TimelineSpan(cursor, end, "goruntu", state, source))
                        }
                    } else {
                        add(TimelineSpan(segment.startMs, segment.endMs, "goruntu", "belirsiz", source))
                    }
                } else {
                    add(TimelineSpan(segment.startMs, segment.endMs, "goruntu", "belirsiz", source))
                }
            }
        }
    }

    // Decodes the picked image downsampled to at most 1024 px, applies EXIF rotation and stores it as the dial photo.
    @Throws(FileNotFoundException::class)
    fun saveDialPhoto(c: Context, uri: Uri): Boolean {
        val resolver = c.contentResolver
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        // Each decode consumes its stream, so the URI is opened separately for the bounds, the
        // pixels and the EXIF data.
        val boundsStream = resolver.openInputStream(uri) ?: return false
        boundsStream.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            var sampleSize = 1
            while (true) {
                val largest = Math.max(bounds.outWidth, bounds.outHeight)
                val doubled = sampleSize * 2
                // Uses the largest power of two that keeps the long side at or above 1024 px. For
                // example, 4000 px gives sample size 2, which decodes to about 2000 px.
                if (largest / doubled < 1024) break
                sampleSize = doubled
            }
            val decodeStream = resolver.openInputStream(uri) ?: return false
            var bitmap = decodeStream.use {
                val options = BitmapFactory.Options()
                options.inSampleSize = sampleSize
                BitmapFactory.decodeStream(it, null, options)
            } ?: return false
            // Only orientations 3, 6 and 8 are honoured. Mirrored values, a missing tag or
            // unreadable EXIF data all mean no rotation.
            val rotation = runCatching {
                resolver.openInputStream(uri)?.use { stream ->
                    when (ExifInterface(stream).getAttributeInt("Orientation", 1)) {
                        3 -> 180
                        6 -> 90
                        8 -> 270
                        else -> 0
                    }
                }
            }.getOrNull() ?: 0
            // The scale is taken from the unrotated size. Scaling before rotating still bounds the
            // long side to 1024 px.
            val scale = Math.min(1.0f, 1024.0f / Math.max(bitmap.width, bitmap.height))
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            if (rotation != 0) {
                matrix.postRotate(rotation.toFloat())
            }
            if (scale < 1.0f || rotation != 0) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            val file = File(File(c.filesDir, "kadran-foto"), "foto.jpg")
            file.parentFile?.mkdirs()
            val part = File(file.parentFile, "foto.jpg.part")
            // Writing to a .part file and renaming it means the existing photo is never replaced
            // by a half-written file.
            FileOutputStream(part).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 88, it) }
            if (!part.renameTo(file)) {
                // If the first rename fails, for example because the target exists, the old photo
                // is deleted and the rename is retried once.
                file.delete()
                if (!part.renameTo(file)) return false
            }
            RecognitionUploader.postEvent("kadran.topluluk", "uygulama", "bilgi", hash = "foto", zarfMesaj = "${bitmap.width}x${bitmap.height}")
            return true
        }
        return false
    }
}
