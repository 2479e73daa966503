@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.climate.ui

import android.content.Context
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

@Suppress("EXPOSED_SUPER_CLASS")
class ViewEffectContinuation(val receiver: ConnectionContinuation, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var viewContext: Context? = null
    var result: Any? = null
    var view: View? = null
    var objectRef: Ref.ObjectRef<*>? = null
    var viewRef: DashboardText? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption rather than a fresh start.
        this.label = this.label or Int.MIN_VALUE
        // Arguments are null because the saved state lives in this object's fields.
        return receiver.applyEffect(null, null, this)
    }
}
