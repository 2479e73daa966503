/*
 * Builds the climate screens in Compose. Two ClimateDialog overloads host a panel that crossfades
 * between climate settings and a card-order editor. The rest are the cards, chips, labels, control
 * cells and the ruler slider those screens are made of. The entry dialog creates one
 * ClimateController and connects it; the panels read its state to draw and call its methods on
 * taps. CardOrderScreen keeps its own working list and hands it to onChanged only when saved.
 * DirectionSelector and ClickableLabel drive the Composer by hand, using change flags to decide
 * whether to run their body or skip it.
 */
package app.climate.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import dimens.dp
import app.i18n.AppLanguages
import app.climate.theme.AppIcons
import app.input.localize
import app.torvetro.ui.CamColorScheme
import theme.tabularTextStyle
import theme.tabularTextStyleDefault
import animation.Animatables
import animation.SpringFactory
import app.actions.LayoutMath
import app.climate.theme.TextStyles
import app.recording.MathUtils
import app.recording.ModifierExtensions
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.arac.byd.KlimaYonKurali
import app.torvetro.ui.BatteryScreens
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.VehicleUiHelpers
import graphics.ColorFactory
import graphics.ColorValue
import layout.BoxKt
import layout.BoxLayout
import layout.CarOptionItem
import layout.ColumnScope
import layout.RowScope
import material.IconComposable
import H.K1_2
import node.ComposeNodeFactory
import androidx.compose.runtime.Composer
import app.cache.ComposerKt
import semantics.ClickableModifier
import shape.AlignmentProvider
import app.transfer.PendingTask
import D0.L_2
import ui.LayoutModifier
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.climate.ui.ComposeHelpers
import app.locale.AppLocale
import kotlin.math.roundToInt
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.torvetro.arac.byd.Dilink5Komutlari
import icons.CloseIcon
import icons.EditIcon
import icons.OpenAppIcon
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.torvetro.ui.AppColors
import icons.leftIcon
import icons.rightIcon
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.graphics.lerp
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.input.localize as loc
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.onAccent
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning
import app.torvetro.ui.cardBackground
import app.torvetro.ui.fill2
import app.torvetro.ui.gradientBottom
import app.torvetro.ui.gradientTop
import app.torvetro.ui.onInverted
import app.torvetro.ui.onSurface
import app.torvetro.ui.onSurfaceDim
import app.torvetro.ui.secondary
import app.torvetro.ui.selectedText
import app.torvetro.ui.textPrimary
import app.torvetro.ui.textSecondary
import app.climate.ui.gauge.GaugeIndicators as GaugeDrawing
import app.climate.ui.cardorder.*

