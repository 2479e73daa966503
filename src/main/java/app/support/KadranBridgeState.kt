package app.support

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.CompletableDeferred

/**
 * A binding to a vendor service ([packageName]/[className]) whose binder speaks [descriptor]
 * (e.g. the "com.ts.appservice.settings" settings service). [awaitBinder] binds on first call and
 * waits for the connection; [close] unbinds. A refused bind throws SecurityException.
 */
class KadranBridgeState(
    private val context: Context,
    val packageName: String,
    val className: String,
    val descriptor: String,
) : ServiceConnection {
    private val binder = CompletableDeferred<IBinder>()
    private var bound = false

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (service != null) binder.complete(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) = Unit

    suspend fun awaitBinder(): IBinder {
        synchronized(this) {
            if (!bound) {
                val intent = Intent().setComponent(ComponentName(packageName, className))
                bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE)
                if (!bound) throw IllegalStateException("bind failed: $packageName/$className")
            }
        }
        return binder.await()
    }

    fun close() {
        synchronized(this) {
            if (bound) runCatching { context.unbindService(this) }
            bound = false
        }
    }
}
