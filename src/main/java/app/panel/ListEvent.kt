/*
 * Holds one event-timeline entry as an immutable value, exposing its time and filter under several
 * alias names over the same fields.
 */
package app.panel

import androidx.compose.ui.graphics.vector.ImageVector

internal data class ListEvent(
    val zamanMs: Long,
    val baslik: String,
    val ikon: ImageVector,
    val dikkat: Boolean,
    val suzgec: ChargeFilter,
    val ek: String?
) {
    /** Names the timeline, its sort and its filter read. */
    @JvmField val timeMs: Long = zamanMs
    /**
     * Each getter returns a constructor field, so every alias always matches its Turkish-named
     * original.
     */
    val time: Long get() = zamanMs
    val title: String get() = baslik
    val filter: ChargeFilter get() = suzgec
    val category: ChargeFilter get() = suzgec

    override fun toString(): String =
        "ListeOlayi(zamanMs=$zamanMs, baslik=$baslik, ikon=$ikon, dikkat=$dikkat, suzgec=$suzgec, ek=$ek)"
}
