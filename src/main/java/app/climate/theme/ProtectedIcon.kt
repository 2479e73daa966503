package app.climate.theme

import androidx.compose.ui.graphics.vector.ImageVector

/** The kept ("kr.korunan") mark of a recording: the lock the player's protect button shows. */
fun protectedIcon(): ImageVector = AppIcons.lock()
