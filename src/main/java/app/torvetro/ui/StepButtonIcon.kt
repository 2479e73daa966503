package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.surface
import app.climate.theme.text

/** components.StepButton with an optional icon shown instead of the [label] text. */
@Composable
internal fun StepButton(label: String, icon: ImageVector?, onClick: () -> Unit) {
    if (icon == null) {
        components.StepButton(label, onClick)
        return
    }
    val colors = LocalAppColors.current
    Box(
        Modifier.size((56 * 1.5f).dp).clip(CircleShape).background(colors.surface)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = label, tint = colors.text)
    }
}
