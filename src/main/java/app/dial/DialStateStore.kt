package app.dial

import kotlinx.coroutines.flow.StateFlow

/**
 * The service side's community dial state: the version of the disabled community dial records
 * ([DevreDisiKayitlari.surum]). The state pusher sends it as DialPacket.communityVersion; on a change the
 * dial side clears its community dial cache (DialDataCache) and reads the dials again.
 */
object DialStateStore {
    val stateFlow: StateFlow<Int> get() = DevreDisiKayitlari.surum
}
