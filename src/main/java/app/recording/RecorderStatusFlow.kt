package app.recording

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * RecorderStatus.state (CacheStatus.state): the BYD recorder's storage status StorageCleaner
 * publishes. It reads StorageCleaner's flow on each use, not when CacheStatus is initialised:
 * StorageCleaner builds its first CacheStatus while it is itself being initialised.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
object RecorderStatusFlow : StateFlow<CacheStatus> {
    override val value: CacheStatus get() = StorageCleaner.stateReader.value

    override val replayCache: List<CacheStatus> get() = StorageCleaner.stateReader.replayCache

    override suspend fun collect(collector: FlowCollector<CacheStatus>): Nothing = StorageCleaner.stateReader.collect(collector)
}
