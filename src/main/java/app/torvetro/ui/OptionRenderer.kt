/*
 * Renders a segmented option selector in Compose, in a look chosen by OptionStyle. drawOptionGroup
 * is the entry point: for DUZ it hands off to a plain row or column of labels. Otherwise it picks
 * a day or night ClimateColors palette and draws, in order, a track backdrop, a highlight that
 * springs to the shown index, and one drawOptionButton per item with equal weights. When a status
 * is present, a tapped item is held as pending and shown as current, with a breathing alpha, until
 * selectedIndex catches up or three seconds pass. The lower helpers paint blurred shadows, clipped
 * inner strokes and layered panel gradients onto the Android canvas with BlurMaskFilter.
 */
@file:JvmName("OptionRenderer")

package app.torvetro.ui

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.climate.theme.TextStyles
import app.torvetro.settings.AppSettings
import app.torvetro.settings.OptionStyle
import kotlinx.coroutines.delay
import app.climate.theme.accent
import app.climate.theme.text
import app.climate.theme.textSecondaryColor

/**
 * Seçenek paneli ve buton çizimleri.
 */

// Nefes animasyonu yokken kullanılan sabit parlaklık
val steadyGlow = mutableFloatStateOf(1f)

/**
 * Draws a small pill of 16 by about 2.67 dp (24/1.5 by 4/1.5) whose layer alpha follows glow, so
 * passing the breathing state makes it pulse and passing steadyGlow keeps it fully opaque. When
 * isLit, a blurred copy of the same rectangle is painted first as a halo under the solid pill.
 */
@JvmName("drawOptionIcon")
@Composable
fun drawOptionIcon(
    color: Color,
    glow: State<Float>,
    modifier: Modifier,
    isLit: Boolean = true
) {
    Box(
        modifier = modifier
            .size((24 / 1.5f).dp, (4 / 1.5f).dp)
            .graphicsLayer { alpha = glow.value }
            .drawBehind {
                // 12/1.5 gives 8 dp, used both as the corner radius and as the halo's blur radius.
                val radius = (12 / 1.5f).dp.toPx()
                if (isLit) {
                    // yOffset is 0, so the halo is centred on the pill rather than dropped below
                    // it.
                    drawBlurredRoundRect(this, size.toRect(), radius, color, radius, 0f)
                }
                drawRoundRect(color = color, cornerRadius = CornerRadius(radius, radius))
            }
    )
}

/**
 * Plain-style group where each label is a clickable, single-line text cell with an equal share of
 * the main axis. Only the label at selectedIndex uses the accent colour; a null or out-of-range
 * index highlights nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun drawOptionColumn(
    items: List<String>,
    selectedIndex: Int?,
    status: String?,
    vertical: Boolean,
    modifier: Modifier,
    onLongPress: ((Int) -> Unit)?,
    onSelect: (Int) -> Unit
) {
    val colors = LocalAppColors.current
    // Takes the per-item modifier from the caller because weight only exists inside the Row or
    // Column scope, so the same item loop serves both layouts.
    val options: @Composable (Modifier) -> Unit = { itemModifier ->
        items.forEachIndexed { index, label ->
            val isSelected = index == selectedIndex
            Box(
                modifier = itemModifier.combinedClickable(
                    onLongClick = onLongPress?.let { longPress -> { longPress(index) } },
                    onClick = { onSelect(index) }
                ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    color = if (isSelected) colors.accent else colors.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
    if (vertical) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Equal weights split the height left after the 8/1.5 ≈ 5.33 dp gaps, so three items
            // each get a third of it.
            options(Modifier.fillMaxWidth().weight(1f))
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            options(Modifier.weight(1f).fillMaxHeight())
        }
    }
}

/**
 * Fills the parent through matchParentSize, so it takes its size from the Box without changing it,
 * and paints the layered drawPanelBackground with 24/1.5 = 16 dp corners.
 */
@Composable
fun BoxScope.drawShadowCircle(palette: ClimateColors) {
    val circleSize = 24.dp
    val circleRadius = circleSize / 1.5f
    Box(
        modifier = Modifier
            .matchParentSize()
            .drawBehind {
                drawPanelBackground(
                    drawScope = this,
                    palette = palette,
                    panelRect = size.toRect(),
                    cornerRadius = circleRadius.toPx()
                )
            }
    )
}

