/*
 * Forwards SurfaceHolder events to a MirrorView: size changes go to resizeSurface, creation sets
 * surfaceReady, and destruction calls releaseSurface.
 */
package app.torvetro.arac.gosterge

import android.view.SurfaceHolder

class GaugeSurfaceCallback(
    val view: MirrorView,
) : SurfaceHolder.Callback {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        MirrorView.resizeSurface(view, width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        view.surfaceReady = true
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        MirrorView.releaseSurface(view)
    }

}
