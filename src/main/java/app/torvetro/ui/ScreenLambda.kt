/*
 * Carries one of three composable bodies in a single Function3 object. Each constructor fixes kind
 * and fills the same five generic fields, and invoke casts them back to the types that kind
 * expects. Kinds 0 and 2 emit UI, return Unit and skip when Compose reports nothing changed; kind
 * 1 returns a Modifier built from p1. Every body keeps its remembered lambdas inside replace
 * groups with constant keys, rebuilding each only when the inputs it was made from change.
 */
package app.torvetro.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ColorMatrixColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.activity.compose.ManagedActivityResultLauncher
import app.climate.theme.AppIcons
import app.compose.ComposeGroups
import app.compose.GroupContent
import app.graphics.BackdropImage
import app.i18n.Localization
import app.lambdas.ComposableLambdas
import app.map.MapRepository
import app.modifiers.CamModifiers
import app.shape.CamShape
import app.transfer.LambdaDispatcher

// kind 0 builds a group row, 1 decorates a Modifier, 2 shows an option selector
class ScreenLambda : Function3<Any, Composer, Int, Any> {
    /**
     * The meaning of target, flag, secondFlag and payload depends on kind. Each cast in invoke
     * expects the types the matching constructor stores and throws ClassCastException otherwise.
     */
    val kind: Int
    val target: Any
    val flag: Boolean
    val secondFlag: Boolean
    val payload: Any

    constructor(launcher: ManagedActivityResultLauncher, flag: Boolean, secondFlag: Boolean, colors: CamColorScheme) {
        this.kind = 0
        this.target = launcher
        this.flag = flag
        this.secondFlag = secondFlag
        this.payload = colors
    }

    /**
     * Argument order differs from field order here: elevated turns on the shadow and outlined the
     * border, while shape and backdrop feed the clip, shadow and overlay.
     */
    constructor(elevated: Boolean, shape: CamShape, backdrop: BackdropImage, outlined: Boolean) {
        this.kind = 1
        this.flag = elevated
        this.target = shape
        this.payload = backdrop
        this.secondFlag = outlined
    }

