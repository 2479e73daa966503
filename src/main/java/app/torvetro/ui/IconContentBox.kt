package app.torvetro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.climate.theme.sdp

/** A full-width rounded panel around one settings block ([SettingsCard] with an outer [modifier]). */
@Composable
fun IconContentBox(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier
            .fillMaxWidth()
            .panelBackground(RoundedCornerShape(24.sdp))
            .padding(horizontal = 24.sdp, vertical = 14.sdp),
        content = content,
    )
}
