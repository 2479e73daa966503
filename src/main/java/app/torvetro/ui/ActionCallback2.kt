/*
 * Wraps one of ten small UI actions as a no-argument function object, so it can be handed to code
 * that expects a plain `() -> Unit` callback. Each public constructor fixes a branch number and
 * fills three untyped slots plus a flag. `invoke` switches on that number and casts the slots back
 * to the types that branch expects. A branch and its slot types must therefore match; a mismatch
 * throws ClassCastException only when the callback runs, not when it is built.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref
import app.automation.AutomationRule
import app.climate.theme.ScreenState

class ActionCallback2 private constructor(
    private val branch: Int,
    private val flag: Boolean,
    private val firstValue: Any?,
    private val secondValue: Any?,
    private val thirdValue: Any?
) : () -> Unit {

    constructor(firstValue: Pair<*, *>, flag: Boolean, secondValue: ZDividerState, thirdValue: List<*>) :
        this(1, flag, firstValue, secondValue, thirdValue)

    /**
     * Uses branch 9, which has no case of its own and is handled by the `else` case of `invoke`.
     */
    constructor(secondValue: (Any?) -> Unit, flag: Boolean, thirdValue: AutomationRule, firstValue: String) :
        this(9, flag, firstValue, secondValue, thirdValue)

    constructor(firstValue: String?, secondValue: (Any?) -> Unit, flag: Boolean, thirdValue: (Any?) -> Unit) :
        this(0, flag, firstValue, secondValue, thirdValue)

    constructor(firstValue: String?, thirdValue: ScreenState, secondValue: (Any?) -> Unit, flag: Boolean) :
        this(7, flag, firstValue, secondValue, thirdValue)

    /**
     * The caller picks the branch here, so the slot types it passes must match the casts that
     * branch makes in `invoke`.
     */
    constructor(flag: Boolean, firstValue: Any?, secondValue: Any?, thirdValue: MutableState<*>, branch: Int) :
        this(branch, flag, firstValue, secondValue, thirdValue)

    // Note the argument order: the second argument is the second value, the third the first.
    constructor(flag: Boolean, secondValue: Any?, firstValue: Any?, thirdValue: Any?, branch: Int) :
        this(branch, flag, firstValue, secondValue, thirdValue)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (branch) {
            0 -> {
                // A null string passes the flag to the second callback; any other string goes to
                // the third callback instead, and the flag is ignored.
                val s = firstValue as String?
                if (s == null) {
                    (secondValue as (Any?) -> Unit).invoke(flag)
                } else {
                    (thirdValue as (Any?) -> Unit).invoke(s)
                }
            }

            1 -> {
                val list = thirdValue as List<*>
                val h = flag
                val z = secondValue as ZDividerState
                val h2 = firstValue as Pair<*, *>
                // Bundles the four values into one row object and queues it; nothing runs inline
                // here.
                CameraTiltDialHelper.enqueue(ZDividerRow(h2, h, z, list))
            }

            2 -> {
                // When the flag is false, only the boolean state is set to true and the layout is
                // left alone.
                if (!flag) {
                    ActionHelper.setFlag(thirdValue as MutableState<Boolean>, true)
                    return
                }
                val z2 = firstValue as Layout2
                // Calls back only when the corner actually differs, so an unchanged layout
                // produces no update.
                if (z2.topLeft != CarRepository.DUVAR) {
                    val z3 = z2.copy(topLeft = CarRepository.DUVAR)
                    (secondValue as (Any?) -> Unit).invoke(z3)
                }
            }

            3 -> {
                val value = (secondValue as MutableState<*>).value as (Any?) -> Unit
                val t = firstValue as Ref.FloatRef
                var value2: ConsumptionMode
                if (flag) {
                    value2 = (thirdValue as MutableState<*>).value as ConsumptionMode
                    val g = t.element
                    // Turns shorter than 60 in either direction keep the current mode; for example
                    // g = -75 steps with 1, while g = 30 changes nothing.
                    if (!(Math.abs(g) <= 60.0f)) {
                        value2 = SignalSnapshot.step(value2, if (!(g < 0.0f)) 0 else 1)
                    }
                } else {
                    value2 = (thirdValue as MutableState<*>).value as ConsumptionMode
                    val g2 = t.element
                    if (!(Math.abs(g2) <= 60.0f)) {
                        val all = SignalSnapshot.modes
                        // A mode missing from the list counts as index 0. A positive angle moves
                        // down one index and a negative one moves up, clamped to the list; at
                        // index 0 with g = 80, next is -1, which clamps to 0.
                        val modeIndex = all.indexOf(value2).takeIf { !(it < 0) } ?: 0
                        val next = if (!(g2 < 0.0f)) modeIndex - 1 else modeIndex + 1
                        value2 = all[next.coerceIn(0, all.lastIndex)]
                    }
                }
                value.invoke(value2)
            }

            4 -> {
                // A true flag stores null rather than the match; the third state is cleared in
                // both cases.
                val id1: MatchResult? = if (flag) null else firstValue as MatchResult?
                (secondValue as MutableState<Any?>).value = id1
                (thirdValue as MutableState<Any?>).value = null
            }

            5 -> {
                val s2 = firstValue as MutableState<*>
                val c0 = thirdValue as MutableState<Any?>
                // With a false flag the text is not submitted and the state stays unchanged.
                if (flag) {
                    val a = (s2.value as TextFieldValue).text
                    (secondValue as (Any?) -> Unit).invoke(a)
                    c0.value = false
                }
            }

            6 -> {
                if (!flag) {
                    val context = secondValue as Context
                    val s3 = firstValue as String
                    // Only a successful open returns early; a failed open, or a true flag, falls
                    // through to show the localized hint.
                    if (ThemeHelper.openApp(context, s3)) return
                }
                val hint = MediaUtilsKt.localized("dz.uygulamaYok")
                (thirdValue as ScreenState).sendText(hint)
            }

            7 -> {
                val s4 = firstValue as String?
                if (s4 == null) {
                    (secondValue as (Any?) -> Unit).invoke(flag)
                } else {
                    (thirdValue as ScreenState).sendText(s4)
                }
            }

            8 -> {
                val list2 = firstValue as ArrayList<*>
                val c0 = secondValue as MutableState<Any?>
                // A true flag adds every list item to the set (a union); a false flag removes
                // them; afterwards the third state is reset to false.
                c0.value = if (flag) {
                    (c0.value as Set<Any?>) + list2.toSet()
                } else {
                    (c0.value as Set<Any?>) - list2
                }
                (thirdValue as MutableState<Any?>).value = false
            }

            else -> {
                // Handles branch 9 and any other number not listed above: adds or removes the
                // string in the rule's `acs` collection and passes a copy of the rule on.
                val v = thirdValue as AutomationRule
                val s5 = firstValue as String
                val newChains = if (flag) {
                    v.acs + s5
                } else {
                    v.acs - s5
                }
                val v2 = v.copy(acs = newChains)
                (secondValue as (Any?) -> Unit).invoke(v2)
            }
        }
    }
}
