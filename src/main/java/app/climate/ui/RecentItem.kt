/*
 * Bundles a task state, a name and an optional bitmap; its getters only return the constructor
 * values under other names.
 */
package app.climate.ui

import app.torvetro.arac.gosterge.LastTaskState

data class RecentItem(
    val g: LastTaskState,
    val ad: String,
    val simge: androidx.compose.ui.graphics.ImageBitmap?
) {
    /** The names the recent apps card reads. */
    val icon: androidx.compose.ui.graphics.ImageBitmap? get() = simge
    val label: String get() = ad
    val app: LastTaskState get() = g
}
