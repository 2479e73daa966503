/*
 * Wraps an Android KeyEvent so that two wrappers are equal, and hash alike, exactly when their
 * events are equal.
 */
package app.input

import android.view.KeyEvent

class KeyEventWrapper(val keyEvent: KeyEvent) {
    override fun equals(other: Any?): Boolean {
        return other is KeyEventWrapper && keyEvent == other.keyEvent
    }

    override fun hashCode(): Int {
        return keyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$keyEvent)"
    }

}
