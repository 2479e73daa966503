package app.torvetro.sync

import android.content.Context
import app.sync.CloudSync

/** Device-side cloud sync entry: prepares the cloud sync store (idempotent) before periodic work starts. */
object DeviceSync {
    fun prepare(context: Context) = CloudSync.init(context)
}
