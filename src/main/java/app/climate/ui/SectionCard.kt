package app.climate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.climate.theme.ThemeLocals
import app.climate.theme.border
import app.climate.theme.surface

/**
 * A section card: the app palette's surface with a thin border and rounded corners, its
 * [content] in a column [spacing] apart inside [contentPadding]; clickable only with [onClick].
 */
@Composable
fun SectionCard(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    contentPadding: PaddingValues,
    spacing: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    val palette = ThemeLocals.localColors.current
    val shape = RoundedCornerShape((24 / 1.5f).dp)
    Column(
        modifier
            .background(palette.surface, shape)
            .border(1.dp, palette.border, shape)
            .then(if (onClick != null) Modifier.clickable(role = Role.Button, onClick = onClick) else Modifier)
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(spacing),
        content = content,
    )
}
