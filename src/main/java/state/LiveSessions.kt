package state

import app.trip.SessionState
import app.trip.StopState
import vehicle.ChargeSessionStore

/**
 * Süren yolculuk ve süren şarj oturumunun canlı durumu: yolculuk-suren.json (TripRepository) ve
 * sarj-suren.json "oturum" (ChargeStore) ile aynı değerler. Oturum yoksa null.
 */
object LiveSessions {
    @Volatile
    var currentTrip: StopState? = null

    /** Durum ekranının şarj kartı (ChargeSessionStore) bunu izler. */
    @Volatile
    internal var currentCharge: SessionState? = null
        set(value) { field = value; ChargeSessionStore.show(value) }
}
