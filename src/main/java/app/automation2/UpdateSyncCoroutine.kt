/*
 * Loads one page of updates off the main thread and appends only items whose id is not already in
 * the list. Paging state (cursor and hasMore) comes from the page, and the first load scrolls the
 * list to the top. A failure sets failed, and loading is cleared in every case.
 */
package app.automation2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.torvetro.arac.guncelleme.UpdateFeed
import app.torvetro.arac.guncelleme.UpdateItem
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Güncellemelerin sonraki sayfasını yükler ve listede olmayanları ekler;
 * ilk yüklemede listeyi başa kaydırır. Hata olursa [failed] işaretlenir,
 * her durumda [loading] kapatılır.
 */
suspend fun loadUpdates(
    items: SnapshotStateList<UpdateItem>,
    listState: LazyListState,
    cursor: MutableState<String?>,
    hasMore: MutableState<Boolean>,
    failed: MutableState<Boolean>,
    loading: MutableState<Boolean>,
) {
    try {
        val first = items.isEmpty()
        // An empty list means this is a first load, so the stored cursor is ignored and null is
        // sent.
        val from = if (first) null else cursor.value
        val page = withContext(Dispatchers.IO) { UpdateFeed.fetch(from) }
        // Removes duplicates by id against the current items, so a repeated fetch does not add the
        // same entries twice.
        items.addAll(page.items.filter { yeni -> items.none { it.id == yeni.id } })
        hasMore.value = page.hasMore
        cursor.value = page.nextCursor
        if (first) {
            listState.scrollToItem(0)
        }
    } catch (e: Exception) {
        // Rethrows cancellation, so a cancelled load does not set failed. The finally block still
        // clears loading.
        if (e is CancellationException) throw e
        failed.value = true
    } finally {
        loading.value = false
    }
}
