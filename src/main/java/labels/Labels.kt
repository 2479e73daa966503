package labels

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** Text labels of the vehicle view. */
object Labels {
    /**
     * The car's name in place of its picture: [title] centred over [modifier], in [textColor] on
     * [background]. [secondaryColor] is the colour of a second text line, which a one-line title
     * does not have.
     */
    @Composable
    fun ModelLabel(modifier: Modifier, textColor: Color, secondaryColor: Color, background: Color, title: String, style: TextStyle) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text(
                title,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style.copy(color = textColor, background = background),
            )
        }
    }
}
