package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.filled.Replay
import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.AppIcons

/** The recordings list's icons: the app's own where it has one (oynat, cop, kalkan), else Material outlined. */
val PlayIcon: ImageVector get() = AppIcons.play()
val DeleteIcon: ImageVector get() = AppIcons.Delete
val ShieldIcon: ImageVector get() = AppIcons.license
val MarkIcon: ImageVector get() = Icons.Outlined.Flag
val BulkIcon: ImageVector get() = Icons.Outlined.Checklist

/** The player's skip button (the forward one mirrors it). */
val replayIcon: ImageVector get() = Icons.Filled.Replay
