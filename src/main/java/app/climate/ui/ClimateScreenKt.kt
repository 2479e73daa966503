/*
 * Provides Compose building blocks for a dashboard strip: a root row of navigation buttons, a
 * climate panel built from an ordered list of string keys, and the edit-time wrappers that make
 * those items draggable and removable. cardContent installs the current LayoutSize into
 * styleLocal, and the leaf controls read it back to scale widths, icon sizes and text, with every
 * design size divided by 1.5 before it becomes dp. settingList turns each key into a temperature,
 * fan, direction, toggle or seat-level control. Each control reads ClimateState and gets its
 * callbacks from the ClimateCallbacks controller, so a null controller leaves those controls
 * without click handling. Click, long-click and accessibility labels all go through
 * clickableModifier. optionalItem and itemRow share one DragSession: each row reports its position
 * to the session, the session supplies drag offsets and drop-target highlighting, and a row's
 * remove badge calls ParamBundle.onRemove.
 */
@file:JvmName("ClimateScreenKt")

package app.climate.ui

import app.climate.theme.AppIcons
import app.climate.ui.ClimateCallbacks
import app.util.LocaleTable
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.ActionHelper
import app.climate.theme.TextStyles
import app.torvetro.arac.byd.Dilink5Komutlari
import app.i18n.AppLanguages
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.math.abs
import app.torvetro.ui.textStyle
import app.torvetro.ui.background
import app.torvetro.ui.badge
import app.torvetro.ui.gradientEnd
import app.torvetro.ui.gradientMiddle
import app.torvetro.ui.gradientStart
import app.torvetro.ui.isLight
import app.torvetro.ui.textMuted
import app.torvetro.ui.textPrimary
import app.torvetro.ui.textSecondary
import app.torvetro.ui.tile

/**
 * Controls read this as styleLocal.current to pick their scale. Inside cardContent they get the
 * provided size, and outside any provider they get the first LayoutSize constant. Because it is a
 * static local, providing a different size recomposes everything beneath the provider and not just
 * the readers.
 */
val styleLocal = staticCompositionLocalOf { LayoutSize.values().first() }

/**
 * Renders the root bar as one row of navigation buttons, one for each key in state.active. The
 * background depends on two flags: a vertical gradient only while the state is visible and not
 * pending, otherwise a flat scheme background.
 */
@Composable
fun cardContent(
    state: UiStateHolder,
    e: ParamBundle
) {
    // The whole palette follows state.enabled, so every child drawn with these colors switches
    // along with it.
    val colors: CamColorScheme = ActionHelper.accentColor(state.enabled.value)
    // Both conditions are needed for the gradient: a visible but pending state falls through to
    // the flat background.
    val glowing: Boolean = state.isVisible() && !state.pending.value
    // The gradient has three stops, at the top (0), 40% down (0.4) and the bottom (1), so the
    // middle color sits nearer the top than the bottom.
    val background: Modifier = if (glowing) {
        Modifier.background(
            Brush.verticalGradient(
                0.0f to colors.gradientStart,
                0.4f to colors.gradientMiddle,
                1.0f to colors.gradientEnd
            )
        )
    } else {
        // While pending, the background alpha is forced to fully opaque. Otherwise the scheme's
        // own alpha is used unchanged, which may be translucent.
        Modifier.background(
            if (state.pending.value) colors.background.copy(alpha = 1.0f) else colors.background
        )
    }
    val size: LayoutSize = state.size.value
    // Every control below reads this size through styleLocal, so the layout size set in state
    // reaches the leaves without being passed as a parameter.
    CompositionLocalProvider(styleLocal provides size) {
        Row(
            modifier = background,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keys are drawn in list order. A key that navigationItem does not match draws nothing
            // and takes no space.
            for (item in state.active.value) {
                navigationItem(item, state, colors, e)
            }
        }
    }
}

/**
 * Wraps a row that becomes tappable only when highlighted. In that case it gets a 12% accent tint
 * drawn behind it and a button role. When it is not highlighted, onClick is never attached.
 */
