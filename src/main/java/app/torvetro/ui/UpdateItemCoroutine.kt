/*
 * Flips the user's vote on an automation through VehicleActions. On success it writes the returned
 * count and flag into the list, and on failure it writes the message into error.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.action.ActionFailure
import app.torvetro.vehicle.VehicleActions
import app.action.ActionSuccess
import app.action.ApiStep
import app.automation.Automation
import app.remote.ApiPairWithIdentifier

/** Ogenin oyunu degistirir; sonucu listeye ya da hata durumuna yazar, ogeyi bekleyenlerden cikarir. */
internal suspend fun updateItemCoroutine(
    item: Automation, items: MutableState<List<Automation>>,
    error: MutableState<String?>, progress: MutableState<Set<String>>,
) {
    val isim = item.name
    val t = VehicleActions.execute(
        true, ApiStep(10), ApiPairWithIdentifier(isim, !item.votedByMe, 2), ApiStep(11),
    )
    when (t) {
        is ActionSuccess -> {
            // The success value must be a Pair of a Number count and a Boolean flag. Any other
            // shape throws here.
            val pair = t.value as Pair<*, *>
            val remaining = (pair.first as Number).toInt()
            val bus = pair.second as Boolean
            items.value = items.value.map {
                if (it.name == isim) item.copy(votes = remaining, votedByMe = bus) else it
            }
        }
        is ActionFailure -> error.value = t.message
    }
    // This runs after either outcome, so the name leaves the pending set. An exception from
    // execute or the casts skips it.
    progress.value = progress.value - isim
}
