/*
 * Suspends while CameraCompatCheck runs its state machine, handing it the shared flag wrapped in a
 * DeferredAction with 25.
 */
package app.ui2

import android.content.Context
import app.recording.CameraCompatCheck
import app.transfer.DeferredAction
import java.util.concurrent.atomic.AtomicBoolean

suspend fun ConnectionCheckCoroutine(context: Context, flag: AtomicBoolean){
    CameraCompatCheck.runStateMachine(context, DeferredAction(flag, 25))
}
