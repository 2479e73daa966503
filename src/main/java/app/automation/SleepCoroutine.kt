/*
 * A suspend function object that refreshes station weather for the current time and discards any
 * Throwable.
 */
package app.automation

import app.cache2.StationWeatherRepository
import kotlinx.coroutines.CoroutineScope

class SleepCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            StationWeatherRepository.refreshWeather(System.currentTimeMillis())
        } catch (ignored: Throwable) {
        }
    }
}
