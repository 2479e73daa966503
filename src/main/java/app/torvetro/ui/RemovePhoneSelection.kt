/*
 * Asks the vehicle cloud client to withdraw a shared card by its code, then updates compose state
 * from the outcome.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation.Card
import app.climate.ui.ArgLambda
import app.input.localize
import app.sync.ActionHandler
import app.sync.ErrorResult
import app.sync.SuccessResult2
import app.sync.VehicleCloudClient

// --- Fonksiyon: RemovePhoneSelection ---
suspend fun removePhoneSelection(
            item: Card,
            onData: MutableState<List<Card>>,
            onError: MutableState<Int>,
            context: MutableState<String?>,
            result: MutableState<String?>,
            beforeTop: MutableState<Set<String>>
) {
    val kod = item.code
    val sonuc = VehicleCloudClient.sharingInstance.shareCommunityResult(
            true,
            ActionHandler(17),
            ArgLambda(kod, 13),
            ActionHandler(7)
    )
    // On success, the card leaves onData and onError drops by one but never below zero (0 stays
    // 0), and context gets a localized confirmation. On ErrorResult, only result receives the
    // message.
    if (sonuc is SuccessResult2) {
        onData.value = onData.value.filter { it.code != kod }
        onError.value = kotlin.math.max(onError.value - 1, 0)
        context.value = localize("tp" + "." + "geriCekildi")
    } else if (sonuc is ErrorResult) {
        result.value = sonuc.message
    } else { throw NoWhenBranchMatchedException() }
    // The code leaves beforeTop after either a success or an error result, so it is cleared in
    // both cases.
    beforeTop.value = beforeTop.value - kod
}
