package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.torvetro.ui2.composeWith

/** Detail lines of the info cards, in the compiled form. */
object DetailRows {
    /** A centred detail: [label] in the secondary colour over [value]. */
    @JvmStatic
    fun detailText(label: String, value: String, composer: Composer, changed: Int) = composeWith(composer) {
        val colors = LocalAppColors.current
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy((4 / 1.5f).dp)) {
            Text(label, style = textStyle(17).copy(color = colors.textSecondaryColor, textAlign = TextAlign.Center))
            Text(value, style = textStyle(19, 500).copy(color = colors.text, textAlign = TextAlign.Center))
        }
    }
}
