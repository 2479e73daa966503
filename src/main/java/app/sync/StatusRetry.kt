/*
 * Runs the hook only when the flag is true; an ApiException with non-null details and code 400,
 * 403 or 404 goes to the handler, any other exception propagates.
 */
package app.sync

import app.actions.ActionHandler

object StatusRetry {
    val RETRYABLE_CODES = setOf(400, 403, 404)

    suspend fun invokeWithRetry(also: Boolean, execute: Hooks, onWrongStatus: ActionHandler) {
        if (!also) {
            return
        }
        try {
            execute()
        } catch (ex: ApiException) {
            if (ex.details != null && ex.code in RETRYABLE_CODES) {
                onWrongStatus(ex.code)
            } else {
                throw ex
            }
        }
    }
}
