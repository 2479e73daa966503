/*
 * Requests a station weather refresh, with the flag true, when run.
 */
package app.torvetro.ui

import app.cache2.StationWeatherRepository

class DelayedStartJob {

    suspend fun run() {
        StationWeatherRepository.refreshStations(true)
    }
}
