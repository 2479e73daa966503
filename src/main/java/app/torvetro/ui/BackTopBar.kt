package app.torvetro.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.text

/** The top bar of a sub-page: the back arrow (tap goes back through [onBack]) and the page title. */
@Composable
fun BackTopBar(title: String, onBack: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = (72 / 1.5f).dp).padding(vertical = (6 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = AppIcons.back,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable(role = Role.Button, onClick = onBack)
                .padding((10 / 1.5f).dp)
                .size((30 / 1.5f).dp),
            tint = colors.text,
        )
        Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle(26, 500).copy(color = colors.text))
    }
}
