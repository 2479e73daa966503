/*
 * Runs an endless flush loop as a suspend function object. Each pass first waits until the owner
 * reports pending work, parking its continuation in owner.workContinuation under owner.lock. If
 * the owner is running, it then hands one FrameTask to clock.withFrame, and afterwards drains
 * owner.pendingByKey and owner.releasedStates under the same lock. The scratch lists and sets are
 * created once per invoke call and passed to every FrameTask, so their contents carry from pass to
 * pass. The companion helpers empty those same scratch collections (abandonAll) or refill evicted
 * from owner.awaitingInsert (takeAwaitingInserts).
 */
package app.cache

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.ScatterSetWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class CacheFlush(private val owner: CarConfig) : suspend (CoroutineScope, ComposerKey) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clock: ComposerKey) {
        val drained = mutableListOf<SkinConfig>()
        val evicted = mutableListOf<PendingInsert>()
        val closing = mutableListOf<SkinConfig>()
        val primary = MutableScatterSet<SkinConfig>()
        val secondary = MutableScatterSet<SkinConfig>()
        val tertiary = MutableScatterSet<Any>()
        // ready wraps tertiary rather than holding its own elements, so FrameTask reads tertiary's
        // current contents through a plain Set<Any>.
        val ready: Set<Any> = ScatterSetWrapper(tertiary)
        val fallback = MutableScatterSet<SkinConfig>()
        while (true) {
            synchronized(owner.lock) {}
            // Suspends until the owner reports pending work.
            if (!owner.hasPendingWork()) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    synchronized(owner.lock) {
                        // Checking again while holding the lock covers work that arrives between
                        // the unlocked check above and the storing of the continuation; in that
                        // case the continuation is returned and resumed at once, after the lock is
                        // released.
                        if (owner.hasPendingWork()) {
                            continuation
                        } else {
                            // Returning null skips the resume below, so the coroutine stays
                            // suspended until something resumes the continuation stored in the
                            // owner.
                            owner.workContinuation = continuation
                            null
                        }
                    }?.resume(Unit)
                }
            }
            if (owner.isRunning) {
                clock.withFrame(
                    FrameTask(owner, tertiary, fallback, drained, evicted, primary, closing, secondary, ready)
                )
                // Under the lock, every list in pendingByKey is flattened and each entry is paired
                // with its releasedStates value, or null if it has none; both maps are then
                // cleared. For example, keys holding [a, b] and [c] give three pairs.
                val released: List<Pair<PendingInsert, InsertState?>> = synchronized(owner.lock) {
                    if (owner.pendingByKey.isNotEmpty()) {
                        val references = owner.pendingByKey.values.flatten()
                        owner.pendingByKey.clear()
                        val pairs = ArrayList<Pair<PendingInsert, InsertState?>>(references.size)
                        for (i in references.indices) {
                            val reference = references[i]
                            pairs.add(reference to owner.releasedStates[reference])
                        }
                        owner.releasedStates.clear()
                        pairs
                    } else {
                        emptyList()
                    }
                }
                // The released pairs are taken out of the owner but not used further.
                for ((reference, state) in released) {
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun abandonAll(
            owner: CarConfig,
            drained: MutableList<SkinConfig>,
            evicted: MutableList<PendingInsert>,
            closing: MutableList<SkinConfig>,
            primary: MutableScatterSet<SkinConfig>,
            secondary: MutableScatterSet<SkinConfig>,
            tertiary: MutableScatterSet<Any>,
            fallback: MutableScatterSet<SkinConfig>,
        ) {
            // Every step runs under owner.lock, so the owner's failure records and the scratch
            // collections change together.
            synchronized(owner.lock) {
                drained.clear()
                evicted.clear()
                for (i in closing.indices) {
                    val job = closing[i]
                    job.discardChanges()
                    owner.recordFailed(job)
                }
                closing.clear()
                primary.forEach {
                    it.discardChanges()
                    owner.recordFailed(it)
                }
                primary.clear()
                // Entries in secondary are marked as applied instead of being discarded, and they
                // are not recorded as failed, unlike those in closing, primary and fallback.
                secondary.forEach { it.changesApplied() }
                secondary.clear()
                tertiary.clear()
                fallback.forEach {
                    it.discardChanges()
                    owner.recordFailed(it)
                }
                fallback.clear()
            }
        }

        @JvmStatic
        fun takeAwaitingInserts(evicted: MutableList<PendingInsert>, owner: CarConfig) {
            // evicted is emptied before the lock is taken; awaitingInsert is then copied in order
            // and cleared, so each entry moves over exactly once.
            evicted.clear()
            synchronized(owner.lock) {
                val awaiting = owner.awaitingInsert
                for (i in awaiting.indices) {
                    evicted.add(awaiting[i])
                }
                owner.awaitingInsert.clear()
            }
        }
    }
}