@Composable
fun contentBox(
    highlighted: Boolean,
    colors: CamColorScheme,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    var modifier: Modifier = Modifier
    if (highlighted) {
        modifier = Modifier
            .drawBehind { drawRect(Color(colors.accent.toULong()).copy(alpha = 0.12f)) }
            .clickable(role = Role.Button, onClick = onClick)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * Draws the fixed temperature glyph on a tile-colored box. Only the width follows the layout size.
 * The height stays at 64/1.5 ≈ 42.7dp and the icon at 26/1.5 ≈ 17.3dp.
 */
@Composable
fun temperatureIcon(colors: CamColorScheme) {
    // The scaled width is divided by 1.5 like every other design size here. If scale(56) returns
    // 56, the box is about 37.3dp wide.
    val width: Number = styleLocal.current.scale(56)
    Box(
        modifier = Modifier
            .width((width.toFloat() / 1.5f).dp)
            .height((64 / 1.5f).dp)
            .drawBehind { drawRect(colors.tile) },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            AppIcons.Temperature,
            contentDescription = null,
            modifier = Modifier.size((26 / 1.5f).dp),
            tint = colors.textMuted
        )
    }
}

/** [temperatureIcon] under the name its restart lambda (ComposeDispatchLambda kind 0) calls. */
@Composable
fun schemeHeader(colors: CamColorScheme) = temperatureIcon(colors)

/**
 * Shows the current layout size as a tappable sample: an "Aa" sized for that size, the localized
 * size name, and a warning line when items no longer fit.
 */
@Composable
fun levelIndicator(
    colors: CamColorScheme,
    size: LayoutSize,
    hiddenCount: Int,
    onClick: () -> Unit
) {
    // The label key is built from the size's key, and the same text also becomes the accessibility
    // description of the whole column.
    val label: String = LocaleTable.localize("cd.boyut." + size.key)
    Column(
        modifier = Modifier
            .padding(start = (10 / 1.5f).dp)
            .width((102 / 1.5f).dp)
            .clip(RoundedCornerShape((18 / 1.5f).dp))
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { contentDescription = label },
        verticalArrangement = Arrangement.spacedBy((2 / 1.5f).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This maps the sample text size by position in the enum: the first constant gives 18, the
        // second 24, the third 30. A fourth LayoutSize constant would reach the throwing branch
        // when shown here.
        val sizeValue: Int = when (size.ordinal) {
            0 -> 18
            1 -> 24
            2 -> 30
            else -> throw NoWhenBranchMatchedException()
        }
        Text(
            "Aa",
            maxLines = 1,
            style = textStyle(sizeValue, 600).copy(color = Color(colors.accent.toULong()))
        )
        Text(
            label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(13, 500).copy(color = Color(colors.accent.toULong()))
        )
        // A zero or negative count hides the warning. Otherwise the count fills the "n"
        // placeholder of the localized message.
        if (hiddenCount > 0) {
            Text(
                LocaleTable.localize("cd.sigmiyor", "n" to hiddenCount),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(12, 500).copy(color = Color(colors.warning.toULong()))
            )
        }
    }
}

/**
 * Lays out minus, a tappable value column and plus for one seat. When side is 1 the driver string
 * keys are used, and any other value uses the passenger keys. The same onLongClick is attached to
 * all three parts, so a long press anywhere on the control does the same thing.
 */
@Composable
fun temperatureControl(
    temperature: Double?,
    label: String,
    colors: CamColorScheme,
    disabled: Boolean,
    side: Int,
    onDecrease: (() -> Unit)?,
    onIncrease: (() -> Unit)?,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    val size: LayoutSize = styleLocal.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The minus button gets onDecrease. When onDecrease is null, clickableModifier leaves the
        // button without click or long-click handling.
        iconLabel(
            AppIcons.Minus,
            colors,
            LocaleTable.localize(if (side == 1) "cb.surucuAzalt" else "cb.yolcuAzalt"),
            onDecrease,
            onLongClick
        )
        Box {
            // The column's accessibility text is the seat name, a middle dot, then the hint text,
            // so screen readers hear both together.
            Column(
                modifier = clickableModifier(
                    Modifier
                        .width((size.scale(78).toFloat() / 1.5f).dp)
                        .clip(RoundedCornerShape((20 / 1.5f).dp)),
                    LocaleTable.localize(if (side == 1) "kl.o.surucu" else "kl.o.yolcu") +
                        " \u00b7 " + LocaleTable.localize("kl.ipucu"),
                    onClick,
                    onLongClick
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Whole degrees are shown without decimals.
                val text: String = if (temperature != null) {
                    // The value is formatted with zero decimals when it divides evenly by 1,
                    // otherwise with one: 22.0 gives "22°" and 22.5 gives "22.5°". A null
                    // temperature shows an em dash instead.
                    DashboardComponents.formatNumber(temperature, if (temperature % 1.0 == 0.0) 0 else 1) + "\u00b0"
                } else {
                    "\u2014"
                }
                Text(
                    text,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyles.style(size.scaleText(32), 400)
                        .copy(color = if (disabled) colors.textSecondary else colors.textPrimary)
                )
                // Uppercasing uses the selected app language's locale, so language-specific casing
                // rules (such as the Turkish dotted and dotless i) apply to the label.
                val uppercase: String = label.uppercase(AppLanguages.current.locale)
                Text(
                    uppercase,
                    modifier = Modifier.offset(y = (-4 / 1.5f).dp),
                    maxLines = 1,
                    style = TextStyles.tracked(0.12f, size.scaleText(12), 500).copy(color = colors.textMuted)
                )
            }
        }
        iconLabel(
            AppIcons.Plus,
            colors,
            LocaleTable.localize(if (side == 1) "cb.surucuArtir" else "cb.yolcuArtir"),
            onIncrease,
            onLongClick
        )
    }
}

/**
 * A generic capsule button used for both navigation and climate toggles. It shows one piece of
 * content, chosen in this order: text, then the content lambda, then the icon. The capsule is
 * 80/1.5 ≈ 53.3dp tall with a 40/1.5 corner radius, exactly half its height, which gives fully
 * rounded ends.
 */
@Composable
fun actionButton(
    icon: ImageVector?,
    label: String,
    colors: CamColorScheme,
    width: Int = 72,
    text: String? = null,
    active: Boolean? = false,
    indicator: Boolean = false,
    activeColor: Color = Color(colors.accent.toULong()),
    onLongClick: (() -> Unit)? = null,
    onClick: (() -> Unit)?,
    content: (@Composable (Color) -> Unit)? = null
) {
    // Unknown state (null) is shown muted.
    val color: Color = when (active) {
        true -> activeColor
        false -> colors.textPrimary
        null -> colors.textMuted
    }
    val size: LayoutSize = styleLocal.current
    // The selected semantics flag is set only when active is true or false. An unknown (null)
    // state exposes no selection state at all.
    Box(
        modifier = clickableModifier(
            Modifier
                .width((size.scale(width).toFloat() / 1.5f).dp)
                .height((80 / 1.5f).dp)
                .clip(RoundedCornerShape((40 / 1.5f).dp)),
            label,
            onClick,
            onLongClick
        ).semantics { if (active != null) selected = active },
        contentAlignment = Alignment.Center
    ) {
        // Text wins over both the content lambda and the icon, so a caller that passes text and an
        // icon only gets the text.
        if (text != null) {
            Text(
                text,
                style = TextStyles.tracked(0.02f, size.scaleText(20), 600).copy(color = color)
            )
        } else if (content != null) {
            // The custom content receives the already chosen state color, which lets callers draw
            // their own icon or label in the active, normal or muted color.
            content(color)
        } else if (icon != null) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size((size.choose(30, 64) / 1.5f).dp),
                tint = color
            )
        }
        // When requested, the indicator is a short 22×3 bar (before the 1.5 division) pinned near
        // the bottom edge in the primary text color, drawn over the content.
        if (indicator) {
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = (10 / 1.5f).dp)
                    .size((22 / 1.5f).dp, (3 / 1.5f).dp)
                    .clip(RoundedCornerShape((2 / 1.5f).dp))
                    .background(colors.textPrimary)
            )
        }
    }
}

