package ikon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The warning sign of the sentry warning screen. */
val alertIcon: ImageVector get() = Icons.Rounded.Warning
