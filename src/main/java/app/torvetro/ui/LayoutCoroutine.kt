/*
 * Acts as a pointer-input block: when run with a PointerInputScope, it builds a
 * CameraAssistCoroutine from every stored value and passes both to b3.h_2.d0, suspending until
 * that call returns. The class keeps no state of its own and only forwards what it was given.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The MutableState holders, the projectionActive array and the Animatable are passed by reference,
 * so later changes reach the assist coroutine; cameraRetryKey and shouldStartCameraFlow2 are plain
 * values fixed when this instance is created.
 */
class LayoutCoroutine(private val gpsVerbose: MutableState<Boolean>, private val resolved: MutableState<Boolean>, private val context: Context, private val consecutiveFailures: androidx.compose.animation.core.Animatable<*, *>, private val activeCameraId: MutableState<String>, private val cameraRetryKey: Boolean, private val cameraRequesting: MutableState<Boolean>, private val cameraError: MutableState<String?>, private val scope: CoroutineScope, private val carApi2: MutableState<Boolean>, private val projectionActive: LongArray, private val carApi3: MutableState<Boolean>, private val shouldStartCameraFlow2: Float, private val isFront: MutableState<Boolean>, private val projectionError: MutableState<String?>, private val trackedState: MutableState<*>, private val trackedValue: MutableState<*>, private val enabled: c3.f0_2, private val projectionRequesting: MutableState<Boolean>, private val g2fsEventFlow: MutableState<String>, private val granted: MutableState<Boolean>, private val captureAttempted: MutableState<Boolean>) : suspend (androidx.compose.ui.input.pointer.PointerInputScope) -> Unit {
    override suspend fun invoke(receiver: androidx.compose.ui.input.pointer.PointerInputScope) {
        b3.h_2.d0(receiver, CameraAssistCoroutine(gpsVerbose, resolved, context, consecutiveFailures, activeCameraId, cameraRetryKey, cameraRequesting, cameraError, scope, carApi2, projectionActive, carApi3, shouldStartCameraFlow2, isFront, projectionError, trackedState, trackedValue, enabled, projectionRequesting, g2fsEventFlow, granted, captureAttempted))
    }
}
