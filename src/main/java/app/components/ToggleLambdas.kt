package app.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * What a settings switch does once its change is confirmed ([kind] picks the switch). Kind 20, the
 * sentry screen warning ("nobetEkranUyarisi"): the warning opens a screen over whatever is shown,
 * so switching it on sends the user to the draw-over-apps permission page ("ks.ustte") while that
 * permission is missing; switching it off needs nothing more.
 */
class ToggleLambdas(private val enabled: Boolean, private val kind: Int) : (Context) -> Any? {
    override fun invoke(context: Context): Any? {
        if (kind == 20 && enabled && !Settings.canDrawOverlays(context)) {
            context.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        return Unit
    }
}
