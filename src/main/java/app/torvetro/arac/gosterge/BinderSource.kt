package app.torvetro.arac.gosterge

import android.os.IBinder

/**
 * A mirror channel as the helper's code 1/11 reply gives it (MirrorService): display id (-1 when no
 * display), binding sequence (epoch), bound package, real width and height; with the binder it came from.
 * The constructor keeps the argument names DeviceDiagnostics.getDisplayInfo passes them under, in reply order.
 */
class BinderSource(binder: IBinder, width: Int, handle: Long, file: String?, length: Int, timestamp: Int) : FrameHandle(binder) {
    @JvmField val binder: IBinder = binder
    @JvmField val displayId: Int = width
    @JvmField val epoch: Long = handle
    @JvmField val packageName: String? = file
    @JvmField val width: Int = length
    @JvmField val height: Int = timestamp

    /** The binder the route request (code 6) goes to. */
    val token: IBinder get() = binder
}
