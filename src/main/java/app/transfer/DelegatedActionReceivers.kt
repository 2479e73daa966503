package app.transfer

import app.recording.StorageLocator
import app.sync.AnalyticsTracker
import app.sync.CloudSync
import app.torvetro.arac.gosterge.ProjectionManager
import app.trip.TripRepository
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.KMutableProperty0

// The members DelegatedAction's bound references (kinds 7, 9, 13, 15, 16) reach on their receivers, under the names
// they are bound by, handed on to what the receivers hold.

/** Kind 7: the location tracker runs its job only while tracking is switched on (the last [AnalyticsTracker.applySettings]). */
internal val AnalyticsTracker.enabled: Boolean get() = lastSettings?.first == true

/** Kind 7: when the tracker's job last ran (elapsedRealtime; far in the past at first), compare-and-set once a second. */
internal val AnalyticsTracker.lastTriggerTime: AtomicLong get() = lastJobAt

/** Kind 7: the tracker's single job thread. */
internal val AnalyticsTracker.executor: ExecutorService get() = jobExecutor

/** Kind 9 (kartBasarili): the card's failed-write count, zeroed with the retry deadline when a write succeeds. */
internal var StorageLocator.pendingCount: Int
    get() = cardCounter
    set(value) {
        cardCounter = value
    }

/** Kind 13: lays the dial slots out again (requested app first, then the section apps), so their launches rerun. */
internal fun ProjectionManager.restartSlotJobs() = recomputeLayout()

/** Kind 15 (ekraniKapat): closes the cloud settings screen the menu entries open ([CloudSync.dashboardSettings]). */
internal fun CloudSync.ekraniKapat() {
    dashboardSettings.value = false
}

/** Kind 16: the finished trip's summary, cleared (set to null) when its card is dismissed. */
internal val TripRepository.summaryFlow: KMutableProperty0<Any?> get() = SummaryState::value
