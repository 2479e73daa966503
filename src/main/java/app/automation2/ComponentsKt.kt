/*
 * Reusable Compose controls for settings-style screens: a labelled switch row, pill buttons and
 * chips, status badges, an info panel, a dismissable error panel and round icon buttons. Every
 * composable here reads its colours from LocalCarColorPalette when it composes, and its text from
 * TextStyles2, so its look follows whatever palette the caller provides. None of them keeps state.
 * Checked, selected and enabled values come in as parameters and clicks go out through callbacks,
 * so the caller must store the new value and recompose. rowHeight gives several controls one
 * shared touch height, and iconFor supplies ShowKindIcon's glyph.
 */
@file:JvmName("ComponentsKt")

package app.automation2

import app.automation2.DurumEtiketi as BadgeKind
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.climate.theme.ArrowForwardIcon
import app.climate.theme.CheckIcon
import app.climate.theme.ClimateIcon
import app.climate.theme.CloseIcon
import app.climate.theme.InfoIcon
import app.climate.theme.LightingIcon
import app.torvetro.ui.LocalAppColors as LocalCarColorPalette
import app.climate.theme.MediaIcon
import app.climate.theme.NavigationIcon
import app.climate.theme.SafetyIcon
import app.climate.theme.SystemIcon
import app.climate.theme.TextStyles2
import app.climate.theme.sdp
import app.climate.theme.ssp
import app.climate.ui.SectionCard
import app.climate.ui.settingSwitch
import app.input.localize
import app.climate.theme.accent
import app.climate.theme.accentBackground
import app.climate.theme.border
import app.climate.theme.border2
import app.climate.theme.danger
import app.climate.theme.errorContainer
import app.climate.theme.highlight
import app.climate.theme.onAccent
import app.climate.theme.success
import app.climate.theme.surface
import app.climate.theme.surface2
import app.climate.theme.text
import app.climate.theme.textSecondaryColor

/**
 * Shared height. It is the minimum height of ActionTextItem, SelectableChip and CheckableItem and
 * the fixed square size of IconDescriptionItem, so changing it resizes all four together.
 */
val rowHeight = 72.sdp

@Composable
fun TitledInput(
    baslik: String,
    subtitle: String?,
    checked: Boolean,
    degis: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val palette = LocalCarColorPalette.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column take all the width the switch leaves, which pushes the
        // switch to the end of the row however short the title is.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.sdp),
        ) {
            Text(baslik, style = TextStyles2.title.copy(color = palette.text))
            // A null subtitle emits no second line at all rather than an empty Text, so the row's
            // height shrinks to the title alone.
            if (subtitle != null)
                Text(subtitle, style = TextStyles2.bodySmall.copy(color = palette.textSecondary))
        }
        settingSwitch(checked, degis, baslik, enabled = enabled)
    }
}

@Composable
fun ActionTextItem(
    metin: String,
    tikla: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
) {
    val palette = LocalCarColorPalette.current
    Row(
        modifier = modifier
            .defaultMinSize(160.sdp, rowHeight)
            .alpha(if (enabled) 1.0f else 0.4f)
            .clip(CircleShape)
            .background(palette.accent)
            .clickable(enabled = enabled, role = Role.Button, onClick = tikla)
            .padding(horizontal = 32.sdp, vertical = 14.sdp),
        horizontalArrangement = Arrangement.spacedBy(10.sdp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null)
            // The icon has no content description because the text beside it already names the
            // action.
            Icon(icon, null, modifier = Modifier.size(24.sdp), tint = palette.onAccent)
        // One line with ellipsis keeps the pill's height fixed. Long labels are cut rather than
        // wrapped.
        Text(
            metin,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles2.button.copy(color = palette.onAccent, fontSize = 20.ssp),
        )
    }
}

@Composable
fun ClickableHeader(
    modifier: Modifier = Modifier,
    text: String? = null,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    trailing: @Composable () -> Unit,
) {
    val palette = LocalCarColorPalette.current
    val padding = 26.sdp
    // The same 26.sdp padding goes on all four sides. onClick is forwarded to SectionCard
    // unchanged, even when it is null.
    SectionCard(
        modifier.fillMaxWidth(),
        onClick,
        PaddingValues(padding),
        16.sdp,
    ) {
        if (text != null)
            Text(text, style = TextStyles2.title.copy(color = palette.text))
        if (subtitle != null)
            Text(subtitle, style = TextStyles2.bodySmall.copy(color = palette.textSecondary))
        // trailing is emitted last, after the optional title and subtitle.
        trailing()
    }
}

