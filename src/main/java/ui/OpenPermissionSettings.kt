package ui

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * The media card's grant button: opens the notification-listener settings, where the app's listener
 * gets the media-session access ("izinYok" means it is missing). [scope] is the card's column scope,
 * captured with it. startActivity throws if no screen handles the intent, so the failure is swallowed;
 * NEW_TASK lets a non-Activity context start it.
 */
class OpenPermissionSettings(private val context: Context, private val scope: Any?) : () -> Unit {
    override fun invoke() {
        runCatching {
            context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