/**
 * Keys the item by itemKey so remembered state follows the item when the list is reordered. When
 * state.isLoading() is false the content is drawn as is. When it is true the content is wrapped in
 * itemRow, which adds dragging and a remove badge.
 */
@Composable
fun optionalItem(
    itemKey: String,
    state: UiStateHolder,
    actions: ParamBundle,
    dragSession: DragSession,
    removeLabel: String,
    content: @Composable () -> Unit
) {
    key(itemKey) {
        if (!state.isLoading()) {
            content()
        } else {
            itemRow(
                itemKey,
                state,
                actions,
                dragSession,
                removeLabel,
                content
            )
        }
    }
}

/**
 * Wraps one item for rearranging: it reports its position to dragSession, follows the drag offset
 * while it is the dragged item, tints itself when it is the drop target, and starts or ends a drag
 * on long press.
 */
@Composable
fun itemRow(
    itemKey: String,
    state: UiStateHolder,
    actions: ParamBundle,
    dragSession: DragSession,
    removeLabel: String,
    content: @Composable () -> Unit
) {
    // The pointerInput block below restarts only when itemKey changes. Reading the session through
    // this updated state lets an already running gesture handler reach the latest DragSession
    // passed in.
    val currentSession = rememberUpdatedState(dragSession)
    // This row is the dragged one only when the session's title equals its key. Every other row
    // stays in place.
    val dragging: Boolean = dragSession.title == itemKey
    var dropTarget: Modifier = Modifier
    // A row whose key matches the session label gets a 20% accent tint, unless it is the dragged
    // row itself, which never marks itself as the target.
    if (dragSession.label == itemKey && !dragging) {
        dropTarget = Modifier.drawBehind {
            drawRect(Color(dragSession.binder.accent.toULong()).copy(alpha = 0.2f))
        }
    }
    Box(
        modifier = Modifier
            .onGloballyPositioned { dragSession.place(itemKey, it) }
            .zIndex(if (dragging) 1.0f else 0.0f)
            .graphicsLayer {
                // The offset is applied as a graphics-layer translation, so the row moves on
                // screen without triggering a new layout of the row or its siblings.
                if (dragging) {
                    translationX = dragSession.offset.x
                    translationY = dragSession.offset.y
                }
            }
            .then(dropTarget)
            .pointerInput(itemKey) {
                // A drag only begins after a long press. Ending and cancelling both call finish,
                // so an interrupted gesture closes the session just like a completed one. Each
                // move is consumed so that enclosing scrollables do not also react to it.
                detectDragGesturesAfterLongPress(
                    onDragStart = { currentSession.value.start(itemKey) },
                    onDragEnd = { currentSession.value.finish() },
                    onDragCancel = { currentSession.value.finish() },
                    onDrag = { change, amount ->
                        change.consume()
                        currentSession.value.moveBy(amount)
                    }
                )
            }
            .semantics { }
    ) {
        content()
        // The remove badge is left out when ShortcutItems.isHomeOrAppsAlone returns true for this
        // key and the active list.
        if (!ShortcutItems.isHomeOrAppsAlone(itemKey, state.active.value)) {
            // Placed in this Box's scope, the badge aligns to the row's top-right corner. The
            // actual removal is done by actions.onRemove using this key.
            titledButton(
                dragSession.binder,
                removeLabel,
                { actions.onRemove(itemKey) }
            )
        }
    }
}

/**
 * An add tile with an accent plus icon. The text label under it appears only when expanded.
 */
