package app.automation2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.border2
import app.climate.theme.danger
import app.climate.theme.onAccent
import app.climate.theme.sdp
import app.climate.theme.surface
import app.climate.theme.surface2
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui2.composeWith
import theme.Stat

/**
 * The dashboard's building blocks (stat grid, toggle tile, primary button, action chip, panel) for
 * callers in the compiled form: each takes the composer, the changed bits and the default mask
 * last; a parameter whose bit is set in the mask takes its default.
 */
object Components {

    private fun Int.has(bit: Int) = (this and (1 shl bit)) != 0

    /** Figures laid out `columns` to a row, each its label over its value. */
    @JvmStatic
    fun StatGrid(stats: List<Stat>, modifier: Modifier?, columns: Int, spacing: Float, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            StatGridBody(
                stats,
                if (defaults.has(1)) Modifier else modifier ?: Modifier,
                if (defaults.has(2)) 2 else columns,
                if (defaults.has(3)) 16f else spacing,
            )
        }

    /** A tile with its label and a switch; a tap anywhere on the tile flips it. */
    @JvmStatic
    fun ToggleTile(checked: Boolean, onToggle: (Boolean) -> Unit, label: String, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            ToggleTileBody(checked, onToggle, label, if (defaults.has(3)) Modifier else modifier ?: Modifier, if (defaults.has(4)) true else enabled)
        }

    /** The filled accent button of a section (the danger colour for a destructive one). */
    @JvmStatic
    fun PrimaryButton(
        text: String, modifier: Modifier?, enabled: Boolean, destructive: Boolean, icon: ImageVector?, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        PrimaryButtonBody(
            text,
            if (defaults.has(1)) Modifier else modifier ?: Modifier,
            if (defaults.has(2)) true else enabled,
            if (defaults.has(3)) false else destructive,
            if (defaults.has(4)) null else icon,
            onClick,
        )
    }

    /** An outlined pill; the border and text colours may be given (a selected option uses the accent). */
    @JvmStatic
    fun ActionChip(
        label: String, modifier: Modifier?, icon: ImageVector?, borderColor: Color?, textColor: Color?, minWidth: Float, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        ActionChipBody(
            label,
            if (defaults.has(1)) Modifier else modifier ?: Modifier,
            if (defaults.has(2)) null else icon,
            if (defaults.has(3)) null else borderColor,
            if (defaults.has(4)) null else textColor,
            if (defaults.has(5)) 120f else minWidth,
            onClick,
        )
    }

    /** A rounded surface card holding a column; an optional title heads it. */
    @JvmStatic
    fun Panel(modifier: Modifier?, title: String?, background: Color?, padding: Float, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            PanelBody(
                if (defaults.has(0)) Modifier else modifier ?: Modifier,
                if (defaults.has(1)) null else title,
                if (defaults.has(2)) null else background,
                if (defaults.has(3)) 24f else padding,
            ) { content.invoke(this, currentComposer, 1) }
        }

    @Composable
    private fun StatGridBody(stats: List<Stat>, modifier: Modifier, columns: Int, spacing: Float) {
        val colors = LocalAppColors.current
        Column(modifier, verticalArrangement = Arrangement.spacedBy(spacing.sdp)) {
            for (row in stats.chunked(columns.coerceAtLeast(1))) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.sdp)) {
                    for (stat in row) {
                        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.sdp)) {
                            Text(stat.label, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.note.copy(color = colors.textMuted))
                            Text(stat.value, maxLines = 1, style = TextStyles2.heading.copy(color = colors.text))
                        }
                    }
                    // A short last row keeps the cells of the rows above aligned.
                    repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }

    @Composable
    private fun ToggleTileBody(checked: Boolean, onToggle: (Boolean) -> Unit, label: String, modifier: Modifier, enabled: Boolean) {
        val colors = LocalAppColors.current
        val shape = RoundedCornerShape(20.sdp)
        Row(
            modifier
                .fillMaxWidth()
                .alpha(if (enabled) 1.0f else 0.4f)
                .clip(shape)
                .background(colors.surface2)
                .border(1.dp, if (checked) colors.accent else colors.border, shape)
                .clickable(enabled = enabled, role = Role.Switch) { onToggle(!checked) }
                .padding(horizontal = 24.sdp, vertical = 16.sdp),
            horizontalArrangement = Arrangement.spacedBy(16.sdp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.label.copy(color = colors.text))
            Switch(checked, onToggle, enabled = enabled)
        }
    }

    @Composable
    private fun PrimaryButtonBody(text: String, modifier: Modifier, enabled: Boolean, destructive: Boolean, icon: ImageVector?, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        Row(
            modifier
                .defaultMinSize(160.sdp, 72.sdp)
                .alpha(if (enabled) 1.0f else 0.4f)
                .clip(CircleShape)
                .background(if (destructive) colors.danger else colors.accent)
                .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
                .padding(horizontal = 32.sdp, vertical = 14.sdp),
            horizontalArrangement = Arrangement.spacedBy(10.sdp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) Icon(icon, null, Modifier.size(24.sdp), tint = colors.onAccent)
            Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.button.copy(color = colors.onAccent))
        }
    }

    @Composable
    private fun ActionChipBody(
        label: String, modifier: Modifier, icon: ImageVector?, borderColor: Color?, textColor: Color?, minWidth: Float, onClick: () -> Unit,
    ) {
        val colors = LocalAppColors.current
        val content = textColor ?: colors.text
        Row(
            modifier
                .defaultMinSize(minWidth.sdp, 72.sdp)
                .clip(CircleShape)
                .background(colors.surface)
                .border(1.dp, borderColor ?: colors.border2, CircleShape)
                .clickable(role = Role.Button, onClick = onClick)
                .padding(horizontal = 28.sdp, vertical = 14.sdp),
            horizontalArrangement = Arrangement.spacedBy(10.sdp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) Icon(icon, null, Modifier.size(24.sdp), tint = content)
            Text(label, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.label.copy(color = content, fontWeight = FontWeight.Medium))
        }
    }

    @Composable
    private fun PanelBody(modifier: Modifier, title: String?, background: Color?, padding: Float, content: @Composable ColumnScope.() -> Unit) {
        val colors = LocalAppColors.current
        val shape = RoundedCornerShape(20.sdp)
        Column(
            modifier
                .clip(shape)
                .background(background ?: colors.surface)
                .border(1.dp, colors.border, shape)
                .padding(padding.sdp),
            verticalArrangement = Arrangement.spacedBy(16.sdp),
        ) {
            if (title != null) Text(title, style = TextStyles2.heading.copy(color = colors.text))
            content()
        }
    }
}
