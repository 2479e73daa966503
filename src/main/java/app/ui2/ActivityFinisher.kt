/*
 * Finishes the activity only when its alertId is non-null and differs from the value currently
 * held in expectedState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.torvetro.arac.ui.UyariActivity
import kotlinx.coroutines.CoroutineScope

class ActivityFinisher(
    private val activity: UyariActivity,
    private val expectedState: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (activity.alertId != null && expectedState.value != activity.alertId) activity.finish()
    }
}
