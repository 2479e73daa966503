package app.torvetro.ui

import app.cache2.StationWeatherRepository

// Her dakika istasyonları yeniler; hatalar yok sayılır.
class RefreshLoop2 {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Runs until the caller's coroutine is cancelled; cancellation surfaces at delay.
        while (true) {
            // Errors are swallowed so one failed refresh never ends the loop.
            runCatching { StationWeatherRepository.refreshStations() }
            kotlinx.coroutines.delay(60_000)
        }
    }
}
