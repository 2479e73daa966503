/*
 * Calls EnergySummaryStore.ensureLoaded with the given context, nothing more.
 */
package app.ui2

import android.content.Context
import app.trip.EnergySummaryStore

suspend fun contextResetJob(context: Context) {
    EnergySummaryStore.ensureLoaded(context)
}