@Composable
fun addButton(
    colors: CamColorScheme,
    expanded: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(start = (10 / 1.5f).dp)
            .width((92 / 1.5f).dp)
            .clip(RoundedCornerShape((18 / 1.5f).dp))
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { role = Role.Button },
        verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(((if (expanded) 46 else 48) / 1.5f).dp)
                .clip(RoundedCornerShape((15 / 1.5f).dp))
                .drawBehind { drawRect(colors.tile) },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                AppIcons.Add,
                contentDescription = null,
                modifier = Modifier.size((26 / 1.5f).dp),
                tint = Color(colors.accent.toULong())
            )
        }
        if (expanded) {
            Text(
                LocaleTable.localize("cd.ekle"),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(13, 500).copy(color = Color(colors.accent.toULong()))
            )
        }
    }
}

/**
 * Lays out minus, a fan-level column and plus. The same onLongClick is shared by all three parts,
 * and disabled only changes the colors.
 */
@Composable
fun fanControl(
    level: Int?,
    colors: CamColorScheme,
    disabled: Boolean,
    onDecrease: (() -> Unit)?,
    onIncrease: (() -> Unit)?,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    val size: LayoutSize = styleLocal.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        iconLabel(AppIcons.Minus, colors, LocaleTable.localize("kl.fanAzalt"), onDecrease, onLongClick)
        // This text feeds only the accessibility description, and it keeps a 0 level as "0". Level
        // 0 is read as "· 0" while the screen shows an em dash; a null level gives an em dash in
        // both.
        val levelText: String = level?.toString() ?: "\u2014"
        Column(
            modifier = clickableModifier(
                Modifier
                    .width((size.scale(58).toFloat() / 1.5f).dp)
                    .clip(RoundedCornerShape((20 / 1.5f).dp)),
                LocaleTable.localize("kl.fan") + " \u00b7 " + levelText,
                onClick,
                onLongClick
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                AppIcons.Fan,
                contentDescription = null,
                modifier = Modifier.size((size.scaleText(22) / 1.5f).dp),
                tint = if (disabled) colors.textMuted else colors.textSecondary
            )
            // Level 0 means the fan is off.
            val shownLevel: String = level?.takeIf { it > 0 }?.toString() ?: "\u2014"
            Text(
                shownLevel,
                maxLines = 1,
                style = TextStyles.style(size.scaleText(26), 400)
                    .copy(color = if (disabled) colors.textSecondary else colors.textPrimary)
            )
        }
        iconLabel(AppIcons.Plus, colors, LocaleTable.localize("kl.fanArtir"), onIncrease, onLongClick)
    }
}

/**
 * Draws a circular remove badge: a 44/1.5 touch target holding a 28/1.5 badge-colored circle with
 * a white horizontal bar. The offset of +10 right and -14 up (before the 1.5 division) pushes it
 * past the parent's top-right corner.
 */
@Composable
fun BoxScope.titledButton(
    colors: CamColorScheme,
    label: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .offset((10 / 1.5f).dp, (-14 / 1.5f).dp)
            .size((44 / 1.5f).dp)
            .clip(CircleShape)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size((28 / 1.5f).dp)
                .clip(CircleShape)
                .background(colors.badge),
            contentAlignment = Alignment.Center
        ) {
            Box(
                Modifier
                    .size((12 / 1.5f).dp, (2.5f / 1.5f).dp)
                    .background(Color.White)
            )
        }
    }
}

/**
 * Renders one climate control for each key in duzen, in list order. Unknown keys are skipped.
 * Callbacks come from k0: when k0 or its controller is null, every step or toggle callback is null
 * and those controls cannot be clicked.
 */
