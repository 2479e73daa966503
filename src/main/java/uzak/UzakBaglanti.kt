package uzak

import app.sync.CloudSync
import app.trip.EventStore

/** The link to the account's cloud, as events reach it: through the cloud sync queue. */
object UzakBaglanti {
    /** True once the cloud sync has an account (and its approval) to send under. */
    fun bagliMi(): Boolean = runCatching { CloudSync.getAccountId() != null }.getOrDefault(false)

    /** Queues one event, given as its JSON text (ortak.jsonMetni), for the cloud; without an account nothing is queued. */
    fun gonder(metin: String) {
        CloudSync.queueEvents(EventStore.parseEvents("[$metin]"))
    }
}
