/*
 * Hands the context and a UnaryDispatch, built from the calling scope and messenger, to
 * ConfigHolder.instance.dispatch.
 */
package app.dashboard

import android.content.Context
import android.os.Messenger
import app.transfer.UnaryDispatch
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.MessengerSender(context: Context, messenger: Messenger) {
    ConfigHolder.instance.dispatch(context, UnaryDispatch(this, messenger))
}
