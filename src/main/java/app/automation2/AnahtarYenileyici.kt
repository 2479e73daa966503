package app.automation2

import app.sync.CloudSync
import app.sync.requestApprovalRefresh

class AnahtarYenileyici {
    suspend fun calistir() {
        // Only sends the "anahtar" approval refresh request; nothing is returned here.
        CloudSync.instance.requestApprovalRefresh("anahtar")
    }
}
