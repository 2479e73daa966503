/*
 * Wraps three shared references and a kind into a callable that drives selection handling in
 * MenuActions or MenuHelpers. Kind 0 reports whether the selection has entries, 1 commits it, 2
 * clears it, and any other kind dismisses it. Because close just runs invoke, using an instance as
 * an AutoCloseable performs the same action.
 */
package app.climate.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DeferredAction : () -> Any, AutoCloseable {
    val kind: Int
    val firstRef: Ref.ObjectRef<Any?>
    val secondRef: Ref.ObjectRef<Any?>
    val thirdRef: Ref.ObjectRef<Any?>

    constructor(
        firstRef: Ref.ObjectRef<Any?>,
        secondRef: Ref.ObjectRef<Any?>,
        scope: CoroutineScope?,
        thirdRef: Ref.ObjectRef<Any?>,
        kind: Int
    ) {
        this.kind = kind
        this.firstRef = firstRef
        this.secondRef = secondRef
        this.thirdRef = thirdRef
    }

    /**
     * The three-reference constructor fixes kind 0, so such an instance only answers whether a
     * selection exists.
     */
    constructor(firstRef: Ref.ObjectRef<Any?>, secondRef: Ref.ObjectRef<Any?>, thirdRef: Ref.ObjectRef<Any?>) {
        this.kind = 0
        this.firstRef = firstRef
        this.secondRef = secondRef
        this.thirdRef = thirdRef
    }

    /** Run as the recent apps panel's controller: closing it runs this action (the panel's dismiss). */
    override fun close() {
        invoke()
    }

    override fun invoke(): Any {
        when (kind) {
            // Kind 0 returns a Boolean typed as Any, while the other kinds return Unit.
            0 -> return !MenuActions.selectionOf(firstRef, secondRef, thirdRef).entries.isEmpty()
            1 -> {
                MenuActions.commitSelection(firstRef, secondRef, thirdRef)
                return Unit
            }
            2 -> {
                MenuActions.clearSelection(firstRef, secondRef, thirdRef)
                return Unit
            }
            else -> {
                MenuHelpers.dismissSelection(firstRef, secondRef, thirdRef)
                return Unit
            }
        }
    }
}
