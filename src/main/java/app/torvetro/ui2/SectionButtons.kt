package app.torvetro.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.torvetro.ui.ActionButton
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle

/** A section's button: [label] on the accent fill while [primary], on the surface colour otherwise. */
@Composable
fun showTextButton(label: String, primary: Boolean = false, onClick: () -> Any?) {
    ActionButton(label, primary = primary, modifier = Modifier.fillMaxWidth(), onClick = { onClick() })
}

/** A notice card: [title] over its [message] (left out while null) on the surface colour. */
@Composable
fun showTitleCard(title: String, message: String? = null) {
    val colors = LocalAppColors.current
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape((18 / 1.5f).dp))
            .background(colors.surface)
            .padding(horizontal = (18 / 1.5f).dp, vertical = (14 / 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp),
    ) {
        Text(title, style = textStyle(18, 600).copy(color = colors.text))
        if (message != null) Text(message, style = textStyle(15).copy(color = colors.textSecondaryColor))
    }
}
