/*
 * Makes the same single call as contextResetJob, to ensureLoaded.
 */
package app.ui2

import android.content.Context
import app.trip.EnergySummaryStore

suspend fun contextWarmupJob2(context: Context) {
    EnergySummaryStore.ensureLoaded(context)
}
