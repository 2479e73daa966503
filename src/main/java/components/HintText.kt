package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A hint line under a form (app.screens.LoginContent): [text] in [style], coloured [color]. */
@Composable
fun HintText(text: String, style: TextStyle, color: Color) {
    Text(text, style = style.copy(color = color))
}
