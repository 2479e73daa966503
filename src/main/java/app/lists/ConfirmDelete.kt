package app.lists

import androidx.compose.runtime.MutableState
import app.climate.theme.DeleteTarget

/**
 * Queues a delete for confirmation (LicenseCheckLambda, leaving selection mode): [pending] gets
 * the [target] whose entries the confirm step removes, and the earlier notice in [message] is
 * dropped so the confirmation stands alone. The caller clears its selection right after, so the
 * target carries its own copy of the ids.
 */
fun confirmDelete(pending: MutableState<Any?>, message: MutableState<Any?>, target: DeleteTarget) {
    pending.value = target
    message.value = null
}
