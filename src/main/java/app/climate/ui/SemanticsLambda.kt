/*
 * Each instance applies one fixed combination of text and flag to a SemanticsPropertyReceiver
 * through B0.t_2 helpers, chosen by variant. The exception is variant 2, which turns the two
 * values into a JSONObject. Several branches localize a key picked by flag, or join localized
 * pieces onto text with " · ". Branches that use text!! throw NullPointerException on a null text,
 * while variants 3, 5, 8 and 9 skip the text calls instead. Every branch except variant 2 returns
 * Unit.
 */
package app.climate.ui

import app.input.localize
import org.json.JSONObject

/**
 * Semantics lambdas (and one JSON mapper) sharing one class; [variant] picks the branch.
 */
class SemanticsLambda(
    @JvmField val text: String?,
    @JvmField val flag: Boolean,
    @JvmField val variant: Int,
) : (Any?) -> Any? {

    /**
     * Same fields, with flag and text in swapped parameter order.
     */
    constructor(flag: Boolean, text: String?, variant: Int) : this(text, flag, variant)

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                val pairs1 = emptyArray<Pair<String, Any>>()
                // No substitution pairs are passed, so text serves only as the key for localize.
                val kod1 = localize(text!!, *pairs1)
                B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, kod1)
                B0.t_2.h(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, flag)
                Unit
            }
            1 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text!!)
                // flag chooses which of two keys is localized; text itself is passed unlocalized.
                val kod3 = if (this.flag) "ya.acikCalisan" else "ya.kapaliCalisan"
                val kod2 = localize(kod3)
                B0.t_2.i(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, kod2)
                Unit
            }
            2 -> {
                p1 as String
                // p1 must be a String but is otherwise unused. org.json drops a key whose value is
                // null, so a null text yields an object holding only "oyMu".
                JSONObject().put("kod", text).put("oyMu", flag)
            }
            3 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                B0.t_2.h(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, flag)
                // text is optional here, and flag is applied first either way.
                if (text != null) {
                    B0.t_2.i(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text)
                }
                Unit
            }
            4 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // Variant 7 uses the same order, h then f, while variants 6 and 13 call f first;
                // all four need a non-null text.
                B0.t_2.h(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, flag)
                B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text!!)
                Unit
            }
            5 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                B0.t_2.h(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, flag)
                if (text != null) {
                    B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text)
                }
                Unit
            }
            6 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text!!)
                B0.t_2.h(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, flag)
                Unit
            }
            7 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                B0.t_2.h(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, flag)
                B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text!!)
                Unit
            }
            8 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                B0.t_2.h(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, flag)
                // A null text skips both calls, leaving only flag applied; variant 9 follows the
                // same steps.
                if (text != null) {
                    B0.t_2.c(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                    B0.t_2.i(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text)
                }
                Unit
            }
            9 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                B0.t_2.h(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, flag)
                if (text != null) {
                    B0.t_2.c(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                    B0.t_2.i(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text)
                }
                Unit
            }
            10 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // Example: text "A" with flag false gives "A · " followed by the localized
                // "ed.yok", and with flag true the text stands alone. A null text becomes the four
                // letters "null" in the string.
                val ql = if (flag) "" else " · " + localize("ed.yok")
                B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text + ql)
                Unit
            }
            11 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // The result is text, then the localized badge only when flag is true, then always
                // " · " and the localized "cb.u.cubuktanCikar".
                val ql1 = if (flag) " · " + localize("cb.u.sigmiyorRozet") else ""
                val kod4 = localize("cb.u.cubuktanCikar")
                val concat1 = text + ql1 + " · " + kod4
                B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, concat1)
                Unit
            }
            12 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text!!)
                // B0.t_2.c is applied only when flag is false.
                if (!flag) {
                    B0.t_2.c(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                }
                Unit
            }
            13 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text!!)
                B0.t_2.h(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, flag)
                Unit
            }
            else -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                B0.t_2.f(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, text!!)
                B0.t_2.g(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, 2)
                // flag picks which key is localized for B0.t_2.i, while B0.t_2.g always receives
                // the fixed 2 first.
                val kod5 = if (flag) "karo.acik" else "karo.kapali"
                val kod6 = localize(kod5)
                B0.t_2.i(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, kod6)
                Unit
            }
        }
    }
}
