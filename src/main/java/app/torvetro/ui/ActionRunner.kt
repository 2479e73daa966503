/*
 * Handles a click on the media card by trying four branches in order. First, when switch is set
 * and the playback state names a package, it asks BydMediaControl for focus and passes a follow-up
 * action chosen by any. Next, when jvmStatic is set, it launches the pending target's event and
 * falls back to opening the target's app. Otherwise it opens the notification listener settings or
 * writes a flag to the "medya" preferences.
 */
package app.torvetro.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.climate.ui.ContextAction
import app.enginesound.BydMediaControl
import app.enginesound.PlaybackState2

/**
 * Medya kartının eylemi: duruma göre uygulamayı açar, bildirim erişimi ayarına gider
 * ya da medyayı açık olarak işaretler.
 */
internal class ActionRunner(
    private val switch: Boolean,
    private val internal: Context,
    private val jvmStatic: Boolean,
    private val statevallue: MutableState<PlaybackState2>,
    private val any: Int,
) : () -> Unit {
    override fun invoke() {
        // The state is read once, so every branch below works from the same snapshot even if the
        // MutableState changes during the call.
        val state = statevallue.value
        // isBlank also rejects an empty or whitespace-only package name, so such a state skips the
        // focus request.
        if (switch && !state.packageName.isBlank()) {
            BydMediaControl.requestFocus(
                internal,
                state,
                if (any == 0) {
                    ContextAction(
                        internal,
                        7,
                    )
                } else {
                    ContextActionLambda(internal, 0)
                },
            )
        } else if (jvmStatic) {
            // Copying the target into a local lets the null check and the later uses refer to the
            // same object.
            val target = BydMediaControl.pendingTarget
            if (target != null) {
                val event = target.event
                if (event != null) {
                    // runCatching turns any exception from startActivity into a failed Result
                    // instead of letting it escape the click.
                    val result =
                        runCatching {
                            internal.startActivity(
                                BydMediaControl.buildLaunchIntent(target.packageName, event),
                            )
                        }
                    // Only a successful launch returns early; a failed launch or a null event
                    // falls through to launchAppIfInstalled.
                    if (result.isSuccess) {
                        return
                    }
                }
                // Hedef başlatılamadıysa uygulamanın kendisi açılır.
                BatteryScreens.launchAppIfInstalled(internal, target.packageName)
            }
        } else if (any == 0 && state.code == "izinYok") {
            runCatching {
                // Without FLAG_ACTIVITY_NEW_TASK a non-Activity context cannot start the settings
                // screen; any failure here is ignored.
                internal.startActivity(
                    Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
        } else {
            // Only the "kapali" code does something in this branch; every other code leaves the
            // click with no effect.
            if (state.code == "kapali") {
                val p =
                    internal.applicationContext.getSharedPreferences(
                        "medya",
                        Context.MODE_PRIVATE,
                    )
                // commit writes synchronously and returns whether the write succeeded; check
                // throws IllegalStateException when it returns false.
                check(p.edit().putBoolean("acik", true).commit())
            }
        }
    }
}
