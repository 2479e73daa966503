package recording

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.warning
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle

/**
 * Shows [content] (a compiled composable: Composer, changed) only while the car stands; while
 * [driving], [message] is shown in its place. [feature] names the guarded feature ("kamera").
 */
@Composable
fun DrivingGuard(feature: String, driving: Boolean, message: String, content: Function2<Any?, Any?, Any?>) {
    if (driving) {
        Text(message, Modifier.padding((16 / 1.5f).dp), style = textStyle(19, 500).copy(color = LocalAppColors.current.warning))
    } else {
        content(currentComposer, 0)
    }
}
