/*
 * Maps an integer action code to one side effect, so a single invoke() can stand behind many
 * different buttons. invoke dispatches on action: several codes open system settings screens for
 * this package, and the others call static helpers such as CamKontrolu, BagajKontrolu,
 * GostergeOverlay, HomeState and GestureLearner. Every branch returns Unit except code 4, which
 * hands back the result of BydMediaControl.resumeLastTarget.
 */
package app.torvetro.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.torvetro.arac.byd.BagajKontrolu
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.gosterge.GostergeOverlay
import app.torvetro.arac.gosterge.ProjectionManager2
import app.torvetro.arac.guncelleme.Guncelleyici
import app.torvetro.arac.ui.TemizlikActivity
import app.enginesound.BydMediaControl
import app.recording.CameraStatus
import app.recording.ContentLocal
import app.recording.GestureLearner
import app.ui2.InfoStrip
import app.climate.theme.Screen

class PermissionAction2(
    val context: Context,
    val action: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val unit = Unit

        when (action) {
            0 -> {
                // Settings launches are wrapped in runCatching, so a failure to start the screen
                // is dropped and the branch still returns Unit. Codes 0 and 6 add
                // FLAG_ACTIVITY_NEW_TASK, while 3 and 20 send the same intent without it.
                runCatching {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.packageName)
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                return unit
            }
            1 -> {
                ProjectionManager2.setCompact(context, true); return unit
            }
            2 -> {
                // Opens this app's details page; code 19 does the same.
                runCatching {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.packageName)
                        )
                    )
                }
                return unit
            }
            3 -> {
                runCatching {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.packageName)
                        )
                    )
                }
                return unit
            }
            4 -> {
                // Passes a ContextActionLambda built with code 1 and returns whatever
                // resumeLastTarget returns.
                return BydMediaControl.resumeLastTarget(
                    context,
                    ContextActionLambda(context, 1)
                )
            }
            5 -> {
                // Codes 5, 11, 13 and 15 all run this same call.
                CamKontrolu.durdur(
                    context
                ); return unit
            }
            6 -> {
                runCatching {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.packageName)
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                return unit
            }
            7 -> {
                InfoStrip.resetInfoStrip(context)
                return unit
            }
            8 -> {
                GostergeOverlay.show(context); return unit
            }
            9 -> {
                // Saves the preference first, then passes true to cubukAppScreenEvents.q only when
                // updateHomeRoleState returns false. handleScreenChange(Screen.KOKPIT) runs in
                // both cases.
                HomeState.saveHomeScreenPreference(context, true)
                if (!HomeState.updateHomeRoleState(context)) {
                    HomeState.cubukAppScreenEvents.q(true)
                }
                HomeState.handleScreenChange(Screen.KOKPIT); return unit
            }
            10 -> {
                // Codes 10, 14 and 16 all run this same call.
                BagajKontrolu.durdur(
                    context
                ); return unit
            }
            11 -> {
                CamKontrolu.durdur(
                    context
                ); return unit
            }
            12 -> {
                // Unlike the settings branches, this start is not wrapped in runCatching, so any
                // exception from startActivity reaches the caller.
                context.startActivity(
                    Intent(
                        context,
                        TemizlikActivity::class.java
                    )
                ); return unit
            }
            13 -> {
                CamKontrolu.durdur(
                    context
                ); return unit
            }
            14 -> {
                BagajKontrolu.durdur(
                    context
                ); return unit
            }
            15 -> {
                CamKontrolu.durdur(
                    context
                ); return unit
            }
            16 -> {
                BagajKontrolu.durdur(
                    context
                ); return unit
            }
            17 -> {
                // Reads the gesture state once, so the check and the save below see the same
                // value.
                val holder = GestureLearner.stateFlow
                val mevcut = holder.value
                // Hazır önerileri mevcut listeye ekleyip en fazla 64 öğe olarak kaydeder.
                if (mevcut.code == "hazir" && mevcut.suggestions.isNotEmpty()) {
                    // Only sekiller changes in the saved copy; every other setting is carried over
                    // from the current store value.
                    val ayar = ContentLocal.store.state.value
                    val max = 64
                    ContentLocal.save(
                        context,
                        ayar.copy(
                            sekiller = B3.p_2.Z0(max, B3.p_2.O0(ayar.sekiller, mevcut.suggestions)),
                        ),
                    )
                }
                // Resets the state to a fresh CameraStatus whether or not anything was saved.
                holder.value = CameraStatus()
                return unit
            }
            18 -> {

                val action = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
                val intent = Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // Starts the intent only if the package manager resolves an activity for this
                // action string; otherwise nothing is launched.
                if (intent.resolveActivity(context.packageManager) != null) {
                    runCatching {
                        context.startActivity(intent)
                    }
                }
                return unit
            }
            19 -> {
                runCatching {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.packageName)
                        )
                    )
                }
                return unit
            }
            20 -> {
                runCatching {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.packageName)
                        )
                    )
                }
                return unit
            }
            else -> {
                // Every code outside 0..20, including negatives, falls through to Guncelleyici.kur
                // with true.
                Guncelleyici.kur(
                    context, true
                ); return unit
            }
        }
    }
}
