package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.theme.RunMode
import app.climate.theme.textMuted
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.SettingsCard
import display.bodyStyle
import display.captionStyle

/** A scrolling settings card filling [modifier], with an optional [title] above [content]. */
@Composable
fun ContentPanel(modifier: Modifier, title: String?, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier.verticalScroll(rememberScrollState())) {
        SettingsCard {
            if (title != null) Text(title, style = bodyStyle())
            content()
        }
    }
}

/** The measurements page's header: its title and summary (RunMode.OLCUMLER). */
@Composable
fun ListHeader() {
    Column {
        Text(RunMode.OLCUMLER.title, style = bodyStyle())
        Text(RunMode.OLCUMLER.summary, style = captionStyle())
    }
}

/** A filter chip with an optional leading [icon]; a tap calls [onClick]. */
@Composable
fun SelectableChip(text: String, selected: Boolean, icon: ImageVector?, onClick: () -> Unit) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text) },
        leadingIcon = icon?.let { { Icon(it, contentDescription = null) } },
    )
}

/** A reading's status as a small outlined badge with its short label ("md.<NAME>.kisa"). */
@Composable
fun StatusBadge(durum: OlcumDurumu) {
    Surface(shape = RoundedCornerShape(8.dp), border = BorderStroke(1.dp, LocalAppColors.current.textMuted)) {
        Text(durum.kisa, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = captionStyle())
    }
}
