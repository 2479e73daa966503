/*
 * Fetches a shared community result for a query, but only when label is true. The outcome is
 * written into Compose states. A success fills resultState. An error fills errorState and
 * validState.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation.Details
import app.callbacks.QueryCallback
import app.sync.ActionHandler
import app.sync.ErrorResult
import app.sync.SuccessResult2
import app.sync.VehicleCloudClient

class LoadStateCoroutine(
    val label: Boolean,
    val query: String,
    val resultState: MutableState<Details?>,
    val errorState: MutableState<String?>,
    val validState: MutableState<Boolean?>
) {

    suspend fun run() {
        // With label false, no request is made and all three states keep their values.
        if (!this.label) return
        val result = VehicleCloudClient.sharingInstance.shareCommunityResult(
            false,
            QueryCallback(this.query, 15),
            ActionHandler(13),
            ActionHandler(14)
        )
        // Result types other than these two leave every state unchanged. Neither branch clears the
        // states the other branch sets.
        when (result) {
            is SuccessResult2 -> {
                val success = result as SuccessResult2
                this.resultState.value = success.value as Details
            }
            is ErrorResult -> {
                val error = result as ErrorResult
                this.errorState.value = error.message
                this.validState.value = error.removed
            }
        }
    }
}
