package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.TextStyles2
import app.climate.theme.surface
import app.climate.theme.text
import app.torvetro.ui.LocalAppColors

/** A round button showing [label] ("−" or "+") for stepping a value. */
@Composable
fun StepButton(label: String, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Box(
        Modifier.size((56 * 1.5f).dp).clip(CircleShape).background(colors.surface)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(label, style = TextStyles2.hero.copy(color = colors.text))
    }
}