@Composable
fun settingList(
    duzen: List<String>,
    k: ClimateState,
    c: CamColorScheme,
    k0: ClimateCallbacks?
) {
    val controller: ClimateController? = k0?.controller
    val onLongPress: (() -> Unit)? = k0?.onLongPress
    // While the climate system reports a blocker, states are shown as unknown.
    val blocked: Boolean = k.powerWarning() != null
    // The same key listed twice is drawn twice, since nothing here removes duplicates.
    for (item in duzen) {
        when (item) {
            "surucu", "yolcu" -> {
                // Side 1 means driver and 2 means passenger. This value selects the state field,
                // the lock key and, inside temperatureControl, the string keys.
                val side: Int = if (item == "surucu") 1 else 2
                // The driver value comes from k.driverSeatHeat and the passenger value from
                // k.climateMode. When the chosen value is null, the control shows an em dash.
                val temperature: Double? =
                    if (side == 1) k.driverSeatHeat.value else k.climateMode.value
                val label: String = LocaleTable.localize(if (side == 1) "ae.cb.surucu" else "ae.cb.yolcu")
                // Only an explicit false from acEnabled disables the control: a null AC state
                // leaves it enabled. Being blocked or locked also disables it. Disabled here only
                // changes colors.
                val disabled: Boolean = k.acEnabled() == false || blocked ||
                    isLocked(if (side == 1) "klimaSicaklik" else "klimaYolcuSicaklik")
                temperatureControl(
                    temperature,
                    label,
                    c,
                    disabled,
                    side,
                    controller?.let { ctrl -> { ctrl.stepTemperature(side, false) } },
                    controller?.let { ctrl -> { ctrl.stepTemperature(side, true) } },
                    k0?.onOpen,
                    onLongPress
                )
            }

            "arkaBuz" -> {
                // When blocked or locked, active becomes null, so the button is drawn muted and
                // exposes no selection state even though onClick is still attached.
                actionButton(
                    AppIcons.RearDefrost,
                    LocaleTable.localize("ae.cb.arkaBuz"),
                    c,
                    active = if (!blocked && !isLocked("arkaBuz")) k.seatHeatLevel.value else null,
                    onLongClick = onLongPress,
                    onClick = controller?.let { ctrl -> { ctrl.toggleRearBuzzer() } }
                )
            }

            "havalandirma" -> {
                actionButton(
                    null,
                    LocaleTable.localize("kl.o.havalandirma"),
                    c,
                    width = LayoutUtils.sizeOf("havalandirma"),
                    active = if (!blocked && !isLocked("klimaHavalandirma")) k.compressorMode.value else null,
                    onLongClick = onLongPress,
                    onClick = controller?.let { ctrl -> { ctrl.toggleVentilation() } },
                    content = { color ->
                        Icon(
                            AppIcons.SeatVent,
                            contentDescription = null,
                            modifier = Modifier.size((30 / 1.5f).dp),
                            tint = color
                        )
                    }
                )
            }

            "ac" -> {
                actionButton(
                    null,
                    LocaleTable.localize("kl.o.ac"),
                    c,
                    active = if (!blocked && !isLocked("klimaAc")) k.acEnabled() else null,
                    onLongClick = onLongPress,
                    onClick = controller?.let { ctrl -> { ctrl.toggleClimate() } },
                    content = { color ->
                        Text(
                            LocaleTable.localize("kl.o.ac"),
                            style = textStyle(16, 600).copy(color = color)
                        )
                    }
                )
            }

            "fan" -> {
                val disabled: Boolean = blocked || k.acEnabled() == false || isLocked("klimaFan")
                fanControl(
                    k.fanSpeed(),
                    c,
                    disabled,
                    controller?.let { ctrl -> { ctrl.stepFanSpeed(false) } },
                    controller?.let { ctrl -> { ctrl.stepFanSpeed(true) } },
                    k0?.onOpen,
                    onLongPress
                )
            }

            "yon" -> {
                val disabled: Boolean = blocked || isLocked("klimaYon")
                directionControl(
                    k,
                    c,
                    disabled,
                    controller?.let { ctrl -> { ctrl.cycleDirection() } },
                    controller?.let { ctrl -> { step: Int -> ctrl.stepDirection(step) } },
                    onLongPress
                )
            }

            "hava" -> {
                // The label, and the text shown in the button, switch to the first key only when
                // k.enabled is exactly true. False and null both give the second key.
                val label: String = LocaleTable.localize(
                    if (k.enabled.value == true) "ae.cb.icHava" else "ae.cb.disHava"
                )
                actionButton(
                    null,
                    label,
                    c,
                    active = if (!blocked && !isLocked("hava")) k.enabled.value else null,
                    onLongClick = onLongPress,
                    onClick = controller?.let { ctrl -> { ctrl.setAirBlow(k.enabled.value != true) } },
                    content = { color ->
                        Text(
                            label,
                            style = textStyle(16, 600).copy(color = color)
                        )
                    }
                )
            }

            "sync" -> {
                // SYNC also reads as unknown while the driver value is null, on top of the blocker
                // and lock checks the other buttons use.
                val sync: Boolean = k.sync.value
                actionButton(
                    null,
                    LocaleTable.localize("kl.o.sync"),
                    c,
                    text = "SYNC",
                    active = if (!blocked && k.driverSeatHeat.value != null && !isLocked("klimaSync")) sync else null,
                    onLongClick = onLongPress,
                    onClick = controller?.let { ctrl -> { ctrl.toggleSync() } }
                )
            }

            "onBuz" -> {
                actionButton(
                    AppIcons.FrontDefrost,
                    LocaleTable.localize("ae.cb.onBuz"),
                    c,
                    active = if (!blocked && !isLocked("onBuz")) k.fanMode.value else null,
                    onLongClick = onLongPress,
                    onClick = controller?.let { ctrl -> { ctrl.toggleOnBuzzer() } }
                )
            }

            "direksiyon" -> {
                // The blocker does not affect this button; only its lock makes it unknown. When
                // on, it uses the warning color instead of the accent.
                actionButton(
                    AppIcons.SteeringHeat,
                    LocaleTable.localize("kl.o.direksiyon"),
                    c,
                    active = if (!isLocked("direksiyonIsitma")) k.recirculation.value else null,
                    activeColor = Color(c.warning.toULong()),
                    onLongClick = onLongPress,
                    onClick = controller?.let { ctrl -> { ctrl.toggleSteeringHeat() } }
                )
            }

            "kompresor" -> {
                val label: String = LocaleTable.localize("kl.o.kompresor")
                actionButton(
                    null,
                    label,
                    c,
                    width = LayoutUtils.sizeOf("kompresor"),
                    active = if (!blocked && Dilink5Komutlari.platformEngeli("klimaKompresor") == null) {
                        k.compressorLit()
                    } else {
                        null
                    },
                    onLongClick = onLongPress,
                    onClick = controller?.let { ctrl -> { ctrl.toggleCompressor() } },
                    content = { color ->
                        Text(
                            label,
                            style = textStyle(16, 600).copy(color = color)
                        )
                    }
                )
            }

            "bydKlima" -> {
                // This button has no state, so active keeps its default of false and it is always
                // drawn in the normal color. It opens through k0.onOpenClimate, and it is not
                // clickable when k0 is null.
                actionButton(
                    AppIcons.ClimateApp,
                    LocaleTable.localize("kl.o.bydKlima"),
                    c,
                    onLongClick = onLongPress,
                    onClick = k0?.onOpenClimate
                )
            }

            "koltukSurucu", "koltukYolcu", "havaSurucu", "havaYolcu" -> {
                // The two seat keys are heating and the two air keys are ventilation, which
                // decides the icon and the active color.
                val heating: Boolean = item == "koltukSurucu" || item == "koltukYolcu"
                val icon: ImageVector = if (heating) AppIcons.SeatHeat else AppIcons.SeatVent
                val label: String = LocaleTable.localize("kl.o." + item)
                var level: Int? = k.seatValue(item)
                // A locked seat function has its level replaced by null, so levelControl draws it
                // muted with no lit dots.
                if (isLocked(LayoutUtils.seatKeyFor(item))) {
                    level = null
                }
                // Heating is lit in the warning color, while ventilation uses the fixed theme
                // color from selectedColor.
                val activeColor: Color = if (heating) Color(c.warning.toULong()) else selectedColor(c)
                // Passenger-side icons are mirrored so each seat icon faces its own side.
                val mirrored: Boolean = item == "koltukYolcu" || item == "havaYolcu"
                levelControl(
                    icon,
                    label,
                    c,
                    level,
                    activeColor,
                    mirrored,
                    controller?.let { ctrl -> { ctrl.cycleSeat(item) } },
                    onLongPress
                )
            }

            else -> {
            }
        }
    }
}

