package alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.warning
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle

/**
 * A page wrapped in a status warning: the [header] (warning colour), the page [title], the
 * [message] when there is one, then the page's [content].
 */
@Composable
fun StatusAlert(title: String, message: String?, header: String, content: @Composable () -> Unit) {
    val c = LocalAppColors.current
    Column(verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
        Text(header, style = textStyle(16, 600).copy(color = c.warning))
        Text(title, style = textStyle(22, 500).copy(color = c.text))
        if (!message.isNullOrBlank()) Text(message, style = textStyle(18).copy(color = c.textMuted))
        content()
    }
}
