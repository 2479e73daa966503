/*
 * Renders a small tile as a Compose lambda with hand-expanded node emission. Variant 0 always
 * throws. Any other variant emits two nested layout nodes, giving each its policy, locals, key
 * hash and modifier in turn. An optional icon and the title go into the inner node, and the value
 * text goes into the outer node after the inner one closes. The subject, style and detail must be
 * a RoofState, an AppColors and a String.
 */
package app.dashboard

import app.layout.ScaledSpacing
import app.modifier.ScaledModifiers
import app.theme.AppTheme
import app.theme.AppTypography
import app.torvetro.arac.byd.NodeHelpers
import app.torvetro.ui.AppColors
import app.torvetro.ui.RoofState
import androidx.compose.runtime.Composer
import app.climate.theme.text
import app.climate.theme.textMuted

class WidgetContentLambda(
    val subject: Any?,
    val style: Any?,
    val detail: Any?,
    val hideIcon: Boolean,
    val compact: Boolean,
    val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val detail = detail
        val style = style
        val subject = subject
        when (variant) {
            // Variant 0 (a dial drawn from a DialPacket through GaugeUi.content, which no file
            // declares) stands in WidgetContentLambdaDialVariant.kt, kept out: nothing builds it.
            0 -> throw IllegalStateException("WidgetContentLambda variant 0")

            else -> {
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // body is skipped and the earlier output stays in place.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row: optional icon followed by a column with title and value.
                    val rowArrangement = ScaledSpacing.spacedBy(4, 1.5F)
                    val modifier = androidx.compose.ui.Modifier
                    val rowPolicy = s.v_2.a(rowArrangement, androidx.compose.ui.Alignment.Start, composer, 0)
                    val rowHash = composer.compoundKeyHash
                    val rowItem = composer.currentCompositionLocalMap
                    val rowModifier = W.a_2.d(composer, modifier)
                    val nodeFactory = u0.j_2.b
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused. Each startReusableNode must be balanced by exactly one endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    // The four values are paired with the node in the order policy, locals, key
                    // hash, modifier, and the inner node repeats that order with its own values.
                    val setPolicy = u0.j_2.f
                    K
                        .d_2
                        .c0(
                            composer,
                            setPolicy,
                            rowPolicy,
                        )
                    val setLocals = u0.j_2.e
                    K
                        .d_2
                        .c0(
                            composer,
                            setLocals,
                            rowItem,
                        )
                    val setHash = u0.j_2.g
                    // The hash is applied again only on first insertion, or when the remembered
                    // value differs from the current compoundKeyHash, which spares work on
                    // unchanged recompositions.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        NodeHelpers
                            .applyCompositeHash(rowHash, composer, rowHash, setHash)
                    }

                    val setModifier = u0.j_2.d
                    K
                        .d_2
                        .c0(
                            composer,
                            setModifier,
                            rowModifier,
                        )
                    // The inner node gets CenterVertically alignment and spacing from s.k_2.g(8 /
                    // 1.5 ≈ 5.33). The outer node used ScaledSpacing.spacedBy(4, 1.5F) with Start
                    // alignment.
                    val columnPolicy = s.h0_2.b(s.k_2.g(8.toFloat() / 1.5F), androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val rowItem2 = composer.currentCompositionLocalMap
                    val columnModifier = W.a_2.d(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    K
                        .d_2
                        .c0(
                            composer,
                            setPolicy,
                            columnPolicy,
                        )
                    K
                        .d_2
                        .c0(
                            composer,
                            setLocals,
                            rowItem2,
                        )
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeHelpers
                            .applyCompositeHash(columnHash, composer, columnHash, setHash)
                    }

                    K
                        .d_2
                        .c0(
                            composer,
                            setModifier,
                            columnModifier,
                        )
                    // The conditional icon sits in its own replace group, so showing or hiding it
                    // does not shift the slots of the title that follows.
                    composer.startReplaceGroup(630551812)
                    // These casts throw ClassCastException if the caller passes any other type.
                    val item = subject as RoofState
                    val colors = style as AppColors
                    val hideIcon = hideIcon
                    val compact = compact
                    // Compact mode hides the icon even when hideIcon is false. When shown, the
                    // icon is sized through ScaledModifiers.size(24, 1.5F), tinted textMuted, and
                    // has no content description.
                    if (!hideIcon && !compact) {
                        H.e0_2.a(
                            item.icon(),
                            null,
                            ScaledModifiers.size(
                                24,
                                1.5F,
                                modifier,
                            ),
                            colors.textMuted,
                            composer,
                            48,
                            0,
                        )
                    }

                    composer.endReplaceGroup()
                    // The title uses labelStyle recoloured to textMuted, and compact switches the
                    // argument after false from 1 to 2.
                    H.K1_2.b(
                        item.title(),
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
                        2,
                        false,
                        if (compact) {
                            2
                        } else {
                            1
                        },
                        0,
                        null,
                        D0.L_2.a(AppTypography.labelStyle, colors.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                        composer,
                        0,
                        48,
                        55294,
                    )
                    // Closes the inner node, so the value text below is emitted into the outer
                    // node after the icon-and-title node rather than inside it.
                    composer.endNode()
                    val valueStyle = AppTypography.valueStyle
                    // Only whether unit is null matters here. With a unit, the value uses 15
                    // scaled sp and unitValueColor; without one, it uses 20 scaled sp and
                    // colors.text. The unit text itself is not drawn here.
                    val unit = item.unit
                    val fontSize = AppTheme.scaledSp(if (unit != null) 15 else 20)
                    val textStyle =
                        D0.L_2.a(
                            valueStyle,
                            if (unit != null) {
                                colors.unitValueColor
                            } else {
                                colors.text
                            },
                            fontSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            16777212,
                        )
                    // detail is the value text that gets displayed, and the cast requires it to be
                    // a String.
                    H.K1_2.b(
                        detail as String,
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
                        2,
                        false,
                        2,
                        0,
                        null,
                        textStyle,
                        composer,
                        0,
                        3120,
                        55294,
                    )
                    // Closes the outer node opened first, balancing the two startReusableNode
                    // calls.
                    composer.endNode()
                }
            }
        }
    }
}
