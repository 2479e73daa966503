/*
 * Loads one tile through TileCache and stores it as an ImageBitmap in the idle map under the row
 * key.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.cache2.TileCache

// --- Fonksiyon: LoadPhotoIntoCache ---
suspend fun loadPhotoIntoCache(
            context: Context,
            limit: Int,
            rowHeightPx: Int,
            photoHeightDp: Int,
            idle: SnapshotStateMap<String, ImageBitmap>,
            row: String,
            onListener: MutableIntState,
            onCallback: HashSet<String>
) {
    val bitmap = TileCache.loadTile(context, limit, rowHeightPx, photoHeightDp)
    if (bitmap != null) {
        idle[row] = bitmap.asImageBitmap()
    } else {
        // On a null tile, onListener counts one more failure and row is removed from onCallback,
        // while idle gets no entry for row.
        onListener.intValue = onListener.intValue + 1
        onCallback.remove(row)
    }
}