/** [drawShadowCircle] for the Java callers that hold no BoxScope (ComposeDispatchLambda kind 10): the shadow in a Box of its own, filling the space it is given. */
@Composable
fun drawShadowCircle(palette: ClimateColors) {
    // The wrapping Box provides the BoxScope that matchParentSize in the scoped overload needs.
    Box(Modifier.fillMaxSize()) { drawShadowCircle(palette) }
}

/**
 * Draws one option cell. Text colour comes from the selection and status: accent when selected
 * with a status, secondary when only a status is present, and normal text otherwise. With no
 * status, the text fades to 0.54 alpha when not selected. In the TUS style it also draws its own
 * background and indicator dot.
 */
@OptIn(ExperimentalFoundationApi::class)
@JvmName("drawOptionButton")
@Composable
fun drawOptionButton(
    label: String,
    isSelected: Boolean,
    status: String?,
    modifier: Modifier,
    style: OptionStyle,
    palette: ClimateColors,
    indicatorColor: Color,
    glow: State<Float>,
    onLongClick: (() -> Unit)?,
    onClick: () -> Unit
) {
    val colors = LocalAppColors.current
    // One interaction source feeds both the click modifier and the press state. With indication
    // set to null, the only press feedback is the text scaling below.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    // Shrinks the label to 96% while pressed, over 140 ms.
    val pressScale = animateFloatAsState(
        targetValue = if (isPressed.value) 0.96f else 1f,
        animationSpec = tween(140),
        label = "secenekBasma"
    )
    val hasStatus = status != null
    val textColor = if (isSelected && hasStatus) colors.accent else if (hasStatus) colors.textSecondaryColor else colors.text
    val textAlpha = animateFloatAsState(
        targetValue = if (!isSelected && !hasStatus) 0.54f else 1f,
        animationSpec = tween(220),
        label = "secenekYazisi"
    )
    // Animates from 0 to 1 over 180 ms when the button becomes selected. drawDualDots uses it to
    // crossfade from the raised panel to the flat, recessed track.
    val keyPress = animateFloatAsState(
        targetValue = if (isSelected) 1f else 0f,
        animationSpec = tween(180),
        label = "tusBasili"
    )
    // Uses a plain clickable when no long-press is wanted and combinedClickable otherwise. Both
    // keep Role.Button and the shared interaction source.
    val clickModifier = if (onLongClick == null) {
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Button,
            onClick = onClick
        )
    } else {
        modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Button,
            onLongClick = onLongClick,
            onClick = onClick
        )
    }
    Box(
        modifier = clickModifier.semantics {
            // Exposes selection to accessibility services, and the status text, when present, as
            // the state description.
            selected = isSelected
            if (status != null) {
                stateDescription = status
            }
        },
        contentAlignment = Alignment.Center
    ) {
        // Only TUS draws a background and dot per button; the other styles rely on the shared
        // backdrop and sliding highlight drawn by drawOptionGroup.
        if (style == OptionStyle.TUS) {
            drawDualDots(palette, keyPress)
            val dotColor = if (isSelected) {
                indicatorColor
            } else {
                // Dims the unselected dot to 55% of the secondary colour's own alpha, so an alpha
                // of 0.6 becomes 0.33.
                colors.textSecondaryColor.copy(alpha = colors.textSecondaryColor.alpha * 0.55f)
            }
            // Passes isSelected as isLit, so only the selected dot gets a halo. It sits 10/1.5 ≈
            // 6.67 dp above the bottom edge.
            drawOptionIcon(
                dotColor,
                glow,
                Modifier.align(Alignment.BottomCenter).padding(bottom = (10 / 1.5f).dp),
                isSelected
            )
        }
        // Drawn last, so the label sits above the background layers. The font size is 18/1.5 = 12
        // sp.
        Text(
            text = label,
            modifier = Modifier.graphicsLayer {
                scaleX = pressScale.value
                scaleY = pressScale.value
                alpha = textAlpha.value
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.optionLabel.copy(color = textColor, fontSize = (18 / 1.5f).sp)
        )
    }
}