@Composable
fun BulletList(items: List<String>, modifier: Modifier = Modifier) {
    // An empty list returns before anything is emitted, so no empty highlighted panel appears and
    // the palette is not even read.
    if (items.isEmpty()) return
    val palette = LocalCarColorPalette.current
    val shape = RoundedCornerShape(20.sdp)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(palette.highlight.copy(alpha = 0.1f))
            .border(1.dp, palette.highlight.copy(alpha = 0.5f), shape)
            .semantics(mergeDescendants = true) {}
            .padding(20.sdp),
        horizontalArrangement = Arrangement.spacedBy(14.sdp),
    ) {
        Icon(InfoIcon, null, modifier = Modifier.size(28.sdp), tint = palette.highlight)
        Column(verticalArrangement = Arrangement.spacedBy(6.sdp)) {
            // Each string becomes its own Text in item order, and the column spaces them by 6.sdp.
            // Duplicate strings are shown twice.
            for (item in items)
                Text(item, style = TextStyles2.body.copy(color = palette.text))
        }
    }
}

@Composable
fun SelectableChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
) {
    val palette = LocalCarColorPalette.current
    // Selection changes three things: the text and icon turn to the highlight colour, and the
    // border switches from border2 to highlight at 55% alpha. The background stays palette.surface
    // either way.
    val textColor = if (selected) palette.highlight else palette.text
    val highlight = palette.highlight
    Row(
        modifier = modifier
            .defaultMinSize(120.sdp, rowHeight)
            .alpha(if (enabled) 1.0f else 0.4f)
            .clip(CircleShape)
            .background(palette.surface)
            .border(1.dp, if (selected) highlight.copy(alpha = 0.55f) else palette.border2, CircleShape)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = 28.sdp, vertical = 14.sdp),
        horizontalArrangement = Arrangement.spacedBy(10.sdp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The arrow icon points the other way in right-to-left layouts
        val mirrored = icon == ArrowForwardIcon && LocalLayoutDirection.current == LayoutDirection.Rtl
        // A null icon leaves only the label. The spacedBy arrangement then adds no gap, because it
        // spaces only between children.
        if (icon != null)
            Icon(
                icon,
                null,
                modifier = Modifier
                    .size(24.sdp)
                    .graphicsLayer { scaleX = if (mirrored) -1f else 1f },
                tint = if (selected) highlight else palette.textSecondaryColor,
            )
        Text(
            text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles2.label.copy(color = textColor, fontWeight = FontWeight.Medium),
        )
    }
}

@Composable
fun ShowKindIcon(k: ActionCategory, modifier: Modifier = Modifier) {
    val palette = LocalCarColorPalette.current
    Box(
        modifier = modifier
            .size(64.sdp)
            .clip(CircleShape)
            .background(palette.accentBackground),
        contentAlignment = Alignment.Center,
    ) {
        // Unlike the other icons in this file, this one carries a content description, the
        // localized label of the category, because it has no text beside it.
        Icon(iconFor(k), localize(k.labelKey), modifier = Modifier.size(30.sdp), tint = palette.accent)
    }
}

