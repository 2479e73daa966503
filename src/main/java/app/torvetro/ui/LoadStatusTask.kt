/*
 * Runs a vehicle action in a coroutine and writes the outcome into Compose states. A success
 * stores its value, cast to a nullable Pair, in dataState; an error stores its message in
 * errorState. loadingState then becomes false.
 */
package app.torvetro.ui

import app.transfer.SwitchLambda
import app.automation.AutomationRule
import app.sync.ActionHandler
import app.sync.ErrorResult
import app.torvetro.vehicle.SuccessResult
import app.torvetro.vehicle.VehicleActions
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class LoadStatusTask(
    val emitPeriod: AutomationRule,
    val dataState: MutableState<Any?>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A result that is neither SuccessResult nor ErrorResult throws, and loadingState is then
        // left unchanged.
        when (val result = VehicleActions.execute(
            true,
            ActionHandler(15),
            SwitchLambda(emitPeriod, 8, null),
            ActionHandler(16),
        )) {
            is SuccessResult -> {
                val p = result.value as Pair<*, *>?
                StatusPage.defaults
                // Only the state that matches the outcome is written; the other keeps its previous
                // value.
                dataState.value = p
            }
            is ErrorResult -> {
                val e = result.message
                StatusPage.defaults
                errorState.value = e
            }
            else -> throw NoWhenBranchMatchedException()
        }
        loadingState.value = false
    }
}
