package app.profiles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.models.PreviewModel
import app.torvetro.ui2.composeWith

/** The full-screen preview of the compiled screens. */
object PreviewViews {
    /**
     * [model]'s title with a close button ([onClose]), the preview's own [content] (a compiled
     * composable lambda taking the model), and, when [seekable], a seek bar at [position] that hands
     * the chosen position (ms) to [onSeek].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun preview(
        model: PreviewModel, onClose: Function0<*>, content: Function3<*, *, *, *>, seekable: Boolean, position: Long,
        onSeek: Function1<*, *>, composer: Composer, changed: Int,
    ) = composeWith(composer) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(model.title, Modifier.weight(1f), color = Color.White)
                IconButton(onClick = { onClose() }) { Icon(Icons.Default.Close, null, tint = Color.White) }
            }
            Box(Modifier.weight(1f).fillMaxWidth()) { (content as @Composable (PreviewModel) -> Unit)(model) }
            if (seekable && model.durationMs > 0L) {
                val seek = onSeek as (Long) -> Unit
                Slider(
                    value = position.coerceIn(0L, model.durationMs).toFloat(),
                    onValueChange = { seek(it.toLong()) },
                    valueRange = 0f..model.durationMs.toFloat(),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
