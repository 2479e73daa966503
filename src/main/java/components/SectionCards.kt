package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.climate.ui.SectionCard
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith

/** Titled section cards of the compiled lists. */
object SectionCards {
    /** The app's section card: [title], then [description] in the muted colour, then [content] (a compiled ColumnScope lambda). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun card(title: String, description: String, content: Any, composer: Composer, changed: Int) =
        composeWith(composer) {
            val colors = LocalAppColors.current
            val body = content as @Composable ColumnScope.() -> Unit
            SectionCard(Modifier, null, PaddingValues((16 / 1.5f).dp), (10 / 1.5f).dp) {
                Text(title, style = textStyle(19, 600).copy(color = colors.text))
                Text(description, style = textStyle(15).copy(color = colors.textSecondaryColor))
                body()
            }
        }
}
