package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.input.localize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.Coordinates

/**
 * Bilinen konum yoksa arka planda alır; bulunamazsa mesaj gösterir, bulunursa haritayı
 * en az 16.5 yakınlıkla konuma taşır.
 */
internal suspend fun focusOnLocation(
    map: ZoomState,
    location: MutableState<Coordinates?>,
    context: Context,
    message: MutableState<String?>,
) {
    // A stored location is used first. The device lookup runs on the IO dispatcher only when none
    // is stored.
    val current = location.value ?: withContext(Dispatchers.IO) { lastKnownLocation(context) }
    if (current == null) {
        message.value = localize("gy.konumYok")
    } else {
        // A found location is stored, so later calls skip the lookup.
        location.value = current
        // maxOf keeps a closer current zoom: at 18 the map stays at 18, and at 12 it goes to 16.5.
        map.animateTo(current.latitude, current.longitude, maxOf(map.currentZoom(), 16.5))
    }
}