/**
 * Entry point for the selector. The style defaults to AppSettings.optionStyle collected as state,
 * so a settings change recomposes the group. dokun runs on every tap, including a tap on the item
 * that is already selected.
 */
@Composable
fun drawOptionGroup(
    items: List<String>,
    selectedIndex: Int?,
    status: String?,
    vertical: Boolean,
    modifier: Modifier,
    itemColors: List<Color> = emptyList(),
    style: OptionStyle = AppSettings.optionStyle.collectAsState().value,
    onLongPress: ((Int) -> Unit)? = null,
    dokun: (Int) -> Unit
) {
    // DUZ returns before any pending-selection state is created, so it has no optimistic highlight
    // and no breathing.
    if (style == OptionStyle.DUZ) {
        drawOptionColumn(items, selectedIndex, status, vertical, modifier, onLongPress, dokun)
        return
    }
    // Dokunulan fakat henüz seçili gelmeyen seçenek
    val pendingIndex = remember { mutableStateOf<Int?>(null) }
    // Keyed on both values, so it reruns whenever either changes and clears the pending index once
    // the reported selection matches it.
    LaunchedEffect(selectedIndex, pendingIndex.value) {
        if (pendingIndex.value == selectedIndex) {
            pendingIndex.value = null
        }
    }
    // Restarts for each new pending value. If the selection has not confirmed within 3000 ms, it
    // clears the pending index and the shown index falls back to selectedIndex. The relaunch
    // caused by setting null does nothing.
    LaunchedEffect(pendingIndex.value) {
        if (pendingIndex.value != null) {
            delay(3000)
            pendingIndex.value = null
        }
    }
    // A pending tap takes priority, so the highlight moves to the tapped item at once instead of
    // waiting for selectedIndex.
    val shownIndex = pendingIndex.value ?: selectedIndex
    // Breathes between 0.28 and 1 alpha in 900 ms halves, one 1.8 s cycle each way and back, only
    // while a tap is pending. Otherwise the shared steady value of 1 is used.
    val breath: State<Float> = if (pendingIndex.value != null) {
        rememberInfiniteTransition(label = "secenekNefes").animateFloat(
            initialValue = 0.28f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(900, easing = FastOutSlowInEasing), RepeatMode.Reverse),
            label = "nefes"
        )
    } else {
        steadyGlow
    }
    val colors = LocalAppColors.current
    val hasStatus = status != null
    // Uses the caller's colour for the index when itemColors has one, since getOrNull covers a
    // shorter list. Otherwise it uses the secondary colour when a status is present and the accent
    // when none is.
    val optionColor: (Int) -> Color = { index ->
        itemColors.getOrNull(index) ?: if (hasStatus) colors.textSecondaryColor else colors.accent
    }
    // Marks a tap as pending only when a status is present and the tapped item differs from the
    // selected one.
    val onItemClick: (Int) -> Unit = { index ->
        if (hasStatus && index != selectedIndex) {
            pendingIndex.value = index
        }
        dokun(index)
    }
    // Builds one of two fixed palettes and rebuilds it only when colors.daytime flips.
    val palette = remember(colors.daytime) {
        if (colors.daytime) {
            ClimateColors(
                listOf(Color(0x1F12171F), Color(0x0D12171F)),
                Color(0x3312171F),
                Color(0xD9FFFFFF),
                listOf(Color(0xFFFFFFFF), Color(0xFFF6F4F1), Color(0xFFEEEBE6)),
                Color(0x803C3228),
                Color(0xFFFFFFFF),
                Color(0xB3FFFFFF),
                listOf(Color(0x2112171F), Color(0x1212171F)),
                Color(0x3D12171F),
                listOf(Color(0xB3FFFFFF), Color(0x6BFFFFFF)),
                Color(0x1412171F),
                Color(0x2E12171F),
                0.14f
            )
        } else {
            ClimateColors(
                listOf(Color(0x9E040609), Color(0x66040609)),
                Color(0x9E000000),
                Color(0x13FFFFFF),
                listOf(Color(0xFF535C69), Color(0xFF363D47), Color(0xFF2A3038)),
                Color(0xD9000000),
                Color(0x57FFFFFF),
                Color(0x17FFFFFF),
                listOf(Color(0xFF15181C), Color(0xFF1D2126)),
                Color(0xB8000000),
                listOf(Color(0x13FFFFFF), Color(0x06FFFFFF)),
                Color(0x0FFFFFFF),
                Color(0x1FFFFFFF),
                0.3f
            )
        }
    }
    // Kept at least 1 so an empty item list cannot make the slot fraction 1f/count divide by zero.
    val count = items.size.coerceAtLeast(1)
    // Springs the highlight toward the shown index, or 0 when none, with damping just under 1,
    // which allows a slight overshoot before it settles.
    val position = animateFloatAsState(
        targetValue = (shownIndex ?: 0).toFloat(),
        animationSpec = spring(dampingRatio = 0.86f, stiffness = 420f),
        label = "secenekKonumu"
    )
    // KIZAK insets by 6/1.5 = 4 dp and TUS spaces buttons by 10/1.5 ≈ 6.67 dp. The highlight
    // styles have zero spacing, so item i covers exactly the i-th 1/count slot of the inset area,
    // the slot the highlight translates to.
    val inset = ((if (style == OptionStyle.KIZAK) 6 else 0) / 1.5f).dp
    val spacing = ((if (style == OptionStyle.TUS) 10 else 0) / 1.5f).dp
    // Fills the cross axis only; the main-axis size comes from the caller's modifier.
    Box(
        modifier = modifier.then(if (vertical) Modifier.fillMaxWidth() else Modifier.fillMaxHeight())
    ) {
        // Drawn first, so the backdrop lies behind the highlight and the buttons.
        if (style != OptionStyle.TUS) {
            drawBackdrop(style, palette, count, vertical)
        }
        if (shownIndex != null && style != OptionStyle.TUS) {
            // Uses the same inset as the button row so the slot grid lines up. For ISIK, the clip
            // to 22/1.5 ≈ 14.67 dp corners also trims the highlight's blurred glow at the group's
            // edges.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .padding(inset)
                    .then(
                        if (style == OptionStyle.ISIK) Modifier.clip(RoundedCornerShape((22 / 1.5f).dp)) else Modifier
                    )
            ) {
                drawOptionItem(style, palette, optionColor(shownIndex), count, vertical, position, breath)
            }
        }
        // Passes the status only to the current item, so other buttons show neither status
        // colouring nor a status description.
        val itemContent: @Composable (Int, String, Modifier) -> Unit = { index, label, itemModifier ->
            val isCurrent = index == shownIndex
            drawOptionButton(
                label = label,
                isSelected = isCurrent,
                status = if (isCurrent) status else null,
                modifier = itemModifier,
                style = style,
                palette = palette,
                indicatorColor = optionColor(index),
                glow = breath,
                onLongClick = onLongPress?.let { longPress -> { longPress(index) } },
                onClick = { onItemClick(index) }
            )
        }
        // Matches the highlight container's inset, which keeps the button slots aligned with the
        // highlight's translation.
        val itemsModifier = Modifier.fillMaxSize().padding(inset)
        if (vertical) {
            Column(
                modifier = itemsModifier,
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                items.forEachIndexed { index, label ->
                    itemContent(index, label, Modifier.fillMaxWidth().weight(1f))
                }
            }
        } else {
            Row(
                modifier = itemsModifier,
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                items.forEachIndexed { index, label ->
                    itemContent(index, label, Modifier.fillMaxHeight().weight(1f))
                }
            }
        }
    }
}

