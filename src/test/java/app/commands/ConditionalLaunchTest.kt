package app.commands

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.sync.CloudSync
import app.trip.SyncResult
import app.trip.TimeInterval
import app.trip.TripMergeCache
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The trip history's range actions without a cloud key: kind 0 splits a merge, kind 1 merges the range (VehicleDetailsPanel's kinds). */
@RunWith(RobolectricTestRunner::class)
class ConditionalLaunchTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun kindZeroSplitsTheMergeAndKindOneMergesTheRange() = runBlocking {
        // The cloud as the service's start opens it, with no account: the merge list is kept on the car.
        CloudSync.initialized = false
        CloudSync.init(context)
        TripMergeCache.saveMerges(context, listOf(TimeInterval(1_000L, 5_000L, 1L)))
        val loading = mutableStateOf(false)
        val target = mutableStateOf<Any?>(null)
        ConditionalLaunch(this, loading, context, TimeInterval(1_000L, 5_000L, 1L), target, 0).invoke()
        while (target.value == null) yield()
        assertEquals(SyncResult.TAMAM, target.value)
        assertEquals(emptyList<TimeInterval>(), TripMergeCache.mergesFlow.value)

        target.value = null
        ConditionalLaunch(this, loading, context, TimeInterval(2_000L, 9_000L, 1L), target, 1).invoke()
        while (target.value == null) yield()
        assertEquals(listOf(2_000L to 9_000L), TripMergeCache.mergesFlow.value.map { it.firstStartMs to it.lastStartMs })
    }
}
