package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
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
    fun card(title: String, description: String, content: ComposableLambda, composer: Composer, changed: Int) =
        composeWith(composer) {
            val colors = LocalAppColors.current
            SectionCard(Modifier, null, PaddingValues((16 / 1.5f).dp), (10 / 1.5f).dp) {
                Text(title, style = textStyle(19, 600).copy(color = colors.text))
                Text(description, style = textStyle(15).copy(color = colors.textSecondaryColor))
                content.invoke(this, currentComposer, 0)
            }
        }
}
