package app.automation2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icons of the compiled icon buttons (their content lambdas). */
object ButtonIcons {
    /** The tick of a confirm button. */
    @JvmField
    val confirmIcon: @Composable () -> Unit = { Icon(Icons.Default.Check, null) }

    /** The start mark of a task button. */
    @JvmField
    val taskIcon: @Composable () -> Unit = { Icon(Icons.Default.PlayArrow, null) }
}
