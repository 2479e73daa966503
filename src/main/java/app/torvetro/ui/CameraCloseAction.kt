/*
 * A no-argument callback with two modes. The mode is set only by which constructor was used: both
 * constructors take the same four values, in a different order. Mode 0 cancels the job held in the
 * shared state and hands a new CameraCloseCoroutine to Y3.B_2.w. Mode 1 calls sendVehicleCommand
 * with "camlariKapat" at once.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.climate.theme.ScreenState

class CameraCloseAction : Function0<Unit> {
    val caseIndex: Int

    /**
     * A label and Job pair shared with the coroutine and with sendVehicleCommand; when it is null,
     * mode 0 finds no job to cancel.
     */
    val state: MutableState<Pair<String, kotlinx.coroutines.Job>?>

    val controller: ScreenState

    val context: Context

    val onDone: Function1<Boolean, Unit>

    constructor(
        state: MutableState<Pair<String, kotlinx.coroutines.Job>?>,
        controller: ScreenState,
        context: Context,
        onDone: Function1<Boolean, Unit>,
    ) : super() {
        caseIndex = 0
        this.state = state
        this.controller = controller
        this.context = context
        this.onDone = onDone
    }

    constructor(
        controller: ScreenState,
        context: Context,
        state: MutableState<Pair<String, kotlinx.coroutines.Job>?>,
        onDone: Function1<Boolean, Unit>,
    ) : super() {
        caseIndex = 1
        this.controller = controller
        this.context = context
        this.state = state
        this.onDone = onDone
    }

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val job: kotlinx.coroutines.Job? = state.value
                    ?.second

                // Does nothing when the held label is already "camlariKapat"; otherwise the old
                // job is cancelled and is still passed to the new coroutine.
                if (state.value?.first != "camlariKapat") {
                    job?.cancel(null)
                    Y3.B_2.w(
                        scope, null, null,
                        CameraCloseCoroutine(
                            job, controller, context, state,
                            onDone, null,
                        ), 3,
                    )
                }
            }
            else -> {
                sendVehicleCommand(
                    controller, context, state,
                    onDone, "camlariKapat", null,
                )
            }
        }
    }
}
