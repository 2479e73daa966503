/*
 * Lays out a dashboard as a Compose content lambda. It emits one row node holding two column
 * nodes, and each column stacks cards built by ComponentUtils.card, plus chargeSelector on the
 * left and SnapshotStrip on the right. Constructor fields flow unchanged into the content lambdas
 * the cards render. Only the selection handler is cached in the composer. Node calls must nest as
 * row, left column closed, right column closed, then row closed.
 */
package app.commands

import androidx.compose.foundation.layout.c_2
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.ui.CarStatsContent
import app.torvetro.ui.ScreenRenderer3
import app.torvetro.ui2.ComponentUtils
import app.ui2.DashboardContentLambda
import dimens.Ratio
import handlers.SelectionSetter
import chargehistory.ChargeChartKt
import chargehistory.ChargeSegment
import report.DetailSelection
import chargehistory.ParkingReport
import chargehistory.TripReport
import spacing.Spacing
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.trip.AppPreferences
import app.trip.CarSnapshot
import app.trip.ChargeCostModel
import app.trip.DriveSession
import app.trip.EnergyScope
import widgets.SnapshotStrip
import java.text.SimpleDateFormat
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Apart from selectionState, which is read here and given to SelectionSetter, every field is only
 * passed on to a card's content lambda, to chargeSelector or to SnapshotStrip.
 */
