package icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.AppIcons

/** Icons shared by the cards, under the names the dashboard lambdas call. */
object CommonIcons {
    /** The close ("kapat") icon. */
    fun close(): ImageVector = AppIcons.close()
}
