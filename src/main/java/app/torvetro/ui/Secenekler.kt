/*
 * Sheet content that carries one library item; equality and hash depend only on that item, so
 * instances holding equal items compare equal.
 */
package app.torvetro.ui

import app.automation2.LibraryItem

class Secenekler(val oge: LibraryItem) : SheetContent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Secenekler) return false
        if (oge != other.oge) return false
        return true
    }

    override fun hashCode(): Int = oge.hashCode()

    override fun toString(): String = "Secenekler(oge=" + oge + ")"
}
