/*
 * Builds the content of one statistics card inside a BoxScope, picking one of five layouts from
 * the ordinal of size. The five layouts are a bare gauge, a row of gauge and two stat cells, a
 * centred column around the gauge icon and a ratio bar, a header over a gauge with a one-line
 * summary, and, for any other ordinal, a header over a gauge row with a stats column, chart and
 * trip summary. Every layout feeds ratio, goal, value, average and palette to
 * DashboardCardsKt.gauge and extra with label to gaugeValue. All but the first read speed figures
 * from statsState. Each layout node is opened with createNode or useNode and closed by a matching
 * endNode, so the nesting of those calls is the visual nesting and must stay balanced.
 */
package app.torvetro.ui

import app.recording.MathUtils
import app.climate.theme.AppIcons
import app.climate.theme.TextStyles
import app.climate.theme.TextStyles2
import app.consumption.ui.BydScreens
import app.actions.LayoutMath
import app.outline.ComposeOutlines
import app.trip.SpeedStatus
import app.ui.modifiers.ModifierExtensions
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.ui2.DurationText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.scaledSp
import app.climate.theme.sdp
import app.climate.theme.accent
import app.climate.theme.textMuted

// Card content; the layout depends on the card kind's ordinal (0, 1, 2, 3, anything else).
class StatsPanel2(
    val size: CardKind,
    val ratio: Float,
    val goal: Float?,
    val value: Double,
    val average: Double,
    val palette: AppColors,
    val extra: Double?,
    val label: String,
    val subtitle: String?,
    val accentColor: Long,
    val statsState: MutableState<SpeedStatus>,
    val title: String,
    val caption: String,
) : Function3<androidx.compose.foundation.layout.BoxScope, Composer, Int, Unit> {
    /**
     * Runs on each composition of the card. Every layout branch sits in its own replace group with
     * a distinct key, so when the kind changes the old layout's slots are replaced instead of
     * being matched against the new one's.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int) {
        // Used twice in the largest layout. 16 / 1.5 ≈ 10.67 is the spacing value for the stats
        // row, and scaledSp(16) is the summary text size. Changing it moves both.
        val baseSize: Number = 16
        // The body is skipped only when the masked change flags equal 16 and the composer reports
        // it is skipping. Otherwise the selected branch re-emits all of its nodes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The kind is read once. Both the ordinal switch and the later comparisons with
            // CardKind.BUYUK use this same value.
            val kind = this.size
            val ordinal = kind.ordinal
            val center = androidx.compose.ui.Alignment.Center
            val modifier = androidx.compose.ui.Modifier
            // Ordinals are tested from 0 upward by inequality. Ordinal 0 takes the final else at
            // the bottom, then 1, 2 and 3 in turn, and anything else falls through to the first
            // and largest layout.
            if (ordinal != 0) {
                val rowScope = s.l0_2.a
                // Both values are captured here for the ordinal 1 and higher layouts. The ordinal
                // 0 branch never touches statsState, so that card does not recompose when a new
                // SpeedStatus arrives.
                val status = this.statsState
                val subtitle = this.subtitle
                if (ordinal != 1) {
                    val columnScope = s.x_2.a
                    if (ordinal != 2) {
                        val topCenter = androidx.compose.ui.Alignment.TopCenter
                        val boxScope = androidx.compose.foundation.layout.b_2.a
                        val start = androidx.compose.ui.Alignment.Start
                        // Shared by the two innermost branches. Only the ordinal 3 branch assigns
                        // it. In the largest layout it stays null, so the fallback at the summary
                        // step adds nothing.
                        var averageText: String? = null
                        if (ordinal != 3) {
                            // Opens the replace group for the largest layout, which is closed by
                            // the endReplaceGroup at the end of this branch.
                            composer.startReplaceGroup(1805449839)
                            val columnModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                            val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
                            // The compound key hash and the composition locals are read before the
                            // node is started. They are written into the node afterwards, together
                            // with the measure policy and the modifier.
                            val columnHash = composer.compoundKeyHash
                            val columnLocals = composer.currentCompositionLocalMap
                            val columnMaterialized = W.a_2.d(composer, columnModifier)
                            // This constructor and the setter references read below are fetched
                            // once. They are then reused for every nested node in this branch:
                            // column, gauge row, gauge box, badge, stats column and stats row.
                            val nodeConstructor = u0.j_2.b
                            // On the first composition a new node is created. On recomposition the
                            // existing node at this slot is reused with useNode. Both paths are
                            // followed by the same setter calls.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            val setMeasurePolicy = u0.j_2.f
                            // The setters run in a fixed order: measure policy, composition
                            // locals, then the hash (only when needed), then the materialized
                            // modifier. Each nested node below repeats the same order.
                            K.d_2.c0(composer, setMeasurePolicy, columnPolicy)
                            val setLocals = u0.j_2.e
                            K.d_2.c0(composer, setLocals, columnLocals)
                            val setHash = u0.j_2.g
                            // The hash is written only while inserting or when the composer's
                            // remembered value differs from the current compound key hash, so an
                            // unchanged node skips this write.
                            if (composer.inserting || composer.rememberedValue() != columnHash) {
                                HashCombiner.setCompositeHash(columnHash, composer, columnHash, setHash)
                            }
                            val setModifier = u0.j_2.d
                            K.d_2.c0(composer, setModifier, columnMaterialized)
                            // The header with title, caption and the gauge icon is the first child
                            // of the column, above the gauge row.
                            DashboardCardsKt.cardHeader(0, 0, composer, AppIcons.gaugeIcon, title, caption)
                            // The gauge row is weighted 1 with fill in columnScope, so it takes
                            // the column height left after the header.
                            val gaugeRowBase = androidx.compose.foundation.layout.c_2.g(
                                with(columnScope) { modifier.weight(1.0f, true) },
                                1.0f
                            )
                            // The top offset is 6 / 1.5 = 4.0. It is the only non-zero float given
                            // to a_2.r; the other three are 0.
                            val gaugeRowTop: Number = 6
                            val gaugeRowModifier = androidx.compose.foundation.layout.a_2.r(
                                gaugeRowBase,
                                0.0f,
                                gaugeRowTop.toFloat() / 1.5f,
                                0.0f,
                                0.0f,
                                13
                            )
                            val gaugeRowArrangement = LayoutMath.spacedBy(1.5f, 22)
                            val top = androidx.compose.ui.Alignment.Top
                            // The row lays out its children from the top with the spacing from
                            // LayoutMath.spacedBy. Its children are the gauge box and the stats
                            // column.
                            val gaugeRowPolicy = s.h0_2.b(gaugeRowArrangement, top, composer, 0)
                            val gaugeRowHash = composer.compoundKeyHash
                            val gaugeRowLocals = composer.currentCompositionLocalMap
                            val gaugeRowMaterialized = W.a_2.d(composer, gaugeRowModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            K.d_2.c0(composer, setMeasurePolicy, gaugeRowPolicy)
                            K.d_2.c0(composer, setLocals, gaugeRowLocals)
                            if (composer.inserting || composer.rememberedValue() != gaugeRowHash) {
                                HashCombiner.setCompositeHash(gaugeRowHash, composer, gaugeRowHash, setHash)
                            }
                            K.d_2.c0(composer, setModifier, gaugeRowMaterialized)
                            // The gauge box is centred (s.p_2.e with center) and wrapped by
                            // DashboardCardsKt.gaugeArea. The gauge, its value and the optional
                            // badge are its children.
                            val gaugeBoxModifier = DashboardCardsKt.gaugeArea(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                            )
                            val gaugeBoxPolicy = s.p_2.e(center, false)
                            val gaugeBoxHash = composer.compoundKeyHash
                            val gaugeBoxLocals = composer.currentCompositionLocalMap
                            val gaugeBoxMaterialized = W.a_2.d(composer, gaugeBoxModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            K.d_2.c0(composer, setMeasurePolicy, gaugeBoxPolicy)
                            K.d_2.c0(composer, setLocals, gaugeBoxLocals)
                            if (composer.inserting || composer.rememberedValue() != gaugeBoxHash) {
                                HashCombiner.setCompositeHash(gaugeBoxHash, composer, gaugeBoxHash, setHash)
                            }
                            K.d_2.c0(composer, setModifier, gaugeBoxMaterialized)
                            val gaugeModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                            val large = CardKind.BUYUK
                            // CardKind.BUYUK gets a 16 stroke, any other kind reaching this branch
                            // gets 13. The ordinal 3 layout uses 12, and ordinals 1 and 0 use 5
                            // and 6.
                            val strokeWidth = if (kind == large) 16.0f else 13.0f
                            val palette = this.palette
                            // The same five data values go to gauge in every layout. Only the
                            // stroke width and the boolean differ: true here and in the ordinal 3
                            // layout, false in ordinals 1 and 0.
                            DashboardCardsKt.gauge(
                                ratio,
                                goal,
                                value,
                                average,
                                palette,
                                gaugeModifier,
                                strokeWidth,
                                true,
                                composer,
                                12779520
                            )
                            // The value and unit sizes are 72 and 16 for CardKind.BUYUK, otherwise
                            // 54 and 14. For comparison, the other layouts pass 52/14, 30/12,
                            // 22/10 and 28/11 to gaugeValue.
                            val valueSize = if (kind == large) 72 else 54
                            val unitSize = if (kind == large) 16 else 14
                            DashboardCardsKt.gaugeValue(extra, palette, label, valueSize, unitSize, composer)
                            // The optional badge has its own replace group, so whether subtitle is
                            // null or not does not shift the slots of the stats column that
                            // follows.
                            composer.startReplaceGroup(1860293265)
                            // The badge is a child of the gauge box, aligned top-centre with
                            // boxScope. Its background comes from accentColor with the factor
                            // 0.14f and the shape y.e_2.a.
                            if (subtitle != null) {
                                val badgeShape = ModifierExtensions.withShape(
                                    with(boxScope) { modifier.align(topCenter) },
                                    y.e_2.a
                                )
                                val accent = this.accentColor
                                val badgeBackground = androidx.compose.foundation.a_2.b(
                                    badgeShape,
                                    d0.u_2.c(0.14f, accent),
                                    d0.P_2.a
                                )
                                val badgeModifier = LayoutMath.padding(
                                    1.5f,
                                    LayoutMath.scaled(1.5f, 12),
                                    4,
                                    badgeBackground
                                )
                                val badgePolicy = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
                                val badgeHash = composer.compoundKeyHash
                                val badgeLocals = composer.currentCompositionLocalMap
                                val badgeMaterialized = W.a_2.d(composer, badgeModifier)
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(nodeConstructor)
                                } else {
                                    composer.useNode()
                                }
                                K.d_2.c0(composer, setMeasurePolicy, badgePolicy)
                                K.d_2.c0(composer, setLocals, badgeLocals)
                                if (composer.inserting || composer.rememberedValue() != badgeHash) {
                                    HashCombiner.setCompositeHash(badgeHash, composer, badgeHash, setHash)
                                }
                                K.d_2.c0(composer, setModifier, badgeMaterialized)
                                // The subtitle goes to H.K1_2.b with a style built by D0.L_2.a
                                // from TextStyles2.badgeStyle, accentColor and scaledSp(13).
                                H.K1_2.b(
                                    subtitle,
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
                                    1,
                                    0,
                                    null,
                                    D0.L_2.a(
                                        TextStyles2.badgeStyle,
                                        accent,
                                        scaledSp(13),
                                        null,
                                        null,
                                        null,
                                        0L,
                                        null,
                                        0,
                                        0L,
                                        null,
                                        null,
                                        16777212
                                    ),
                                    composer,
                                    0,
                                    3072,
                                    57342
                                )
                                // Closes the badge node. It is reached only on the non-null path,
                                // matching the startReusableNode inside the same if.
                                composer.endNode()
                            }
                            composer.endReplaceGroup()
                            // Closes the gauge box, so the stats column that follows is a sibling
                            // of the gauge box inside the gauge row.
                            composer.endNode()
                            // The stats column has weight 1 with fill in rowScope while the gauge
                            // box has none. The row measures the gauge box first, and the stats
                            // column gets the width that is left.
                            val statsColumnModifier = androidx.compose.foundation.layout.c_2.c(
                                with(rowScope) { modifier.weight(1.0f, true) },
                                1.0f
                            )
                            val statsColumnPolicy = LayoutMath.columnPolicy(8, 1.5f, start, composer, 0)
                            val statsColumnHash = composer.compoundKeyHash
                            val statsColumnLocals = composer.currentCompositionLocalMap
                            val statsColumnMaterialized = W.a_2.d(composer, statsColumnModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            K.d_2.c0(composer, setMeasurePolicy, statsColumnPolicy)
                            K.d_2.c0(composer, setLocals, statsColumnLocals)
                            if (composer.inserting || composer.rememberedValue() != statsColumnHash) {
                                HashCombiner.setCompositeHash(statsColumnHash, composer, statsColumnHash, setHash)
                            }
                            K.d_2.c0(composer, setModifier, statsColumnMaterialized)
                            // The stats row is aligned to the top. Its spacing is baseSize / 1.5,
                            // which is about 10.67, passed through s.k_2.g.
                            val statsRowPolicy = s.h0_2.b(s.k_2.g(baseSize.toFloat() / 1.5f), top, composer, 0)
                            val statsRowHash = composer.compoundKeyHash
                            val statsRowLocals = composer.currentCompositionLocalMap
                            val statsRowMaterialized = W.a_2.d(composer, modifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            K.d_2.c0(composer, setMeasurePolicy, statsRowPolicy)
                            K.d_2.c0(composer, setLocals, statsRowLocals)
                            if (composer.inserting || composer.rememberedValue() != statsRowHash) {
                                HashCombiner.setCompositeHash(statsRowHash, composer, statsRowHash, setHash)
                            }
                            K.d_2.c0(composer, setModifier, statsRowMaterialized)
                            // The two cells each take weight 1 in rowScope, so they split the
                            // stats row evenly. They differ in source field (currentSpeed vs
                            // averageSpeed), colour (0L vs palette.accent) and trailing flag. This
                            // layout formats them with formatReading; the smaller layouts use
                            // formatSpeed.
                            DashboardCardsKt.statCell(
                                palette,
                                MathUtils.translate("hz.enYuksek"),
                                DashboardCardsKt.formatReading(status.value.currentSpeed),
                                26,
                                with(rowScope) { modifier.weight(1.0f, true) },
                                0L,
                                composer,
                                16
                            )
                            DashboardCardsKt.statCell(
                                palette,
                                MathUtils.translate("hz.ortalama"),
                                DashboardCardsKt.formatReading(status.value.averageSpeed),
                                26,
                                with(rowScope) { modifier.weight(1.0f, true) },
                                palette.accent,
                                composer,
                                0
                            )
                            // Closes the stats row. The chart and summary that follow are added
                            // straight to the stats column.
                            composer.endNode()
                            // Each read of status.value during composition subscribes this card to
                            // statsState. A newly written SpeedStatus therefore recomposes it.
                            val history = status.value.trail
                            // The list is pre-sized to the trail's size when the trail is a
                            // Collection, else to 10. For example, a 30-point list gives capacity
                            // 30.
                            val data = ArrayList<Double>(if (history is Collection<*>) history.size else 10)
                            for (point in history) {
                                val converted = BydScreens.convertSpeed(point.toDouble())
                                // A null conversion is stored as 0.0 rather than dropped. This
                                // keeps exactly one chart entry per trail point, in order.
                                data.add(converted ?: 0.0)
                            }
                            // The chart gets the converted trail, the converted averageSpeed
                            // (nullable, like every convertSpeed result here), value and palette.
                            // Its weight of 1 lets it take the stats column height left after the
                            // stats row and the summary.
                            DashboardCardsKt.speedChart(
                                data,
                                BydScreens.convertSpeed(status.value.averageSpeed),
                                value,
                                palette,
                                androidx.compose.foundation.layout.c_2.g(with(columnScope) { modifier.weight(1.0f, true) }, 1.0f),
                                composer,
                                0
                            )
                            val movingMillis = status.value.movingMillis
                            // Moving time under one minute is hidden. For example, 45000 ms
                            // becomes null and gives no text, while 60000 ms is kept, because the
                            // test is strictly less than.
                            val moving: Long? = if (movingMillis < 60000L) null else movingMillis
                            val movingText = if (moving != null) DurationText.format(moving) else null
                            val distance = status.value.distanceKm
                            // Distance is shown only above 0.05. 0.05 itself and anything lower
                            // are hidden, and so is NaN, because the negated comparison is true
                            // for it.
                            val shownDistance: Double? = if (!(distance > 0.05)) null else distance
                            // Null parts are dropped and the rest are joined with a spaced middle
                            // dot. With both parts the result is "time · distance", with one part
                            // just that part, and with neither an empty string.
                            val summary = listOfNotNull(
                                movingText,
                                if (shownDistance != null) BydScreens.formatDecimal(1, shownDistance) else averageText
                            ).joinToString(" \u00b7 ")
                            // The summary text has its own replace group, so an empty summary does
                            // not shift the groups that follow.
                            composer.startReplaceGroup(1860336131)
                            // A blank summary, such as one where moving time and distance are both
                            // hidden, skips the text call entirely.
                            if (!summary.isBlank()) {
                                val summaryStyle = TextStyles2.summaryStyle
                                val summarySize = scaledSp(baseSize)
                                // The style passed here is built by D0.L_2.a from
                                // TextStyles2.summaryStyle, palette.accent and scaledSp(baseSize).
                                H.K1_2.b(
                                    summary,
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
                                    1,
                                    0,
                                    null,
                                    D0.L_2.a(
                                        summaryStyle,
                                        palette.accent,
                                        summarySize,
                                        null,
                                        null,
                                        null,
                                        0L,
                                        null,
                                        0,
                                        0L,
                                        null,
                                        null,
                                        16777212
                                    ),
                                    composer,
                                    0,
                                    3120,
                                    55294
                                )
                            }
                            composer.endReplaceGroup()
                            // The three endNode calls close, in order, the stats column, the gauge
                            // row and the outer column, matching the three startReusableNode calls
                            // still open.
                            composer.endNode()
                            composer.endNode()
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            // The ordinal 3 layout uses the same node protocol as the largest
                            // layout, but through helpers. ComposeOutlines.startNode supplies the
                            // constructor, K.d_2.I the hash, and LayoutMath.applyColumnPolicy the
                            // policy and locals.
                            composer.startReplaceGroup(1805425668)
                            val columnModifier = androidx.compose.foundation.layout.c_2.f(modifier)
                            val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
                            val columnHash = K.d_2.I(composer)
                            val columnLocals = composer.currentCompositionLocalMap
                            val columnMaterialized = W.a_2.d(composer, columnModifier)
                            val columnConstructor = ComposeOutlines.startNode(u0.k_2.f, composer)
                            if (composer.inserting) {
                                composer.createNode(columnConstructor)
                            } else {
                                composer.useNode()
                            }
                            // The value returned here takes the place of setHash. It goes to
                            // setCompositeHash under the same inserting-or-changed condition.
                            val columnSetHash = LayoutMath.applyColumnPolicy(composer, columnPolicy, composer, columnLocals)
                            if (composer.inserting || composer.rememberedValue() != columnHash) {
                                HashCombiner.setCompositeHash(columnHash, composer, columnHash, columnSetHash)
                            }
                            K.d_2.c0(composer, u0.j_2.d(), columnMaterialized)
                            // As in the largest layout, the header comes first. A centred box then
                            // holds the gauge and the summary.
                            DashboardCardsKt.cardHeader(0, 0, composer, AppIcons.gaugeIcon, title, caption)
                            val boxModifier = androidx.compose.foundation.layout.c_2.h(
                                s.x_2.c(columnScope, modifier, 1.0f)
                            )
                            val boxPolicy = s.p_2.e(center, false)
                            val boxHash = K.d_2.I(composer)
                            val boxLocals = composer.currentCompositionLocalMap
                            val boxMaterialized = W.a_2.d(composer, boxModifier)
                            val boxConstructor = u0.j_2.a()
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(boxConstructor)
                            } else {
                                composer.useNode()
                            }
                            val boxSetHash = ComposeOutlines.applyBoxPolicy(composer, boxPolicy, composer, boxLocals)
                            if (composer.inserting || composer.rememberedValue() != boxHash) {
                                HashCombiner.setCompositeHash(boxHash, composer, boxHash, boxSetHash)
                            }
                            K.d_2.c0(composer, u0.j_2.d(), boxMaterialized)
                            val gaugeModifier = DashboardCardsKt.gaugeArea(
                                androidx.compose.foundation.layout.c_2.d(modifier)
                            )
                            val palette = this.palette
                            // This layout uses a stroke of 12 with the boolean true, between the
                            // largest layout's 13 or 16 and the small layouts' 5 or 6.
                            DashboardCardsKt.gauge(
                                ratio,
                                goal,
                                value,
                                average,
                                palette,
                                gaugeModifier,
                                12.0f,
                                true,
                                composer,
                                14155776
                            )
                            DashboardCardsKt.gaugeValue(extra, palette, label, 52, 14, composer)
                            // highestText is always built from currentSpeed. averageText is added
                            // only when averageSpeed is non-null. The joined summary is therefore
                            // either one part or two parts separated by " · ".
                            val highestText = ComposeOutlines.concat(
                                MathUtils.translate("hz.enYuksek"),
                                " ",
                                DashboardCardsKt.formatSpeed(DashboardCardsKt.readStatus(status).currentSpeed)
                            )
                            val averageSpeed = DashboardCardsKt.readStatus(status).averageSpeed
                            if (averageSpeed != null) {
                                averageText = ComposeOutlines.concat(
                                    MathUtils.translate("hz.ortalama"),
                                    " ",
                                    DashboardCardsKt.formatSpeed(averageSpeed)
                                )
                            }
                            val summary = listOfNotNull(highestText, averageText).joinToString(" \u00b7 ")
                            val summaryStyle = TextStyles2.bodyStyle
                            val summarySize = scaledSp(13)
                            val style = D0.L_2.a(
                                summaryStyle,
                                palette.secondary,
                                summarySize,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                0,
                                0L,
                                null,
                                null,
                                16777212
                            )
                            // The summary is placed with align(topCenter) inside the box that
                            // holds the gauge. Its style uses TextStyles2.bodyStyle,
                            // palette.secondary and scaledSp(13).
                            H.K1_2.b(
                                summary,
                                with(boxScope) { modifier.align(topCenter) },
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
                                1,
                                0,
                                null,
                                style,
                                composer,
                                0,
                                3072,
                                57340
                            )
                            // These two endNode calls close the box and then the column.
                            composer.endNode()
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                    } else {
                        // The ordinal 2 layout is a single column, centred horizontally, with its
                        // children spaced by 8.sdp.
                        composer.startReplaceGroup(133013386)
                        val columnModifier = androidx.compose.foundation.layout.c_2.f(modifier)
                        val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                        val columnPolicy = s.v_2.a(
                            s.k_2.g(8.sdp),
                            centerHorizontally,
                            composer,
                            48
                        )
                        val columnHash = K.d_2.I(composer)
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnMaterialized = W.a_2.d(composer, columnModifier)
                        val columnConstructor = ComposeOutlines.startNode(u0.k_2.f, composer)
                        if (composer.inserting) {
                            composer.createNode(columnConstructor)
                        } else {
                            composer.useNode()
                        }
                        val columnSetHash = LayoutMath.applyColumnPolicy(composer, columnPolicy, composer, columnLocals)
                        if (composer.inserting || composer.rememberedValue() != columnHash) {
                            HashCombiner.setCompositeHash(columnHash, composer, columnHash, columnSetHash)
                        }
                        K.d_2.c0(composer, u0.j_2.d(), columnMaterialized)
                        val icon = AppIcons.gaugeIcon
                        val palette = this.palette
                        val tint = palette.secondary
                        // AppIcons.gaugeIcon goes to H.e0_2.a at 24.sdp, tinted palette.secondary.
                        H.e0_2.a(
                            icon,
                            null,
                            androidx.compose.foundation.layout.c_2.o(modifier, 24.sdp),
                            tint,
                            composer,
                            48,
                            0
                        )
                        DashboardCardsKt.gaugeValue(extra, palette, label, 30, 12, composer)
                        val barModifier = androidx.compose.foundation.layout.c_2.s(
                            s.x_2.c(columnScope, modifier, 1.0f),
                            18.sdp
                        )
                        // ratioBar receives the same ratio that the other layouts pass to gauge.
                        DashboardCardsKt.ratioBar(ratio, barModifier, composer, 0)
                        // Only currentSpeed is used in this layout, followed by the "hz.enYuksek"
                        // label text. averageSpeed is not read here.
                        val highestText = DashboardCardsKt.formatSpeed(DashboardCardsKt.readStatus(status).currentSpeed)
                        H.K1_2.b(
                            highestText,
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
                            1,
                            0,
                            null,
                            D0.L_2.a(
                                TextStyles2.weighted(20, 500),
                                palette.primary,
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
                            ),
                            composer,
                            0,
                            3072,
                            57342
                        )
                        val highestLabel = MathUtils.translate("hz.enYuksek")
                        val labelStyle = TextStyles2.bodyStyle
                        val labelSize = scaledSp(12)
                        // The label text uses TextStyles2.bodyStyle in palette.textMuted at
                        // scaledSp(12).
                        H.K1_2.b(
                            highestLabel,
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
                            1,
                            0,
                            null,
                            D0.L_2.a(
                                labelStyle,
                                palette.textMuted,
                                labelSize,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                0,
                                0L,
                                null,
                                null,
                                16777212
                            ),
                            composer,
                            0,
                            3072,
                            57342
                        )
                        // A single endNode closes the column; this layout opens no nested nodes.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                } else {
                    // The ordinal 1 layout is one row, vertically centred, with spacing 18. It
                    // holds a small gauge box, two stat cells and an optional subtitle.
                    composer.startReplaceGroup(132208378)
                    val rowBase = androidx.compose.foundation.layout.c_2.f(modifier)
                    val rowModifier = androidx.compose.foundation.layout.a_2.p(18.sdp, 0.0f, 2, rowBase)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = LayoutMath.rowPolicy(18, centerVertically, composer, 48)
                    val rowHash = K.d_2.I(composer)
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = W.a_2.d(composer, rowModifier)
                    val rowConstructor = ComposeOutlines.startNode(u0.k_2.f, composer)
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowSetHash = ComposeOutlines.applyRowPolicy(composer, rowPolicy, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        HashCombiner.setCompositeHash(rowHash, composer, rowHash, rowSetHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d(), rowMaterialized)
                    // The gauge box inside the row is padded with 8.sdp through a_2.p and wrapped
                    // by gaugeArea.
                    val boxBase = androidx.compose.foundation.layout.c_2.d(modifier)
                    val boxModifier = DashboardCardsKt.gaugeArea(
                        androidx.compose.foundation.layout.a_2.p(0.0f, 8.sdp, 1, boxBase)
                    )
                    val boxPolicy = s.p_2.e(center, false)
                    val boxHash = K.d_2.I(composer)
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = W.a_2.d(composer, boxModifier)
                    val boxConstructor = u0.j_2.a()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boxSetHash = ComposeOutlines.applyBoxPolicy(composer, boxPolicy, composer, boxLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        HashCombiner.setCompositeHash(boxHash, composer, boxHash, boxSetHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d(), boxMaterialized)
                    val gaugeModifier = androidx.compose.foundation.layout.c_2.f(modifier)
                    val palette = this.palette
                    // This layout has the thinnest stroke, 5, with the boolean false.
                    DashboardCardsKt.gauge(
                        ratio,
                        goal,
                        value,
                        average,
                        palette,
                        gaugeModifier,
                        5.0f,
                        false,
                        composer,
                        14352384
                    )
                    DashboardCardsKt.gaugeValue(extra, palette, label, 22, 10, composer)
                    // Closes the gauge box, so the stat cells and subtitle are siblings of it in
                    // the row.
                    composer.endNode()
                    // Both cells pass the same s.k0_2.a(rowScope, modifier, 1.0f) modifier and use
                    // formatSpeed at size 24. The second one is coloured palette.secondary.
                    DashboardCardsKt.statCell(
                        palette,
                        MathUtils.translate("hz.enYuksek"),
                        DashboardCardsKt.formatSpeed(DashboardCardsKt.readStatus(status).currentSpeed),
                        24,
                        s.k0_2.a(rowScope, modifier, 1.0f),
                        0L,
                        composer,
                        16
                    )
                    DashboardCardsKt.statCell(
                        palette,
                        MathUtils.translate("hz.ortalama"),
                        DashboardCardsKt.formatSpeed(DashboardCardsKt.readStatus(status).averageSpeed),
                        24,
                        s.k0_2.a(rowScope, modifier, 1.0f),
                        palette.secondary,
                        composer,
                        0
                    )
                    // The subtitle has its own replace group. When non-null it is the last child
                    // of the row, in accentColor at scaledSp(14).
                    composer.startReplaceGroup(853657290)
                    if (subtitle != null) {
                        val subtitleStyle = TextStyles2.bodyStyle
                        val subtitleSize = scaledSp(14)
                        H.K1_2.b(
                            subtitle,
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
                            1,
                            0,
                            null,
                            D0.L_2.a(
                                subtitleStyle,
                                this.accentColor,
                                subtitleSize,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                0,
                                0L,
                                null,
                                null,
                                16777212
                            ),
                            composer,
                            0,
                            3072,
                            57342
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the row, then the ordinal 1 replace group.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            } else {
                // The ordinal 0 layout is one box holding only the gauge (stroke 6, boolean false)
                // and its value at 28/11. No speed status is read.
                composer.startReplaceGroup(1805371040)
                val boxModifier = androidx.compose.foundation.layout.c_2.f(modifier)
                val boxPolicy = s.p_2.e(center, false)
                val boxHash = K.d_2.I(composer)
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = W.a_2.d(composer, boxModifier)
                val boxConstructor = ComposeOutlines.startNode(u0.k_2.f, composer)
                if (composer.inserting) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                val boxSetHash = ComposeOutlines.applyBoxPolicy(composer, boxPolicy, composer, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    HashCombiner.setCompositeHash(boxHash, composer, boxHash, boxSetHash)
                }
                K.d_2.c0(composer, u0.j_2.d(), boxMaterialized)
                val gaugeModifier = DashboardCardsKt.gaugeArea(androidx.compose.foundation.layout.c_2.d(modifier))
                val palette = this.palette
                DashboardCardsKt.gauge(
                    ratio,
                    goal,
                    value,
                    average,
                    palette,
                    gaugeModifier,
                    6.0f,
                    false,
                    composer,
                    14155776
                )
                DashboardCardsKt.gaugeValue(extra, palette, label, 28, 11, composer)
                // Closes the box before closing the group.
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
    }
}
