/*
 * Builds a MirrorView for the given Context. It constructs the view with the stored theme and
 * compact flag, applies the stored crop, and passes the view to AutomationEngine.applyScale with
 * the stored scale before returning it.
 */
package app.dashboard

import android.content.Context
import app.tasks.TaskCallback
import app.torvetro.arac.gosterge.MirrorCrop
import app.torvetro.arac.gosterge.MirrorView

class ArgFormatter(
    val theme: Int,
    val compact: Boolean,
    val options: MirrorCrop,
    val scale: Float,
) : Function1<Context, MirrorView> {
    override fun invoke(context: Context): MirrorView {
        val mirrorContext = MirrorView(context, theme, compact, TaskCallback(22))
        mirrorContext.setCrop(this.options)
        AutomationEngine.applyScale(mirrorContext, this.scale)
        return mirrorContext
    }
}
