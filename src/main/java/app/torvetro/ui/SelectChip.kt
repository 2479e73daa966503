package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.onAccent
import app.climate.theme.surface
import app.climate.theme.text

/** A filter chip: filled with the text colour while [selected] (as DividerLayout's status label), else the surface. */
@Composable
fun SelectChip(text: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Box(
        modifier = Modifier
            .heightIn(min = (52 / 1.5f).dp)
            .clip(CircleShape)
            .background(if (selected) colors.text else colors.surface)
            .clickable(role = Role.Tab, onClick = onClick)
            .padding(horizontal = (24 / 1.5f).dp, vertical = (8 / 1.5f).dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, style = textStyle(18, if (selected) 500 else 400).copy(color = if (selected) colors.onAccent else colors.text))
    }
}

/** [SelectChip] under RecordingsScreen's name. */
@Composable
fun SelectableChip(text: String, selected: Boolean, onClick: () -> Unit) = SelectChip(text, selected, onClick)
