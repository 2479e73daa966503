/*
 * Starts one ItemWorker per distinct item concurrently in the caller's scope and suspends until
 * all have finished. Duplicates, by equals and hashCode, are dropped keeping first occurrences in
 * order, so [a, b, a] starts two workers.
 */
package app.tasks

import app.transfer.ClipTransferProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class UniqueItemsLauncher(
    private val items: ArrayList<Item>,
    private val loader: ItemLoader,
    private val sink: ClipTransferProvider,
) {

    suspend fun CoroutineScope.launchUnique() {
        val seen = HashSet<Item>(items.size)
        val unique = ArrayList<Item>(items.size)
        for (it in items) {
            if (seen.add(it)) unique.add(it)
        }

        val deferreds = ArrayList<Deferred<Unit>>(unique.size)
        for (item in unique) {
            deferreds.add(async { ItemWorker(loader, item, sink).run() })
        }
        // awaitAll throws if any worker fails.
        deferreds.awaitAll()
    }
}
