package app.torvetro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.border

/** [SectionHeader] with a line above it when [showDivider] separates it from the section before (SectionContent). */
@Composable
fun SectionHeader(title: String, subtitle: String?, showDivider: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        if (showDivider) HorizontalDivider(Modifier.padding(top = (12 / 1.5f).dp), color = LocalAppColors.current.border)
        SectionHeader(title, subtitle)
    }
}
