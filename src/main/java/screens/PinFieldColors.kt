package screens

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui2.composeValue

/** The code field's colours in the app palette: text, accent when focused, border otherwise. */
fun pinFieldColors(composer: Composer): TextFieldColors = composeValue(composer) {
    val palette = LocalAppColors.current
    OutlinedTextFieldDefaults.colors(
        focusedTextColor = palette.text,
        unfocusedTextColor = palette.text,
        disabledTextColor = palette.textMuted,
        cursorColor = palette.accent,
        focusedBorderColor = palette.accent,
        unfocusedBorderColor = palette.border,
        focusedLabelColor = palette.accent,
        unfocusedLabelColor = palette.textMuted,
    )
}