/**
 * Reports whether the platform blocks a function. A null key is never locked, and any non-null key
 * is locked exactly when platformEngeli returns a non-null value.
 */
fun isLocked(s1: String?): Boolean {
    return s1 != null && Dilink5Komutlari.platformEngeli(s1) != null
}

/**
 * A tall, narrow, unclipped tap area around a small icon, used for the minus and plus buttons. The
 * label is only the accessibility description, and with a null onClick the area ignores taps.
 */
@Composable
fun iconLabel(
    icon: ImageVector,
    colors: CamColorScheme,
    label: String,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    val size: LayoutSize = styleLocal.current
    Box(
        modifier = clickableModifier(
            Modifier
                .width((size.scale(46).toFloat() / 1.5f).dp)
                .height((80 / 1.5f).dp),
            label,
            onClick,
            onLongClick
        ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size((size.choose(22, 40) / 1.5f).dp),
            tint = colors.textSecondary
        )
    }
}

/**
 * Shows a two-step seat level: an icon tinted by state plus two dots. Level 0 lights no dots, 1
 * lights the first, and 2 or more lights both. The tint is muted for null, activeColor above 0,
 * and primary text at 0.
 */
@Composable
fun levelControl(
    icon: ImageVector,
    label: String,
    colors: CamColorScheme,
    level: Int?,
    activeColor: Color,
    mirrored: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    // A null level counts as 0 for both the on check and the dots, and only the tint tells null
    // apart from 0.
    val on: Boolean = (level ?: 0) > 0
    val size: LayoutSize = styleLocal.current
    Box(
        modifier = clickableModifier(
            Modifier
                .width((size.scale(72).toFloat() / 1.5f).dp)
                .height((80 / 1.5f).dp)
                .clip(RoundedCornerShape((40 / 1.5f).dp)),
            label,
            onClick,
            onLongClick
        ).semantics { stateDescription = level?.toString() ?: "" },
        contentAlignment = Alignment.Center
    ) {
        val tint: Color = if (level == null) colors.textMuted else if (on) activeColor else colors.textPrimary
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier
                .offset(y = (-5 / 1.5f).dp)
                .size((size.choose(30, 44) / 1.5f).dp)
                .graphicsLayer { if (mirrored) scaleX = -1f },
            tint = tint
        )
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = (13 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((4 / 1.5f).dp),
            verticalAlignment = Alignment.Top
        ) {
            for (step in 1..2) {
                Box(
                    Modifier
                        .size((6 / 1.5f).dp)
                        .clip(CircleShape)
                        .background(if ((level ?: 0) >= step) activeColor else colors.textMuted.copy(alpha = 0.35f))
                )
            }
        }
    }
}

/**
 * Maps a navigation key to an icon button 76 units wide. While state.isLoading() is true every
 * onClick is null, which turns off their taps. Only "ev" shows the indicator bar, and only while
 * the state is visible; unknown keys draw nothing.
 */
