// Stand-in for androidx.lifecycle.LifecycleService (an Android-only AAR that no registry serves as a jar).
package androidx.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** A Service that is a LifecycleOwner: created in onCreate, started by a bind or start command, destroyed in onDestroy. */
open class LifecycleService : Service(), LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = registry

    override fun onCreate() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
