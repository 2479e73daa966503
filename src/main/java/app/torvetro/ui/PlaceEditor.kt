package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState

/** The safe places screen's editor. */
object PlaceEditor {
    /** Adds a place named [name] at the map centre, selects it and returns to the list ([addLocation]). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun startNew(
        context: Context,
        selectedLocationId: MutableState<*>,
        mode: MutableState<*>,
        latitude: Double,
        longitude: Double,
        name: String,
    ) = addLocation(
        context,
        selectedLocationId as MutableState<String?>,
        mode as MutableState<LocationMode>,
        latitude,
        longitude,
        name,
    )
}
