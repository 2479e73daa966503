package app.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.Messenger
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel

/**
 * Ties the state pusher to its client and to the system's clock and language: a time, time zone or locale
 * change signals [ticker] (night mode, the timestamp and the language in the packet follow at once), and the
 * death of the client's binder ([messenger]) closes [ticker], which ends the pusher's loop. Both are released
 * when the calling coroutine is cancelled.
 */
suspend fun ServiceBindingCoroutine(ticker: Channel<Unit>, messenger: Messenger, context: Context) {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context?, intent: Intent?) {
            ticker.trySend(Unit)
        }
    }
    val filter = IntentFilter().apply {
        addAction(Intent.ACTION_TIME_CHANGED)
        addAction(Intent.ACTION_TIMEZONE_CHANGED)
        addAction(Intent.ACTION_LOCALE_CHANGED)
    }
    val death = IBinder.DeathRecipient { ticker.close() }
    val binder = messenger.binder
    context.registerReceiver(receiver, filter)
    // linkToDeath throws when the binder is already dead: the client is gone, so the loop ends.
    val linked = runCatching { binder.linkToDeath(death, 0) }.isSuccess
    if (!linked) ticker.close()
    try {
        awaitCancellation()
    } finally {
        if (linked) runCatching { binder.unlinkToDeath(death, 0) }
        context.unregisterReceiver(receiver)
    }
}