/**
 * Draws the moving highlight as one slot sized 1/count of the parent along the main axis, shifted
 * by position times its own size. For example, with count 4 and position 2 horizontally, the slot
 * is 25% wide and translationX is 2 slot widths, or 50% of the parent, over the third item.
 * Fractional positions during the spring place it between items.
 */
@Composable
fun drawOptionItem(
    style: OptionStyle,
    palette: ClimateColors,
    color: Color,
    count: Int,
    vertical: Boolean,
    position: State<Float>,
    glow: State<Float>
) {
    val fraction = 1f / count
    val slotModifier = if (vertical) {
        Modifier.fillMaxWidth().fillMaxHeight(fraction)
    } else {
        Modifier.fillMaxHeight().fillMaxWidth(fraction)
    }
    // The ISIK glow is a blurred rectangle in the item colour, its alpha scaled by
    // palette.glowAlpha, with 16 dp used as both corner and blur radius.
    val glowModifier = if (style == OptionStyle.ISIK) {
        Modifier.drawBehind {
            val radius = (24 / 1.5f).dp.toPx()
            drawBlurredRoundRect(
                this,
                size.toRect(),
                radius,
                color.copy(alpha = color.alpha * palette.glowAlpha),
                radius,
                0f
            )
        }
    } else {
        Modifier
    }
    Box(
        modifier = slotModifier
            .graphicsLayer {
                // Translation moves only what is drawn, not the layout, so the slot stays measured
                // at the start edge.
                if (vertical) {
                    translationY = position.value * size.height
                } else {
                    translationX = position.value * size.width
                }
                if (style == OptionStyle.ISIK) {
                    // Lets the ISIK highlight breathe while a tap is pending.
                    alpha = glow.value
                }
            }
            .then(glowModifier)
    ) {
        // KIZAK draws a raised panel filling the slot, with an indicator pill 9/1.5 = 6 dp above
        // its bottom edge.
        if (style == OptionStyle.KIZAK) {
            drawShadowCircle(palette)
            drawOptionIcon(
                color,
                glow,
                Modifier.align(Alignment.BottomCenter).padding(bottom = (9 / 1.5f).dp)
            )
        }
    }
}

