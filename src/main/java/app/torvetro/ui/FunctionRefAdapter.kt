/*
 * Adapts two captured values into a single-argument function whose behaviour is fixed by the
 * constructor used. The invoke method casts the stored values back to the types that constructor
 * accepted.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.torvetro.arac.ui.torvetro.sekmeler.sistem.KutuphaneTuru

/** Function reference: kind 0 forwards to kutuphane, kind 1 multiplies two arrays at the given index. */
class FunctionRefAdapter private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : (Any?) -> Any? {
    constructor(first: MutableState<*>, second: MutableState<*>) : this(0, first, second)

    constructor(first: FloatArray, second: FloatArray) : this(1, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> kutuphane(first as MutableState<Any?>, second as MutableState<Any?>, p1 as KutuphaneTuru)
        else -> {
            // p1 must be a Number, and toInt truncates, so 2.7 reads index 2 of both arrays.
            val index = (p1 as Number).toInt()
            (first as FloatArray)[index] * (second as FloatArray)[index]
        }
    }
}
