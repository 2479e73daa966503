/*
 * Hands raw key events to two optional callbacks as KeyEventWrapper objects. Events from
 * handleKeyEvent go to keyDownListener, and events from handleFallbackKeyEvent go to
 * keyUpListener.
 */
package app.input

import android.view.KeyEvent

import app.node.TraversalModeNode

// Tuş olaylarını, tanımlıysa ilgili dinleyiciye iletir; dinleyici yoksa olay işlenmemiş sayılır.
class KeyEventHandler : TraversalModeNode(), KeyEventReceiver {

    var keyUpListener: ((KeyEventWrapper) -> Boolean)? = null
    var keyDownListener: ((KeyEventWrapper) -> Boolean)? = null

    override fun handleKeyEvent(keyEvent: KeyEvent): Boolean =
        keyDownListener?.invoke(KeyEventWrapper(keyEvent)) ?: false

    override fun handleFallbackKeyEvent(keyEvent: KeyEvent): Boolean =
        keyUpListener?.invoke(KeyEventWrapper(keyEvent)) ?: false

}
