package app.torvetro.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.success
import app.climate.theme.textMuted
import display.captionStyle

/** A state as a small outlined badge with its text (StatusTextContent), as components.StatusBadge draws a reading's state. */
object StatusBadge {
    /** [text] in a badge whose outline is the success colour while [active], else the muted text colour. */
    @JvmStatic
    @Composable
    fun show(text: String, active: Boolean) {
        val colors = LocalAppColors.current
        Surface(
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.dp, if (active) colors.success else colors.textMuted),
        ) {
            Text(text, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = captionStyle())
        }
    }
}
