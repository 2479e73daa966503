package app.torvetro.arac.gosterge

import android.os.IBinder

/** The helper binder a cluster mirror's session calls go to. */
open class FrameHandle(@JvmField val remote: IBinder)
