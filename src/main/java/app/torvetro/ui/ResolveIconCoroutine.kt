/*
 * Finds an app icon for the screen: first the package held in iconName, then each package
 * CarPlatforms lists for the view model's selection.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.torvetro.arac.gosterge.CarPlatforms
import app.torvetro.arac.gosterge.ViewState2

internal class ResolveIconCoroutine(
    private val viewModel: ViewState2,
    private val iconName: MutableState<String?>,
    private val context: Context,
) {

    /**
     * Returns the first icon whose package loadAppEntry can resolve; the remaining packages are
     * not tried. Null means no package resolved.
     */
    fun resolve(): ImageBitmap? {
        iconName.value?.let { pkg ->
            ComposeScreens.loadAppEntry(context, pkg)?.let { return it.icon }
        }
        CarPlatforms.packagesFor(viewModel.selected).forEach { pkg ->
            ComposeScreens.loadAppEntry(context, pkg)?.let { return it.icon }
        }
        return null
    }

}