@Composable
fun navigationItem(
    item: String,
    state: UiStateHolder,
    colors: CamColorScheme,
    actions: ParamBundle
) {
    when (item) {
        "dondur" -> actionButton(
            AppIcons.Freeze,
            LocaleTable.localize("cb.dondur"),
            colors,
            76,
            onClick = if (state.isLoading()) null else actions.onFreeze
        )

        "ayarlar" -> actionButton(
            AppIcons.Settings,
            LocaleTable.localize("ae.cb.ayarlar"),
            colors,
            76,
            onClick = if (state.isLoading()) null else actions.onSettings
        )

        "ev" -> actionButton(
            AppIcons.Home,
            LocaleTable.localize("cb.torvetro"),
            colors,
            76,
            indicator = state.isVisible(),
            onClick = if (state.isLoading()) null else actions.onHome
        )

        "bol" -> actionButton(
            AppIcons.Split,
            LocaleTable.localize("cb.bol"),
            colors,
            76,
            onClick = if (state.isLoading()) null else actions.onSplit
        )

        "son" -> actionButton(
            AppIcons.Recent,
            LocaleTable.localize("cb.son"),
            colors,
            76,
            onClick = if (state.isLoading()) null else actions.onRecent
        )

        "geri" -> actionButton(
            AppIcons.Back,
            LocaleTable.localize("cb.geri"),
            colors,
            76,
            onClick = if (state.isLoading()) null else actions.onBack
        )
    }
}

/**
 * Draws a shortcut tile: an icon box and, unless compact, a one-line name. The icon comes from the
 * first available source: shortcut.painter, then shortcut.color drawn as an Icon, then the first
 * letter of the name.
 */
