/*
 * An Outcome that carries one Kayit. Two instances are equal, and hash alike, exactly when their
 * Kayit values are equal.
 */
package app.automation

import app.core.Outcome

internal class Yeniden(val kayit: Kayit) : Outcome() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Yeniden || kayit != other.kayit) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return kayit.hashCode()
    }

    override fun toString(): String {
        return "Yeniden(kayit=$kayit)"
    }
}
