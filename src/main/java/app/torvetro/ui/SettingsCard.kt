package app.torvetro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A full-width rounded panel holding one group of settings rows. */
@Composable
fun SettingsCard(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .panelBackground(RoundedCornerShape((24 / 1.5f).dp))
            .padding(horizontal = (24 / 1.5f).dp, vertical = (14 / 1.5f).dp),
        content = content,
    )
}
