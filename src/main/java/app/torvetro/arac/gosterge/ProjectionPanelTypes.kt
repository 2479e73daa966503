package app.torvetro.arac.gosterge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

// Names the board's projection panel (app.torvetro.ui.ProjectionStatusKt) reads, on the embedded
// projection the build already runs (ProjectionManager2, the gauge helper, CarPlatforms).

/** The link to the gauge helper: its connection state ([GaugeAssistController.state]). */
typealias HelperLink = GaugeAssistController

/** Why the panel cannot show the projection ([AppAvailability]: no car-side app, helper connecting or absent). */
typealias ProjectionIssue = AppAvailability

/** The projection platforms as the panel asks about them ([CarPlatforms]). */
object ProjectionPlatforms {
    /** The platforms offered, in order. */
    val supported: List<String> get() = CarPlatforms.platforms()

    /** Why [platform] cannot be shown with the car-side apps [apps] reports (installed or not), or null. */
    fun issueFor(platform: String, apps: Map<String, Boolean>): ProjectionIssue? = CarPlatforms.noAppStatus(platform, apps)

    /** The text key of the helper's error code [error]. */
    fun errorMessageKey(error: String): String = CarPlatforms.errorKeyFor(error)

    /** A store link for [platform]'s car-side app, when an app on the unit opens such links; else null. */
    fun storeLink(context: Context, platform: String): String? {
        val link = "market://details?id=" + CarPlatforms.packagesFor(platform).first()
        return link.takeIf { Intent(Intent.ACTION_VIEW, Uri.parse(it)).resolveActivity(context.packageManager) != null }
    }

    /** The name of the app that opens [platform]'s store link (where a tap on the panel goes). */
    fun appLabel(context: Context, platform: String): String? {
        val link = storeLink(context, platform) ?: return null
        val pm = context.packageManager
        return Intent(Intent.ACTION_VIEW, Uri.parse(link)).resolveActivity(pm)?.let {
            runCatching { pm.getApplicationLabel(pm.getApplicationInfo(it.packageName, 0)).toString() }.getOrNull()
        }
    }
}

/**
 * The view the embedded projection is drawn into inside the app ([side]: the dial strip's side). No file
 * makes one: the helper draws the projection on its own display, so the panel's surface stays empty.
 */
interface ProjectionSurfaceHost {
    val side: Side

    fun createView(context: Context): View

    fun bind(view: View)

    /** The surface's measured size in pixels. */
    fun onMeasured(width: Int, height: Int)
}
