package app.worker

import app.torvetro.arac.servis.TorvetroServisi
import app.trip.DataCollector
import app.trip.TripRepository
import app.trip.collectAndSave

/** The service's trip worker, run in the service's lifecycle scope. */
object ServiceWorker {
    /**
     * Loads the trips, publishes the times of a trip left in progress by the previous run, then
     * samples the car for the park session every 20 s until the service's scope is cancelled.
     */
    suspend fun work(servisi: TorvetroServisi) {
        TripRepository.init(servisi)
        TripRepository.readStopState(servisi)?.let { TripRepository.setTripTimes(it.startMs, it.lastSampleMs) }
        DataCollector.DEFAULT.collectAndSave(servisi)
    }
}