// Composable helpers that draw status cards, a ruler slider, section headers, status labels
// and icon labels.
internal object CardOrderScreen {
    /**
     * A seat heater's item (ParamsInvoker): [icon] tinted with [colors]' accent while the heater is [on]
     * (null: not known yet), its [tag] below, and while [remainingMs] runs, the time left as m:ss. A tap runs
     * [onClick] while [enabled]; an item that is not [visible] draws nothing.
     */
    @JvmStatic
    @Composable
    fun SeatHeaterItem(
        icon: icons.ItemIcon,
        tag: String,
        on: Boolean?,
        remainingMs: Long,
        colors: app.torvetro.ui.CamColorScheme,
        enabled: Boolean,
        visible: Boolean = true,
        onClick: () -> Unit,
    ) {
        // Returning before the Column emits no layout at all, so a hidden item takes no space and
        // receives no taps.
        if (!visible) return
        // The whole column is the tap target. With enabled false, clickable ignores taps but the
        // item is still drawn.
        androidx.compose.foundation.layout.Column(
            Modifier.clickable(enabled = enabled) { onClick() }.padding(androidx.compose.ui.unit.Dp(8f)),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        ) {
            // Only a known true state uses the accent; false and null both fall back to the
            // foreground color, so an unknown heater looks like an off one. The same tint colors
            // the icon, the tag and the timer.
            val tint = colorOf(if (on == true) colors.accent else colors.foreground)
            androidx.compose.material3.Icon(icon.image, contentDescription = tag, tint = tint)
            androidx.compose.material3.Text(tag, color = tint, maxLines = 1)
            // The timer line appears only while time remains; a zero or negative remainder leaves
            // just the icon and tag.
            if (remainingMs > 0) {
                // Integer division drops the milliseconds. For example, 125000 ms gives 125 s,
                // shown as 2:05; any positive remainder under a second shows 0:00.
                val seconds = remainingMs / 1000
                // Locale.ROOT keeps the digits plain ASCII in every app language, and %02d pads
                // the seconds to two digits.
                androidx.compose.material3.Text(String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60), color = tint)
            }
        }
    }


    // A toggle card that fills its modifier, with a centered icon and a one-line title. checked
    // picks the look: true tints the background, border and icon with the accent; false uses the
    // fill with a foreground icon; null uses the fill with the dimmer foreground3 icon.
    @JvmStatic
    @Composable
    fun StatusCard(
        icon: ImageVector,
        title: String,
        checked: Boolean?,
        colors: CamColorScheme,
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        // Only true counts as on. Null, meaning unknown, is styled like off except for the icon
        // tint chosen below.
        val isOn = checked == true
        val borderColor = when (checked) {
            true -> colors.accent
            false -> colors.foreground
            null -> colors.foreground3
        }
        // The border is added only in the on state, drawn with the same 22 dp shape as the clip so
        // its corners line up with the background.
        Column(
            modifier
                .fillMaxSize()
                .clip(ClimRoundedCornerShape(22.dp().aVal))
                .background(if (isOn) colors.accent.copy(alpha = 0.18f) else colors.fill)
                .then(if (isOn) Modifier.border(1.dp().hVal, colors.accent.copy(alpha = 0.65f), ClimRoundedCornerShape(22.dp().aVal)) else Modifier)
                .clickable(role = Role.Button, onClick = onClick)
                .semantics {
                    // Semantics carry the title and the on state, because the icon below has no
                    // description of its own.
                    contentDescription = title
                    selected = isOn
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon's description is null since the card's semantics already name it; its tint
            // follows the three-way borderColor.
            Icon(icon, null, tint = borderColor, modifier = Modifier.size(32.dp().wVal))
            Text(
                title,
                style = tabularTextStyleDefault(16, 500).copy(color = if (isOn) colors.foreground else colors.foreground2),
                modifier = Modifier.padding(top = 8.dp().hVal),
                maxLines = 1,
            )
        }
    }

    // A slider over 17..33 in half steps. A tap or a horizontal drag maps the x position to a
    // value and reports it through onValue. The knob springs to the value passed in, so it moves
    // only when the caller feeds a new value back.
    @JvmStatic
    @Composable
    fun RulerSlider(
        value: Double?,
        colors: CamColorScheme,
        disabled: Boolean,
        onValue: (Double) -> Unit,
    ) {
        // rememberUpdatedState lets the pointerInput(Unit) handlers, which start once and never
        // restart, call the newest onValue instead of the one captured at first composition.
        val currentOnValue by rememberUpdatedState(onValue)
        // Drawn width of the ruler in pixels, used to map touch positions to values.
        val rulerWidth = remember { mutableFloatStateOf(1f) }
        // Maps value onto 0..1 over the range 17..33. Null is shown as 22, giving (22 − 17) / 16 =
        // 0.3125. Values outside the range give fractions below 0 or above 1.
        val trackFraction = ((value ?: 22.0) - 17).toFloat() / 16
        // A spring at stiffness 400 glides the knob to a new value instead of jumping there.
        val animatedTrackFraction by animateFloatAsState(
            targetValue = trackFraction,
            animationSpec = spring(stiffness = 400f),
            label = "cetvel",
        )
        val trackColor = rulerTrackColor(colors)
        // Holds the last value sent during a drag. Pointer moves that round to the same half step
        // are dropped, so onValue fires once per step.
        val lastTick = remember { mutableStateOf<Double?>(null) }
        val railColor = colors.fill2
        Canvas(
            Modifier
                .fillMaxWidth()
                .height(58.dp().hVal)
                .padding(top = 10.dp().hVal)
                .alpha(if (disabled) 0.55f else 1f)
                .semantics { stateDescription = value?.toString().orEmpty() }
                .pointerInput(Unit) {
                    // A tap sends one value. For example, a tap at 30 % of the width gives 17 +
                    // 0.3·16 = 21.8, which is doubled to 43.6, rounded to 44 and halved to 22.0.
                    detectTapGestures { offset ->
                        val fraction = (offset.x / rulerWidth.floatValue).coerceIn(0f, 1f)
                        // Doubling before Math.round and halving after snaps to the nearest 0.5,
                        // so results run 17.0, 17.5 … 33.0. coerceIn keeps taps beyond either end
                        // at 17 or 33.
                        currentOnValue(Math.round((17 + fraction * 16) * 2) / 2.0)
                    }
                }
                .pointerInput(Unit) {
                    // The drag detector runs alongside the tap detector. Consuming each change
                    // keeps other gesture handlers from acting on the same movement.
                    detectHorizontalDragGestures { change, _ ->
                        change.consume()
                        val fraction = (change.position.x / rulerWidth.floatValue).coerceIn(0f, 1f)
                        val rounded = Math.round((17 + fraction * 16) * 2) / 2.0
                        // The check is against the last value sent, not against value, so a new
                        // step fires even before the caller has applied the previous one.
                        if (lastTick.value != rounded) {
                            lastTick.value = rounded
                            currentOnValue(rounded)
                        }
                    }
                },
        ) {
            // The canvas width is written from the draw block; the gesture handlers divide by it
            // to turn pixels into a 0..1 fraction.
            rulerWidth.floatValue = size.width
            val railY = size.height / 2f
            // The rail is a 4 dp bar centered on the midline: its top sits 2 dp above railY and
            // its height is 4 dp.
            drawRoundRect(
                color = railColor,
                topLeft = Offset(0f, railY - 2.dp().hVal.toPx()),
                size = Size(size.width, 4.dp().hVal.toPx()),
                cornerRadius = CornerRadius(3.dp().aVal.toPx()),
            )
            // The knob's x follows the animated fraction, so during the spring it trails the
            // tapped position.
            val x = size.width * animatedTrackFraction
            // A 22 dp radius halo at 18 % alpha of the track color sits under an 11 dp radius
            // solid accent knob.
            drawCircle(trackColor.copy(alpha = 0.18f), 22.dp().wVal.toPx(), Offset(x, railY))
            drawCircle(colors.accent, 11.dp().wVal.toPx(), Offset(x, railY))
        }
    }

    // A one-line header row: the title uppercased and taking all free width, then an optional
    // larger subtitle at the end. A null subtitle shows only the title.
    @JvmStatic
    @Composable
    fun SectionHeader(title: String, colors: CamColorScheme, subtitle: String? = null) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Uppercasing with the current app language's locale matters for languages such as
            // Turkish, where dotted and dotless i have different capitals.
            Text(title.uppercase(AppLanguages.current.locale), style = tabularTextStyle(0.14f, 14, 600).copy(color = colors.foreground3), modifier = Modifier.weight(1f), maxLines = 1)
            subtitle?.let { Text(it, style = tabularTextStyleDefault(22, 500).copy(color = colors.foreground), maxLines = 1) }
        }
    }

    // A pill-shaped power toggle made of the power icon and a three-state text: on, off, or the
    // unknown label when checked is null.
    @JvmStatic
    @Composable
    fun StatusLabel(
        checked: Boolean?,
        colors: CamColorScheme,
        onClick: () -> Unit,
    ) {
        // The accent background and inverted content appear only for true. False and null share
        // the fill look and differ only in their text.
        val active = checked == true
        Row(
            Modifier
                .height(64.dp().hVal)
                .clip(ClimRoundedCornerShape(32.dp().aVal))
                .background(if (active) colors.accent else colors.fill)
                .clickable(role = Role.Button, onClick = onClick)
                .semantics { selected = active }
                .padding(start = 20.dp().wVal, end = 26.dp().wVal),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and the text switch together between inverted and foreground, so they
            // always share one color.
            Icon(AppIcons.Power, null, tint = if (active) colors.inverted else colors.foreground, modifier = Modifier.size(26.dp().wVal))
            Text(
                when (checked) { true -> localize("kl.durumAcik"); false -> localize("kl.durumKapali"); null -> localize("kl.durumYok") },
                style = tabularTextStyleDefault(20, 600).copy(color = if (active) colors.inverted else colors.foreground),
                modifier = Modifier.padding(start = 12.dp().wVal),
                maxLines = 1,
            )
        }
    }

    // A pill button of an icon and a one-line title on the fill color. The title is drawn and also
    // set as the content description.
    @JvmStatic
    @Composable
    fun IconLabel(
        icon: ImageVector,
        title: String,
        colors: CamColorScheme,
        selected: Boolean,
        onClick: () -> Unit,
    ) {
        Row(
            Modifier
                .height(56.dp().hVal)
                .clip(ClimRoundedCornerShape(28.dp().aVal))
                .background(colors.fill)
                .clickable(role = Role.Button, onClick = onClick)
                .semantics { contentDescription = title }
                .padding(horizontal = 20.dp().wVal)
                .alpha(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, tint = colors.foreground2, modifier = Modifier.size(22.dp().wVal))
            Text(title, style = tabularTextStyleDefault(16, 500).copy(color = colors.foreground), modifier = Modifier.padding(start = 10.dp().wVal), maxLines = 1)
        }
    }

    /**
     * The card order as a plain list (SwitchCallLambda kind 1): one row per card of [state]
     * ("kl.h.<card>" label) with up and down arrows that move it one slot (CardOrderState.move).
     */
    @JvmStatic
    @Composable
    fun orderPanel(state: CardOrderState, colors: CamColorScheme, modifier: Modifier) {
        Column(modifier) {
            // Each arrow passes its row's index with −1 (▲) or +1 (▼) to CardOrderState.move,
            // which decides what happens at the list ends.
            state.cards.value.forEachIndexed { index, card ->
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Row labels use the kl.h.<card> key pattern, the same one CardOrderScreen
                    // uses for its preset names.
                    Text(AppLanguages.displayNameOf("kl.h.$card"), style = tabularTextStyleDefault(16, 500).copy(color = colors.foreground), modifier = Modifier.weight(1f), maxLines = 1)
                    Text("▲", style = tabularTextStyleDefault(18, 500).copy(color = colors.foreground2), modifier = Modifier.clickable(role = Role.Button) { state.move(index, -1) }.padding(10.dp))
                    Text("▼", style = tabularTextStyleDefault(18, 500).copy(color = colors.foreground2), modifier = Modifier.clickable(role = Role.Button) { state.move(index, 1) }.padding(10.dp))
                }
            }
        }
    }


