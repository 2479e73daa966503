/*
 * Holds a CevreDurumu, an untyped item list and an optional float. DEFAULT is built from empty
 * values.
 */
package app.torvetro.ui

import app.torvetro.arac.byd.CevreDurumu

class WidgetState(
    val durum: CevreDurumu,
    val items: List<*>,
    val value: Float?
) {
    companion object {
        @JvmField
        val DEFAULT: WidgetState = WidgetState(CevreDurumu(), emptyList<Any?>(), null)
    }
}
