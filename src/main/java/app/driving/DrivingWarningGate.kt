package app.driving

import androidx.compose.runtime.Composable
import alerts.StatusAlert

/**
 * A page guarded while the car moves ([driving]): the page under its [title] with the [warning] line above
 * it ([StatusAlert], as the drawer's guarded pages show it); standing still, the page alone.
 */
@Composable
fun DrivingWarningGate(title: String, driving: Boolean, warning: String, content: @Composable () -> Unit) {
    if (driving) StatusAlert(title, null, warning, content) else content()
}
