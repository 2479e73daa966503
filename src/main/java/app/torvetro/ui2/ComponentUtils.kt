package app.torvetro.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import app.climate.theme.RejenLevel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.climate.theme.Olcu
import app.climate.theme.TextStyles2
import app.climate.theme.sdp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors

/**
 * Shared building blocks of the screens: packed offsets, cards, list rows, buttons, selectors and
 * the hold-to-confirm gesture. Sizes are design units divided by 1.5, as elsewhere in the app.
 */
object ComponentUtils {
    /**
     * A description row (ActionInvoker kind 5): [text], which runs [onOpen] when tapped while [enabled], then a
     * confirm button ([onConfirm]) and a close button ([onClose]).
     */
    @JvmStatic
    @Composable
    fun drawDescriptionPanel(enabled: Boolean, text: String, onOpen: () -> Unit, onConfirm: () -> Unit, onClose: () -> Unit, modifier: Modifier) {
        Row(modifier.fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Text(
                text,
                modifier = Modifier.weight(1f).clickable(enabled = enabled) { onOpen() },
                style = MaterialTheme.typography.bodyMedium,
            )
            androidx.compose.material3.IconButton(onClick = { onConfirm() }, enabled = enabled) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
            androidx.compose.material3.IconButton(onClick = { onClose() }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }

    /** The theme JSON the dial's state carries, parsed for ThemeStore.apply (DashboardScreens); null when it is not a JSON object. */
    @JvmStatic
    fun parseJsonObject(text: String): org.json.JSONObject? = try { org.json.JSONObject(text) } catch (e: org.json.JSONException) { null }

    /** Offset(x, y) as its packed value. */
    @JvmStatic
    fun packFloatPair(x: Float, y: Float): Long = Offset(x, y).packedValue

    @JvmStatic
    fun offset(x: Float, y: Float): Long = Offset(x, y).packedValue

    /** The Key of an Android key code: the code in the upper 32 bits. */
    @JvmStatic
    fun packIntToLong(keyCode: Int): Long = keyCode.toLong() shl 32

    private fun units(value: Int): Dp = (value / 1.5f).dp

    /** How long a hold-to-confirm press takes to fill. */
    private const val HOLD_MS = 1000

    /**
     * Press and hold: [progress] fills while the finger stays down and [onHold] runs once it is
     * full; releasing earlier empties it again and a short press runs [onTap].
     */
    @JvmStatic
    fun holdModifier(progress: Animatable<Float, AnimationVector1D>, onTap: (() -> Any?)?, onHold: () -> Any?): Modifier =
        Modifier.pointerInput(progress, onTap, onHold) {
            coroutineScope {
                awaitEachGesture {
                    awaitFirstDown()
                    val fill = launch { progress.animateTo(1f, tween(HOLD_MS)) }
                    val up = waitForUpOrCancellation()
                    if (progress.value >= 1f) {
                        onHold()
                    } else {
                        fill.cancel()
                        if (up != null && progress.value < 0.2f) onTap?.invoke()
                    }
                    launch { progress.snapTo(0f) }
                }
            }
        }

    /** Draws [draw] over the area of [modifier]. */
    @Composable
    @JvmStatic
    fun progressOverlay(modifier: Modifier, draw: DrawScope.() -> Unit) {
        Spacer(modifier.drawBehind(draw))
    }

    @Composable
    @JvmStatic
    fun canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = Canvas(modifier, onDraw)

    /** The same canvas under its other name. */
    @Composable
    @JvmStatic
    fun drawBox(modifier: Modifier, onDraw: DrawScope.() -> Unit) = Canvas(modifier, onDraw)

    @JvmStatic
    @JvmName("canvas\$")
    fun canvas(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { Canvas(modifier, onDraw) }

    /** A rounded card column; clickable when [onClick] is given. */
    @Composable
    @JvmStatic
    @JvmName("card")
    fun card(
        modifier: Modifier,
        onClick: (() -> Any?)? = null,
        contentPadding: PaddingValues = PaddingValues(units(24)),
        spacing: Dp = units(12),
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val shape = RoundedCornerShape(units(24))
        val click = if (onClick != null) Modifier.clickable(role = Role.Button) { onClick() } else Modifier
        Column(
            modifier.clip(shape).background(MaterialTheme.colorScheme.surfaceContainer).then(click).padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(spacing),
            content = content,
        )
    }

    @JvmStatic
    @JvmName("card\$")
    fun card(
        modifier: Modifier,
        onClick: Function0<*>?,
        contentPadding: PaddingValues?,
        spacing: Float,
        content: Function3<Any?, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer) {
        card(
            modifier,
            if (default.isDefault(1)) null else onClick,
            if (default.isDefault(2)) PaddingValues(units(24)) else contentPadding!!,
            if (default.isDefault(3)) units(12) else spacing.dp,
        ) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }

    /** The same card under its other name. */
    @Composable
    @JvmStatic
    @JvmName("paddedContainer")
    fun paddedContainer(
        modifier: Modifier,
        onClick: (() -> Any?)? = null,
        contentPadding: PaddingValues = PaddingValues(units(24)),
        spacing: Dp = units(12),
        content: @Composable ColumnScope.() -> Unit,
    ) = card(modifier, onClick, contentPadding, spacing, content)

    @JvmStatic
    @JvmName("paddedContainer\$")
    fun paddedContainer(
        modifier: Modifier,
        onClick: Function0<*>?,
        contentPadding: PaddingValues?,
        spacing: Float,
        content: Function3<Any?, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = card(modifier, onClick, contentPadding, spacing, content, composer, changed, default)

    /**
     * A list row: optional icon, title and subtitle, a divider above every row but the first, and
     * an optional trailing slot; clickable when [onClick] is given.
     */
    @Composable
    @JvmStatic
    fun listItem(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        icon: ImageVector? = null,
        showDivider: Boolean = true,
        contentPadding: PaddingValues = PaddingValues(vertical = units(18)),
        onClick: (() -> Any?)? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) {
        Column(modifier.fillMaxWidth()) {
            if (showDivider) HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            val click = if (onClick != null) Modifier.clickable(role = Role.Button) { onClick() } else Modifier
            Row(
                Modifier.fillMaxWidth().then(click).padding(contentPadding),
                horizontalArrangement = Arrangement.spacedBy(units(18)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(units(30)), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                Column(Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    if (subtitle != null) {
                        Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                trailing?.invoke()
            }
        }
    }

    @JvmStatic
    @JvmName("listItem\$")
    fun listItem(
        title: String,
        modifier: Modifier?,
        subtitle: String?,
        icon: ImageVector?,
        showDivider: Boolean,
        contentPadding: PaddingValues?,
        onClick: Function0<*>?,
        trailing: Function2<*, *, *>?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer) {
        @Suppress("UNCHECKED_CAST")
        listItem(
            title,
            if (default.isDefault(1)) Modifier else modifier!!,
            if (default.isDefault(2)) null else subtitle,
            if (default.isDefault(3)) null else icon,
            if (default.isDefault(4)) true else showDivider,
            if (default.isDefault(5)) PaddingValues(vertical = units(18)) else contentPadding!!,
            if (default.isDefault(6)) null else onClick,
            if (default.isDefault(7)) null else trailing as (@Composable () -> Unit)?,
        )
    }

    /** The same row under its other name. */
    @Composable
    @JvmStatic
    fun titledSection(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        icon: ImageVector? = null,
        showDivider: Boolean = true,
        contentPadding: PaddingValues = PaddingValues(vertical = units(18)),
        onClick: (() -> Any?)? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) = listItem(title, modifier, subtitle, icon, showDivider, contentPadding, onClick, trailing)

    @JvmStatic
    @JvmName("titledSection\$")
    fun titledSection(
        title: String,
        modifier: Modifier?,
        subtitle: String?,
        icon: ImageVector?,
        showDivider: Boolean,
        contentPadding: PaddingValues?,
        onClick: Function0<*>?,
        trailing: Function2<*, *, *>?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = listItem(title, modifier, subtitle, icon, showDivider, contentPadding, onClick, trailing, composer, changed, default)

    /**
     * A text button with an optional leading icon; [tint] colours icon and text, [containerColor]
     * the pill behind them.
     */
    @Composable
    @JvmStatic
    @JvmName("button")
    fun button(
        label: String,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        containerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
        tint: Color = MaterialTheme.colorScheme.onSecondaryContainer,
        iconSize: Dp = units(26),
        onClick: () -> Any?,
    ) {
        Row(
            modifier.clip(RoundedCornerShape(50)).background(containerColor).clickable(role = Role.Button) { onClick() }
                .padding(horizontal = units(24), vertical = units(14)),
            horizontalArrangement = Arrangement.spacedBy(units(10)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(iconSize), tint = tint)
            Text(label, color = tint, style = MaterialTheme.typography.labelLarge, maxLines = 1)
        }
    }

    @JvmStatic
    @JvmName("button\$")
    fun button(
        label: String,
        modifier: Modifier?,
        icon: ImageVector?,
        containerColor: Color?,
        tint: Color?,
        iconSize: Float,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer) {
        button(
            label,
            if (default.isDefault(1)) Modifier else modifier!!,
            if (default.isDefault(2)) null else icon,
            if (default.isDefault(3)) MaterialTheme.colorScheme.secondaryContainer else containerColor!!,
            if (default.isDefault(4)) MaterialTheme.colorScheme.onSecondaryContainer else tint!!,
            if (default.isDefault(5)) units(26) else iconSize.dp,
        ) { onClick() }
    }

    @Composable
    @JvmStatic
    @JvmName("iconButton")
    fun iconButton(
        label: String,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        containerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
        tint: Color = MaterialTheme.colorScheme.onSecondaryContainer,
        iconSize: Dp = units(26),
        onClick: () -> Any?,
    ) = button(label, modifier, icon, containerColor, tint, iconSize, onClick)

    @JvmStatic
    @JvmName("iconButton\$")
    fun iconButton(
        label: String,
        modifier: Modifier?,
        icon: ImageVector?,
        containerColor: Color?,
        tint: Color?,
        iconSize: Float,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = button(label, modifier, icon, containerColor, tint, iconSize, onClick, composer, changed, default)

    /**
     * A tappable row: [label], and a check mark when [checked]. [enabled] draws the label in the
     * accent colour (the offered action), otherwise muted; taps go to [onChange] either way, a long
     * press to [onLongClick].
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    @JvmStatic
    fun CheckableRow(
        label: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        checked: Boolean = false,
        onChange: () -> Any?,
        onLongClick: () -> Any? = {},
    ) {
        val tint = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        Row(
            modifier.fillMaxWidth().clip(RoundedCornerShape(units(12)))
                .combinedClickable(role = Role.Button, onLongClick = { onLongClick() }) { onChange() }
                .padding(horizontal = units(18), vertical = units(16)),
            horizontalArrangement = Arrangement.spacedBy(units(12)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), color = tint, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (checked) Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(units(26)), tint = tint)
        }
    }

    /** A switch whose [label] is read out for accessibility. */
    @Composable
    @JvmStatic
    fun settingSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Any?, label: String, modifier: Modifier = Modifier) {
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            modifier = modifier.semantics { contentDescription = label },
        )
    }

    /** A segmented choice between [options]; [selected] is the highlighted index. */
    @Composable
    @JvmStatic
    fun SingleChoiceList(options: List<String>, selected: Int, onSelect: (Int) -> Any?, modifier: Modifier = Modifier) {
        val shape = RoundedCornerShape(units(20))
        Row(
            modifier.clip(shape).background(MaterialTheme.colorScheme.surfaceContainerHighest).padding(units(4)),
            horizontalArrangement = Arrangement.spacedBy(units(4)),
        ) {
            options.forEachIndexed { index, label ->
                val active = index == selected
                Box(
                    Modifier.weight(1f).clip(shape)
                        .background(if (active) MaterialTheme.colorScheme.primary else Color.Transparent)
                        .clickable(role = Role.RadioButton) { onSelect(index) }
                        .padding(vertical = units(14)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        label,
                        color = if (active) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelLarge,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }

    @JvmStatic
    @JvmName("SingleChoiceList\$")
    fun SingleChoiceList(
        options: List<*>,
        selected: Int,
        onSelect: Function1<*, *>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer) {
        @Suppress("UNCHECKED_CAST")
        SingleChoiceList(options.map { it.toString() }, selected, onSelect as (Int) -> Any?, if (default.isDefault(3)) Modifier else modifier!!)
    }

    /** The same selector under its other name. */
    @Composable
    @JvmStatic
    fun OptionSelector(options: List<String>, selected: Int, onSelect: (Int) -> Any?, modifier: Modifier = Modifier) =
        SingleChoiceList(options, selected, onSelect, modifier)

    /**
     * A sheet card: a header with [title], [subtitle], an optional [action] slot and a close
     * button running [onClick], then [content].
     */
    @Composable
    @JvmStatic
    fun drawTitleCard(
        title: String,
        onClick: () -> Any?,
        subtitle: String? = null,
        action: (@Composable () -> Unit)? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(units(24)), verticalArrangement = Arrangement.spacedBy(units(18))) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(units(16))) {
                Column(Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.titleLarge)
                    if (subtitle != null) {
                        Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                // The action (a settings tile fills its width) takes only its natural width beside the title.
                if (action != null) Box(Modifier.width(IntrinsicSize.Max)) { action() }
                Box(
                    Modifier.size(units(56)).clip(RoundedCornerShape(50)).background(MaterialTheme.colorScheme.surfaceContainerHighest)
                        .clickable(role = Role.Button) { onClick() },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(units(28)))
                }
            }
            content()
        }
    }

    /**
     * A control tile: icon, title and status line. [tone] colours it, [holdToConfirm] asks for a
     * press and hold before [onClick], [onOpen] adds a chevron that opens the details.
     */
    @Composable
    @JvmStatic
    fun titledCard(
        title: String,
        subtitle: String,
        icon: ImageVector,
        modifier: Modifier,
        tone: RejenLevel = RejenLevel.NORMAL,
        holdToConfirm: Boolean = false,
        onOpen: (() -> Any?)? = null,
        onLongClick: (() -> Any?)? = null,
        onClick: () -> Any?,
    ) {
        val scheme = MaterialTheme.colorScheme
        val background = when (tone) {
            RejenLevel.ACIK -> scheme.primary
            RejenLevel.UYARI -> scheme.tertiaryContainer
            else -> scheme.surfaceContainer
        }
        val foreground = when (tone) {
            RejenLevel.ACIK -> scheme.onPrimary
            RejenLevel.UYARI -> scheme.onTertiaryContainer
            else -> scheme.onSurface
        }
        val shape = RoundedCornerShape(units(24))
        val progress = remember { Animatable(0f) }
        val interaction = if (holdToConfirm) {
            holdModifier(progress, onLongClick, onClick)
        } else {
            Modifier.pointerInput(onClick, onLongClick) {
                detectTapGestures(
                    onLongPress = { onLongClick?.invoke() },
                    onTap = { onClick() },
                )
            }
        }
        Box(modifier.clip(shape).background(background).then(interaction)) {
            if (holdToConfirm && progress.value > 0f) {
                val fill = foreground.copy(alpha = 0.18f)
                progressOverlay(Modifier.matchParentSize()) {
                    drawRect(fill, size = size.copy(width = size.width * progress.value))
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = units(20), vertical = units(18))
                    .alpha(if (tone == RejenLevel.PASIF) 0.45f else 1f),
                horizontalArrangement = Arrangement.spacedBy(units(14)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(units(32)), tint = foreground)
                Column(Modifier.weight(1f)) {
                    Text(title, color = foreground, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(subtitle, color = foreground.copy(alpha = 0.75f), style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                if (onOpen != null) {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(units(36)).clip(RoundedCornerShape(50)).clickable(role = Role.Button) { onOpen() },
                        tint = foreground,
                    )
                }
            }
        }
    }

    /** [items] as list rows (each its text); a tap hands the item to [onClick]. */
    @Composable
    @JvmStatic
    fun itemList(items: List<*>, onClick: (Any?) -> Any?) {
        Column(Modifier.fillMaxWidth()) {
            items.forEachIndexed { index, item ->
                listItem(title = item?.toString() ?: "", showDivider = index > 0, onClick = { onClick(item) })
            }
        }
    }

    /**
     * [titledCard] in its compiled form, under the name the card restart lambdas (DispatchComposable)
     * call: the last int is the defaults mask (bit 4 normal tone, bit 5 no hold, bits 6 and 7 no
     * open / long-press action).
     */
    @JvmStatic
    fun drawIconCard(
        title: String,
        subtitle: String,
        icon: ImageVector,
        modifier: Modifier?,
        tone: RejenLevel?,
        holdToConfirm: Boolean,
        onOpen: Function0<*>?,
        onLongClick: Function0<*>?,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer) {
        val open = if (default.isDefault(6)) null else onOpen
        val longClick = if (default.isDefault(7)) null else onLongClick
        titledCard(
            title,
            subtitle,
            icon,
            modifier ?: Modifier,
            if (default.isDefault(4) || tone == null) RejenLevel.NORMAL else tone,
            if (default.isDefault(5)) false else holdToConfirm,
            if (open == null) null else ({ open.invoke() }),
            if (longClick == null) null else ({ longClick.invoke() }),
        ) { onClick.invoke() }
    }

    /**
     * A system-tab page (MenuScreenKt): a header row with a back arrow when [onBack] is given, the
     * [title] and its [subtitle] (the page's path), and [actions] at the end; then [header] (a line
     * above the body, e.g. a driving warning), the [content] column, which scrolls when [scrollable],
     * and [footer] under it.
     */
    @Composable
    @JvmStatic
    @JvmName("PageScaffold\$")
    fun PageScaffold(
        title: String,
        subtitle: String? = null,
        onBack: (() -> Any?)? = null,
        actions: (@Composable () -> Unit)? = null,
        header: (@Composable () -> Unit)? = null,
        footer: (@Composable () -> Unit)? = null,
        scrollable: Boolean = false,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = units(24), vertical = units(18))) {
            Row(
                Modifier.fillMaxWidth().padding(bottom = units(18)),
                horizontalArrangement = Arrangement.spacedBy(units(18)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (onBack != null) {
                    val back = app.input.localize("ya.geri")
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = back,
                        modifier = Modifier.size(units(36)).clip(RoundedCornerShape(50))
                            .clickable(role = Role.Button) { onBack() },
                    )
                }
                Column(Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    if (subtitle != null) {
                        Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                actions?.invoke()
            }
            header?.invoke()
            val scroll = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
            Column(
                Modifier.fillMaxWidth().weight(1f, fill = false).then(scroll),
                verticalArrangement = Arrangement.spacedBy(units(12)),
                content = content,
            )
            footer?.invoke()
        }
    }

    /**
     * [PageScaffold] for Java callers, whose slots are ComposableLambdas (S.f_2.c); bits 1-6 of
     * [default] leave subtitle, onBack, actions, header, footer and scrollable at their defaults.
     */
    @JvmStatic
    @JvmName("PageScaffold")
    fun PageScaffold(
        title: String,
        subtitle: String?,
        onBack: Function0<*>?,
        actions: ComposableLambda?,
        header: ComposableLambda?,
        footer: ComposableLambda?,
        scrollable: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer) {
        @Suppress("UNCHECKED_CAST")
        PageScaffold(
            title,
            if (default.isDefault(1)) null else subtitle,
            if (default.isDefault(2) || onBack == null) null else ({ onBack.invoke() }),
            if (default.isDefault(3)) null else actions as (@Composable () -> Unit)?,
            if (default.isDefault(4)) null else header as (@Composable () -> Unit)?,
            if (default.isDefault(5)) null else footer as (@Composable () -> Unit)?,
            if (default.isDefault(6)) false else scrollable,
        ) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }

    /** A page body that scrolls on its own in the [PageScaffold] (which does not), for Java callers: [rows] get the composer. */
    @JvmStatic
    fun scrollingBody(rows: Function2<Composer, Int, Any?>, composer: Composer) = composeWith(composer) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(units(12))) {
            rows.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** [paddedContainer] for Java callers holding the body as a ComposableLambda (S.f_2.c). */
    @JvmStatic
    @JvmName("paddedContainer")
    fun paddedContainerOf(
        modifier: Modifier,
        onClick: Function0<*>?,
        contentPadding: PaddingValues?,
        spacing: Float,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = card(modifier, onClick, contentPadding, spacing, content, composer, changed, default)

    /**
     * The dashboard's restart control as an icon: the refresh arrow in [color] (a packed Color),
     * sized by [modifier].
     */
    @JvmStatic
    @Composable
    fun RestartDashboardButton(color: Long, modifier: Modifier) {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Filled.Refresh,
            contentDescription = null,
            modifier = modifier,
            tint = androidx.compose.ui.graphics.Color(color.toULong()),
        )
    }

    /**
     * The ENERJI drawer page (CameraScreenContent 0): the battery charge, the electric range and
     * the usable energy of the current snapshot; a dash while a reading is missing. It scrolls on its own: held to the
     * window in the settings sheet's scrolling pane.
     */
    @JvmStatic
    @Composable
    fun ReportContent(controller: app.climate.theme.ScreenState) = app.torvetro.ui.HeldToWindow {
        val snapshot = controller.currentValue()
        components.TabPage(app.climate.theme.Screen.ENERJI.title, if (snapshot == null) app.input.localize("ya.durum.bekleniyor") else null) {
            components.TabRow(app.input.localize("f1.batarya"), snapshot?.batteryPercent()?.let { app.i18n.AppLanguages.formatPercent(0, it) })
            components.TabRow(app.input.localize("kp.menzil"), snapshot?.electricRange()?.let { app.consumption.ui.BydScreens.formatDistance(0, it) })
            components.TabRow(app.input.localize("kp.enerjiAkisi"), components.tabNumber(snapshot?.remainingEnergy(), 1, "kWh"))
        }
    }

    /**
     * The settings section header ([app.torvetro.ui.DashboardComponents.sectionHeader]: [title], then
     * [subtitle] when given) laid in [modifier], in the compiled order TextAction calls it.
     */
    @JvmStatic
    fun sectionHeader(changed: Int, composer: Composer, modifier: Modifier, title: String, subtitle: String?) =
        composeWith(composer) {
            Box(modifier) { app.torvetro.ui.DashboardComponents.sectionHeader(title, subtitle) }
        }

    /** The acceleration card that ClimateDispatcher's last kind draws ([app.commands.AccelerationCard]). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun accelerationGauge(g: Double?, modifier: Modifier) = app.commands.AccelerationCard(g, modifier)

    /**
     * Figures [columns] to a row (the meter panel's six readings): each its label, its value (in its own colour when
     * it has one) and, when it has one, its note below; [spacing] in design units.
     */
    @JvmStatic
    @Composable
    fun ChipGrid(items: List<Olcu>, modifier: Modifier = Modifier, columns: Int = 2, spacing: Float = 16f) {
        val colors = LocalAppColors.current
        val gap = spacing.sdp
        Column(modifier, verticalArrangement = Arrangement.spacedBy(gap)) {
            for (row in items.chunked(columns.coerceAtLeast(1))) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap)) {
                    for (item in row) {
                        Column(Modifier.weight(1f)) {
                            Text(item.etiket, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.tiny.copy(color = colors.textMuted))
                            Text(item.deger, maxLines = 1, style = TextStyles2.heading.copy(color = item.renk ?: colors.text))
                            item.alt?.let { Text(it, maxLines = 1, style = TextStyles2.tiny.copy(color = colors.textMuted)) }
                        }
                    }
                    repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }

    /**
     * A tappable chip ([components.drawLabeledText]) with [icon] and [label] in [color], the palette's text colour
     * when null, that runs [onClick] (the meter panel's start / reset control).
     */
    @JvmStatic
    @Composable
    fun drawLabeledText(label: String, modifier: Modifier = Modifier, icon: ImageVector, color: Color? = null, onClick: () -> Any?) =
        components.drawLabeledText(label, modifier, icon, (color ?: LocalAppColors.current.text).value.toLong(), (40 / 1.5f).dp) { onClick() }

    /** collectAsStateWithLifecycle() of a StateFlow: collected while the owner is at least STARTED. */
    @JvmStatic
    fun <T> collectWithLifecycleStarted(flow: StateFlow<T>, composer: Composer): State<T> =
        composeValue(composer) { flow.collectAsStateWithLifecycle() }

    /** collectAsStateWithLifecycle(initial, lifecycle, minActiveState, context) of a Flow. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> collectWithLifecycle(
        flow: Flow<T>, initial: T, lifecycle: Lifecycle, minActiveState: Lifecycle.State, context: CoroutineContext,
        composer: Composer, changed: Int,
    ): State<T> = composeValue(composer) { flow.collectAsStateWithLifecycle(initial, lifecycle, minActiveState, context) }
}
