package display

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.climate.theme.text
import app.climate.theme.textMuted
import app.i18n.AppLanguages
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import units.withUnit
import java.text.NumberFormat

/** Body text of a list row, in the app's text colour. */
@Composable
fun bodyStyle(): TextStyle = textStyle(22, 500).copy(color = LocalAppColors.current.text)

/** The small line under a row's name (id, read time), muted. */
@Composable
fun captionStyle(): TextStyle = textStyle(16).copy(color = LocalAppColors.current.textMuted)

/** A hint or waiting text, muted. */
@Composable
fun hintStyle(): TextStyle = textStyle(18).copy(color = LocalAppColors.current.textMuted)

/** [value] with exactly [digits] decimals in the app language's locale; a dash when null. */
fun formatNumber(value: Double?, digits: Int = 0): String {
    if (value == null) return "\u2014"
    val fmt = NumberFormat.getNumberInstance(AppLanguages.current.locale).apply {
        minimumFractionDigits = digits
        maximumFractionDigits = digits
        isGroupingUsed = false
    }
    return fmt.format(value)
}

/** [value] (in percent units) as a percentage with [digits] decimals (AppLanguages.formatPercent). */
fun formatPercent(digits: Int, value: Double): String = AppLanguages.formatPercent(digits, value)

/** [value] with [digits] decimals followed by [unit] (none when blank). */
fun formatValue(value: Double, digits: Int, unit: String): String = withUnit(formatNumber(value, digits), unit)
