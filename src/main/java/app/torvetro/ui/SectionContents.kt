package app.torvetro.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.text

/** Trailing contents of the compiled section headers. */
object SectionContents {
    /** The drive-mode section's mark: a car in the text colour. */
    @JvmField
    val modeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.DirectionsCar, null, Modifier.size((26 / 1.5f).dp), tint = LocalAppColors.current.text)
    }
}