class TabScreen(
    val items: List<*>,
    val selectionState: MutableState<Any?>,
    val preferences: ScreenState,
    val repository: CarSnapshot,
    val elecPercentage: Double?,
    val percentState: MutableState<Any?>,
    val colors: CarColorPalette,
    val filters: TripReport,
    val maxValue: Double?,
    val onClick: Function0<Any?>,
    val title: String,
    val sortState: MutableState<Any?>,
    val dataSource: AppPreferences,
    val summaryRepo: EnergyScope,
    val timestamp: Long?,
    val reportSource: DriveSession,
    val dateFormat: SimpleDateFormat,
    val sortOrder: MutableState<Any?>,
    val visibility: MutableState<Any?>,
    val listSource: ChargeCostModel,
    val dialogState: ParkingReport,
    val sheetState: ChargeSegment,
    val timeFormat: SimpleDateFormat,
    val minValue: Double?,
    val averageValue: Double?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * columnSpacing = 16 feeds the left column's Spacing.spacedBy and, divided by 1.5f (about
     * 10.67), the right column's s.k_2.g.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        val columnSpacing = 16
        // When changed and 0x11 equals 16 (for example, changed = 16) and the composer is
        // skipping, the whole lambda is skipped; changed = 17 renders.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row holding two weighted columns
            val modifier = androidx.compose.ui.Modifier
            val rowModifier = c_2.e(modifier, 1.0f)
            val rowPolicy = s.h0_2.b(Spacing.spacedBy(24, 1.5f), androidx.compose.ui.Alignment.Top, composer, 0)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = W.a_2.d(composer, rowModifier)
            val nodeFactory = u0.j_2.b
            // Opens the row node, which stays open until the last endNode; it creates a node on
            // insertion and otherwise reuses the existing one.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = u0.j_2.f
            K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
            val setLocals = u0.j_2.e
            K.d_2.c0(composer, setLocals, rowLocals)
            val setKeyHash = u0.j_2.g
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                HashCombiner.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            val setModifier = u0.j_2.d
            K.d_2.c0(composer, setModifier, rowContent)
            val rowScope = s.l0_2.a

            // Row weights 820 and 860 split the row width after spacing: 820 / 1680 ≈ 48.8% for
            // the left column and ≈ 51.2% for the right.
            val leftModifier = c_2.c(with(rowScope) { modifier.weight(820.0f, true) }, 1.0f)
            val leftArrangement = Spacing.spacedBy(columnSpacing, 1.5f)
            val start = androidx.compose.ui.Alignment.Start
            val leftPolicy = s.v_2.a(leftArrangement, start, composer, 0)
            val leftHash = composer.compoundKeyHash
            val leftLocals = composer.currentCompositionLocalMap
            val leftContent = W.a_2.d(composer, leftModifier)
            // The left column opens nested in the row and must close before the right column
            // opens.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, setMeasurePolicy, leftPolicy)
            K.d_2.c0(composer, setLocals, leftLocals)
            if (composer.inserting || composer.rememberedValue() != leftHash) {
                HashCombiner.updateKeyHash(leftHash, composer, leftHash, setKeyHash)
            }
            K.d_2.c0(composer, setModifier, leftContent)
            val columnScope = s.x_2.a

            val energyModifier = c_2.g(modifier, 1.0f)
            val energyHorizontal = Ratio.scaled(1.5f, 30)
            val energyVertical = Ratio.scaled(1.5f, 26)
            val energyPadding = s.d0_2(energyHorizontal, energyVertical, energyHorizontal, energyVertical)
            ComponentUtils.card(
                energyModifier,
                null,
                energyPadding,
                0.0f,
                S.f_2.c(
                    1203775401,
                    DashboardContentLambda(preferences, repository, elecPercentage, percentState, colors, 8),
                    composer
                ),
                composer,
                24582,
                10
            )

            val selected = selectionState.value as DetailSelection?
            composer.startReplaceGroup(-392136507)
            // composer.changed compares by equality, unlike the changedInstance checks elsewhere.
            // The setter is rebuilt on first use or when selectionState differs.
            val selectionChanged = composer.changed(selectionState)
            var onSelect = composer.rememberedValue()
            if (selectionChanged || onSelect === Composer.Empty) {
                onSelect = SelectionSetter(selectionState, 13)
                composer.updateRememberedValue(onSelect)
            }
            val selectHandler = onSelect as Function1<Any?, Any?>
            composer.endReplaceGroup()
            // The chart is the left column's only weighted child, so leftover height is offered to
            // it. Fill false lets it stay shorter than that share.
            val chartModifier = with(columnScope) { c_2.g(modifier, 1.0f).weight(1.0f, false) }
            ChargeChartKt.chargeSelector(selected, items, selectHandler, chartModifier, composer, 0)

            val statsModifier = c_2.g(modifier, 1.0f)
            val statsHorizontal = Ratio.scaled(1.5f, 30)
            val statsVertical = Ratio.scaled(1.5f, 22)
            val statsPadding = s.d0_2(statsHorizontal, statsVertical, statsHorizontal, statsVertical)
            val statsSpacing = Ratio.scaled(1.5f, 10)
            ComponentUtils.card(
                statsModifier,
                null,
                statsPadding,
                statsSpacing,
                S.f_2.c(
                    -1529982432,
                    CarStatsContent(filters, colors, maxValue, onClick, title, sortState, repository, dataSource),
                    composer
                ),
                composer,
                24582,
                2
            )
            // Closes the left column; the row stays open.
            composer.endNode()

            // Weight 860 with the same fill; its arrangement gets 16 / 1.5f ≈ 10.67.
            val rightModifier = c_2.c(with(rowScope) { modifier.weight(860.0f, true) }, 1.0f)
            val rightPolicy = s.v_2.a(s.k_2.g(columnSpacing.toFloat() / 1.5f), start, composer, 0)
            val rightHash = composer.compoundKeyHash
            val rightLocals = composer.currentCompositionLocalMap
            val rightContent = W.a_2.d(composer, rightModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, setMeasurePolicy, rightPolicy)
            K.d_2.c0(composer, setLocals, rightLocals)
            if (composer.inserting || composer.rememberedValue() != rightHash) {
                HashCombiner.updateKeyHash(rightHash, composer, rightHash, setKeyHash)
            }
            K.d_2.c0(composer, setModifier, rightContent)

            val summaryModifier = c_2.g(modifier, 1.0f)
            val summaryPadding = ChargeChartKt.cardPadding
            // This card takes ChargeChartKt.cardPadding instead of locally scaled values, and its
            // lambda is a nine-argument CarStatsContent.
            ComponentUtils.card(
                summaryModifier,
                null,
                summaryPadding,
                0.0f,
                S.f_2.c(
                    -629085664,
                    CarStatsContent(
                        summaryRepo,
                        colors,
                        timestamp,
                        reportSource,
                        preferences,
                        dateFormat,
                        sortOrder,
                        title,
                        5
                    ),
                    composer
                ),
                composer,
                24966,
                10
            )

            // This is the only weighted child of the right column, so it is offered the height
            // left after the other cards and the strip.
            val costModifier = with(columnScope) { c_2.g(modifier, 1.0f).weight(1.0f, false) }
            ComponentUtils.card(
                costModifier,
                null,
                null,
                0.0f,
                S.f_2.c(
                    749621975,
                    ScreenRenderer3(colors, visibility, dateFormat, listSource, maxValue, title),
                    composer
                ),
                composer,
                24576,
                14
            )

            val parkingModifier = c_2.g(modifier, 1.0f)
            val parkingHorizontal = Ratio.scaled(1.5f, 28)
            val parkingVertical = Ratio.scaled(1.5f, 22)
            val parkingPadding = s.d0_2(parkingHorizontal, parkingVertical, parkingHorizontal, parkingVertical)
            ComponentUtils.card(
                parkingModifier,
                null,
                parkingPadding,
                0.0f,
                S.f_2.c(
                    827743064,
                    ScreenRenderer3(dialogState, sheetState, timeFormat, colors, minValue, averageValue, 10),
                    composer
                ),
                composer,
                24582,
                10
            )
            // SnapshotStrip closes the right column's content and receives the same repository as
            // the left column's first card.
            SnapshotStrip.render(
                repository,
                Ratio.fractionSize(1.5f, 100, c_2.g(modifier, 1.0f)),
                composer,
                0
            )
            // The first endNode closes the right column, and the second closes the row.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
