package app.windows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.torvetro.arac.byd.CamKontrolu
import app.trip.ReadingCache

/**
 * Each window's open percentage (0 closed, 100 fully open; null when unread), as the windows card
 * shows it: the car's latest reading (0..100, with its measure time), unless CamKontrolu moves that
 * window or has read it more recently ([CamKontrolu.konum]).
 */
@Composable
fun rememberWindowPositions(): Map<CamKontrolu.Cam, Int?> {
    val snapshot = ReadingCache.outputSnapshot.collectAsState().value
    val durum = CamKontrolu.durum.collectAsState().value
    return remember(snapshot, durum) {
        CamKontrolu.Cam.entries.associateWith { cam ->
            val yuzde = snapshot?.readValue(cam.yuzdeKimligi)?.takeIf { it in 0.0..100.0 }?.toInt()
            CamKontrolu.konum(cam, durum, yuzde, snapshot?.measureTimes?.get(cam.yuzdeKimligi))
        }
    }
}
