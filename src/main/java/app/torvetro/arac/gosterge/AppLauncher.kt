package app.torvetro.arac.gosterge

import android.content.Context

/** Switches the projection to a platform ("carplay" / "androidauto"). */
object AppLauncher {
    /** Makes [platform] the selected source, re-embedding it if a projection is showing; [reason] is logged ("elle": by hand). */
    @JvmStatic
    fun launch(context: Context, platform: String, reason: String) = ProjectionManager2.setSource(context, platform, reason)
}
