package app.views

import android.content.Context
import app.dashboard.PreviewTextureView
import app.dashboard.RoundedOutlineProvider
import app.torvetro.arac.gosterge.MirrorView

/**
 * The dial's picture view lambdas, by [kind]: 20 releases a projection mirror view as it leaves the screen;
 * 21 makes the front camera's view, which hands its surface to the camera session, fades in with the first
 * frame and is clipped to its rounded corners.
 */
class ViewLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        20 -> (arg as MirrorView).release()
        else -> PreviewTextureView(arg as Context).apply {
            surfaceTextureListener = this
            alpha = 0f
            outlineProvider = RoundedOutlineProvider(this)
            clipToOutline = true
        }
    }
}