// Draws the air-outlet selector by driving the Composer directly. It emits a card row holding a
// car canvas and a column of three outlet options (CAM, YUZ, AYAK), each with a spring-animated
// highlight. selected decides which options are lit. A tap on an option runs a remembered
// PendingTask for that outlet. The whole body is skipped when none of the five inputs changed.
@JvmStatic
fun DirectionSelector(
    climate: ClimateController,
    colors: CamColorScheme,
    selected: Set<KlimaYonKurali.Cikis>,
    enabled: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // dirty starts from the caller's flags and gains a 3-bit slot for each parameter: 4 when the
    // Composer sees a new value, 2 when it matches the stored one. Slots the caller already filled
    // are left as they are.
    var dirty = changed
    composer.startRestartGroup(-1810031093)
    // Slot masks: 6 is climate, 0x30 colors, 0x180 selected, 0xC00 enabled and 0x6000 modifier.
    // changedInstance compares climate by identity; the others are compared by equality.
    if ((changed and 6) == 0) {
        dirty = dirty or if (composer.changedInstance(climate)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(colors)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(selected)) 256 else 128
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or if (composer.changed(enabled)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 16384 else 8192
    }
    // 0x2493 keeps each slot's 'same' bit plus bit 0. The result equals 9362 (0x2492) only when
    // all five inputs are unchanged and bit 0 is clear. For example, if only colors changed, its
    // slot holds 32, the 16 bit is clear, the sum misses 9362 and the body runs. A matching sum
    // still runs the body unless the Composer is skipping.
    if ((dirty and 0x2493) != 9362 || !composer.skipping) {
        composer.startReplaceGroup(-944948589)
        // The Animatable is created on the first pass, when the slot still holds Composer.Empty,
        // and is reused on every later pass.
        var rememberedAnimatable = composer.rememberedValue()
        val emptyHolder = Composer.Empty
        if (rememberedAnimatable === emptyHolder) {
            rememberedAnimatable = Animatables.animatable(0.0f)
            composer.updateRememberedValue(rememberedAnimatable)
        }
        val animatable = rememberedAnimatable as androidx.compose.animation.core.Animatable<*, *>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-944946778)
        // The progress effect lambda is rebuilt only when the Animatable instance changed or when
        // nothing is stored yet.
        val animatableChanged = composer.changedInstance(animatable)
        var rememberedJob = composer.rememberedValue()
        if (animatableChanged || rememberedJob === emptyHolder) {
            val animatedProgressJob = AnimatedProgressJob(animatable, null)
            composer.updateRememberedValue(animatedProgressJob)
            rememberedJob = animatedProgressJob
        }
        val progressEffect = rememberedJob as Function2<*, *, *>
        composer.endReplaceGroup()
        // Restarts the progress animation whenever the selected outlets change.
        ComposerKt.launchedEffect(composer, progressEffect, selected)
        // Reading the animation value in composition lets each new value reach the car drawing
        // below, through the progress check on the draw lambda.
        val progress = (animatable.value() as Number).toFloat()
        val integer = 20
        val defaultTextStyle = TextStyles.defaultTextStyle
        // Every size in this body is passed together with the 1.5 scale used in the rest of the
        // file, so design units become dp in one place.
        val cornerModifier = LayoutMath.integerWidth(integer, 1.5f, modifier)
        val shape = ColorFactory.defaultShape
        val cardModifier = LayoutMath.fractionalPaddingWidth(
            1.5f,
            8,
            ModifierExtensions.alpha(
                androidx.compose.foundation.a_2.b(cornerModifier, colors.cardBackground, shape),
                if (enabled) 0.55f else 1.0f
            )
        )
        val rowAlignment = androidx.compose.ui.Alignment.Top
        val arrangement = androidx.compose.foundation.layout.Arrangement.Start
        val rowPolicy = LayoutMath.rowSized(12, 1.5f, rowAlignment, composer, 48)
        val compositeKeyHash = composer.compoundKeyHash
        val compositionLocalMap = composer.currentCompositionLocalMap
        val materializedModifier = LayoutModifier.materialize(composer, cardModifier)
        val nodeFactory = ComposeNodeFactory.nodeConstructor
        // Node emission keeps a fixed order: startNode, then createNode on first insertion or
        // useNode on recomposition, then measure policy, composition locals, key hash and
        // modifier, and finally endNode. The same pattern repeats for the column and for each
        // option.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerKt.set(composer, ComposeNodeFactory.setMeasurePolicy, rowPolicy)
        ComposerKt.set(composer, ComposeNodeFactory.setCompositionLocalMap, compositionLocalMap)
        val nodeSetter = ComposeNodeFactory.setCompositeKeyHash
        // The key hash is written on insertion, or when the stored value differs from the current
        // compound key hash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, nodeSetter)
        }
        ComposerKt.set(composer, ComposeNodeFactory.setModifier, materializedModifier)
        val rowScope = RowScope.instance
        val modifierCompanion = androidx.compose.ui.Modifier
        // The car canvas gets 176 / 1.5 ≈ 117.3 as its size argument, on a Modifier chain of its
        // own rather than the card modifier.
        val carModifier = androidx.compose.foundation.layout.c_2.s(
            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
            176.toFloat() / 1.5f
        )
        composer.startReplaceGroup(-642500750)
        // The draw lambda is rebuilt when selected was flagged changed ((dirty and 0x380) == 256),
        // when colors changed ((dirty and 0x70) == 32), or when progress differs from last time.
        // Otherwise the stored lambda is reused.
        val drawChanged = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32) or composer.changed(progress)
        var rememberedDraw = composer.rememberedValue()
        if (drawChanged || rememberedDraw === emptyHolder) {
            rememberedDraw = CarDrawLambda(selected, colors, progress, 0)
            composer.updateRememberedValue(rememberedDraw)
        }
        val drawCar = rememberedDraw as Function1<*, *>
        composer.endReplaceGroup()
        ComponentUtils.canvas(carModifier, drawCar, composer, 0)
        // The option column takes the rest of the row's width through weight 1 with fill.
        val columnModifier = androidx.compose.foundation.layout.c_2.c(rowScope.weight(modifierCompanion, 1.0f, true), 1.0f)
        val columnPolicy = CarOptionItem.columnMeasurePolicy(LayoutMath.spacedBy(1.5f, 6), androidx.compose.ui.Alignment.Start, composer, 0)
        val compositeKeyHash2 = composer.compoundKeyHash
        val compositionLocalMap2 = composer.currentCompositionLocalMap
        val materializedModifier2 = LayoutModifier.materialize(composer, columnModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerKt.set(composer, ComposeNodeFactory.setMeasurePolicy, columnPolicy)
        ComposerKt.set(composer, ComposeNodeFactory.setCompositionLocalMap, compositionLocalMap2)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, nodeSetter)
        }
        ComposerKt.set(composer, ComposeNodeFactory.setModifier, materializedModifier2)
        val columnScope = ColumnScope.instance
        composer.startReplaceGroup(1661673140)
        // The outlet order is fixed: CAM, YUZ, AYAK, each with its label key. Every pass emits the
        // three options in this order, which keeps the remembered slots inside the loop lined up
        // with the same outlet.
        val outlets = listOf(
            Pair(KlimaYonKurali.Cikis.CAM, "kl.yon.cam"),
            Pair(KlimaYonKurali.Cikis.YUZ, "kl.yon.yuz"),
            Pair(KlimaYonKurali.Cikis.AYAK, "kl.yon.ayak")
        )
        val iterator = outlets.iterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            val cikis = pair.component1()
            val labelKey = pair.component2()
            val isSelected = selected.contains(cikis)
            // Each option animates its own 0..1 fraction: toward 1 when its outlet is in selected,
            // toward 0 otherwise. The label "yon" plus the key names the animation.
            val targetValue = if (isSelected) 1.0f else 0.0f
            val animatedValue = SpringFactory.animateFloat(
                targetValue, null, HashCombiner.concat("yon", labelKey),
                composer, 0, 22
            )
            val itemModifier = LayoutMath.weightedPaddingWidth(
                1.5f,
                14,
                androidx.compose.foundation.layout.c_2.g(columnScope.weight(modifierCompanion, 1.0f, true), 1.0f)
            )
            // The fraction drives the highlight: fill alpha runs from 0 to 0.2 and border alpha
            // from 0 to 0.6 of the accent. Halfway through the spring the fill is at 0.1.
            val fillAlpha = (animatedValue.getValue() as Number).toFloat() * 0.2f
            val accent = colors.accent
            val borderedModifier =
                VehicleUiHelpers.border(
                    androidx.compose.foundation.a_2.b(itemModifier, ColorValue.withAlpha(fillAlpha, accent), shape),
                    1,
                    ColorValue.withAlpha((animatedValue.getValue() as Number).toFloat() * 0.6f, accent),
                    ComposeUtil.roundedShape(1.5f, 14)
                )
            val role = LayoutMath.rememberSlot(0, -1744322075, composer)
            // The click lambda is rebuilt when the climate instance or the outlet changes. The
            // stored PendingTask holds climate, the number 9 and the outlet.
            val clickChanged = composer.changedInstance(climate) or composer.changed(cikis)
            var rememberedClick = composer.rememberedValue()
            if (clickChanged || rememberedClick === emptyHolder) {
                val pendingTask = PendingTask(climate, 9, cikis)
                composer.updateRememberedValue(pendingTask)
                rememberedClick = pendingTask
            }
            val onClick = rememberedClick as Function0<*>
            composer.endReplaceGroup()
            val clickableModifier = androidx.compose.foundation.a_2.f(
                borderedModifier, false, null,
                role, onClick, 3
            )
            composer.startReplaceGroup(-1744321178)
            // Semantics are rebuilt when the label key or the selection flips, so accessibility
            // services see the current selected state.
            val semanticsChanged = composer.changed(labelKey) or composer.changed(isSelected)
            var rememberedSemantics = composer.rememberedValue()
            if (semanticsChanged || rememberedSemantics === emptyHolder) {
                val semanticsLambda = SemanticsLambda(labelKey, isSelected, 0)
                composer.updateRememberedValue(semanticsLambda)
                rememberedSemantics = semanticsLambda
            }
            val semanticsBlock = rememberedSemantics as Function1<*, *>
            composer.endReplaceGroup()
            val optionModifier = LayoutMath.paddedRow(
                14,
                1.5f,
                ClickableModifier.semantics(clickableModifier, false, semanticsBlock),
                0.0f,
                2
            )
            val optionPolicy = BoxKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, rowAlignment, composer, 48)
            val compositeKeyHash3 = composer.compoundKeyHash
            val compositionLocalMap3 = composer.currentCompositionLocalMap
            val materializedModifier3 = LayoutModifier.materialize(composer, optionModifier)
            val nodeFactory2 = ComposeNodeFactory.nodeConstructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory2)
            } else {
                composer.useNode()
            }
            ComposerKt.set(composer, ComposeNodeFactory.setMeasurePolicy, optionPolicy)
            ComposerKt.set(composer, ComposeNodeFactory.setCompositionLocalMap, compositionLocalMap3)
            val nodeSetter2 = ComposeNodeFactory.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash3) {
                HashCombiner.updateCompositeKeyHash(compositeKeyHash3, composer, compositeKeyHash3, nodeSetter2)
            }
            ComposerKt.set(composer, ComposeNodeFactory.setModifier, materializedModifier3)
            // The label is resolved with localize on each pass. Its color blends from textPrimary
            // to selectedText by the clamped fraction.
            val label = localize(labelKey)
            val baseStyle = BatteryScreens.textStyle(16, 500, 4)
            val colorFraction = MathUtils.clamp((animatedValue.getValue() as Number).toFloat(), 0.0f, 1.0f)
            val labelStyle = L_2.a(
                baseStyle, ColorFactory.lerp(colors.textPrimary, colorFraction, colors.selectedText),
                0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214
            )
            K1_2.b(
                label,
                rowScope.weight(modifierCompanion, 1.0f, true),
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
                labelStyle,
                composer,
                0,
                3072,
                57340
            )
            // The small indicator at the end of each option blends from textSecondary at 30 %
            // alpha to the accent by the same fraction, so it lights up in step with the border.
            BoxLayout.box(
                androidx.compose.foundation.a_2.b(
                    MathUtils.clip(
                        LayoutMath.integerHeight(8, 1.5f, modifierCompanion),
                        AlignmentProvider.clipShape
                    ),
                    ColorFactory.lerp(
                        ColorValue.withAlpha(0.3f, colors.textSecondary),
                        MathUtils.clamp((animatedValue.getValue() as Number).toFloat(), 0.0f, 1.0f),
                        accent
                    ),
                    shape
                ),
                composer,
                0
            )
            // Closes this option's row node; each pass of the loop opens and closes exactly one.
            composer.endNode()
        }
        // Closes the option group, the column node and the row node.
        ComposeUtil.endGroups(composer, false, true, true)
    } else {
        // Skipping keeps the nodes emitted last time as they are.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing in the body read state, and then no restart lambda
    // is registered. Otherwise the scope gets a lambda that calls this function again with the
    // same arguments.
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(FlaggedComposableInvoker(climate, colors, selected, enabled, modifier, changed))
}