    constructor(wide: Boolean, labelFlag: Boolean, selection: MutableIntState, state: MutableState<*>) {
        this.kind = 2
        this.flag = wide
        this.secondFlag = labelFlag
        this.target = selection
        this.payload = state
    }

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Composer, p3: Int): Any {
        when (this.kind) {
            0 -> {
                val composer: Composer = p2
                // When the changed bits masked by 0x11 equal 16 and the composer allows skipping,
                // the group's earlier output is kept and nothing below runs.
                if ((p3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = Localization.text("kk.izinler")
                    val icon = AppIcons.groupIcon()
                    composer.startReplaceGroup(-1589889270)
                    val launcher = this.target as ManagedActivityResultLauncher
                    // The click action is rebuilt whenever the launcher instance or either flag
                    // changes; otherwise the remembered one is reused.
                    val changed = composer.changedInstance(launcher) or composer.changed(this.flag) or composer.changed(this.secondFlag)
                    var action = composer.rememberedValue()
                    if (changed || action == Composer.Empty) {
                        action = LauncherAction(launcher, this.flag, this.secondFlag, 0)
                        composer.updateRememberedValue(action)
                    }
                    // The replace group is closed before camGroupItem is called, so the remembered
                    // action keeps its own group.
                    val onClick = action as () -> Unit
                    composer.endReplaceGroup()
                    camGroupItem(
                        title,
                        null,
                        false,
                        icon,
                        onClick,
                        ComposableLambdas.create(567993506, GroupContent(1, this.payload as CamColorScheme), composer),
                        composer,
                        196656,
                        4
                    )
                }
                return Unit
            }

            1 -> {
                // p1 is the Modifier being decorated and p3 is not read. The result is a new chain
                // built on p1, returned instead of Unit.
                val modifier: Modifier = p1 as Modifier
                val composer: Composer = p2
                composer.startReplaceGroup(210746033)
                val colors = composer.consume(CamLocals.colors)
                val environment = composer.consume(CamLocals.environment)
                composer.startReplaceGroup(453464357)
                var positionValue = composer.rememberedValue()
                // The position state is created once. The onGloballyPositioned tracker and the
                // overlay drawer both receive this same object.
                if (positionValue == Composer.Empty) {
                    positionValue = mutableStateOf(Offset.Zero, structuralEqualityPolicy())
                    composer.updateRememberedValue(positionValue)
                }
                val position = positionValue as MutableState<Offset>
                // The value from nextGroupValue is treated like a remembered slot: checked against
                // Composer.Empty and, when empty, filled with updateRememberedValue. The
                // saturation filter is therefore built only once.
                var filterValue = ComposeGroups.nextGroupValue(453466352, composer, false)
                if (filterValue == Composer.Empty) {
                    // Slightly boosted saturation for the backdrop
                    val matrix = ColorMatrix()
                    matrix.setToSaturation(1.3f)
                    val filter = ColorMatrixColorFilter(matrix)
                    composer.updateRememberedValue(filter)
                    filterValue = filter
                }
                val colorFilter = filterValue as ColorFilter
                var trackerValue = ComposeGroups.nextGroupValue(453470236, composer, false)
                if (trackerValue == Composer.Empty) {
                    trackerValue = PlanHolder(position, 1)
                    composer.updateRememberedValue(trackerValue)
                }
                val onPositioned = trackerValue as (LayoutCoordinates) -> Unit
                composer.endReplaceGroup()
                val onGlobalPosition: Modifier = modifier.onGloballyPositioned(onPositioned)
                // This group is ended on both branches, so group starts and ends stay matched
                // whether or not elevation is on. The shadow drawer is rebuilt when colors or
                // shape change.
                composer.startReplaceGroup(453471752)
                val shape = this.target as CamShape
                val shadow: Modifier
                if (this.flag) {
                    composer.startReplaceGroup(453472699)
                    val changed = composer.changed(colors) or composer.changed(shape)
                    var drawer = composer.rememberedValue()
                    if (changed || drawer == Composer.Empty) {
                        drawer = ShadowDrawer(colors, 4, shape)
                        composer.updateRememberedValue(drawer)
                    }
                    val onBuildShadow = drawer as CacheDrawScope.() -> DrawResult
                    composer.endReplaceGroup()
                    shadow = Modifier.drawWithCache(onBuildShadow)
                } else {
                    shadow = Modifier
                }
                composer.endReplaceGroup()
                // The chain is built in this order: position tracking, then the shadow, then the
                // graphics layer, the overlay drawing and the optional outline, each added after
                // what came before.
                val withShadow: Modifier = onGlobalPosition.then(shadow)
                composer.startReplaceGroup(453487760)
                val shapeChanged = composer.changed(shape)
                var layerValue = composer.rememberedValue()
                if (shapeChanged || layerValue == Composer.Empty) {
                    layerValue = LayerClip(shape, 0)
                    composer.updateRememberedValue(layerValue)
                }
                val layerBlock = layerValue as GraphicsLayerScope.() -> Unit
                composer.endReplaceGroup()
                val graphicsInput: Modifier = withShadow.graphicsLayer(layerBlock)
                composer.startReplaceGroup(453492033)
                val backdrop = this.payload as BackdropImage
                // environment is compared by instance, and backdrop and colors with changed. Any
                // change rebuilds the overlay drawer with the current filter and position state.
                val overlayChanged = composer.changedInstance(environment) or composer.changed(backdrop) or composer.changed(colors)
                var overlayValue = composer.rememberedValue()
                if (overlayChanged || overlayValue == Composer.Empty) {
                    overlayValue = LambdaDispatcher(environment, colorFilter, backdrop, colors, position, 6)
                    composer.updateRememberedValue(overlayValue)
                }
                val onBuildOverlay = overlayValue as CacheDrawScope.() -> DrawResult
                composer.endReplaceGroup()
                // The outline modifier is added only when secondFlag is set, called with 1,
                // colors.border and the same shape.
                val finalModifier: Modifier = graphicsInput.drawWithCache(onBuildOverlay)
                    .then(if (this.secondFlag) CamModifiers.outline(Modifier, 1, colors.border, shape) else Modifier)
                composer.endReplaceGroup()
                return finalModifier
            }

            else -> {
                val composer: Composer = p2
                if ((p3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Labels come from MapRepository.optionLabel for 1 to 4 with secondFlag, each
                    // paired with null.
                    val options = (1..4).map { index -> Pair(MapRepository.optionLabel(index, this.secondFlag), null) }
                    val selection = this.target as MutableIntState
                    // selection is stored 1-based and the row uses 0-based indices, so an intValue
                    // of 3 marks the third option, index 2, as chosen.
                    val currentValue: Int = selection.intValue - 1
                    // flag picks 4 columns, otherwise 2.
                    val columnCount: Int = if (!this.flag) {
                        2
                    } else {
                        4
                    }
                    composer.startReplaceGroup(2130364740)
                    // The select handler is remembered with no keys. It is made once for this
                    // position with the selection and state seen then, and kept on later
                    // invocations.
                    var selectValue = composer.rememberedValue()
                    if (selectValue == Composer.Empty) {
                        selectValue = TextEditor(selection, this.payload as MutableState<*>)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as (Int) -> Unit
                    composer.endReplaceGroup()
                    MapRepository.optionRow(options, currentValue, columnCount, onSelect, composer, 3072)
                }
                return Unit
            }
        }
    }
}
