package app.climate.ui

import kotlin.jvm.internal.Ref

/** The bar's dismiss step (DeferredAction's last kind; also how the recent apps panel closes). */
object MenuHelpers {
    /** Drops the edit marks, leaves edit mode and closes the bar's popup. */
    fun dismissSelection(selectionRef: Ref.ObjectRef<Any?>, contextRef: Ref.ObjectRef<Any?>, callbackRef: Ref.ObjectRef<Any?>) {
        MenuActions.clearSelection(selectionRef, contextRef, callbackRef)
        val callback = callbackRef.element as UpdateCallback
        callback.holder.editing.value = false
        callback.invoke(null)
    }
}
