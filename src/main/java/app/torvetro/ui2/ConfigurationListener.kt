/*
 * Passes every configuration change to tracker.updateNightMode with the current epoch millis, and
 * ignores low-memory calls.
 */
package app.torvetro.ui2

import android.content.ComponentCallbacks
import android.content.res.Configuration

class ConfigurationListener(
    private val tracker: ThemeManager,
) : ComponentCallbacks {
    override fun onConfigurationChanged(yeni: Configuration) {
        tracker.updateNightMode(System.currentTimeMillis())
    }

    override fun onLowMemory() = Unit
}
