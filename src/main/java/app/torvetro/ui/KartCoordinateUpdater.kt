package app.torvetro.ui

import androidx.compose.runtime.MutableState

/** Listeye uyan degerleri hesaplar; bulunursa durumu bu degerlere tasir. */
internal suspend fun updateKartCoordinates(state: ZoomState, points: MutableState<List<*>>) {
    val fit = fitZoom(points.value, state.width, state.height)
    // When fitZoom returns null, the zoom state is left unchanged.
    if (fit != null) {
        state.zoomTo(fit.first.toDouble(), fit.second.toDouble(), fit.third.toDouble())
    }
}
