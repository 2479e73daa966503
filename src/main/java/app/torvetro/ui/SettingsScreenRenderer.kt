package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.recording.RecordedPart

/** The recordings page's player controls under the holder name SettingsContentLambda3 recomposes. */
object SettingsScreenRenderer {
    /**
     * The bar over a playing recording: [part]'s name with its place ([index] + 1 of [count]) and
     * [label]; rewind, play or pause (by [playing]), forward and close buttons. While [busy] (the
     * part is being prepared) a spinner stands in place of play / pause.
     */
    @JvmStatic
    @Composable
    fun showVideoPlayer(
        part: RecordedPart,
        index: Int,
        count: Int,
        onRewind: () -> Unit,
        onPlay: () -> Unit,
        onPause: () -> Unit,
        onForward: () -> Unit,
        onClose: () -> Unit,
        busy: Boolean,
        label: String,
        playing: Boolean = false,
    ) {
        Column(
            Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.6f)).padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(part.name, color = Color.White, maxLines = 1, modifier = Modifier.weight(1f))
                Text("${index + 1}/$count", color = Color.White)
                IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White) }
            }
            if (label.isNotEmpty()) Text(label, color = Color.White.copy(alpha = 0.7f), maxLines = 1)
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onRewind) { Icon(Icons.Filled.FastRewind, contentDescription = null, tint = Color.White) }
                if (busy) {
                    CircularProgressIndicator(Modifier.size(32.dp), color = Color.White)
                } else if (playing) {
                    IconButton(onClick = onPause) { Icon(Icons.Filled.Pause, contentDescription = null, tint = Color.White) }
                } else {
                    IconButton(onClick = onPlay) { Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White) }
                }
                IconButton(onClick = onForward) { Icon(Icons.Filled.FastForward, contentDescription = null, tint = Color.White) }
            }
        }
    }
}
