/*
 * Implements one Function2 whose body is picked by caseId, so a single class can serve many
 * Compose callbacks. Most cases treat p1 as the Composer and forward the stored second, flag and
 * first values to a composable, passing mask with its lowest bit set through updateChangedFlags.
 * Case 5 is instead a draw callback: p1 is the DrawScope, p2 the canvas Size, and mask is the
 * number of segments to divide the panel into. The secondary constructors fix caseId and reorder
 * arguments so the stored values line up with the casts in invoke.
 */
package app.climate.ui

import androidx.compose.runtime.Composer
import K.updateChangedFlags
import app.actions.LayoutMath
import app.consumption.ui.BydScreens
import app.dashboard.DashboardScreen
import app.dashboard.DialSettings
import app.dashboard.GaugeData
import app.dashboard.StringCallback
import app.hashing.BrushFactory
import app.recording.MathUtils
import app.recording.ProcessingResult
import app.ui2.ClipChannel
import app.torvetro.arac.ui.UyariActivity
import app.torvetro.ui.AutomationListScreen
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.CameraScreens
import app.torvetro.ui.CardModel
import app.torvetro.ui.ClimateColors
import app.torvetro.ui.ComposeScreens
import app.torvetro.ui.OptionRenderer
import app.torvetro.ui2.ActionList
import app.torvetro.ui2.ApiClient
import app.torvetro.ui2.ClimateProperties
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.SpeedView
import app.torvetro.ui2.Theme
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.runtime.internal.ComposableLambda

