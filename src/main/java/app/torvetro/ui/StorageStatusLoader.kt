/*
 * Fills a produce-state holder with BitmapHolder.load run on the IO dispatcher when
 * FileHelper.clock.h() is positive, and with null otherwise.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StorageStatusLoader(private val context: Context) {
    suspend fun load(holder: ProduceStateScope<BitmapHolder?>) {
        holder.value = if (FileHelper.clock.h() > 0L) withContext(Dispatchers.IO) {
            BitmapHolder.load(context)
        } else null
    }
}
