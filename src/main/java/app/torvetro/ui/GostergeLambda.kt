/*
 * Renders one of two composable bodies; which one is fixed by the constructor overload used. Mode
 * 0 reads a ConnectionState from the state holder and passes its package name, or null when blank,
 * to an info card. The card also gets a remembered callback and a content lambda built from
 * onClick. Mode 1 opens a layout node and writes the hint text while the TextFieldValue in the
 * state holder is empty. It then invokes the wrapped content inside the same node and closes it.
 */
package app.torvetro.ui

import C2.ScreenContentLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.torvetro.arac.gosterge.ConnectionState
import app.climate.theme.AppIcons
import app.text4.StringUtils
import app.climate.theme.textMuted

// Mode 0 fills the helper card; mode 1 wraps the name field and shows a hint while it is empty.
class GostergeLambda private constructor(
    val mode: Int,
    val stateHolder: State<Any?>,
    val onClick: AppColors
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Argument order alone picks the mode: state first gives mode 0, colours first gives mode 1,
     * and both overloads store the same two fields.
     */
    constructor(stateHolder: State<Any?>, onClick: AppColors) : this(0, stateHolder, onClick)

    constructor(onClick: AppColors, stateHolder: State<Any?>) : this(1, stateHolder, onClick)

    /**
     * p1 is the receiver scope or the wrapped content, p2 the Composer and p3 a bitmask of change
     * flags; the mode decides how each is cast, so an argument of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val x = p1 as ColumnScope
                val p = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // The body is skipped only when bit 16 is set, bit 1 is clear (17 masked gives 16)
                // and the composer allows skipping; otherwise the card is emitted again.
                if ((intValue and 0x11) == 16 && p.skipping) {
                    p.skipToGroupEnd()
                    return
                }

                val text = StringUtils.localize("gs2.yardimciYok")
                val packageName = (stateHolder.value as ConnectionState).packageName
                // A blank name such as "" or "   " becomes null, so the card receives null rather
                // than a blank string.
                val d = if (packageName.isBlank()) null else packageName
                val icon = AppIcons.helperIcon()
                // The fixed group key keeps this remembered slot at a stable position; no keys are
                // checked, so IndexedCallback(3) is created on first composition only and reused
                // afterwards.
                p.startReplaceGroup(1029646966)
                var o4 = p.rememberedValue()
                if (o4 === Composer.Empty) {
                    o4 = IndexedCallback(3)
                    p.updateRememberedValue(o4)
                }
                val action = o4 as () -> Unit
                p.endReplaceGroup()
                val composable =
                    S.f_2.c(-837003811, ScreenContentLambda(2, onClick), p)
                ActionHelper.infoCard(
                    text,
                    d,
                    false,
                    icon,
                    action,
                    composable,
                    p,
                    221184,
                    4
                )
            }

            else -> {
                val e = p1 as Function2<Any?, Any?, Any?>
                val p = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // When bits 2 and 4 don't yet describe e, they are filled in: 4 if e is a
                // different instance than last time, 2 if it is the same. Example: incoming 16
                // with e unchanged gives 18.
                val i1 = if ((intValue and 6) == 0) intValue or (if (p.changedInstance(e)) 4 else 2) else intValue
                // Skips only when e is unchanged (bit 2), bit 16 is set and bit 1 is clear, as
                // with i1 = 18, and the composer allows skipping.
                if ((i1 and 0x13) == 18 && p.skipping) {
                    p.skipToGroupEnd()
                    return
                }

                // Box layout node: measure policy, composition locals, key hash and modifier
                val modifier = Modifier
                val measure = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
                val compositeKeyHash = p.compoundKeyHash
                val density = p.currentCompositionLocalMap
                val q = W.a_2.d(p, modifier)
                val factory = u0.j_2.b
                // On first insertion a new node is created from the factory; on later passes the
                // existing node is reused. Either way it must be closed by endNode below.
                p.startReusableNode()
                if (p.inserting) {
                    p.createNode(factory)
                } else {
                    p.useNode()
                }
                K.d_2.c0(p, u0.j_2.f, measure)
                K.d_2.c0(p, u0.j_2.e, density)
                val setHash = u0.j_2.g
                // The key hash is written into the node only on insertion or when it differs from
                // the remembered one, so an unchanged hash is not applied again on every
                // recomposition.
                if (p.inserting || p.rememberedValue() != compositeKeyHash) {
                    p.updateRememberedValue(compositeKeyHash)
                    p.apply(compositeKeyHash, setHash)
                }
                K.d_2.c0(p, u0.j_2.d, q)
                p.startReplaceGroup(1239299494)
                // The hint is emitted only while the field text is empty, and before the wrapped
                // content, so both become children of the same node.
                if ((stateHolder.value as TextFieldValue).text.length == 0) {
                    val text = StringUtils.localize("kdz.adIpucu")
                    val style = D0.L_2.a(
                        textStyle(22),
                        onClick.textMuted,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777214
                    )
                    H.K1_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        p,
                        0,
                        0,
                        65534
                    )
                }
                p.endReplaceGroup()
                // Only bits 2, 4 and 8 of the flags (mask 0xe) are passed on when the wrapped
                // content is called with this composer.
                e.invoke(p, i1 and 0xe)
                p.endNode()
            }
        }
    }
}