/**
 * Fills the parent with the track's vertical gradient and a 1.5 px border. The corner radius
 * evaluates to 0, so the corners are square.
 */
@Composable
fun BoxScope.drawBackdrop(
    style: OptionStyle,
    palette: ClimateColors,
    count: Int,
    vertical: Boolean
) {
    Box(
        modifier = Modifier
            .matchParentSize()
            .drawBehind {
                val radius = (0 / 1.5f).dp.toPx()
                drawRoundRect(
                    brush = Brush.verticalGradient(palette.trackGradient),
                    cornerRadius = CornerRadius(radius, radius)
                )
                drawRoundRect(
                    color = palette.trackBorder,
                    cornerRadius = CornerRadius(radius, radius),
                    style = Stroke(width = 1.5f)
                )
            }
    )
}

/**
 * Stacks two full-size layers and crossfades them by pressed. At 0 only the raised panel with 16
 * dp corners shows, at 1 only the flat track with an inner shadow shows, and at 0.5 each is drawn
 * at half alpha.
 */
@Composable
fun BoxScope.drawDualDots(
    palette: ClimateColors,
    pressed: State<Float>
) {
    Box(
        modifier = Modifier
            .matchParentSize()
            .graphicsLayer { alpha = 1f - pressed.value }
            .drawBehind {
                val radius = (24 / 1.5f).dp.toPx()
                drawPanelBackground(this, palette, size.toRect(), radius)
            }
    )
    Box(
        modifier = Modifier
            .matchParentSize()
            .graphicsLayer { alpha = pressed.value }
            .drawBehind {
                val radius = (0 / 1.5f).dp.toPx()
                drawRoundRect(
                    brush = Brush.verticalGradient(palette.trackGradient),
                    cornerRadius = CornerRadius(radius, radius)
                )
                // The inner shadow is shifted down by 2/1.5 ≈ 1.33 dp, so more of the clipped
                // stroke shows along the top edge than along the bottom.
                drawRoundRectStroke(
                    drawScope = this,
                    rect = size.toRect(),
                    cornerRadius = radius,
                    color = palette.pillShadow,
                    shadow = (6 / 1.5f).dp.toPx(),
                    bottomShift = (2 / 1.5f).dp.toPx()
                )
            }
    )
}

/**
 * Paints a rounded rectangle through an Android Paint with BlurMaskFilter on the native canvas, so
 * the blur spreads past the rectangle by about blurRadius. yOffset shifts it only vertically. A
 * new Paint is built on every call.
 */
fun drawBlurredRoundRect(
    drawScope: DrawScope,
    rect: Rect,
    cornerRadius: Float,
    color: Color,
    blurRadius: Float,
    yOffset: Float
) {
    // Skips fully transparent colours and empty rectangles, which would draw nothing visible.
    if (color.alpha <= 0f || rect.width <= 0f || rect.height <= 0f) return
    val canvasState = drawScope.drawContext.canvas
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color.toArgb()
        // Attaches the filter only for a positive radius, because BlurMaskFilter takes a radius
        // above zero. A zero blur draws a sharp shape.
        if (blurRadius > 0f) {
            maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        }
    }
    canvasState.nativeCanvas.drawRoundRect(
        rect.left,
        rect.top + yOffset,
        rect.right,
        rect.bottom + yOffset,
        cornerRadius,
        cornerRadius,
        paint
    )
}

