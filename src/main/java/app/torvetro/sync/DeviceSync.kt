package app.torvetro.sync

import android.content.Context
import app.sync.CloudSync
import app.sync.DevirManager

/**
 * Device-side cloud sync entry: prepares the cloud sync store and the account handover's state
 * (both idempotent) before periodic work starts.
 */
object DeviceSync {
    fun prepare(context: Context) {
        CloudSync.init(context)
        DevirManager.init(context)
    }
}
