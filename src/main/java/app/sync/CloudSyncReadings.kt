package app.sync

/**
 * Keeps readings taken after a phone command (climate or driving settings) in the shared
 * reading cache, so the next status report carries them ([app.trip.ReadingCache.mergeReadings]).
 */
fun CloudSync.storeResults(snapshot: app.trip.CarSnapshot) = app.trip.ReadingCache.mergeReadings(snapshot)
