/*
 * Suspends while EnergySummaryStore.prepare runs with the given Context.
 */
package app.commands

import android.content.Context
import app.trip.EnergySummaryStore

/** Enerji özeti deposunu hazırlar. */
internal suspend fun ConnectCoroutine(aktar: Context) {
    EnergySummaryStore.prepare(aktar)
}