@Composable
fun CheckableItem(
    metin: String,
    tikla: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
) {
    val palette = LocalCarColorPalette.current
    // This item has no background or border. Only its text colour shows the checked state:
    // highlight when checked, accent otherwise.
    Box(
        modifier = modifier
            .defaultMinSize(96.sdp, rowHeight)
            .alpha(if (enabled) 1.0f else 0.4f)
            .clip(RoundedCornerShape(16.sdp))
            .clickable(enabled = enabled, role = Role.Button, onClick = tikla)
            .padding(horizontal = 18.sdp, vertical = 12.sdp),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines is 1 but no ellipsis is set, so an over-long label is cut off at the edge.
        Text(
            metin,
            maxLines = 1,
            style = TextStyles2.label.copy(
                color = if (checked) palette.highlight else palette.accent,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}

@Composable
fun BadgeChip(rozet: BadgeKind, modifier: Modifier = Modifier) {
    val palette = LocalCarColorPalette.current
    // The colour pair is chosen by the badge's ordinal position, not by its name. For example,
    // ordinal 2 gets accentBackground behind accent text, and ordinal 4 gets errorContainer behind
    // danger text. Any ordinal above 4 throws NoWhenBranchMatchedException while the badge
    // composes.
    val (badgeBackground, badgeContent) = when (rozet.ordinal) {
        0 -> palette.success.copy(alpha = 0.16f) to palette.success
        1 -> palette.surface2 to palette.textSecondaryColor
        2 -> palette.accentBackground to palette.accent
        3 -> palette.highlight.copy(alpha = 0.16f) to palette.highlight
        4 -> palette.errorContainer to palette.danger
        else -> throw NoWhenBranchMatchedException()
    }
    Text(
        localize(rozet.labelKey),
        modifier
            .clip(CircleShape)
            .background(badgeBackground)
            .padding(horizontal = 14.sdp, vertical = 5.sdp),
        maxLines = 1,
        style = TextStyles2.labelSmall.copy(color = badgeContent, fontWeight = FontWeight.Medium),
    )
}

@Composable
fun ToggleOption(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
) {
    val palette = LocalCarColorPalette.current
    // selectable does not change the selection state itself. The caller must flip `selected` in
    // onClick. Clicking an already selected option still calls onClick.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 64.sdp)
            .alpha(if (enabled) 1.0f else 0.45f)
            .clip(CircleShape)
            .background(if (selected) palette.accentBackground else palette.surface2)
            .border(1.dp, if (selected) palette.accent else palette.border, CircleShape)
            .selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 24.sdp, vertical = 12.sdp),
        horizontalArrangement = Arrangement.spacedBy(10.sdp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When selected, the check mark replaces any icon the caller passed. When unselected, the
        // caller's icon shows only if it is non-null.
        if (selected) {
            Icon(CheckIcon, null, modifier = Modifier.size(22.sdp), tint = palette.accent)
        } else if (icon != null) {
            Icon(icon, null, modifier = Modifier.size(22.sdp), tint = palette.textSecondaryColor)
        }
        Text(
            label,
            style = TextStyles2.label.copy(
                color = if (selected) palette.text else palette.textSecondaryColor,
                fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            ),
        )
    }
}

@Composable
fun IconDescriptionItem(
    ikon: ImageVector,
    aciklama: String,
    tikla: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    rotation: Float = 0.0f,
) {
    val palette = LocalCarColorPalette.current
    // The size is fixed at rowHeight in both directions, so the button is always a circle of that
    // diameter whatever modifier constraints it is given.
    Box(
        modifier = modifier
            .size(rowHeight)
            .alpha(if (enabled) 1.0f else 0.3f)
            .clip(CircleShape)
            .background(palette.surface2)
            .clickable(enabled = enabled, role = Role.Button, onClick = tikla)
            .semantics { contentDescription = aciklama },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            ikon,
            null,
            modifier = Modifier.size(28.sdp).rotate(rotation),
            tint = if (selected) palette.highlight else palette.textSecondaryColor,
        )
    }
}

@Composable
fun PlainText(metin: String, modifier: Modifier = Modifier) {
    val palette = LocalCarColorPalette.current
    // A single secondary-coloured small body text that forwards the caller's modifier unchanged.
    Text(metin, modifier, style = TextStyles2.bodySmall.copy(color = palette.textSecondary))
}

@Composable
fun ListSection(
    baslik: String,
    items: List<String> = emptyList(),
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val palette = LocalCarColorPalette.current
    val shape = RoundedCornerShape(20.sdp)
    // This panel is styled as an error: an errorContainer background, a danger border at 45% alpha
    // and a danger-tinted info icon. An empty items list leaves only the title.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(palette.errorContainer)
            .border(1.dp, palette.danger.copy(alpha = 0.45f), shape)
            .padding(20.sdp),
        horizontalArrangement = Arrangement.spacedBy(14.sdp),
    ) {
        Icon(InfoIcon, null, modifier = Modifier.size(28.sdp), tint = palette.danger)
        // weight(1f) keeps the optional close button pinned to the end of the row and lets long
        // items wrap instead of pushing it out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.sdp),
        ) {
            Text(baslik, style = TextStyles2.titleSmall.copy(color = palette.text))
            for (item in items)
                Text(item, style = TextStyles2.bodySmall.copy(color = palette.textSecondary))
        }
        // The close button appears only when a callback is given. It reuses IconDescriptionItem,
        // so it gets the same rowHeight circle and a localized description.
        if (onClick != null)
            IconDescriptionItem(CloseIcon, localize("genel.kapat"), onClick)
    }
}

/**
 * The when has no else branch, so a new ActionCategory value will not compile until it is given an
 * icon here. ShowKindIcon relies on this mapping.
 */
fun iconFor(k: ActionCategory): ImageVector = when (k) {
    ActionCategory.CLIMATE -> ClimateIcon
    ActionCategory.MEDIA -> MediaIcon
    ActionCategory.LIGHTING -> LightingIcon
    ActionCategory.NAVIGATION -> NavigationIcon
    ActionCategory.SAFETY -> SafetyIcon
    ActionCategory.SYSTEM -> SystemIcon
}
