package app.torvetro.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.textMuted

/** A small title over a group inside a panel (e.g. the reasons of a recording). */
@Composable
fun SectionTitle(text: String) {
    Text(
        text,
        modifier = Modifier.padding(top = (22 / 1.5f).dp, bottom = (8 / 1.5f).dp),
        style = textStyle(16, 600).copy(color = LocalAppColors.current.textMuted),
    )
}