/**
 * Draws an inner shadow: it clips to the rounded rectangle, then strokes a blurred outline shifted
 * down by bottomShift, so only the part inside the shape shows. The stroke is 1.6 times the blur
 * radius; with a 4 dp shadow it is 6.4 dp wide.
 */
fun drawRoundRectStroke(
    drawScope: DrawScope,
    rect: Rect,
    cornerRadius: Float,
    color: Color,
    shadow: Float,
    bottomShift: Float
) {
    val canvas = drawScope.drawContext.canvas.nativeCanvas
    val clipPath = Path().apply {
        addRoundRect(
            RectF(rect.left, rect.top, rect.right, rect.bottom),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
    }
    // The save before the clip lets the restore at the end remove the clip, so later drawing on
    // this canvas is not clipped.
    canvas.save()
    canvas.clipPath(clipPath)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color.toArgb()
        style = Paint.Style.STROKE
        strokeWidth = shadow * 1.6f
        maskFilter = BlurMaskFilter(shadow, BlurMaskFilter.Blur.NORMAL)
    }
    canvas.drawRoundRect(
        rect.left,
        rect.top + bottomShift,
        rect.right,
        rect.bottom + bottomShift,
        cornerRadius,
        cornerRadius,
        paint
    )
    canvas.restore()
}

/**
 * Paints a raised panel in five layers, back to front. First a soft drop shadow, narrowed by 2 dp
 * per side, blurred 6.67 dp and moved 4 dp down. Then a tight contact shadow at half alpha,
 * blurred and moved about 1.33 dp. Then the body gradient, a top highlight, and a rim stroke. The
 * shadows come first so the body covers them except where they spill past its edges.
 */
fun drawPanelBackground(
    drawScope: DrawScope,
    palette: ClimateColors,
    panelRect: Rect,
    cornerRadius: Float
) {
    with(drawScope) {
        drawBlurredRoundRect(
            drawScope = drawScope,
            rect = Rect(
                left = (3 / 1.5f).dp.toPx() + panelRect.left,
                top = panelRect.top,
                right = panelRect.right - (3 / 1.5f).dp.toPx(),
                bottom = panelRect.bottom
            ),
            cornerRadius = cornerRadius,
            color = palette.pillShadow,
            blurRadius = (10 / 1.5f).dp.toPx(),
            yOffset = (6 / 1.5f).dp.toPx()
        )
        drawBlurredRoundRect(
            drawScope = drawScope,
            rect = panelRect,
            cornerRadius = cornerRadius,
            color = palette.pillShadow.copy(alpha = palette.pillShadow.alpha * 0.5f),
            blurRadius = (2 / 1.5f).dp.toPx(),
            yOffset = (2 / 1.5f).dp.toPx()
        )
        drawRoundRect(
            brush = Brush.verticalGradient(palette.pillGradient, startY = panelRect.top, endY = panelRect.bottom),
            topLeft = panelRect.topLeft,
            size = panelRect.size,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )
        // The highlight covers only the top half: its size is half the height and its gradient
        // reaches transparent at the panel's centre line.
        drawRoundRect(
            brush = Brush.verticalGradient(
                0f to palette.pillHighlight,
                1f to Color.Transparent,
                startY = panelRect.top,
                endY = panelRect.center.y
            ),
            topLeft = panelRect.topLeft,
            size = Size(panelRect.width, panelRect.height / 2f),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )
        // The rim is a 1.5 px stroke that fades out by 35% of the panel height, so it shows mainly
        // along the top edge.
        drawRoundRect(
            brush = Brush.verticalGradient(
                0f to palette.pillRim,
                0.35f to Color.Transparent,
                startY = panelRect.top,
                endY = panelRect.bottom
            ),
            topLeft = panelRect.topLeft,
            size = panelRect.size,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            style = Stroke(width = 1.5f)
        )
    }
}