/** [caseId]'ye göre seçilen iki argümanlı Compose geri çağırmaları. */
internal class LambdaDispatcher(
    val second: Any?,
    val first: Any?,
    val flag: Boolean,
    val mask: Int,
    val caseId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Same as the primary constructor with flag before first. The caller supplies caseId, so the
     * stored types must match that case's casts.
     */
    constructor(second: Any?, flag: Boolean, first: Any?, mask: Int, caseId: Int) :
        this(second, first, flag, mask, caseId)

    /**
     * Fixes caseId 7. The (Any?) -> Unit is stored as second and the () -> Unit as first, matching
     * the order in which case 7 passes them to AutomationListScreen.
     */
    constructor(first: () -> Unit, second: (Any?) -> Unit, flag: Boolean, mask: Int) :
        this(second, first, flag, mask, 7)

    /**
     * Fixes caseId 5, the drawing case. Here mask is a segment count, not a changed-flags value.
     */
    constructor(second: ApiClient, first: ClimateColors, mask: Int, flag: Boolean) :
        this(second, first, flag, mask, 5)

    /**
     * Fixes caseId 4, for renderToggleRow.
     */
    constructor(flag: Boolean, first: () -> Unit, second: ComposableLambda, mask: Int) :
        this(second, first, flag, mask, 4)

    /**
     * Always returns Unit. A caseId that does not match the stored value types fails with a cast
     * error only when the callback is invoked, not at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            // Every composable case passes mask or 1, so bit 0 is always set. For example, mask 6
            // is passed as 7 and mask 5 stays 5.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                addButton(
                    second as CamColorScheme,
                    flag,
                    first as () -> Unit,
                    p1 as Composer,
                    updateChangedFlags(mask or 1)
                )
            }
            1 -> DashboardScreen.OverlayContent(
                second as DialSettings,
                first as GaugeData,
                flag,
                p1 as Composer,
                updateChangedFlags(mask or 1)
            )
            // Unlike the other cases, this calls a member on the stored UyariActivity instead of a
            // top-level or object function.
            2 -> {
                (second as UyariActivity).renderContent(
                    first as ClipChannel,
                    flag,
                    p1 as Composer,
                    updateChangedFlags(mask or 1)
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                CameraScreens.SelectableItem(
                    second as CardModel,
                    flag,
                    first as () -> Unit,
                    p1 as Composer,
                    updateChangedFlags(mask or 1)
                )
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                ComposeScreens.renderToggleRow(
                    flag,
                    first as () -> Unit,
                    second as ComposableLambda,
                    p1 as Composer,
                    updateChangedFlags(mask or 1)
                )
            }
            // Draws a rounded panel filling the canvas. The KIZAK type gets a slide style; every
            // other ApiClient gets a panel style with optional dividers.
            5 -> {
                val scope = p1 as DrawScope
                val canvasSize = p2 as Size
                val rect = BydScreens.createRectFromSize(0L, canvasSize)
                val type = second as ApiClient
                val colors = first as ClimateColors
                if (type == ApiClient.KIZAK) {
                    val radius = LayoutMath.scaledPx(22, 1.5f, scope)
                    val cornerRadius = ClimateProperties.createArgsBuilder(radius, radius)
                    // Layers are painted in order: the gradient fill, then the outline, then a
                    // 1.5-pixel highlight stroke, so later strokes sit on top of the fill.
                    scope.drawRoundRect(
                        brush = BrushFactory.gradientOf(colors.slideGradient, rect.top, rect.bottom),
                        topLeft = rect.topLeft,
                        size = rect.size,
                        cornerRadius = cornerRadius
                    )
                    val strokeWidth = LayoutMath.scaledIntPx(7, 1.5f, scope)
                    val gap = LayoutMath.scaledIntPx(3, 1.5f, scope)
                    OptionRenderer.drawRoundRectStroke(
                        scope,
                        rect,
                        radius,
                        colors.slideOutline,
                        strokeWidth,
                        gap
                    )
                    // The stops keep the highlight transparent down to 60% of the rect's height,
                    // then blend toward slideHighlight at the bottom. Only the lower part of the
                    // border is lit.
                    val reflectBrush = BrushFactory.gradientOfStops(
                        arrayOf<Pair<Float, Color>>(
                            Pair(0.6f, androidx.compose.ui.graphics.Color.Transparent),
                            Pair(1.0f, colors.slideHighlight)
                        ),
                        rect.top,
                        rect.bottom
                    )
                    scope.drawRoundRect(
                        brush = reflectBrush,
                        topLeft = rect.topLeft,
                        size = rect.size,
                        cornerRadius = cornerRadius,
                        style = Stroke(width = 1.5f)
                    )
                } else {
                    // Uses the same corner radius as the KIZAK branch, so both panel styles share
                    // a silhouette.
                    val radius = LayoutMath.scaledPx(22, 1.5f, scope)
                    val cornerRadius = ClimateProperties.createArgsBuilder(radius, radius)
                    scope.drawRoundRect(
                        brush = BrushFactory.gradientOf(colors.panelGradient, rect.top, rect.bottom),
                        topLeft = rect.topLeft,
                        size = rect.size,
                        cornerRadius = cornerRadius
                    )
                    // The plain border is drawn before the gradient stroke so the top glow
                    // overlays it.
                    scope.drawRoundRect(
                        colors.panelBorder,
                        topLeft = rect.topLeft,
                        size = rect.size,
                        cornerRadius = cornerRadius,
                        style = Stroke(width = 1.5f)
                    )
                    // The top stop's colour is built from panelBorder and a factor scaled by 2.5
                    // and capped at 1.0 by clampMax. The stroke fades to transparent by 30% of the
                    // height, so only the upper edge glows.
                    val bodyBrush = BrushFactory.gradientOfStops(
                        arrayOf<Pair<Float, Color>>(
                            Pair(
                                0.0f,
                                d0.u_2.c(
                                    MathUtils.clampMax(
                                        d0.u_2.e(colors.panelBorder) * 2.5f, 1.0f
                                    ),
                                    colors.panelBorder
                                )
                            ),
                            Pair(0.3f, androidx.compose.ui.graphics.Color.Transparent)
                        ),
                        rect.top,
                        rect.bottom
                    )
                    scope.drawRoundRect(
                        brush = bodyBrush,
                        topLeft = rect.topLeft,
                        size = rect.size,
                        cornerRadius = cornerRadius,
                        style = Stroke(width = 1.5f)
                    )
                    // Draws mask - 1 dividers between mask equal segments, so mask 0 or 1 draws
                    // none. For example, a height of 300 with mask 3 gives segments of 100, with
                    // dividers at top + 100 and top + 200.
                    for (dividerIndex in 1 until mask) {
                        // The gap term is zero, so each segment is simply the extent divided by
                        // mask. The division only runs inside the loop, where mask is at least 2.
                        val itemHeight = (rect.height - (mask - 1) * 0.0f) / mask
                        val itemWidth = (rect.width - (mask - 1) * 0.0f) / mask
                        // When flag is true, segments stack vertically and dividers run
                        // horizontally. When false, segments sit side by side and dividers run
                        // vertically.
                        val divider = if (flag)
                            Rect(
                                rect.left,
                                rect.top + (itemHeight + 0.0f) * dividerIndex.toFloat(),
                                rect.right,
                                rect.top + (itemHeight + 0.0f) * dividerIndex.toFloat() + itemHeight
                            )
                        else
                            Rect(
                                rect.left + (itemWidth + 0.0f) * dividerIndex.toFloat(),
                                rect.top,
                                rect.left + (itemWidth + 0.0f) * dividerIndex.toFloat() + itemWidth,
                                rect.bottom
                            )
                        // Each divider is inset by 30% of the segment's length at both ends. For
                        // example, a width of 200 draws the line from left + 60 to right - 60
                        // along the segment's top edge.
                        if (flag)
                            scope.drawLine(
                                colors.dividerColor,
                                ComponentUtils.packFloatPair(
                                    divider.left + divider.width * 0.3f,
                                    divider.top
                                ),
                                ComponentUtils.packFloatPair(
                                    divider.right - divider.width * 0.3f,
                                    divider.top
                                ),
                                strokeWidth = 1.5f
                            )
                        else
                            scope.drawLine(
                                colors.dividerColor,
                                ComponentUtils.packFloatPair(
                                    divider.left,
                                    divider.top + divider.height * 0.3f
                                ),
                                ComponentUtils.packFloatPair(
                                    divider.left,
                                    divider.bottom - divider.height * 0.3f
                                ),
                                strokeWidth = 1.5f
                            )
                    }
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                ComposeScreens.showTimedImage(
                    second as ProcessingResult,
                    flag,
                    first as (Any?) -> Unit,
                    p1 as Composer,
                    updateChangedFlags(mask or 1)
                )
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                AutomationListScreen(
                    first as () -> Unit,
                    second as (Any?) -> Unit,
                    flag,
                    p1 as Composer,
                    updateChangedFlags(mask or 1)
                )
            }
            8 -> {
                ComposeScreens.SectionCard(
                    second as String,
                    flag,
                    first as StringCallback,
                    p1 as Composer,
                    updateChangedFlags(mask or 1)
                )
            }
            9 -> {
                SpeedView(
                    second as Theme,
                    flag,
                    first as androidx.compose.ui.Modifier,
                    p1 as Composer,
                    updateChangedFlags(mask or 1)
                )
            }
            // The stored second value may be any Set. Its element type is not checked here.
            10 -> {
                ComponentUtils.showWheelDirections(
                    second as Set<*>,
                    flag,
                    first as androidx.compose.ui.Modifier,
                    p1 as Composer,
                    updateChangedFlags(mask or 1)
                )
            }
            else -> {
                // Every caseId outside 0 to 10 lands here, so an unexpected id renders ActionList.
                // If the stored values are not a String and a callback, the cast fails.
                @Suppress("UNCHECKED_CAST")
                ActionList(
                    second as String,
                    flag,
                    first as (Any?) -> Unit,
                    p1 as Composer,
                    updateChangedFlags(mask or 1)
                )
            }
        }
        // Unit is returned because Function2 must yield a value. Callers ignore it.
        return Unit
    }
}
