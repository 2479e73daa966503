package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object HeaderScreens {
    /** A title, a subtitle under it (none when empty) and [content] below. */
    @JvmStatic
    @Composable
    fun titledContent(title: String, subtitle: String, content: ComposableLambda) {
        Column {
            Text(title, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            if (subtitle.isNotEmpty()) Text(subtitle, fontSize = 15.sp, maxLines = 2, modifier = Modifier.padding(top = 2.dp))
            Column(Modifier.padding(top = 12.dp)) { content.invoke(currentComposer, 0) }
        }
    }
}
