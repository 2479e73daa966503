package app.commands

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** Measurements shared by the dock's layout passes: [capsule] holds the measured capsule height (px). */
class DockLayoutState {
    val capsule = DockCapsule()
}

/** Measured height of the dock capsule; h() is read while placing (PlaceScaled). */
class DockCapsule {
    var height by mutableIntStateOf(0)

    fun h(): Int = height
}
