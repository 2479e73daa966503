package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.climate.theme.background
import app.climate.theme.text

/**
 * A dialog window with [title] above a [content] column. The caller shows it while its own state
 * says so and closes it from its buttons. [dismissible] sets the back / outside-tap flags of the
 * window; the callers pass no dismiss handler, so such a request changes no state.
 */
@Composable
fun AppDialog(title: String, dismissible: Boolean, content: @Composable ColumnScope.() -> Unit) {
    val c = LocalAppColors.current
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible, usePlatformDefaultWidth = false),
    ) {
        Column(
            Modifier
                .widthIn(max = (720 / 1.5f).dp)
                .fillMaxWidth(0.9f)
                .clip(RoundedCornerShape((28 / 1.5f).dp))
                .background(c.background, RectangleShape)
                .padding(horizontal = (28 / 1.5f).dp, vertical = (24 / 1.5f).dp),
            verticalArrangement = Arrangement.spacedBy((14 / 1.5f).dp),
        ) {
            Text(title, style = textStyle(24, 500).copy(color = c.text))
            content()
        }
    }
}
