// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.screens

import app.telemetry.RecognitionUploader
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.VehicleConnectionState

class VehicleStatusPoller(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * value is ignored. Each call returns a fresh poller with label 0 that shares only the
     * completion.
     */
    public override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return VehicleStatusPoller(2, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as VehicleStatusPoller).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(resumed: Result<Any?>): Any? {
        // The resume value as the compiled body reads it: a failure is thrown here.
        val result: Any? = resumed.getOrThrow()
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        // Only state 0 (first run) and state 1 (resumed after a delay) are valid.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Q3.a_2.I(result)
        // Poll every 500 ms until connected, or until an error is set while not connecting
        do {
            val connectionFlow = GaugeAssistController.helperStateFlow
            // && binds tighter than ||. Polling stops if connected, or if the helper step reported
            // an error (its support code) while no connection is in progress.
            if ((connectionFlow.value as VehicleConnectionState).connected ||
                RecognitionUploader.helperStateFlow.value != null &&
                !(connectionFlow.value as VehicleConnectionState).connecting
            ) {
                return Unit
            }
            this.label = 1
        } while (Y3.B_2.j(500L, this) !== suspended)
        return suspended
    }
}
