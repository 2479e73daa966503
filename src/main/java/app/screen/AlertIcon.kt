package app.screen

import androidx.compose.ui.graphics.vector.ImageVector

/** The warning sign (ikon.alertIcon), as a function for the card strip's highlighted icon (torvetro.ui ScreenContent). */
fun alertIcon(): ImageVector = ikon.alertIcon
