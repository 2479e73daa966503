/*
 * Composes a dashboard inside a BoxWithConstraints. It derives a scale and two offsets from the
 * box size, draws a canvas with them, composes an overlay from the same numbers, adds the state
 * layer, and then builds a header column. The column holds the drive status, a row with the
 * formatted speed and its unit, and a row of four gear cells. textColor paints the speed and the
 * selected cell, subTextColor the unit and the unselected letters, and colorPrimary the selected
 * letter. The draw lambda is remembered and rebuilt only when its three inputs change.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import app.climate.theme.ScreenState
import app.climate.theme.ThemeLocals
import app.climate.ui.GroupCloser
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.format.Formats
import app.dashboard.GaugeData
import app.dashboard.RoadCondition
import app.torvetro.scale.ScaledUnits
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class DashboardContent(
    val colorPrimary: Long,
    val colorSecondary: Long,
    val state: ScreenState,
    val model: GaugeData,
    val enabled: Boolean,
    val style: RoadCondition,
    val scrollState: MutableState<Any?>,
    val textColor: Long,
    val subTextColor: Long,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val scope = scopeArg as androidx.compose.foundation.layout.BoxWithConstraintsScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // If bits 6 of changed are zero, the caller gave no verdict on scope, so the composer is
        // asked: 4 if it changed, 2 if not.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skipping needs the masked bits to equal 18 exactly; a changed scope leaves 4 instead of
        // 2 in the low bits, so the body runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val constraints = scope.constraints
            val fullWidth = P0.a_2.h(constraints).toFloat()
            val bodyHeight = P0.a_2.g(constraints).toFloat()
            // Fit the reference layout into the box; the scale never drops below 0.05.
            val wt = Math.min(fullWidth / 1300.0F, 0.75F * bodyHeight / 720.0F).coerceAtLeast(0.05F)
            // For a 1300 by 960 box both ratios are 1.0, so wt is 1.0, needlepivot is 650 - 960 =
            // -310 and insetMargin is 960 - 720 = 240. For 650 by 720 the width ratio 0.5 beats
            // 0.75, giving -155 and 360.
            val needlepivot = fullWidth / 2 - 960.0F * wt
            val insetMargin = bodyHeight - 720.0F * wt
            val modifier = androidx.compose.ui.Modifier
            val canvasModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
            composer.startReplaceGroup(633426093)
            val primary = colorPrimary
            // The non-short-circuit or makes every changed call run and record its value on each
            // composition; with || a true first check would skip the others and leave their stored
            // values stale.
            val invalid = composer.changed(primary) or composer.changed(insetMargin) or composer.changed(colorSecondary)
            var onDraw = composer.rememberedValue()
            // The lambda is rebuilt when any input changed, or on first composition while the slot
            // is still empty.
            if (invalid || onDraw === Composer.Empty) {
                onDraw = SpeedLambda(colorPrimary, insetMargin, colorSecondary)
                composer.updateRememberedValue(onDraw)
            }
            composer.endReplaceGroup()
            b3.x_2.d(canvasModifier, onDraw as (Any?) -> Any?, composer, 6)
            // Density(1.0F, 1.0F) sets both the density and the font scale to 1.
            val densityValue = androidx.compose.ui.platform.LocalDensity.a(androidx.compose.ui.unit.Density(1.0F, 1.0F))
            val data = model
            val road = style
            val scroll = scrollState
            val isEnabled = enabled
            // The overlay gets the same wt, needlepivot and insetMargin as the draw lambda, so
            // drawn and composed layers share one scale and origin.
            K.d_2.a(
                densityValue,
                S.f_2.c(1597544635, DashboardOverlay(wt, needlepivot, insetMargin, data, isEnabled, road, scroll), composer),
                composer,
                56,
            )
            // A box draws later children over earlier ones, so the state layer sits above the
            // canvas and overlay, and the header column sits above all three.
            StateViews.stateLayer(state, composer, 0)
            val headerModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
            ThemeLocals.localScale
            // The start padding is 32 / 1.5, about 21.33; the top and end values come from
            // ScaledUnits.scaled with 28 and 32.
            val paddingStart = 32.toFloat() / 1.5F
            val paddingEnd = ScaledUnits.scaled(1.5F, 32)
            val columnModifier = androidx.compose.foundation.layout.a_2.r(
                headerModifier, paddingStart, ScaledUnits.scaled(1.5F, 28), paddingEnd, 0.0F, 8,
            )
            androidx.compose.foundation.layout.Arrangement.Start
            val columnPolicy = s.v_2.a(ScaledUnits.spacing(1.5F, 18), androidx.compose.ui.Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = W.a_2.d(composer, columnModifier)
            val factory = u0.j_2.b
            // This node is the column; the drive status and both rows below are emitted while it
            // is the current node, so they become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = u0.j_2.f
            K.d_2.c0(composer, setMeasurePolicy, columnPolicy)
            val setLocals = u0.j_2.e
            K.d_2.c0(composer, setLocals, columnLocals)
            val setKeyHash = u0.j_2.g
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                HashCombiner.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = u0.j_2.d
            K.d_2.c0(composer, setModifier, columnMaterialized)
            val startAlignment = androidx.compose.ui.Alignment.CenterHorizontally
            val alignElement = HorizontalAlignElement(startAlignment)
            CommonComponents.driveStatus(data, enabled, alignElement, composer, 0)

            // Value and unit row.
            val rowPolicy = ScaledUnits.rowPolicy(10, 1.5F, androidx.compose.ui.Alignment.Bottom, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = W.a_2.d(composer, modifier)
            // This uses the same insert-or-reuse step as the column, nested inside it; the row
            // ends at the endNode after the unit text.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
            K.d_2.c0(composer, setLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                HashCombiner.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            K.d_2.c0(composer, setModifier, rowMaterialized)
            val speed = data.speed
            // A null speed is passed to formatValue as null, not skipped, so the value text is
            // composed in every case.
            val speedText = Formats.formatValue(speed?.toDouble())
            // Boxes narrower than 700 pixels use size 96 instead of 132; a 650-wide box, for
            // example, shows the speed at 96.
            val speedStyle = TypeScale.spacedStyle(-0.04F, if (fullWidth < 700.0F) 96 else 132, 300)
            val valueColor = textColor
            H.K1_2.b(
                speedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                D0.L_2.a(speedStyle, valueColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                composer, 0, 3072, 57342,
            )
            val unitText = Formats.unitLabel()
            val unitBaseStyle = TypeScale.sizedStyle(22, 500, 4)
            val unitColor = subTextColor
            val unitStyle = D0.L_2.a(unitBaseStyle, unitColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            H.K1_2.b(
                unitText,
                androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, 0.0F, 0.0F, ScaledUnits.scaled(1.5F, 18), 7),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, unitStyle,
                composer, 0, 3072, 57340,
            )
            composer.endNode()

            // Gear row.
            val gearPolicy = s.h0_2.b(s.k_2.g(8.toFloat() / 1.5F), androidx.compose.ui.Alignment.Top, composer, 0)
            val gearHash = composer.compoundKeyHash
            val gearLocals = composer.currentCompositionLocalMap
            val gearMaterialized = W.a_2.d(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, setMeasurePolicy, gearPolicy)
            K.d_2.c0(composer, setLocals, gearLocals)
            if (composer.inserting || composer.rememberedValue() != gearHash) {
                HashCombiner.applyKeyHash(gearHash, composer, gearHash, setKeyHash)
            }
            K.d_2.c0(composer, setModifier, gearMaterialized)
            composer.startReplaceGroup(284502145)
            // The cells are emitted in the fixed order P, R, N, D, one centered box node each, all
            // in the same row.
            for (gear in listOf("P", "R", "N", "D")) {
                val currentGear = data.gear
                // M and S light up the D cell and show their own letter there.
                val selected = currentGear == gear || (gear == "D" && currentGear in setOf("M", "S"))
                // Only the selected cell is filled with textColor; the others get a different
                // fill.
                val cellModifier = androidx.compose.foundation.a_2.b(
                    L2.z7.w0(ScaledUnits.square(48, 1.5F, modifier), y.e_2.a),
                    if (selected) valueColor else d0.u_2.f,
                    d0.P_2.a,
                )
                val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.Center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = W.a_2.d(composer, cellModifier)
                val boxFactory = u0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                K.d_2.c0(composer, u0.j_2.f, boxPolicy)
                K.d_2.c0(composer, u0.j_2.e, boxLocals)
                val boxSetKeyHash = u0.j_2.g
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    HashCombiner.applyKeyHash(boxHash, composer, boxHash, boxSetKeyHash)
                }
                K.d_2.c0(composer, u0.j_2.d, boxMaterialized)
                H.K1_2.b(
                    if (gear == "D" && selected) (currentGear ?: "") else gear,
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    D0.L_2.a(
                        TypeScale.sizedStyle(22, 500, 4), if (selected) primary else unitColor,
                        0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214,
                    ),
                    composer, 0, 0, 65534,
                )
                composer.endNode()
            }
            GroupCloser.close(composer, false, true, true)
        }
        return Unit
    }
}
