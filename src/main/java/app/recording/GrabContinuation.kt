/*
 * Continuation object for CarControl.openCar. Its fields keep the values openCar stores before
 * suspending, and invokeSuspend records the resumed result and calls openCar again with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recording

import app.transfer.ClipTransferProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of CarControl.openCar between resumptions
class GrabContinuation(private val owner: CarControl, completion: Continuation<Any?>?) :
  ContinuationImpl(completion) {
  var stateHolder: ClipTransferProvider? = null
  var decoder: CarSettings? = null
  var cursor: Any? = null
  var timestamp: Long = 0L
  var retryCount: Int = 0
  var label: Int = 0
  var result: Any? = null
  var flags: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Sets the sign bit of flags before re-entering openCar, the usual coroutine marker that this
    // continuation is being resumed rather than newly created.
    flags = flags or Int.MIN_VALUE
    return owner.openCar(null, this)
  }
}
