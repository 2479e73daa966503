package app.torvetro.arac.gosterge

import android.content.ComponentCallbacks
import android.content.res.Configuration

/** Yapılandırma değişince, gösterge görünümü varsa ona bir yenileme işi gönderir. */
class ConfigChangeListener : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Posting defers the update to the view's queue; nothing happens when no view exists.
        GostergeOverlay.view?.post { GostergeOverlay.updateLayout(addNew = false) }
    }

    /**
     * Low-memory callbacks are ignored.
     */
    override fun onLowMemory() = Unit
}