@Composable
fun tileItem(
    shortcut: ShortcutButton,
    colors: CamColorScheme,
    compact: Boolean,
    wide: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    val size: LayoutSize = styleLocal.current
    Box {
        // Wide tiles take their width from size.tileWidth(). Other tiles use 92, 96 or 104 by the
        // size's position in the enum, and an unexpected position throws.
        val tileWidth: Int = if (wide) {
            size.tileWidth()
        } else {
            when (size.ordinal) {
                0 -> 92
                1 -> 96
                2 -> 104
                else -> throw NoWhenBranchMatchedException()
            }
        }
        Column(
            modifier = clickableModifier(
                Modifier
                    .width((tileWidth / 1.5f).dp)
                    .clip(RoundedCornerShape((18 / 1.5f).dp)),
                shortcut.ad,
                onClick,
                onLongClick
            ),
            verticalArrangement = Arrangement.spacedBy((3 / 1.5f).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val iconSize: Int = when (size.ordinal) {
                // Compact tiles get a slightly larger icon (48 against 46 for the first size)
                // because they show no label underneath.
                0 -> if (compact) 48 else 46
                1 -> if (compact) 54 else 52
                2 -> if (compact) 64 else 60
                else -> throw NoWhenBranchMatchedException()
            }
            Box(
                modifier = Modifier
                    .size((iconSize / 1.5f).dp)
                    .clip(RoundedCornerShape((17 / 1.5f).dp))
                    .background(colors.tile),
                contentAlignment = Alignment.Center
            ) {
                val bitmap = shortcut.painter
                val vector = shortcut.color
                if (bitmap != null) {
                    // The bitmap fills the whole rounded box and is cropped to it, unlike the
                    // vector, which is drawn at a fixed small size.
                    Image(
                        bitmap,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else if (vector != null) {
                    Icon(
                        vector,
                        contentDescription = null,
                        modifier = Modifier.size((26 / 1.5f).dp),
                        tint = colors.textPrimary
                    )
                } else {
                    // Only the first character is taken and uppercased with the root locale. An
                    // empty name gives empty text, so the box shows nothing.
                    val initial: String = shortcut.ad.take(1).uppercase(Locale.ROOT)
                    Text(
                        initial,
                        style = textStyle(24, 500).copy(color = colors.textPrimary)
                    )
                }
            }
            if (!compact) {
                val label: String = shortcut.ad
                // Longer labels get a smaller font.
                val fontSize: Int = if (label.length <= 10) 13 else if (label.length <= 14) 11 else 10
                // With the font sizes above, a 10-character name gets 13, a 12-character name 11,
                // and a 15-character name 10. A name still too long is cut with an ellipsis on one
                // line.
                Text(
                    label,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(fontSize, 500).copy(color = colors.textSecondary)
                )
            }
        }
    }
}

/**
 * A reset button that needs two taps: the first shows the confirm text in warning color, and the
 * second calls onReset.
 */
@Composable
fun defaultSetting(
    colors: CamColorScheme,
    onReset: () -> Unit
) {
    // The first click asks for confirmation, the second one resets.
    var confirming by remember { mutableStateOf(false) }
    // The effect restarts whenever confirming changes. After a first tap it waits 3 seconds and
    // then drops back. A second tap within that time sets confirming to false, which cancels the
    // pending wait and runs onReset.
    LaunchedEffect(confirming) {
        if (confirming) {
            delay(3000L)
            confirming = false
        }
    }
    Column(
        modifier = Modifier
            .padding(start = (10 / 1.5f).dp)
            .width((102 / 1.5f).dp)
            .clip(RoundedCornerShape((18 / 1.5f).dp))
            .clickable(role = Role.Button) {
                // Confirming is cleared before onReset runs, so the button is back in its normal
                // state whatever the reset does.
                if (confirming) {
                    confirming = false
                    onReset()
                } else {
                    confirming = true
                }
            }
            .semantics { role = Role.Button },
        verticalArrangement = Arrangement.spacedBy((4 / 1.5f).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            AppIcons.Reset,
            contentDescription = null,
            modifier = Modifier.size((26 / 1.5f).dp),
            tint = if (confirming) Color(colors.warning.toULong()) else Color(colors.accent.toULong())
        )
        Text(
            LocaleTable.localize(if (confirming) "cd.varsayilanOnay" else "cd.varsayilan"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(13, 500).copy(color = if (confirming) Color(colors.warning.toULong()) else Color(colors.accent.toULong()))
        )
    }
}

/**
 * Wraps a direction button in a horizontal swipe detector. A tap calls onClick, while each swipe
 * past the threshold calls onStep with +1 for rightward or -1 for leftward.
 */
@Composable
fun directionControl(
    state: ClimateState,
    colors: CamColorScheme,
    disabled: Boolean,
    onClick: (() -> Unit)?,
    onStep: ((Int) -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    val size: LayoutSize = styleLocal.current
    // The threshold is 40/1.5 ≈ 26.7dp converted to pixels: about 53.3px at density 2.
    val thresholdPx: Float = with(LocalDensity.current) { (40 / 1.5f).dp.toPx() }
    Box(
        modifier = Modifier.pointerInput(onStep, thresholdPx) {
            // The running distance lives in this gesture scope and goes back to zero at drag end.
            // It is also reset each time a step fires, so one long swipe can trigger several
            // steps.
            var dragged = 0f
            detectHorizontalDragGestures(onDragEnd = { dragged = 0f }) { change, amount ->
                change.consume()
                dragged += amount
                // At 53.3px, moves of +30 and +30 reach 60 and send +1, then start again from 0. A
                // single move larger than twice the threshold still sends only one step.
                if (abs(dragged) >= thresholdPx) {
                    onStep?.invoke(if (dragged > 0) 1 else -1)
                    dragged = 0f
                }
            }
        }
    ) {
        actionButton(
            null,
            LocaleTable.localize("kl.o.yon"),
            colors,
            width = LayoutUtils.sizeOf("yon"),
            active = if (!disabled && state.acEnabled() != false) false else null,
            onLongClick = onLongClick,
            onClick = onClick,
            content = { color ->
                Icon(
                    AppIcons.Fan,
                    contentDescription = null,
                    modifier = Modifier.size((size.scaleText(22) / 1.5f).dp),
                    tint = if (disabled) colors.textMuted else color
                )
            }
        )
    }
}

/**
 * Adds combined click handling with a button role when onClick is non-null, and always sets the
 * content description. With a null onClick, onLongClick is dropped too, and the element has no
 * click handling.
 */
@OptIn(ExperimentalFoundationApi::class)
fun clickableModifier(
    modifier: Modifier,
    label: String,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
): Modifier {
    val clickable: Modifier = if (onClick != null) {
        modifier.combinedClickable(
            role = Role.Button,
            onLongClick = onLongClick,
            onClick = onClick
        )
    } else {
        modifier
    }
    return clickable.semantics { contentDescription = label }
}

/**
 * Returns the display name for a layout key. Key items use the matching favourite's name, or an
 * empty string when that favourite is missing. Space items and "bosluk" get the space label, and
 * known navigation keys get their own labels. Any other key falls back to the generic applications
 * label.
 */
fun itemTitle(
    oge: String,
    favoriler: Map<String, ShortcutButton>
): String {
    if (ShortcutItems.isKeyItem(oge)) {
        return favoriler[ShortcutItems.keyName(oge)]?.ad ?: ""
    }
    if (ShortcutItems.isSpaceItem(oge) || oge == "bosluk") {
        return LocaleTable.localize("cd.bosluk")
    }
    return when (oge) {
        "dondur" -> LocaleTable.localize("cb.dondur")
        "ayarlar" -> LocaleTable.localize("ae.cb.ayarlar")
        "ev" -> LocaleTable.localize("cb.torvetro")
        "bol" -> LocaleTable.localize("cb.bol")
        "son" -> LocaleTable.localize("cb.son")
        "geri" -> LocaleTable.localize("cb.geri")
        "klima" -> LocaleTable.localize("cd.klima")
        else -> LocaleTable.localize("ae.uygulamalar")
    }
}

/**
 * Returns one fixed opaque color for light schemes and another for dark ones, used for active seat
 * ventilation.
 */
fun selectedColor(c: CamColorScheme): Color {
    return Color(if (c.isLight) 0xFF2D6FA8 else 0xFF8CC8FF)
}

/**
 * [optionalItem] in the calling form of ComposeEventLambda (Java), whose content is a ComposableLambda:
 * the composer and changed flags last, the content invoked as the composable it stands for.
 */
fun optionalItem(
    itemKey: String,
    state: UiStateHolder,
    actions: ParamBundle,
    dragSession: DragSession,
    removeLabel: String,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = app.torvetro.ui2.composeWith(composer) {
    // Runs the composable overload inside composeWith with the given composer. The
    // ComposableLambda is invoked with the current composer and changed flags of 0.
    optionalItem(itemKey, state, actions, dragSession, removeLabel) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
}

/** [itemRow] in the same calling form (ComposeEventLambda's other kind). */
fun itemRow(
    itemKey: String,
    state: UiStateHolder,
    actions: ParamBundle,
    dragSession: DragSession,
    removeLabel: String,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = app.torvetro.ui2.composeWith(composer) {
    // This does the same for itemRow, so content arriving as a ComposableLambda takes the same
    // drag-and-remove path.
    itemRow(itemKey, state, actions, dragSession, removeLabel) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
}
