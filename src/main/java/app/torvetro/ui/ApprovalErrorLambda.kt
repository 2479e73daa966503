/*
 * Suspend block that posts one fixed message through MessageCenter with literal values and a
 * MessageOptions argument, ignoring the coroutine scope it receives and holding no state.
 */
package app.torvetro.ui

import app.torvetro.messages.MessageCenter
import app.torvetro.messages.MessageOptions
import kotlinx.coroutines.CoroutineScope

class ApprovalErrorLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MessageCenter.post(
            browserUserAgent = "onay.hata",
            userId = "onay",
            callbacks = MessageOptions(
                payment = "otomasyon",
                password = true,
                isUsername = null
            )
        )
    }
}