// An icon-only cell driven through the Composer by hand. It is a Box filling its width, clickable
// only when action is non-null, with text set as its content description, and it draws the icon at
// 20 design units. The text itself is never drawn.
fun ClickableLabel(
    icon: ImageVector,
    text: String,
    colors: CamColorScheme,
    action: Function0<*>?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    var dirty = changed
    composer.startRestartGroup(152626947)
    // Slots: 6 is icon, 0x30 text, 0x180 colors, 0xC00 action (compared by identity) and 0x6000
    // modifier. The values 4, 32, 256, 2048 and 16384 mark a change; 2, 16, 128, 1024 and 8192
    // mark the same value.
    if ((changed and 6) == 0) {
        dirty = dirty or if (composer.changed(icon)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(text)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(colors)) 256 else 128
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or if (composer.changedInstance(action)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 16384 else 8192
    }
    // This is the same skip test as in DirectionSelector: the body may be skipped only when all
    // five slots read 'same' and bit 0 is clear.
    if ((dirty and 0x2493) != 9362 || !composer.skipping) {
        val fillWidthModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val modifierCompanion = androidx.compose.ui.Modifier
        // A null action leaves the plain Modifier companion, so the label gets no click handling
        // and no button role.
        val clickModifier = if (action != null) {
            androidx.compose.foundation.a_2.f(
                modifierCompanion, false, null,
                Role(0), action, 3
            )
        } else {
            modifierCompanion
        }
        val combinedModifier = fillWidthModifier.then(clickModifier)
        composer.startReplaceGroup(1093039371)
        // (dirty and 0x70) == 32 is true only when text was flagged changed. The description
        // lambda is rebuilt then, or when no value is stored yet.
        val textChanged = (dirty and 0x70) == 32
        var rememberedDescription = composer.rememberedValue()
        if (textChanged || rememberedDescription === Composer.Empty) {
            rememberedDescription = DescriptionLambda(text, 9)
            composer.updateRememberedValue(rememberedDescription)
        }
        val descriptionBlock = rememberedDescription as Function1<*, *>
        composer.endReplaceGroup()
        val semanticModifier =
            ClickableModifier.semantics(combinedModifier, false, descriptionBlock)
        val boxPolicy = BoxLayout.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val compositeKeyHash = composer.compoundKeyHash
        val compositionLocalMap = composer.currentCompositionLocalMap
        val materializedModifier = LayoutModifier.materialize(composer, semanticModifier)
        val nodeFactory = ComposeNodeFactory.nodeConstructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerKt.set(composer, ComposeNodeFactory.setMeasurePolicy, boxPolicy)
        ComposerKt.set(composer, ComposeNodeFactory.setCompositionLocalMap, compositionLocalMap)
        val nodeSetter = ComposeNodeFactory.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, nodeSetter)
        }
        ComposerKt.set(composer, ComposeNodeFactory.setModifier, materializedModifier)
        // Without an action the icon is drawn dimmed.
        val iconColor =
            if (action != null) colors.textPrimary else ColorValue.withAlpha(0.3f, colors.textSecondary)
        val integer = 20
        val defaultTextStyle = TextStyles.defaultTextStyle
        // (dirty and 14) passes the icon's own change slot through to the icon call, and 48 marks
        // its second argument, the null description, as static.
        IconComposable.icon(
            icon,
            null,
            LayoutMath.integerSize(
                integer,
                1.5f, modifierCompanion
            ),
            iconColor,
            composer,
            (dirty and 14) or 48,
            0
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // As in DirectionSelector, a null scope means no restart is needed. Otherwise recomposition
    // calls back through ForwardingLambda with the original arguments.
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(ForwardingLambda(icon, text, colors, action, modifier, changed, 3))
}


/**
 * Climate card-order screen: header with cancel and save buttons, a live preview of the bar
 * with its remaining space, the layout presets, the reorderable list of cards on the bar and
 * the cards that can still be added.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CardOrderScreen(climate: ClimateState, value: List<String>, colors: CamColorScheme, onChanged: (List<String>) -> Unit, onBack: () -> Unit) {
    // The working list is seeded from value once. remember has no key, so later changes to value
    // do not reset an edit in progress, and the caller sees nothing until save.
    val items = remember { mutableStateOf(value) }
    // Warning text for the bottom line; null shows the default tip instead. Every edit below
    // clears it.
    val hint = remember { mutableStateOf<String?>(null) }
    // The budget comes from a shared result flow and is 0 until a result exists.
    val res by ClimateShortcuts.resultFlow.collectAsState()
    val budget = res?.climateBudget ?: 0
    // cap is never below 900, so the percent math below never divides by zero; a larger budget
    // raises it. Budget 1200 gives cap 1200, and budget 0 gives 900.
    val cap = Math.max(900, budget)

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(AppLanguages.displayNameOf("kl.duzenBaslik"), maxLines = 1, style = textStyle(28, 600).copy(color = colors.foreground))
                Text(AppLanguages.displayNameOf("kl.duzenAlt"), modifier = Modifier.padding(top = 4.dp), maxLines = 1, style = textStyle(16, 400).copy(color = colors.onSurfaceDim))
            }
            // Cancel calls onBack without calling onChanged.
            Box(
                Modifier.height(60.dp).clip(RoundedCornerShape(30.dp)).background(colors.surface)
                    .clickable(role = Role.Button, onClick = onBack)
                    .padding(horizontal = 28.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(AppLanguages.displayNameOf("kl.vazgec"), style = textStyle(18, 500).copy(color = colors.foreground))
            }
            // Save is enabled only while LayoutUtils.isDriverOrPassengerOnly accepts the current
            // list. The click reads the state again, so it sends the list as it is at the moment
            // of the tap.
            Box(
                Modifier.padding(start = 12.dp).height(60.dp).clip(RoundedCornerShape(30.dp)).background(colors.accent)
                    .clickable(enabled = LayoutUtils.isDriverOrPassengerOnly(readList(items)), role = Role.Button) {
                        onChanged(readList(items))
                    }
                    .padding(horizontal = 34.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(AppLanguages.displayNameOf("kl.kaydet"), style = textStyle(18, 600).copy(color = colors.onAccent))
            }
        }

        Box(
            Modifier.padding(top = 20.dp).fillMaxWidth().height(112.dp).clip(RoundedCornerShape(28.dp))
                .background(Brush.verticalGradient(listOf(colors.gradientTop, colors.gradientBottom)))
                .border(1.dp, colors.border, RoundedCornerShape(28.dp)),
            contentAlignment = Alignment.Center
        ) {
            Row(Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
                // The preview draws the working list, so every edit shows on the bar before it is
                // saved.
                CardBarPreview(readList(items), climate, colors, null)
            }
            val total = LayoutUtils.totalSize(readList(items))
            // Share of the bar that is still free, in percent.
            var freePercent = (cap - total) * 100 / cap
            // Integer math: cap 900 and total 630 give (270·100) / 900 = 30 %. An overfull bar,
            // say total 1000, gives −11, which is held at 0.
            if (freePercent < 0) {
                freePercent = 0
            }
            Column(Modifier.align(Alignment.BottomEnd).padding(end = 22.dp, bottom = 12.dp), horizontalAlignment = Alignment.End) {
                Text(AppLanguages.displayNameOf("kl.yer", ComposeHelpers.formatCounts("n", freePercent)), maxLines = 1, style = textStyle(13, 500).copy(color = colors.onSurface))
                Box(Modifier.padding(top = 4.dp).size(120.dp, 4.dp).clip(RoundedCornerShape(2.dp)).background(colors.onSurface.copy(alpha = 0.3f))) {
                    // The fill follows total / cap with the default animation and is clamped to
                    // 0..1 when drawn, so an overfull bar shows as full.
                    val fill by animateFloatAsState(total.toFloat() / cap, label = "yer")
                    // Below 10 % free, the fill switches to the warning color.
                    Box(Modifier.fillMaxHeight().fillMaxWidth(fill.coerceIn(0f, 1f)).background(if (freePercent < 10) colors.warning else colors.accent))
                }
            }
        }

        Row(Modifier.padding(top = 18.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each preset pairs a name, used for its labels kl.h.<name> and kl.h.<name>Alt, with
            // the card list it applies.
            val presets = LayoutUtils.PRESETS
            for (pair in presets) {
                val ord = pair.first
                val list = pair.second
                // A preset shows as chosen only when the working list equals its list element by
                // element, order included. Reordering after applying a preset removes the
                // highlight.
                val used = readList(items) == list
                Column(
                    Modifier.weight(1f).height(76.dp).clip(RoundedCornerShape(22.dp))
                        .background(if (used) colors.accent.copy(alpha = 0.16f) else colors.surface)
                        .border(1.dp, if (used) colors.accent.copy(alpha = 0.7f) else colors.border, RoundedCornerShape(22.dp))
                        .clickable(role = Role.Button) {
                            // Applying a preset replaces the whole list and clears the hint.
                            hint.value = null
                            items.value = list
                        }
                        .semantics { selected = used }
                        .padding(horizontal = 22.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(AppLanguages.displayNameOf("kl.h.$ord"), maxLines = 1, style = textStyle(18, 600).copy(color = colors.foreground))
                    Text(AppLanguages.displayNameOf("kl.h.${ord}Alt"), maxLines = 1, style = textStyle(14, 400).copy(color = colors.onSurfaceDim))
                }
            }
        }

        Text(AppLanguages.displayNameOf("kl.cubukta").uppercase(AppLocale.current().locale), modifier = Modifier.padding(top = 20.dp), style = TextStyles.labelStyle(0.14f, 14, 600).copy(color = colors.onSurface))
        // One slot is a card's width, 118 / 1.5 ≈ 78.7 dp, plus the 10 dp row spacing, about 88.7
        // dp in total; at density 1.5 that is 133 px. Drag distances are counted in these slots.
        val slotPx = with(LocalDensity.current) { ((118 / 1.5f) + 10).dp.toPx() }
        // Key of the card being dragged, or null. Only one card is tracked at a time, since
        // onDragStart overwrites this value.
        val dragged = remember { mutableStateOf<String?>(null) }
        // Horizontal pixels moved since the drag started; it is reset to 0 at start, end and
        // cancel.
        val dragOffset = remember { mutableFloatStateOf(0f) }
        Row(
            Modifier.padding(top = 10.dp).fillMaxWidth().height(150.dp).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            val draggedKey = dragged.value
            // fromIndex and targetIndex are computed during composition so the other cards can
            // slide aside while the drag is still going.
            val fromIndex = if (draggedKey != null) readList(items).indexOf(draggedKey) else -1
            // Example with slotPx 133: from 1 with offset 200 gives 200 / 133 ≈ 1.5, which rounds
            // to 2, so the target is 3, clamped to the last index. A negative offset moves the
            // target left, never below 0.
            val targetIndex = if (fromIndex >= 0) ((dragOffset.floatValue / slotPx).roundToInt() + fromIndex).coerceIn(0, readList(items).lastIndex) else -1
            // key(ord) ties each card's remembered animation and pointer handler to the card
            // rather than to its position, so they move with the card when the list reorders.
            readList(items).forEachIndexed { index, ord ->
                key(ord) {
                    val isDragged = dragged.value == ord
                    // Cards between the dragged card's old and new slot move one slot aside.
                    val shift = if (fromIndex >= 0 && !isDragged) {
                        // Dragging right from 1 to 3 shifts cards 2 and 3 one slot left. Dragging
                        // left from 3 to 1 shifts cards 1 and 2 one slot right. Every other card
                        // stays where it is.
                        if (fromIndex < targetIndex && fromIndex + 1 <= index && index <= targetIndex) {
                            -slotPx
                        } else if (fromIndex > targetIndex && targetIndex <= index && index < fromIndex) {
                            slotPx
                        } else {
                            0f
                        }
                    } else {
                        0f
                    }
                    // The shifts spring into place, and back to 0 after the drop, when fromIndex
                    // is −1 again.
                    val offset by animateFloatAsState(shift, spring(stiffness = 400f), label = "kart")
                    // The dragged card follows the finger through dragOffset while the others use
                    // their animated shift; zIndex 1 draws it above its neighbours. pointerInput
                    // keyed by ord restarts the detector only for a different card.
                    val cardModifier = Modifier.zIndex(if (isDragged) 1f else 0f)
                        .graphicsLayer { translationX = if (isDragged) dragOffset.floatValue else offset }
                        .pointerInput(ord) {
                            // A long press is needed before a drag starts, which leaves plain
                            // horizontal swipes to the row's scroll.
                            detectDragGesturesAfterLongPress(
                                onDragStart = {
                                    dragged.value = ord
                                    dragOffset.floatValue = 0f
                                },
                                onDragEnd = {
                                    val current = readList(items)
                                    val from = current.indexOf(ord)
                                    if (from >= 0) {
                                        // The drop recomputes the target from the list as it is
                                        // now and the card's current index, with the same rounding
                                        // as during the drag. A card no longer in the list is
                                        // skipped.
                                        val to = ((dragOffset.floatValue / slotPx).roundToInt() + from).coerceIn(0, current.lastIndex)
                                        if (to != from) {
                                            // add(to, removeAt(from)) moves the card in one step,
                                            // removal first and then insertion. For example, [a,
                                            // b, c, d] with from 1 and to 3 gives [a, c, d, b].
                                            items.value = current.toMutableList().apply { add(to, removeAt(from)) }
                                        }
                                    }
                                    dragged.value = null
                                    dragOffset.floatValue = 0f
                                },
                                onDragCancel = {
                                    dragged.value = null
                                    dragOffset.floatValue = 0f
                                },
                                onDrag = { change, amount ->
                                    change.consume()
                                    dragOffset.floatValue += amount.x
                                }
                            )
                        }
                    // The arrows use the index captured in this composition. The first card gets
                    // no left action and the last gets no right one.
                    val moveLeft: (() -> Unit)? = if (index > 0) {
                        {
                            val moved = readList(items).toMutableList()
                            moved.removeAt(index)
                            // For example, index 2 in [a, b, c] gives [a, c, b].
                            moved.add(index - 1, ord)
                            items.value = moved
                        }
                    } else {
                        null
                    }
                    val moveRight: (() -> Unit)? = if (index < readList(items).lastIndex) {
                        {
                            val moved = readList(items).toMutableList()
                            moved.removeAt(index)
                            moved.add(index + 1, ord)
                            items.value = moved
                        }
                    } else {
                        null
                    }
                    // Close removes the first entry equal to ord from the list and clears the
                    // hint.
                    settingsScreen(ord, colors, cardModifier, moveLeft, moveRight, {
                        items.value = readList(items) - ord
                        hint.value = null
                    })
                }
            }
        }

        Text(AppLanguages.displayNameOf("kl.eklenebilir").uppercase(AppLocale.current().locale), modifier = Modifier.padding(top = 18.dp), style = TextStyles.labelStyle(0.14f, 14, 600).copy(color = colors.onSurface))
        FlowRow(
            Modifier.padding(top = 10.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Only cards not already on the bar are offered, in ALL_CARDS order.
            for (card in LayoutUtils.ALL_CARDS.filterNot { it in readList(items) }) {
                // A card fits when the bar's total size with it added stays within cap. Cards that
                // do not fit show dimmed text and cannot be clicked.
                val fits = LayoutUtils.totalSize(readList(items) + card) <= cap
                Box(
                    Modifier.clip(RoundedCornerShape(22.dp)).background(colors.surface)
                        .border(1.dp, colors.border, RoundedCornerShape(22.dp))
                        .clickable(enabled = fits, role = Role.Button) {
                            items.value = readList(items) + card
                            hint.value = null
                        }
                        .padding(horizontal = 18.dp, vertical = 10.dp)
                ) {
                    // The raw card name is shown here, not a localized label.
                    Text(card, style = textStyle(14, 500).copy(color = if (fits) colors.foreground else colors.onSurfaceDim))
                }
            }
        }
        // The spacer takes all leftover height, which pushes the hint line to the bottom of the
        // column.
        Spacer(Modifier.weight(1f))
        // With no hint, the default tip kl.ipucu appears in the normal color; a hint appears in
        // the warning color.
        Text(hint.value ?: AppLanguages.displayNameOf("kl.ipucu"), maxLines = 1, style = textStyle(15, 500).copy(color = if (hint.value != null) colors.warning else colors.onSurface))
    }
}


// Sizes are written in design pixels and scaled down by 1.5.

    @Composable
    fun ClimateSettingsPanel(
        k: ClimateController,
        colors: AppColors,
        onEdit: () -> Unit,
        onOpenByd: () -> Unit,
        onClose: () -> Unit
    ) {
        // Three rows: a top bar of toggles, status and buttons; a middle row with the climate
        // panel between two seat columns; and a bottom bar with the zone text and the BYD
        // shortcut. The controls read k.state and call k methods, while edit, BYD and close use
        // the callbacks.
        val state = k.state
        Column(Modifier.fillMaxSize()) {
            // Top bar: toggles, status line, edit and close buttons
            Row(
                Modifier.fillMaxWidth().height((64 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The power label shows the three states of acEnabled and toggles the climate on
                // tap.
                StatusLabel(state.acEnabled(), colors) { k.toggleClimate() }

                val icon = state.icon()
                var compressor = state.compressorLit()
                // The compressor toggle is hidden while a warning is shown or the platform blocks it
                if (state.powerWarning() != null || Dilink5Komutlari.platformEngeli("klimaKompresor") != null) {
                    compressor = null
                }
                ToggleItem(icon, compressor, colors) { k.toggleCompressor() }

                // The auto chip is set to null, which draws it faded, whenever a power warning is
                // present.
                var auto: Boolean? = state.autoState.value
                if (state.powerWarning() != null) auto = null
                renderSelectableChip(auto, colors) { k.toggleAutoMode() }

                // With a warning, the status line is replaced by a tinted pill holding a dot and
                // the warning text, cut with an ellipsis.
                val warning = state.powerWarning()
                if (warning != null) {
                    Row(
                        Modifier
                            .padding(start = (18 / 1.5f).dp)
                            .weight(1f)
                            .height((48 / 1.5f).dp)
                            .clip(RoundedCornerShape((24 / 1.5f).dp))
                            .background(colors.warning.copy(alpha = 0.14f))
                            .padding(horizontal = (18 / 1.5f).dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            Modifier
                                .size((10 / 1.5f).dp)
                                .clip(CircleShape)
                                .background(colors.warning)
                        )
                        Text(
                            warning,
                            Modifier.padding(start = (12 / 1.5f).dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = textStyle(15, 500).copy(color = colors.text)
                        )
                    }
                } else {
                    // air is left out when state.enabled is null; true maps to kl.icHava and false
                    // to kl.disHava.
                    val air = state.enabled.value?.let { localize(if (it) "kl.icHava" else "kl.disHava") }
                    // The fan level is only shown while the climate is on
                    val fan = state.fanSpeed()
                        ?.takeIf { it > 0 && state.acEnabled() == true }
                        ?.let { localize("kl.fanSeviye", "n" to it) }
                    // front and rear appear only when their states are exactly true.
                    val front = localize("kl.onCam").takeIf { state.fanMode.value == true }
                    val rear = localize("kl.arkaCam").takeIf { state.seatHeatLevel.value == true }
                    // listOfNotNull drops the missing parts, and the rest are joined with a spaced
                    // middle dot. Air, fan and front give three segments with two separators, and
                    // no parts give an empty line.
                    Text(
                        listOfNotNull(air, fan, front, rear).joinToString("  \u00b7  "),
                        Modifier.padding(start = (22 / 1.5f).dp).weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle(18, 450).copy(color = colors.textSecondaryColor)
                    )
                }

                Spacer(Modifier.width((12 / 1.5f).dp))
                // The edit label is passed false for selected.
                IconLabel(EditIcon, localize("kl.duzenle"), colors, false, onEdit)

                // Close is a 64-design-unit circle, about 42.7 dp, on the button background, with
                // a 26-unit close icon.
                Box(
                    Modifier
                        .padding(start = (12 / 1.5f).dp)
                        .size((64 / 1.5f).dp)
                        .clip(CircleShape)
                        .background(colors.buttonBackground)
                        .clickable(role = Role.Button, onClick = onClose)
                        .semantics { },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(CloseIcon, null, Modifier.size((26 / 1.5f).dp), tint = colors.text)
                }
            }

            // Seat controls on both sides of the climate panel
            Row(
                Modifier
                    .padding(top = (20 / 1.5f).dp)
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp)
            ) {
                // Weights 1 : 1.18 : 1 give each seat column about 31 % of the width and the
                // climate panel about 37 %. The numbers 1 and 2 pick the seat.
                SeatControls(k, colors, 1, Modifier.weight(1f))
                climatePanel(k, colors, Modifier.weight(1.18f))
                SeatControls(k, colors, 2, Modifier.weight(1f))
            }

            // Bottom bar: status text and the BYD climate shortcut
            Row(
                Modifier
                    .padding(top = (16 / 1.5f).dp)
                    .fillMaxWidth()
                    .height((48 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The zone text is empty when state.zone has no value.
                Text(
                    state.zone.value ?: "",
                    Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(15, 500).copy(color = colors.info)
                )
                Text(
                    localize("kl.byd"),
                    Modifier.padding(end = (14 / 1.5f).dp),
                    maxLines = 1,
                    style = textStyle(15, 400).copy(color = colors.textMuted)
                )
                // The BYD shortcut reuses IconLabel with the open-app icon and calls onOpenByd on
                // tap.
                IconLabel(OpenAppIcon, localize("kl.bydAc"), colors, false, onOpenByd)
            }
        }
    }

    // The dialog body crossfades between the climate panel and the card-order editor. climateMode
    // picks which one shows first and decides where the panel's close button leads.
    @JvmStatic
    @Composable
    fun ClimateDialog(
        k: ClimateController,
        duzen: List<Gun>,
        climateMode: Boolean,
        kaydet: (List<Gun>) -> Unit,
        bydKlima: () -> Unit,
        kapat: () -> Unit
    ) {
        val colors = LocalAppColors.current
        // flag true shows the climate panel and false shows the editor. It is seeded from
        // climateMode once.
        val flag = remember { mutableStateOf(climateMode) }
        // Fades the whole box in once on first composition, from alpha 0 to 1, using animateTo's
        // default spec.
        val appear = remember { Animatable(0f) }
        LaunchedEffect(Unit) {
            appear.animateTo(1f)
        }
        val shape = RoundedCornerShape((40 / 1.5f).dp)
        // Over the opaque surface lies a white gradient fading to transparent downward: 35 % alpha
        // in the light theme and 3.5 % in the dark one.
        Box(
            Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = appear.value }
                .clip(shape)
                .background(colors.surface.copy(alpha = 1.0f))
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.White.copy(alpha = if (colors.lightTheme) 0.35f else 0.035f),
                            Color.Transparent
                        )
                    )
                )
                .border(1.dp, colors.border, shape)
                .padding((28 / 1.5f).dp)
        ) {
            // Switches between the climate panel and the card order editor
            Crossfade(flag.value, animationSpec = tween(220), label = "klimaKip") { climate ->
                if (climate) {
                    ClimateSettingsPanel(
                        k,
                        colors,
                        { flag.value = false },
                        bydKlima,
                        {
                            // When opened in climate mode, close dismisses the dialog; otherwise
                            // it switches to the editor.
                            if (climateMode) {
                                kapat()
                            } else {
                                flag.value = false
                            }
                        }
                    )
                } else {
                    // The editor's back action returns to the climate panel, and its close action
                    // dismisses the dialog.
                    CardOrderEditor(duzen, colors, kaydet, { flag.value = true }, kapat)
                }
            }
        }
    }



// Entry point. It builds one ClimateStore and one ClimateController that survive recomposition,
// connects the controller once, and shows the dialog content with the collected status.
@Composable
fun ClimateDialog(kapat: () -> Unit) {
    val context = LocalContext.current.applicationContext
    val scope = rememberCoroutineScope()
    val store = remember { ClimateStore() }
    // The controller gets the application context, a coroutine scope tied to this composition, the
    // store and an empty callback.
    val controller = remember { ClimateController(context, scope, store) { } }
    // connect runs once each time this enters composition, because the key Unit never changes.
    LaunchedEffect(Unit) {
        controller.connect(context)
    }
    val status by climateStatus.collectAsState()
    // usePlatformDefaultWidth = false lets the content size itself instead of taking the
    // platform's default dialog width. Dismiss requests call kapat.
    Dialog(onDismissRequest = kapat, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        ClimateDialogContent(controller, context, kapat, status)
    }
}

// A round icon button of 56 / 1.5 ≈ 37.3 dp with a 16 dp accent icon; label serves only as the
// content description.
@Composable
fun ClimateIconButton(icon: ImageVector, label: String, colors: AppColors, onClick: () -> Unit) {
    // Design sizes are divided by 1.5 to get dp
    Box(
        Modifier
            .size((56 / 1.5f).dp)
            .clip(CircleShape)
            .background(colors.surface)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, null, Modifier.size((24 / 1.5f).dp), tint = colors.accent)
    }
}

// One card of the bar editor: an icon cell from renderControl, the two-line localized name
// kl.k.<title>, a row of left and right move cells, and a close badge on the top-end corner.
@JvmStatic
@Composable
fun settingsScreen(
    title: String,
    colors: AppColors,
    modifier: Modifier,
    onSola: () -> Unit,
    onSaga: () -> Unit,
    onClose: () -> Unit,
) {
    // Width 118 / 1.5 ≈ 78.7 dp matches the slot width CardOrderScreen uses in its drag math; the
    // height fills the parent.
    Box(modifier.width((118 / 1.5f).dp).fillMaxHeight()) {
        Column(
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape((24 / 1.5f).dp))
                .background(colors.surface)
                .background(colors.surface)
                .border(1.dp, colors.border, RoundedCornerShape((24 / 1.5f).dp))
                .semantics { contentDescription = title }
                .padding(top = (14 / 1.5f).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(Modifier.height((40 / 1.5f).dp), contentAlignment = Alignment.Center) {
                // Draws the card's control at size 30 with has2Zone true, inside a 40-design-unit
                // slot.
                renderControl(title, colors, 30, true)
            }
            // The name may take two centered lines in a fixed 24 dp height.
            Text(
                localize("kl.k." + title),
                Modifier
                    .padding(horizontal = (6 / 1.5f).dp, vertical = (4 / 1.5f).dp)
                    .height((36 / 1.5f).dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = textStyle(13, 500).copy(color = colors.text),
            )
            Row(Modifier.fillMaxWidth().height((44 / 1.5f).dp)) {
                // The two move cells split the row equally. Their text is set only as the content
                // description.
                ClickableLabel(leftIcon, localize("kl.sola"), colors, onSola, Modifier.weight(1f))
                ClickableLabel(rightIcon, localize("kl.saga"), colors, onSaga, Modifier.weight(1f))
            }
        }
        // Close badge sitting on the card's top-end corner
        Box(
            Modifier
                .align(Alignment.TopEnd)
                .offset((6 / 1.5f).dp, (-6 / 1.5f).dp)
                .size((32 / 1.5f).dp)
                .clip(CircleShape)
                .background(colors.accent.copy(alpha = 0.9f))
                .clickable(role = Role.Button, onClick = onClose)
                .semantics { contentDescription = title },
            contentAlignment = Alignment.Center,
        ) {
            // The badge's mark is a 13 × 2.5 design-unit dash in onAccent. The badge is offset 4
            // dp right and 4 dp up so it overhangs the corner.
            Box(Modifier.size((13 / 1.5f).dp, (2.5f / 1.5f).dp).background(colors.onAccent))
        }
    }
}


// Draws one control cell: a label, an indicator or an icon chosen by the control's name.
// Unknown names draw nothing.
@Composable
fun renderControl(name: String, colors: CamColorScheme, sizeSp: Int, has2Zone: Boolean) {
    when (name) {
        "surucu", "yolcu" -> {
            // The seat names show a fixed 22° only with has2Zone; without it they draw nothing.
            if (has2Zone) Text("22°", style = BatteryScreens.tabularTextStyleDefault(28, 400, 4).copy(color = colors.foreground))
        }
        "havalandirma" -> Row(verticalAlignment = Alignment.CenterVertically) {
            // The indicator scales with sizeSp; at 30 it is 22 × 17 dp. The label uses text size
            // 14 from sizeSp 30 up and 11 below that.
            GaugeDrawing.drawLevelIndicator(colors.foreground, Modifier.size((1.1f * sizeSp / 1.5f).dp, (sizeSp * 0.85f / 1.5f).dp))
            Text("ONLY", modifier = Modifier.padding(start = LayoutMath.ratioOf(1.5f, 3)), style = BatteryScreens.tabularTextStyle(0.04f, if (sizeSp >= 30) 14 else 11, 500).copy(color = colors.foreground))
        }
        "yon" -> GaugeDrawing.drawDirectionIndicator(1, colors.foreground, colors.inverted, colors.secondary, Modifier.size((1.4f * sizeSp / 1.5f).dp, (sizeSp * 1.1f / 1.5f).dp))
        "sync" -> Text("SYNC", style = BatteryScreens.tabularTextStyle(0.02f, if (sizeSp >= 30) 20 else 15, 600).copy(color = colors.foreground))
        "kompresor" -> Icon(IconBuilder.compressorIcon, null, modifier = LayoutMath.sizedBox(sizeSp, 1.5f, Modifier, (sizeSp * 0.875f / 1.5f).dp), tint = colors.foreground)
        else -> {
            // Names without an icon map to null, which draws nothing, like the outer else.
            val icon: ImageVector? = when (name) {
                "havaYolcu" -> AppIcons.AirFlow
                "koltukYolcu" -> AppIcons.Seat
                "arkaBuz" -> AppIcons.RearDefrost
                "havaSurucu" -> AppIcons.AirFlow
                "ac" -> AppIcons.AirConditioner
                "fan" -> AppIcons.Fan
                "hava" -> AppIcons.ArrowForwardIos
                "onBuz" -> AppIcons.FrontDefrost
                "direksiyon" -> AppIcons.Steering
                "koltukSurucu" -> AppIcons.Seat
                "bydKlima" -> AppIcons.ClimateControl
                else -> null
            }
            if (icon != null) {
                // Tint: both airflow names use selectedColor, the seat and steering names use
                // warning, and the rest use foreground.
                val tint = when (name) {
                    "havaYolcu", "havaSurucu" -> selectedColor(colors)
                    "koltukYolcu", "direksiyon", "koltukSurucu" -> colors.warning
                    else -> colors.foreground
                }
                // Names ending in Yolcu are mirrored with scaleX −1, so passenger icons face the
                // other way. The layer block is remembered per name.
                val layer = remember<GraphicsLayerScope.() -> Unit>(name) {
                    { scaleX = if (name.endsWith("Yolcu")) -1f else 1f }
                }
                // The icon is sizeSp / 1.5 dp square, for example 20 dp at 30.
                Icon(icon, null, modifier = Modifier.size((sizeSp.toFloat() / 1.5f).dp).graphicsLayer(layer), tint = tint)
            }
        }
    }
}

// A clickable chip; a null selection state draws it faded.
@JvmStatic
@Composable
fun renderSelectableChip(sel: Boolean?, colors: CamColorScheme, onClick: () -> Unit) {
    // Only true selects the chip; false and null both use the fill and foreground colors.
    val isSelected = sel == true
    val chipModifier = LayoutMath.sizedHeight(1.5f, 32, LayoutMath.sizedWidth(1.5f, 64, Modifier.padding(start = (12f / 1.5f).dp)))
        .background(if (isSelected) colors.inverted else colors.fill, RectangleShape)
        .clickable(role = Role.Button, onClick = onClick)
    // The semantics block is remembered per sel and reports selected only for true.
    val semanticsBlock = remember<SemanticsPropertyReceiver.() -> Unit>(sel) {
        { selected = sel == true }
    }
    // A null sel fades the whole chip to 45 % alpha; the chip still takes clicks.
    val rowModifier = ModifierExtensions.withAlpha(
        LayoutMath.paddedRow(22, 1.5f, chipModifier.semantics(mergeDescendants = false, properties = semanticsBlock), 0.dp, 2),
        if (sel == null) 0.45f else 1.0f
    )
    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        val tc = if (isSelected) colors.onInverted else colors.foreground
        GaugeDrawing.drawLevelIndicator(tc, LayoutMath.sizedBox(26, 1.5f, Modifier, LayoutMath.ratioOf(1.5f, 32)))
        Text("ONLY", modifier = Modifier.padding(start = LayoutMath.ratioOf(1.5f, 8)), maxLines = 1, style = BatteryScreens.tabularTextStyle(0.04f, 18, 600).copy(color = tc))
    }
}


// Climate panel with the fan, air direction, recirculation and defrost controls.
// Sizes are given in display pixels and divided by a density of 1.5.
@Composable
fun climatePanel(
    controller: ClimateController,
    colors: AppColors,
    modifier: Modifier,
) {
    val state = controller.state
    // A power warning dims the fan, recirculation and defrost rows to 55 % alpha.
    val powerWarning = state.powerWarning() != null
    Column(
        applyCardPadding(modifier.fillMaxHeight(), colors)
            .padding(horizontal = (26 / 1.5f).dp, vertical = (20 / 1.5f).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header value is the fan speed, or a dash when it is unknown or 0.
        SectionHeader(
            title = localize("kl.fan"),
            colors = colors,
            value = state.fanSpeed()?.takeIf { it > 0 }?.toString() ?: "—",
        )
        Row(
            Modifier
                .padding(top = (10 / 1.5f).dp)
                .fillMaxWidth()
                .height((92 / 1.5f).dp)
                .alpha(if (powerWarning) 0.55f else 1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arrows on either side step the fan speed down or up by one through stepFanSpeed.
            infoRow(
                icon = AppIcons.fanDecrease(),
                text = localize("kl.fanAzalt"),
                colors = colors,
                action = { controller.stepFanSpeed(false) },
            )
            Row(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = (14 / 1.5f).dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
            ) {
                // One bar per fan level, each taller than the one before
                for (i in 1..7) {
                    // Bar i is lit when the fan speed is at least i. Null counts as 0, so every
                    // bar is off.
                    val selected = (state.fanSpeed() ?: 0) >= i
                    val progress by animateFloatAsState(
                        targetValue = if (selected) 1f else 0f,
                        label = "fan$i",
                    )
                    // Tapping bar i sets speed i directly, and its semantics report it as selected
                    // under the same at-least-i rule.
                    Box(
                        Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable(role = Role.Button) { controller.setFanSpeed(i) }
                            .semantics { this.selected = (state.fanSpeed() ?: 0) >= i },
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // Heights grow by 9 design units per level, (i·9 + 26) / 1.5: level 1 is
                        // about 23.3 dp and level 7 about 59.3 dp, inside a 61.3 dp row.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(((i * 9 + 26) / 1.5f).dp)
                                .clip(RoundedCornerShape((8 / 1.5f).dp))
                                .background(
                                    lerp(
                                        colors.textMuted.copy(alpha = 0.25f),
                                        colors.accent,
                                        progress.coerceIn(0f, 1f),
                                    ),
                                ),
                        )
                    }
                }
            }
            infoRow(
                icon = AppIcons.fanIncrease(),
                text = localize("kl.fanArtir"),
                colors = colors,
                action = { controller.stepFanSpeed(true) },
            )
        }

        Spacer(Modifier.weight(1f))

        val plan = state.airFlow.value
        // The airflow plan is turned into the set of active outlets that DirectionSelector
        // highlights.
        val activeFlows = KlimaYonKurali.cikislar(plan)
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = localize("kl.yon").uppercase(AppLanguages.current.locale),
                maxLines = 1,
                style = TextStyles.tabularTextStyle(0.14f, 14, 600).copy(color = colors.textMuted),
            )
        }
        DirectionSelector(
            controller = controller,
            colors = colors,
            activeFlows = activeFlows,
            powerWarning = powerWarning,
            modifier = Modifier
                .padding(top = (10 / 1.5f).dp)
                .fillMaxWidth()
                .height((128 / 1.5f).dp),
        )
        Spacer(Modifier.weight(1f))

        SectionHeader(
            title = localize("kl.dolasim"),
            colors = colors,
        )
        Row(
            Modifier
                .padding(top = (10 / 1.5f).dp)
                .fillMaxWidth()
                .height((64 / 1.5f).dp)
                .clip(RoundedCornerShape((20 / 1.5f).dp))
                .background(colors.surface)
                .alpha(if (powerWarning) 0.55f else 1f),
            verticalAlignment = Alignment.Top,
        ) {
            // false: outside air, true: recirculated cabin air
            listOf(
                false to (AppIcons.outsideAir.value to "kl.disHava"),
                true to (AppIcons.recirculation() to "kl.icHava"),
            ).forEach { (mode, content) ->
                val (icon, labelKey) = content
                // Each segment is selected when state.isEnabled() equals its mode, so at most one
                // of the two lights up. A tap sends that mode to setAirBlow.
                val selected = state.isEnabled() == mode
                Row(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding((4 / 1.5f).dp)
                        .clip(RoundedCornerShape((16 / 1.5f).dp))
                        .background(if (selected) colors.accent.copy(alpha = 0.20f) else Color.Transparent)
                        .then(
                            if (selected) Modifier.border(
                                1.dp,
                                colors.accent.copy(alpha = 0.6f),
                                RoundedCornerShape((16 / 1.5f).dp),
                            )
                            else Modifier
                        )
                        .clickable(role = Role.Button) { controller.setAirBlow(mode) }
                        .semantics {
                            // The description repeats the localized label, because the icon is
                            // given no description.
                            contentDescription = localize(labelKey)
                            this.selected = selected
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        icon,
                        contentDescription = null,
                        modifier = Modifier.size(width = (48 / 1.5f).dp, height = (24 / 1.5f).dp),
                        tint = if (selected) colors.accent else colors.textSecondary,
                    )
                    Text(
                        text = localize(labelKey),
                        modifier = Modifier.padding(start = (10 / 1.5f).dp),
                        maxLines = 1,
                        style = TextStyles.fontFamily(16, 500, 4)
                            .copy(color = if (selected) colors.text else colors.textSecondary),
                    )
                }
            }
        }

        Spacer(Modifier.weight(1f))

        // Front and rear window defrost
        SectionHeader(
            title = localize("kl.buzCozme"),
            colors = colors,
        )
        Row(
            Modifier
                .padding(top = (10 / 1.5f).dp)
                .fillMaxWidth()
                .height((104 / 1.5f).dp)
                .alpha(if (powerWarning) 0.55f else 1f),
            horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The front and rear defrost cards take their state from fanMode and seatHeatLevel,
            // the same states the top bar uses for its kl.onCam and kl.arkaCam parts.
            StatusCard(
                icon = AppIcons.frontDefrost.value,
                text = localize("kl.onCam"),
                enabled = state.fanMode.value,
                colors = colors,
                modifier = Modifier.weight(1f),
                action = { controller.toggleOnBuzzer() },
            )
            StatusCard(
                icon = AppIcons.rearDefrost.value,
                text = localize("kl.arkaCam"),
                enabled = state.seatHeatLevel.value,
                colors = colors,
                modifier = Modifier.weight(1f),
                action = { controller.toggleRearBuzzer() },
            )
        }
    }
}


    // Members the compiled restart lambdas call on this object over the card scheme
    // (MixedComposableInvoker kind 1, DispatchInvoker kind 0).

    @JvmStatic
    @Composable
    fun SeatControls(k: ClimateController, colors: CamColorScheme, seat: Int, modifier: Modifier) =
        seatControls(k, colors, seat, modifier)

    /** A bar card in the editor; the first card has no left move and the last no right one (those taps do nothing). */
    @JvmStatic
    @Composable
    fun settingsScreen(
        title: String,
        colors: CamColorScheme,
        modifier: Modifier,
        onSola: (() -> Unit)?,
        onSaga: (() -> Unit)?,
        onClose: () -> Unit,
    ) = settingsScreen(title, colors.asPalette(), modifier, onSola ?: {}, onSaga ?: {}, onClose)
}
