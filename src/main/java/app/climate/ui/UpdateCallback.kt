/*
 * Carries captured references and a UiStateHolder into MenuActions.handleCameraState, called
 * either with a CameraState or with null. Both invoke overloads pass the same arguments in the
 * same order, so handleCameraState receives null states too.
 */
package app.climate.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class UpdateCallback(
    val firstRef: Ref.ObjectRef<Any?>,
    val secondRef: Ref.ObjectRef<Any?>,
    val thirdRef: Ref.ObjectRef<Any?>,
    val fourthRef: Ref.ObjectRef<Any?>,
    val holder: UiStateHolder,
    scope: CoroutineScope?,
    val flagRef: Ref.IntRef,
    val fifthRef: Ref.ObjectRef<Any?>,
    val sixthRef: Ref.ObjectRef<Any?>,
    val seventhRef: Ref.ObjectRef<Any?>
) : (CameraState) -> Unit {

    override fun invoke(cameraState: CameraState) {
        MenuActions.handleCameraState(
            firstRef, secondRef, thirdRef, fourthRef, holder, flagRef,
            fifthRef, sixthRef, seventhRef, cameraState
        )
    }

    /** Closes any popup: ShortcutActions hands null before its secondary and picked-item calls. */
    fun invoke(cameraState: Nothing?) {
        // The Nothing? parameter admits only null, so a call with a null literal resolves here,
        // since the CameraState overload does not accept null.
        MenuActions.handleCameraState(
            firstRef, secondRef, thirdRef, fourthRef, holder, flagRef,
            fifthRef, sixthRef, seventhRef, cameraState
        )
    }
}
