/*
 * Keeps one app-wide unit selection in Compose state, so screens reading it recompose when it
 * changes.
 */
package app.trip

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** Aktif birim seçimi; ekranlar gösterim anında okur. */
internal object UnitSelectionHolder {
    /**
     * Structural equality means assigning an equal selection triggers no recomposition.
     */
    val state = mutableStateOf(UnitSelection(), structuralEqualityPolicy())
    fun set(secim: UnitSelection) { state.value = secim }
    fun get(): UnitSelection = state.value
}
