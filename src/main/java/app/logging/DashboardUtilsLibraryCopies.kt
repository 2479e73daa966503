// Library copies kept out of the build (listed in build-excludes.txt and the README): these members of
// DashboardUtils are copies of library internals (kotlin.math rounding, kotlin.collections builders and
// setOf, kotlin.coroutines intrinsics, Compose TextRange / ExtractedText / Rect.contains / scroll capture,
// the material Videocam icon, a Compose 16-slot wrapper: wrapSlots). No app code calls them; app callers use the library functions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logging

import android.view.inputmethod.ExtractedText
import java.util.Collections

object DashboardUtilsLibraryCopies {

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

    @JvmField
    var videocamCache: androidx.compose.ui.graphics.vector.ImageVector? = null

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

    fun <T> setOf(element: T): Set<T> = Collections.singleton(element)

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

    // Packs start into the high and end into the low 32 bits.
    fun packTextRange(start: Int, end: Int): Long {
        require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
        require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
        // The mask stops sign extension of end from touching the start half. For example, (3, 7)
        // packs to 0x0000000300000007.
        return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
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

    fun intercepted(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        val impl = continuation as? kotlin.coroutines.jvm.internal.ContinuationImpl
        return impl?.intercepted() ?: continuation
    }
}
