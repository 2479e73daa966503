/*
 * Renders one of two Compose cards from a single function object whose mode is fixed by the
 * constructor used: the trip constructor sets mode 0 and the gauge constructor sets mode 1. Both
 * constructors store their arguments in the same nine untyped fields, so each branch casts those
 * fields back to the types its constructor put there. Compose calls invoke with a scope, the
 * Composer and a changed-flags int; mode 0 goes to tripSummary and mode 1 is handled inline. Both
 * branches build layout nodes with one fixed emit sequence, and every opened node needs a matching
 * endNode. Derived lambdas for the layer, semantics and drawing are cached with rememberedValue
 * and rebuilt only when their inputs change.
 */
package app.climate.ui

import app.actions.ClickAction
import app.actions.SemanticsTextBlock
import app.animation.AnimatedValue
import app.brush.Gradients
import androidx.compose.runtime.Composer
import app.cache.ComposerKt
import androidx.compose.runtime.State
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.Dimens
import app.climate.theme.TextStyles
import androidx.compose.ui.Alignment.Companion
import androidx.compose.ui.Modifier.Companion
import app.climate.util.ModifierMaterializer
import app.collections.Lists
import app.dashboard.theme.DashboardColors
import app.dashboard.theme.TextStyleFactory
import app.format.TripFormat
import kotlin.Function1
import kotlin.Function3
import app.graphics.ColorFactory
import app.graphics.ColorValue
import app.helpers.LayoutHelpers
import app.helpers.SemanticsLambda
import app.util.LocaleTable
import androidx.compose.foundation.layout.Arrangement
import app.layout.Boxes
import app.layout.ColumnScope
import app.layout.Columns
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.layout.RowScope
import app.layout.RowWeights
import app.layout.Rows
import app.layout.Spacers
import app.material.IconView
import app.material.Label
import app.modifiers.ModifierClip
import app.node.NodeOps
import app.node.UiNode
import app.semantics.RoleValue
import app.semantics.SemanticsModifiers
import app.shape.CornerShape
import app.shape.Shapes
import app.text.TextStyleSpec
import androidx.compose.ui.text.style.TextAlign
import app.trip.FuelUnit
import app.trip.Trip
import app.trip.TripCalcKt
import app.trip.UnitSelectionHolder
import app.trip.ui.StatCells
import kotlin.Triple
import kotlin.Unit
import app.widgets.Borders
import app.widgets.DrawCanvas
import app.widgets.ValueFormat
import app.torvetro.arac.byd.HashCombiner

import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import app.climate.theme.TextStyles2
import app.torvetro.ui.textStyle
import app.climate.theme.accent
import app.climate.theme.text
import app.climate.theme.textMuted

/**
 * Composable content in two modes: mode 0 draws the trip summary card,
 * mode 1 draws the gauge card with its title, value, unit and footer texts.
 */
class VehicleSummaryContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 runs tripSummary and any other value runs the gauge branch.
     * It is assigned once in each constructor and never changes afterwards.
     */
    val mode: Int
    /**
     * This field and the eight below are shared slots whose meaning depends on mode, so the same
     * name holds unrelated values in the two cards. Mode 0 casts its slots to non-null types such
     * as Trip and CornerShape. Its constructor arguments must therefore not be null at composition
     * time, even though they are declared nullable.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val footer: Any?
    val theme: Any?
    val number: Any?
    val options: Any?
    val highlighted: Boolean
    /**
     * Declared as Serializable because it holds either a SimpleDateFormat (mode 0) or a Triple of
     * footer labels (mode 1), and both types implement that interface.
     */
    val params: Serializable?

    constructor(primary: String?, secondary: String?, tertiary: String?, footer: String?, theme: CarColorPalette?, number: Double?, options: State<Any?>?, highlighted: Boolean, params: Triple<String, String, String>?) {
        // Gauge constructor: each argument goes into the field of the same name. The four strings
        // may be null and are passed to Label.text as they are. The theme palette must be non-null
        // by the time invoke runs, because the mode-1 branch dereferences it with !!.
        mode = 1
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.footer = footer
        this.theme = theme
        this.number = number
        this.options = options
        this.highlighted = highlighted
        this.params = params
    }

    constructor(trip: Trip?, reveal: AnimatedValue?, shape: CornerShape?, colors: DashboardColors?, progress: AnimatedValue?, onShowAll: ClickAction?, onMenu: IconAction?, current: Boolean, dateFormat: SimpleDateFormat?) {
        // Trip constructor: arguments are stored out of name order. shape goes to footer, colors
        // to theme, progress to tertiary, onShowAll to number, onMenu to options and dateFormat to
        // params. tripSummary reads them back from exactly these slots, so moving one here needs
        // the matching cast changed there.
        mode = 0
        primary = trip
        secondary = reveal
        footer = shape
        theme = colors
        tertiary = progress
        number = onShowAll
        options = onMenu
        highlighted = current
        params = dateFormat
    }

    /**
     * Builds the trip card inside a BoxWithConstraintsScope. An outer box holds a padded column,
     * and a progress bar sits on the box's bottom edge. The column contains, in order, the header
     * row, the stats row, the metrics row, a weighted spacer and the bottom row. The result is
     * always Unit, because everything is emitted into the composer.
     */
    private fun tripSummary(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // If bits 1–2 (mask 6) are unset, the scope's state is filled in: 4 when
        // composer.changed(scope) reports a change, else 2. Skipping then needs (flags and 0x13)
        // == 18, meaning bits 1 and 4 are set and bit 0 is clear, and composer.skipping must be
        // true. For example, changed = 16 with an unchanged scope gives 18, so the card skips. A
        // changed scope gives 20, and 20 and 19 = 16, so the card recomposes.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Narrow layouts shrink the stat texts
            val compact = scope.maxWidth() * 1.5f < 1200.0f
            val trip = primary as Trip
            var fuel: Number? = trip.fuelUsed
            val hasFuel = fuel != null
            // hasFuel only checks that fuelUsed is non-null, so a recorded 0.0 still counts as
            // having fuel. statSize is 23 for compact with fuel, 32 for wide without fuel, and 27
            // for the two mixed cases. It is passed unchanged to every StatCells.statItem in the
            // stats row.
            val statSize = if (hasFuel && compact) 23 else if (!hasFuel && !compact) 32 else 27
            val base = androidx.compose.ui.Modifier
            val fillMax = androidx.compose.foundation.layout.c_2.f(base)
            composer.startReplaceGroup(-1913889519)
            // The layer block depends only on the reveal animation object. It is rebuilt when
            // changedInstance sees a different instance, or when the slot still holds
            // Composer.Empty on first composition. The surrounding replace group with a fixed key
            // keeps this remembered slot at a stable position.
            val reveal = secondary as AnimatedValue
            val revealChanged = composer.changedInstance(reveal)
            var layerBlock = composer.rememberedValue()
            val empty = Composer.Empty
            if (revealChanged || layerBlock === empty) {
                layerBlock = AnimatedLayerBlock(reveal, 2)
                composer.updateRememberedValue(layerBlock)
            }
            val layer = layerBlock as Function1<*, *>
            composer.endReplaceGroup()
            val layered = androidx.compose.ui.graphics.a_2.a(fillMax, layer)
            val shape = footer as CornerShape
            val clipped = ModifierClip.clip(layered, shape)
            val colors = theme as DashboardColors
            // The card background is colors.background at full alpha. Over it, a vertical gradient
            // fades from the accent at 0.1 alpha in dark themes (0.08 otherwise) to transparent. A
            // border of width 1 in colors.border follows the same shape used for clipping.
            val filled = androidx.compose.foundation.a_2.c(clipped, ColorValue.withAlpha(1.0f, colors.background))
            val accent = colors.accent()
            val cardModifier = Borders.border(
                androidx.compose.foundation.a_2.a(
                    filled,
                    Gradients.vertical(Lists.of(arrayOf(ColorValue.box(ColorValue.withAlpha(if (colors.dark) 0.1f else 0.08f, accent)), ColorValue.box(ColorFactory.transparent()))), 0.0f, 0.0f, 14)
                ),
                1, colors.border, shape
            )
            val cardPolicy = Boxes.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val cardHash = ComposerKt.compositeKeyHash(composer)
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier)
            val cardFactory = LayoutNodes.nodeConstructor(UiNode.instance, composer)
            // Every node in this method is emitted with the same steps: startReusableNode, then
            // createNode on first insertion or useNode on recomposition, then the measure policy
            // and locals. The key hash is written only when inserting or when the stored hash
            // differs, and the modifier comes last. Children follow, and a matching endNode closes
            // the node. This outer box is closed by the final endNode before the return.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(cardFactory)
            } else {
                composer.useNode()
            }
            val cardSetter = LayoutNodes.applyBox(composer, cardPolicy, composer, cardLocals)
            if (composer.inserting || composer.rememberedValue() != cardHash) {
                HashCombiner.applyKeyHash(cardHash, composer, cardHash, cardSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), cardMaterialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val contentFill = androidx.compose.foundation.layout.c_2.f(base)
            val padStart = Dimens.dp(40)
            val padEnd = Dimens.dp(32)
            val contentModifier = androidx.compose.foundation.layout.a_2.q(contentFill, padStart, Dimens.dp(30), padEnd, Dimens.dp(28))
            val top = androidx.compose.foundation.layout.Arrangement.Top
            val start = androidx.compose.ui.Alignment.Start
            val contentPolicy = Columns.measurePolicy(top, start, composer, 0)
            val contentHash = ComposerKt.compositeKeyHash(composer)
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
            val contentFactory = NodeOps.defaultFactory()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(contentFactory)
            } else {
                composer.useNode()
            }
            val contentSetter = LayoutHelpers.applyColumn(composer, contentPolicy, composer, contentLocals)
            if (composer.inserting || composer.rememberedValue() != contentHash) {
                HashCombiner.applyKeyHash(contentHash, composer, contentHash, contentSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), contentMaterialized)
            val columnScope = ColumnScope.instance
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val rowStart = androidx.compose.foundation.layout.Arrangement.Start
            // Header row, vertically centred: circular icon badge, weighted title column, show-all
            // pill and menu button, in that order.
            val headerPolicy = Rows.measurePolicy(rowStart, centerVertically, composer, 48)
            val headerHash = ComposerKt.compositeKeyHash(composer)
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = ModifierMaterializer.materialize(composer, base)
            val headerFactory = NodeOps.defaultFactory()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(headerFactory)
            } else {
                composer.useNode()
            }
            val headerSetter = LayoutNodes.applyRow(composer, headerPolicy, composer, headerLocals)
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                HashCombiner.applyKeyHash(headerHash, composer, headerHash, headerSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), headerMaterialized)
            val rowScope = RowScope.instance
            // The icon badge is clipped to a circle and filled with the accent at 0.18 alpha. The
            // icon inside is tinted with the full accent, so badge and icon share one hue at
            // different strengths.
            val iconCircle = androidx.compose.foundation.a_2.c(ModifierClip.clip(androidx.compose.foundation.layout.c_2.o(base, Dimens.dp(56)),
                    Shapes.circle()), ColorValue.withAlpha(0.18f, colors.accent()))
            val center = androidx.compose.ui.Alignment.Center
            val iconPolicy = Boxes.measurePolicy(center, false)
            val iconHash = ComposerKt.compositeKeyHash(composer)
            val iconLocals = composer.currentCompositionLocalMap
            val iconMaterialized = ModifierMaterializer.materialize(composer, iconCircle)
            val iconFactory = NodeOps.defaultFactory()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(iconFactory)
            } else {
                composer.useNode()
            }
            val iconSetter = LayoutNodes.applyBox(composer, iconPolicy, composer, iconLocals)
            if (composer.inserting || composer.rememberedValue() != iconHash) {
                HashCombiner.applyKeyHash(iconHash, composer, iconHash, iconSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), iconMaterialized)
            val headerIcon = AppIcons.headerIcon()
            val headerTint = colors.accent()
            IconView.icon(headerIcon, null, androidx.compose.foundation.layout.c_2.o(base, Dimens.dp(28)), headerTint, composer, 48, 0)
            composer.endNode()
            // The title column has weight 1.0, so it takes all header width left after the badge
            // and the two buttons. This pushes those buttons to the end of the row.
            val titleModifier = RowWeights.weight(rowScope, androidx.compose.foundation.layout.a_2.r(base, Dimens.dp(18), 0.0f, 0.0f, 0.0f, 14),
                    1.0f)
            val titlePolicy = Columns.measurePolicy(top, start, composer, 0)
            val titleHash = ComposerKt.compositeKeyHash(composer)
            val titleLocals = composer.currentCompositionLocalMap
            val titleMaterialized = ModifierMaterializer.materialize(composer, titleModifier)
            val titleFactory = NodeOps.defaultFactory()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(titleFactory)
            } else {
                composer.useNode()
            }
            val titleSetter = LayoutHelpers.applyColumn(composer, titlePolicy, composer, titleLocals)
            if (composer.inserting || composer.rememberedValue() != titleHash) {
                HashCombiner.applyKeyHash(titleHash, composer, titleHash, titleSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), titleMaterialized)
            val current = highlighted
            // highlighted picks which localized key becomes the title. It also selects the period
            // format below and the current flag the caller passed to this constructor.
            Label.text(LocaleTable.text(if (current) "yo.araBaslik" else "yo.baslik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 1, 0, null,
                    TextStyleSpec.copy(TextStyleFactory.style(26, 600, 4), colors.text(), 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                    composer, 0, 3072, 57342)
            val dateFormat: DateFormat = params as SimpleDateFormat
            val period: String
            // For the current trip, only the start time is formatted and joined by a middle dot to
            // a localized suffix. For a finished trip, start and end are joined by an en dash.
            // Both use the caller's SimpleDateFormat, so its pattern alone decides whether dates,
            // times or both appear.
            if (current) {
                period = LayoutNodes.join3(dateFormat.format(Date(trip.startTime())), " \u00b7 ", LocaleTable.text("yo.araAlt"))
            } else {
                period = LayoutNodes.join3(dateFormat.format(Date(trip.startTime())), " \u2013 ", dateFormat.format(Date(trip.endTime)))
            }
            Label.text(period, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    TextStyleSpec.copy(TextStyleFactory.style(17, 400, 4), colors.secondaryText(), 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                    composer, 0, 3072, 57342)
            // Closes the title column; the show-all pill that follows is the next child of the
            // header row.
            composer.endNode()
            // Show-all pill: clipped with corner radius 28 and filled with colors.surface. Clicks
            // go to the ClickAction stored in the number slot, which the trip constructor filled
            // from onShowAll.
            val showAllButton = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.c(ModifierClip.clip(androidx.compose.foundation.layout.c_2.i(base,
                    Dimens.dp(56)), Shapes.rounded(Dimens.dp(28))), colors.surface()), false, null, RoleValue.box(0), number as ClickAction, 3)
            val showAllPadded = androidx.compose.foundation.layout.a_2.p(Dimens.dp(24), 0.0f, 2, showAllButton)
            val showAllPolicy = Boxes.measurePolicy(center, false)
            val showAllHash = ComposerKt.compositeKeyHash(composer)
            val showAllLocals = composer.currentCompositionLocalMap
            val showAllMaterialized = ModifierMaterializer.materialize(composer, showAllPadded)
            val showAllFactory = NodeOps.defaultFactory()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(showAllFactory)
            } else {
                composer.useNode()
            }
            val showAllSetter = LayoutNodes.applyBox(composer, showAllPolicy, composer, showAllLocals)
            if (composer.inserting || composer.rememberedValue() != showAllHash) {
                HashCombiner.applyKeyHash(showAllHash, composer, showAllHash, showAllSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), showAllMaterialized)
            Label.text(LocaleTable.text("yo.tumu"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec.copy(TextStyleFactory.style(17, 500, 4), colors.text(), 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                    composer, 0, 0, 65534)
            composer.endNode()
            // Menu button: set 12 after the show-all pill, clipped to a circle and filled with
            // colors.surface. Clicks invoke the IconAction stored in the options slot, which came
            // from onMenu.
            val menuButton = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.c(ModifierClip.clip(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.r(base,
                    Dimens.dp(12), 0.0f, 0.0f, 0.0f, 14), Dimens.dp(56)), Shapes.circle()), colors.surface()), false, null, RoleValue.box(0),
                    options as IconAction, 3)
            composer.startReplaceGroup(475844448)
            var semanticsBlock = composer.rememberedValue()
            // The menu semantics lambda takes no inputs, so it is created once on first
            // composition and reused afterwards. clearAndSet then replaces the semantics of the
            // icon inside with only what that lambda sets.
            if (semanticsBlock === empty) {
                semanticsBlock = SemanticsLambda(26)
                composer.updateRememberedValue(semanticsBlock)
            }
            val menuSemantics = semanticsBlock as Function1<*, *>
            composer.endReplaceGroup()
            val menuModifier = SemanticsModifiers.clearAndSet(menuButton, menuSemantics)
            val menuPolicy = Boxes.measurePolicy(center, false)
            val menuHash = ComposerKt.compositeKeyHash(composer)
            val menuLocals = composer.currentCompositionLocalMap
            val menuMaterialized = ModifierMaterializer.materialize(composer, menuModifier)
            val menuFactory = NodeOps.defaultFactory()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(menuFactory)
            } else {
                composer.useNode()
            }
            val menuSetter = LayoutNodes.applyBox(composer, menuPolicy, composer, menuLocals)
            if (composer.inserting || composer.rememberedValue() != menuHash) {
                HashCombiner.applyKeyHash(menuHash, composer, menuHash, menuSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), menuMaterialized)
            val menuIcon = AppIcons.actionIcon()
            val menuTint = colors.text()
            IconView.icon(menuIcon, null, androidx.compose.foundation.layout.c_2.o(base, Dimens.dp(24)), menuTint, composer, 48, 0)
            composer.endNode()
            // Closes the header row. The stats row that follows is the next child of the content
            // column.
            composer.endNode()
            val statsModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.r(base, 0.0f,
                    Dimens.dp(26), 0.0f, 0.0f, 13))
            val bottom = androidx.compose.ui.Alignment.Bottom
            // Stats row: children align to the bottom, so the large distance number and the
            // smaller stat cells share a bottom edge.
            val statsPolicy = Rows.measurePolicy(rowStart, bottom, composer, 48)
            val statsHash = ComposerKt.compositeKeyHash(composer)
            val statsLocals = composer.currentCompositionLocalMap
            val statsMaterialized = ModifierMaterializer.materialize(composer, statsModifier)
            val statsFactory = NodeOps.defaultFactory()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(statsFactory)
            } else {
                composer.useNode()
            }
            val statsSetter = LayoutNodes.applyRow(composer, statsPolicy, composer, statsLocals)
            if (composer.inserting || composer.rememberedValue() != statsHash) {
                HashCombiner.applyKeyHash(statsHash, composer, statsHash, statsSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), statsMaterialized)
            // Weights depend on fuel. With fuel the row is 1.2 + 1 + 0.8 + 1.5 + 1.4 = 5.9, so
            // distance gets about 20% of the width. Wide without fuel it is 1.3 + 1 + 1 + 1.2 =
            // 4.5, so distance gets about 29%. Compact without fuel it is 1.3 + 1 + 0.8 + 1.5 =
            // 4.6.
            val distanceModifier = RowWeights.weight(rowScope, base, if (hasFuel) 1.2f else 1.3f)
            val distancePolicy = Rows.measurePolicy(rowStart, bottom, composer, 48)
            val distanceHash = ComposerKt.compositeKeyHash(composer)
            val distanceLocals = composer.currentCompositionLocalMap
            val distanceMaterialized = ModifierMaterializer.materialize(composer, distanceModifier)
            val distanceFactory = NodeOps.defaultFactory()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(distanceFactory)
            } else {
                composer.useNode()
            }
            val distanceSetter = LayoutNodes.applyRow(composer, distancePolicy, composer, distanceLocals)
            if (composer.inserting || composer.rememberedValue() != distanceHash) {
                HashCombiner.applyKeyHash(distanceHash, composer, distanceHash, distanceSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), distanceMaterialized)
            // The same distance is reused further down as the third input to ValueFormat.score.
            val distance: Double = trip.distance
            Label.text(TripFormat.distance(1, distance), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    TextStyleSpec.copy(TextStyleFactory.styleWithSpacing(-0.02f, if (hasFuel && compact) 60 else if (hasFuel) 70 else if (compact) 76 else 92, 300), colors.text(),
                    0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 3072, 57342)
            val distanceUnit = TripFormat.distanceUnit()
            val distanceUnitStyle = TextStyleSpec.copy(TextStyleFactory.style(if (hasFuel) 22 else 26, 400, 4), colors.secondaryText(), 0L, null, null, null, 0L, null, 0, 0L,
                    null, null, 16777214)
            // The unit label sits 10 after the number. It gets 14 or 18 from Dimens.dp depending
            // on fuel, and its own size is 22 with fuel or 26 without.
            Label.text(distanceUnit,
                    androidx.compose.foundation.layout.a_2.r(base, Dimens.dp(10), 0.0f, 0.0f,
                    Dimens.dp((if (hasFuel) 14 else 18) as Number), 6), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, distanceUnitStyle, composer, 0, 0, 65532)
            composer.endNode()
            // The duration cell always has weight 1.0, whatever the width or fuel state.
            StatCells.statItem(LocaleTable.text("yo.sure"), ValueFormat.duration(trip.duration()), colors, RowWeights.weight(rowScope, base, 1.0f), statSize, composer, 0)
            val batteryLabel = LocaleTable.text("yo.batarya")
            val battery: Number? = trip.batteryUsed()
            // When the trip has no battery figure, an em dash is shown; otherwise the value is
            // formatted as a percentage with 0 decimals. The weight is 1.0 only when wide without
            // fuel, and 0.8 in every other case.
            StatCells.statItem(batteryLabel, if (battery != null) ValueFormat.percent(0, battery.toDouble()) else "\u2014", colors,
                    RowWeights.weight(rowScope, base, if (!compact && !hasFuel) 1.0f else 0.8f), statSize, composer, 0)
            StatCells.statItem(LocaleTable.text("yo.tuketim"), TripFormat.consumption(trip), colors, RowWeights.weight(rowScope, base, if (!compact && !hasFuel) 1.2f else 1.5f), statSize,
                    composer, 0)
            composer.startReplaceGroup(475899245)
            // The fuel cell sits in its own replace group, so it can appear or disappear between
            // recompositions without shifting the slots of the groups after it.
            if (hasFuel) {
                val fuelLabel = LocaleTable.text("yo.benzin")
                val tripDistance = trip.distance
                // The per-100 figure comes from the trip's fuel and distance. validOrNull filters
                // it before display, and a null from that filter shows as a missing value.
                val per100 = TripCalcKt.fuelPer100(1.0, trip.fuelUsed, tripDistance)
                val selection = UnitSelectionHolder.get()
                val per100Value = TripFormat.validOrNull(per100)
                val shownConsumption: Double?
                if (per100Value != null) {
                    val value = per100Value.toDouble()
                    val mpg = FuelUnit.MPG
                    // Unless the chosen fuel unit is MPG, the per-100 value is shown as it is. For
                    // MPG it is inverted, so 5.0 becomes 235.214583 / 5.0 ≈ 47.04. Zero or
                    // negative values give null instead of an infinite or negative result.
                    if (selection.yakit != mpg) {
                        shownConsumption = value
                    } else if (!(value <= 0.0)) {
                        // L/100 km to miles per gallon
                        shownConsumption = 235.214583 / value
                    } else {
                        shownConsumption = null
                    }
                } else {
                    shownConsumption = null
                }
                // The number is formatted with one decimal. The unit text comes from the current
                // unit selection, so the number and its unit follow the same FuelUnit choice.
                StatCells.statItem(fuelLabel, TripFormat.withUnit(ValueFormat.decimal(shownConsumption, 1, 4), TripFormat.consumptionUnit(UnitSelectionHolder.get())), colors,
                        RowWeights.weight(rowScope, base, 1.4f), statSize, composer, 0)
            }
            // Closes the fuel group, then the stats row. The metrics row that follows is the next
            // child of the content column.
            composer.endReplaceGroup()
            composer.endNode()
            val metricsModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.r(base,
                    0.0f, Dimens.dp(24), 0.0f, 0.0f, 13)), Dimens.dp(110))
            // Metrics row: children are spaced 14 apart and aligned to the top. It holds four
            // cells of weight 1.0 each: average speed, top speed, power and one acceleration time.
            val metricsPolicy = Rows.measurePolicy(LayoutHelpers.spacedBy(14), androidx.compose.ui.Alignment.Top, composer, 0)
            val metricsHash = ComposerKt.compositeKeyHash(composer)
            val metricsLocals = composer.currentCompositionLocalMap
            val metricsMaterialized = ModifierMaterializer.materialize(composer, metricsModifier)
            val metricsFactory = NodeOps.defaultFactory()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(metricsFactory)
            } else {
                composer.useNode()
            }
            val metricsSetter = LayoutNodes.applyRow(composer, metricsPolicy, composer, metricsLocals)
            if (composer.inserting || composer.rememberedValue() != metricsHash) {
                HashCombiner.applyKeyHash(metricsHash, composer, metricsHash, metricsSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), metricsMaterialized)
            StatCells.metricItem(LocaleTable.text("yo.ortalama"), TripFormat.speed(trip.averageSpeed()), TripFormat.speedUnit(), colors, RowWeights.weight(rowScope, base, 1.0f), composer, 0)
            StatCells.metricItem(LocaleTable.text("yo.enYuksek"), TripFormat.speed(trip.maxSpeed), TripFormat.speedUnit(), colors, RowWeights.weight(rowScope, base, 1.0f), composer, 0)
            StatCells.metricItem(LocaleTable.text("yo.guc"), TripFormat.power(trip.power), TripFormat.powerUnit(), colors, RowWeights.weight(rowScope, base, 1.0f), composer, 0)
            val accel100: Double? = trip.accel0to100
            val accel80: Double? = trip.accel40to80
            // Shows the 40-80 time only when no 0-100 time was measured
            if (accel100 == null && accel80 != null) {
                composer.startReplaceGroup(475924732)
                StatCells.metricItem("40\u201380", ValueFormat.decimal(accel80, 1, 4), LocaleTable.text("birim.sn"), colors, RowWeights.weight(rowScope, base, 1.0f), composer, 6)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(475928570)
                // The 0–100 branch also runs when both times are null, so the cell still appears
                // and accel100 reaches ValueFormat.decimal as null. The two branches use different
                // group keys. Switching between them therefore replaces the cell rather than
                // updating it in place.
                val accelText = ValueFormat.decimal(accel100, 1, 4)
                val secondsUnit = LocaleTable.text("birim.sn")
                val accelModifier = RowWeights.weight(rowScope, base, 1.0f)
                StatCells.metricItem("0\u2013100", accelText, secondsUnit, colors, accelModifier, composer, 6)
                composer.endReplaceGroup()
            }
            composer.endNode()
            // The weighted spacer takes all remaining column height, pushing the bottom row down
            // to the card's lower edge.
            Spacers.spacer(composer, ColumnScope.weight(columnScope, base, 1.0f))
            val bottomPolicy = Rows.measurePolicy(rowStart, centerVertically, composer, 48)
            val bottomHash = ComposerKt.compositeKeyHash(composer)
            val bottomLocals = composer.currentCompositionLocalMap
            val bottomMaterialized = ModifierMaterializer.materialize(composer, base)
            val bottomFactory = NodeOps.defaultFactory()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(bottomFactory)
            } else {
                composer.useNode()
            }
            val bottomSetter = LayoutNodes.applyRow(composer, bottomPolicy, composer, bottomLocals)
            if (composer.inserting || composer.rememberedValue() != bottomHash) {
                HashCombiner.applyKeyHash(bottomHash, composer, bottomHash, bottomSetter)
            }
            ComposerKt.update(composer, NodeOps.modifierSetter(), bottomMaterialized)
            val events = trip.drivingEvents
            val warnings = trip.drivingWarnings
            // The score is computed from the trip's driving events, warnings and distance. When
            // ValueFormat.score returns null, no pill is drawn. toInt drops any fraction, so a
            // Double score of 87.9 shows as 87.
            val score: Number? = ValueFormat.score(events, warnings, distance)
            composer.startReplaceGroup(475940482)
            if (score != null) {
                val scoreValue = score.toInt()
                // Score pill: corner radius 24 and an accent fill at 0.16 alpha. The label uses
                // the secondary text color, and the number uses the full accent at a larger,
                // bolder size.
                val pillModifier = androidx.compose.foundation.a_2.c(ModifierClip.clip(androidx.compose.foundation.layout.c_2.i(base,
                        Dimens.dp(48)), Shapes.rounded(Dimens.dp(24))), ColorValue.withAlpha(0.16f, colors.accent()))
                val pillPadded = androidx.compose.foundation.layout.a_2.p(Dimens.dp(18), 0.0f, 2, pillModifier)
                val pillPolicy = Rows.measurePolicy(rowStart, centerVertically, composer, 48)
                val pillHash = ComposerKt.compositeKeyHash(composer)
                val pillLocals = composer.currentCompositionLocalMap
                val pillMaterialized = ModifierMaterializer.materialize(composer, pillPadded)
                val pillFactory = NodeOps.defaultFactory()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(pillFactory)
                } else {
                    composer.useNode()
                }
                val pillSetter = LayoutNodes.applyRow(composer, pillPolicy, composer, pillLocals)
                if (composer.inserting || composer.rememberedValue() != pillHash) {
                    HashCombiner.applyKeyHash(pillHash, composer, pillHash, pillSetter)
                }
                ComposerKt.update(composer, NodeOps.modifierSetter(), pillMaterialized)
                Label.text(LocaleTable.text("yo.puan"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec.copy(TextStyleFactory.style(15, 500, 4), colors.secondaryText(), 0L, null, null, null, 0L, null, 0, 0L, null, null,
                        16777214), composer, 0, 0, 65534)
                val scoreText = scoreValue.toString()
                val scoreStyle = TextStyleSpec.copy(TextStyleFactory.style(22, 600, 4), colors.accent(), 0L, null, null, null, 0L, null, 0, 0L, null, null,
                        16777214)
                Label.text(scoreText, androidx.compose.foundation.layout.a_2.r(base, Dimens.dp(10), 0.0f, 0.0f, 0.0f, 14), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scoreStyle, composer, 0, 0, 65532)
                composer.endNode()
            }
            composer.endReplaceGroup()
            val regen: Number? = trip.regenEnergy
            composer.startReplaceGroup(475956764)
            // Regenerated energy appears only when the trip reports a value. It is formatted with
            // two decimals and a fixed kWh suffix appended after the localized label.
            if (regen != null) {
                val regenValue = regen.toDouble()
                val regenText = LocaleTable.text("yo.rejen") + " " + ValueFormat.decimal(regenValue, 2, 4) + " kWh"
                val regenStyle = TextStyleSpec.copy(TextStyleFactory.style(16, 500, 4), colors.secondaryText(), 0L, null, null, null, 0L, null, 0, 0L, null, null,
                        16777214)
                Label.text(regenText, androidx.compose.foundation.layout.a_2.r(base, Dimens.dp(18), 0.0f, 0.0f, 0.0f, 14), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, regenStyle, composer, 0, 0, 65532)
            }
            composer.endReplaceGroup()
            // fuel is cleared unless it is strictly above zero, so 0, negative values and NaN all
            // hide the bottom fuel text. The stats-row fuel cell only needs fuelUsed to be
            // non-null. For example, fuelUsed = 0.0 shows the fuel cell but no bottom line.
            if (fuel == null || !(fuel.toDouble() > 0.0)) {
                fuel = null
            }
            composer.startReplaceGroup(475969745)
            if (fuel != null) {
                val liters = fuel.toDouble()
                val fuelLabel = LocaleTable.text("yo.benzin")
                val selection = UnitSelectionHolder.get()
                // gallons decides both the conversion and the suffix in this block, so the amount
                // and its unit always match. For example, 10 L shown in gallons is 10 /
                // 3.785411784 ≈ 2.64 gal.
                val gallons = selection.yakit == FuelUnit.MPG
                val fuelAmount = TripFormat.validOrNull(liters)
                val shownAmount: Double?
                if (fuelAmount != null) {
                    val amount = fuelAmount.toDouble()
                    // Liters to US gallons
                    shownAmount = if (gallons) amount / 3.785411784 else amount
                } else {
                    shownAmount = null
                }
                val fuelText = LayoutNodes.join3(fuelLabel, " ", TripFormat.withUnit(ValueFormat.decimal(shownAmount, 2, 4), if (gallons) "gal" else "L"))
                val fuelStyle = TextStyleSpec.copy(TextStyleFactory.style(16, 500, 4), colors.secondaryText(), 0L, null, null, null, 0L, null, 0, 0L, null, null,
                        16777214)
                Label.text(fuelText, androidx.compose.foundation.layout.a_2.r(base, Dimens.dp(18), 0.0f, 0.0f, 0.0f, 14), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, fuelStyle, composer, 0, 3072, 57340)
            }
            composer.endReplaceGroup()
            val eventsText = ValueFormat.eventsSummary(events, warnings)
            composer.startReplaceGroup(475979547)
            // The events summary appears only when ValueFormat.eventsSummary returns text. Its
            // weight of 1.0 lets it take whatever bottom-row width the pill, regen and fuel texts
            // leave.
            if (eventsText != null) {
                val eventsStyle = TextStyleSpec.copy(TextStyleFactory.style(16, 400, 4), colors.hintText(), 0L, null, null, null, 0L, null, 0, 0L, null, null,
                        16777214)
                Label.text(eventsText,
                        RowWeights.weight(rowScope, androidx.compose.foundation.layout.a_2.r(base, Dimens.dp(18), 0.0f, 0.0f, 0.0f, 14),
                        1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, eventsStyle, composer, 0, 3120,
                        55292)
            }
            composer.endReplaceGroup()
            composer.endNode()
            // Closes the bottom row and then the content column. The progress bar below is
            // therefore a child of the outer card box, aligned to its bottom start and drawn over
            // the column's lower edge.
            composer.endNode()
            // Progress bar along the bottom edge of the card
            Boxes.box(androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.g(with(boxScope) { base.align(
                    androidx.compose.ui.Alignment.BottomStart) }, ((tertiary as AnimatedValue).value() as Number).toFloat()), Dimens.dp(3)), ColorValue.withAlpha(0.6f, colors.accent())), composer,
                    0)
            // Closes the outer card box. The bar above reads the current value of the progress
            // animation when composed. That float goes into the sizing call, and the bar is 3 high
            // in the accent at 0.6 alpha.
            composer.endNode()
        }
        return Unit
    }

    /**
     * Entry point called by Compose with scope, composer and changed flags. Mode 0 delegates to
     * tripSummary, while every other mode draws the gauge card, expecting a ColumnScope as scope.
     * Both branches return Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> return tripSummary(scopeArg, composerArg, changedArg)
            else -> {
                val scope = scopeArg as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Gauge skipping does not consult the scope. It skips only when (changed and 0x11)
                // == 16, meaning bit 4 is set and bit 0 is clear, and the composer allows
                // skipping. So 16 skips, while 17 or 0 recompose.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = androidx.compose.ui.Modifier
                    val fillMax = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                    composer.startReplaceGroup(-1130511190)
                    val title = primary as String?
                    val titleChanged = composer.changed(title)
                    val value = secondary as String?
                    val valueChanged = titleChanged or composer.changed(value)
                    val unit = tertiary as String?
                    val unitChanged = valueChanged or composer.changed(unit)
                    val note = footer as String?
                    val textsChanged = unitChanged or composer.changed(note)
                    var semanticsBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (textsChanged || semanticsBlock === empty) {
                        semanticsBlock = SemanticsTextBlock(title, value, unit, note, 21)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val semantics = semanticsBlock as Function1<*, *>
                    composer.endReplaceGroup()
                    val merged = SemanticsModifiers.semantics(fillMax, true, semantics)
                    val topStart = androidx.compose.ui.Alignment.TopStart
                    val cardPolicy = Boxes.measurePolicy(topStart, false)
                    // This branch uses compoundKeyHash and the NodeOps setter objects directly,
                    // but follows the same emit sequence as tripSummary. One factory and one set
                    // of setters are reused for every node below.
                    val cardHash = composer.compoundKeyHash
                    val cardLocals = composer.currentCompositionLocalMap
                    val cardMaterialized = ModifierMaterializer.materialize(composer, merged)
                    val factory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.setMeasurePolicy
                    ComposerKt.update(composer, setPolicy, cardPolicy)
                    val setLocals = NodeOps.setLocalMap
                    ComposerKt.update(composer, setLocals, cardLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != cardHash) {
                        HashCombiner.applyKeyHash(cardHash, composer, cardHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    ComposerKt.update(composer, setModifier, cardMaterialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // Fixed sizes here are written as value / 1.5, the same 1.5 factor passed to
                    // LayoutHelpers.scaled. For example, 10 / 1.5 ≈ 6.67 and 460 / 1.5 ≈ 306.67.
                    val gaugeArea = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.a_2.r(base,
                            10.toFloat() / 1.5f, LayoutHelpers.scaled(1.5f, 20), 0.0f, 0.0f, 12), LayoutHelpers.scaled(1.5f, 600),
                            460.toFloat() / 1.5f)
                    val gaugePolicy = Boxes.measurePolicy(topStart, false)
                    val gaugeHash = composer.compoundKeyHash
                    val gaugeLocals = composer.currentCompositionLocalMap
                    val gaugeMaterialized = ModifierMaterializer.materialize(composer, gaugeArea)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.update(composer, setPolicy, gaugePolicy)
                    ComposerKt.update(composer, setLocals, gaugeLocals)
                    if (composer.inserting || composer.rememberedValue() != gaugeHash) {
                        HashCombiner.applyKeyHash(gaugeHash, composer, gaugeHash, setKeyHash)
                    }
                    ComposerKt.update(composer, setModifier, gaugeMaterialized)
                    val canvasModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                    composer.startReplaceGroup(534402564)
                    val palette = theme as CarColorPalette?
                    val paletteChanged = composer.changed(palette)
                    val reading = number as Double?
                    val readingChanged = paletteChanged or composer.changed(reading)
                    val holder = options as State<Any?>?
                    val holderChanged = readingChanged or composer.changed(holder)
                    val active = highlighted
                    // The draw block is keyed on palette, reading, the State holder and
                    // highlighted. These use the same non-short-circuit or chain, so each changed
                    // call runs every time and a change in any input creates a new GaugeDrawBlock.
                    val drawChanged = holderChanged or composer.changed(active)
                    var drawBlock = composer.rememberedValue()
                    if (drawChanged || drawBlock === empty) {
                        drawBlock = GaugeDrawBlock(palette, reading, active, holder)
                        composer.updateRememberedValue(drawBlock)
                    }
                    val draw = drawBlock as Function1<*, *>
                    composer.endReplaceGroup()
                    // The canvas is the first child of the gauge box and the text column the
                    // second. Box draws later children on top, so the texts appear over the gauge
                    // drawing.
                    DrawCanvas.canvas(canvasModifier, draw, composer, 6)
                    val textWidth = androidx.compose.foundation.layout.c_2.g(base, 1.0f)
                    val textArea = androidx.compose.foundation.layout.a_2.l(0.0f,
                            178.toFloat() / 1.5f, 1, textWidth)
                    val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                    val textPolicy = Columns.measurePolicy(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composer, 48)
                    val textHash = composer.compoundKeyHash
                    val textLocals = composer.currentCompositionLocalMap
                    val textMaterialized = ModifierMaterializer.materialize(composer, textArea)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.update(composer, setPolicy, textPolicy)
                    ComposerKt.update(composer, setLocals, textLocals)
                    if (composer.inserting || composer.rememberedValue() != textHash) {
                        HashCombiner.applyKeyHash(textHash, composer, textHash, setKeyHash)
                    }
                    ComposerKt.update(composer, setModifier, textMaterialized)
                    // The gauge branch requires a non-null palette: the !! here throws before any
                    // text is emitted if theme was null. After this line palette is smart-cast and
                    // used without further checks.
                    val titleStyle = TextStyleSpec.copy(TextStyles.title, palette!!.text, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214)
                    Label.text(primary as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            titleStyle, composer, 0, 3072, 57342)
                    // Value row: the large value and its unit align to the bottom, and the unit
                    // gets an extra scaled offset of 14.
                    val valuePolicy = LayoutHelpers.rowPolicy(10, 1.5f, androidx.compose.ui.Alignment.Bottom, composer, 48)
                    val valueHash = composer.compoundKeyHash
                    val valueLocals = composer.currentCompositionLocalMap
                    val valueMaterialized = ModifierMaterializer.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.update(composer, setPolicy, valuePolicy)
                    ComposerKt.update(composer, setLocals, valueLocals)
                    if (composer.inserting || composer.rememberedValue() != valueHash) {
                        HashCombiner.applyKeyHash(valueHash, composer, valueHash, setKeyHash)
                    }
                    ComposerKt.update(composer, setModifier, valueMaterialized)
                    val valueBaseStyle = TextStyles.value
                    val valueSize = Dimens.sp(128)
                    val valueLineHeight = Dimens.sp(128)
                    // The value uses the accent color only when highlighted is true and a reading
                    // exists; otherwise it uses the palette's text color. Size and line height are
                    // both set to 128 sp.
                    val valueStyle = TextStyleSpec.copy(valueBaseStyle, if (active && reading != null) palette.accent else palette.text, valueSize, null, null, null, 0L, null, 0, valueLineHeight,
                            null, null, 16646140)
                    Label.text(secondary as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            valueStyle, composer, 0, 3072, 57342)
                    val unitStyle = TextStyleSpec.copy(textStyle(36, 550, 0.0f), palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L,
                            null, null, 16777214)
                    val unitModifier = androidx.compose.foundation.layout.a_2.r(base, 0.0f, 0.0f, 0.0f, LayoutHelpers.scaled(1.5f, 14), 7)
                    Label.text(tertiary as String?, unitModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            unitStyle, composer, 0, 3072, 57340)
                    composer.endNode()
                    val noteBaseStyle = TextStyles2.body
                    val noteSize = Dimens.sp(22)
                    val noteStyle = TextStyleSpec.copy(noteBaseStyle, palette.textMuted, noteSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)
                    // The note is the footer string from the gauge constructor. It is drawn in the
                    // muted color at 22 sp, below the value row with a scaled top offset of 6.
                    Label.text(note,
                            androidx.compose.foundation.layout.a_2.r(base, 0.0f, LayoutHelpers.scaled(1.5f, 6), 0.0f, 0.0f, 13),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, noteStyle, composer, 0, 3120,
                            55292)
                    // Closes the text column, then the gauge box. The footer row that follows is
                    // the card box's second child.
                    composer.endNode()
                    composer.endNode()
                    // The footer row is aligned to the card's bottom centre with full width, using
                    // scaled offsets of 28 on both sides and 22 below.
                    val footerModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.c_2.g(with(boxScope) { base.align(
                            androidx.compose.ui.Alignment.BottomCenter) }, 1.0f), LayoutHelpers.scaled(1.5f, 28), 0.0f, LayoutHelpers.scaled(1.5f, 28), LayoutHelpers.scaled(1.5f, 22), 2)
                    // SpaceBetween puts the first and third labels at the row's edges. The middle
                    // label has weight 1.0 with horizontal padding of 12 and fills the space
                    // between them.
                    val footerPolicy = Rows.measurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.Top, composer, 6)
                    val footerHash = composer.compoundKeyHash
                    val footerLocals = composer.currentCompositionLocalMap
                    val footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.update(composer, setPolicy, footerPolicy)
                    ComposerKt.update(composer, setLocals, footerLocals)
                    if (composer.inserting || composer.rememberedValue() != footerHash) {
                        HashCombiner.applyKeyHash(footerHash, composer, footerHash, setKeyHash)
                    }
                    ComposerKt.update(composer, setModifier, footerMaterialized)
                    val rowScope = RowScope.instance
                    val footerStyle = TextStyleSpec.copy(TextStyles.footer, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214)
                    // params must hold a Triple here; the trip constructor's SimpleDateFormat
                    // would fail this cast. Each element is then cast to String?, so a null
                    // element is passed on to Label.text, while a non-string element fails its
                    // cast.
                    val labels = params as Triple<*, *, *>
                    Label.text(labels.first as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            null, footerStyle, composer, 0, 3072, 57342)
                    Label.text(labels.second as String?, LayoutHelpers.horizontalPadding(12, 1.5f, rowScope.weight(base, 1.0f, true), 0.0f, 2), 0L, 0L, null, null,
                            null, 0L, null, TextAlign(3), 0L, 2, false, 1, 0, null, footerStyle, composer, 0, 3120, 54780)
                    Label.text(labels.third as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            null, footerStyle, composer, 0, 3072, 57342)
                    composer.endNode()
                    // Closes the footer row and then the card box opened at the start of this
                    // branch.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
