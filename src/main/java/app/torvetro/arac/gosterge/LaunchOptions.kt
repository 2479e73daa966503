package app.torvetro.arac.gosterge

import android.app.ActivityOptions
import android.os.Bundle

/** Start options of apps opened from the shortcut bar. */
object LaunchOptions {
    /**
     * Options for opening [packageName] normally, i.e. not projected: on the main display (0), so
     * an app last shown on the cluster comes back to the centre screen.
     */
    fun bundleFor(packageName: String): Bundle? =
        runCatching { ActivityOptions.makeBasic().setLaunchDisplayId(0).toBundle() }.getOrNull()
}
