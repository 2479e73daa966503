package app.trip

import app.cache.EmptyMarker
import androidx.compose.runtime.mutableStateOf

/** Aktif birim seçimi; ekranlar gösterim anında okur. */
internal object UnitSelectionHolder {
    /**
     * Starts from the default selection, so get() works before any set().
     */
    val state = mutableStateOf(UnitSelection(), EmptyMarker.value)
    fun set(secim: UnitSelection) { state.value = secim }
    fun get(): UnitSelection = state.value
}
