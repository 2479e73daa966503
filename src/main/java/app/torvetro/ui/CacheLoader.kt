package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

/**
 * Listeyi IO dağıtıcısında yükleyip [items]'a yazar; ardından bu listeye göre bulunan
 * eşleşmenin ilk değerini [selection]'a koyar (eşleşme yoksa null).
 */
suspend fun loadCache(context: Context, items: MutableState<List<Any?>>, selection: MutableState<String?>) {
    items.value = withContext(Dispatchers.IO) { LoadBlock(context).invoke() }
    // Runs after items is assigned, so the match uses the freshly loaded list.
    selection.value = AppsRepository.findMatch(context, items.value)?.first
}
