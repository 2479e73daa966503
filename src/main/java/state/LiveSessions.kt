package state

import app.trip.SessionState
import app.trip.StopState

/**
 * Süren yolculuk ve süren şarj oturumunun canlı durumu: yolculuk-suren.json (TripRepository) ve
 * sarj-suren.json "oturum" (ChargeStore) ile aynı değerler. Oturum yoksa null.
 */
object LiveSessions {
    @Volatile
    var currentTrip: StopState? = null

    @Volatile
    internal var currentCharge: SessionState? = null
}
