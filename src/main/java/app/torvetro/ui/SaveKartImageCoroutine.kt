package app.torvetro.ui

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap

/** Kart gorselini uretir; hata olursa null doner. */
internal suspend fun saveKartImageCoroutine(
    context: Context, route: ImageBitmap, bâ: IntArray,
    tcsız: KartLayout,
) = runCatching {
    // Any exception, cancellation included, becomes a null result.
    kartGörseli(context, route, bâ, tcsız)
}.getOrNull()
