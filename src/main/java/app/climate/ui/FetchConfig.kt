package app.climate.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/**
 * A horizontal drag in progress on a dashboard label (DashboardCollector keeps it in its shared
 * state while the pointer is down): each drag step adds its x amount to [offsetX], which the label
 * is drawn shifted by.
 */
class FetchConfig {
    var offsetX by mutableFloatStateOf(0f)
        private set

    fun onHorizontalDrag(dx: Float) {
        offsetX += dx
    }
}
