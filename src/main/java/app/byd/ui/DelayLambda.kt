package app.byd.ui

import app.cache2.StationWeatherRepository
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that refreshes the stations, passing `true`. */
class DelayLambda : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the block only runs the suspending refresh.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        StationWeatherRepository.refreshStations(true)
    }
}
