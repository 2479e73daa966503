@file:JvmMultifileClass
@file:JvmName("ComposeInternalsKt")

package app.input

import android.content.Context
import android.os.Build
import app.recording.AracHelpers
import app.recording.MathUtils
import app.screen.ClipComparator
import app.transfer.ClipTransferProvider
import ui.FloatRounding

fun createCameraSource(text: String, style: androidx.compose.ui.text.TextStyle, constraints: Long, density: androidx.compose.ui.unit.Density, fontResolver: androidx.compose.ui.text.font.FontFamily.Resolver, spanStyles: List<Any?>, maxLines: Int, mask: Int): D0.a_2 {
    val empty = emptyList<Any?>()
    // Bit 32 of mask discards the span styles.
    val styles = if ((mask and 32) != 0) empty else spanStyles
    return D0.a_2(
        L0.c_2(text, style, styles, empty, fontResolver, density),
        maxLines,
        false,
        constraints,
    )
}

fun findLayoutNode(node: androidx.compose.ui.node.DelegatableNode, mergingEnabled: Boolean): androidx.compose.ui.semantics.SemanticsNode {
    var current: androidx.compose.ui.Modifier.Node? = node.C.f as androidx.compose.ui.Modifier.Node
    var found: androidx.compose.ui.Modifier.Node? = null
    if ((current.j and 8) != 0) {
        outer@ while (current != null) {
            if ((current.i and 8) != 0) {
                var candidate: androidx.compose.ui.Modifier.Node? = current
                var stack: M.d_2? = null
                while (candidate != null) {
                    if (candidate is u0.l0_2) {
                        found = candidate
                        break@outer
                    }
                    if ((candidate.i and 8) != 0 && candidate is u0.n_2) {
                        var count = 0
                        var child: androidx.compose.ui.Modifier.Node? = candidate.u
                        while (child != null) {
                            if ((child.i and 8) != 0) {
                                count++
                                if (count == 1) {
                                    candidate = child
                                } else {
                                    if (stack == null) {
                                        stack = M.d_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                    }
                                    if (candidate != null) {
                                        stack.b(candidate)
                                        candidate = null
                                    }
                                    stack.b(child)
                                }
                            }
                            child = child.l_3
                        }
                        if (count == 1) continue
                    }
                    candidate = u0.f_2.f(stack)
                }
            }
            if ((current.j and 8) == 0) break
            current = current.l_3
        }
    }
    return androidx.compose.ui.semantics.SemanticsNode(
        found!!.g,
        mergingEnabled,
        node,
        node.o()!!,
    )
}

fun closeIfNeeded(builder: C3.c_2): C3.c_2 {
    builder.i()
    builder.i = true
    return if (builder.h <= 0) C3.c_2.j else builder
}

fun combineFlows(vararg selectors: (Any?) -> Any?): ClipComparator {
    // At least one selector is required.
    require(selectors.isNotEmpty())
    return ClipComparator(1, selectors)
}

// The library's own construction (font loader, weight-adjustment interceptor, resolver) in its invented names;
// callers use createFontFamilyResolver (FontFamilyResolvers.kt), which hands on to the library.
fun createFontFamilyResolverImpl(context: Context): I0.r_2 {
    val loader = ClipTransferProvider(context, 4)
    // The adjustment is read only on API 31 (S) and later; older versions use 0.
    val adjustment: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) I0.G_2.a.a(context) else 0
    val interceptor = I0.b_2(adjustment)
    return I0.r_2(loader, interceptor)
}

fun newBufferChannel(): C3.c_2 {
    return C3.c_2(10)
}

fun constrainSize(constraints: Long, softWrap: Boolean, overflow: Int, width: Float): Long {
    val unbounded: Int = Int.MAX_VALUE
    var maxWidth: Int = if (!softWrap && !MathUtils.hasFlag(overflow, 2) || !P0.a_2.d(constraints)) {
        Int.MAX_VALUE
    } else {
        P0.a_2.h(constraints)
    }
    if (P0.a_2.j(constraints) != maxWidth) {
        maxWidth = MathUtils.clampInt(FloatRounding.round(width), P0.a_2.j(constraints), maxWidth)
    }
    val maxHeight: Int = P0.a_2.g(constraints)
    val minWidth = Math.min(0, 262142)
    val cappedWidth: Int = if (maxWidth == Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else {
        Math.min(maxWidth, 262142)
    }
    val heightLimit = AracHelpers.bucketMaxSize(if (cappedWidth == Int.MAX_VALUE) minWidth else cappedWidth)
    val cappedHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else unbounded
    return AracHelpers.createConstraints(minWidth, cappedWidth, Math.min(heightLimit, 0), cappedHeight)
}

fun findFocusableNode(node: androidx.compose.ui.node.DelegatableNode): u0.l0_2? {
    var current: androidx.compose.ui.Modifier.Node? = node.C.f as androidx.compose.ui.Modifier.Node
    var found: androidx.compose.ui.Modifier.Node? = null
    if ((current.j and 8) != 0) {
        outer@ while (current != null) {
            if ((current.i and 8) != 0) {
                var candidate: androidx.compose.ui.Modifier.Node? = current
                var stack: M.d_2? = null
                while (candidate != null) {
                    if (candidate is u0.l0_2) {
                        if (candidate.q0()) {
                            found = candidate
                            break@outer
                        }
                    } else if ((candidate.i and 8) != 0 && candidate is u0.n_2) {
                        var count = 0
                        var child: androidx.compose.ui.Modifier.Node? = candidate.u
                        while (child != null) {
                            if ((child.i and 8) != 0) {
                                count++
                                if (count == 1) {
                                    candidate = child
                                } else {
                                    if (stack == null) {
                                        stack = M.d_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                    }
                                    if (candidate != null) {
                                        stack.b(candidate)
                                        candidate = null
                                    }
                                    stack.b(child)
                                }
                            }
                            child = child.l_3
                        }
                        if (count == 1) continue
                    }
                    candidate = u0.f_2.f(stack)
                }
            }
            if ((current.j and 8) == 0) break
            current = current.l_3
        }
    }
    // Returns null when no candidate passes q0().
    return found as u0.l0_2?
}

