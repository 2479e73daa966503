package app.byd.ui

import app.trip.ReadingCache
import kotlinx.coroutines.awaitCancellation

// Keeps the counter raised for as long as this job runs.
internal suspend fun RequestCounterReset() {
  ReadingCache.updateCounter.incrementAndGet()
  try {
    awaitCancellation()
  } finally {
    // Clamped at zero, so an unmatched decrement never drives the counter negative.
    ReadingCache.updateCounter
      .updateAndGet { (it - 1).coerceAtLeast(0) }
  }
}
