package app.automation2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.consumption.ui.BydScreens

/**
 * Combined lambda for labeled text rows. kind=0: label with optional detail in parentheses, other: label with unit suffix
 */
class LabeledTextLambda(
    private val kind: Int,
    private val text: String,
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // label with optional detail
                kotlin.run {
                    // An empty detail shows the bare label, never "label ()".
                    val t = if (text.isNotEmpty()) "$label ($text)" else label
                    Text(text = t)
                }
            }
            else -> {
                // label with unit suffix unless the value is "0"
                kotlin.run {
                    // The check compares text, so only exactly "0" drops the unit; "0.0" or "00"
                    // still get it.
                    val t = if (text != "0") "$label ${BydScreens.speedUnit()}" else label
                    Text(text = t)
                }
            }
        }
    }
}
