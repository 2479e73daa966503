package app.dial

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Community dials read on the dial side, by id. [version] is the community version the service
 * last announced (DialPacket.communityVersion); ConfigMessageHandler clears the cache on a change
 * and bumps [revision], so whoever shows a dial reads it again.
 */
object DialDataCache {
    @Volatile
    var version: Int? = null

    val entries = HashMap<String, ReadResult>()

    @Volatile
    var lastResult: ReadResult? = null

    val revision = MutableStateFlow(0)
}
