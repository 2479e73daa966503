// Uses internal classes of the standard library (Result.Failure, the coroutine base classes).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvetro.arac.byd

import kotlin.Result.Failure
import androidx.compose.runtime.MutableState
import android.app.Activity
import android.app.ActivityOptions
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import callback.LoginCallback
import command.CommandSender
import config.VehicleSettings
import core.AppContainer
import dialog.ValueDialog
import kotlinx.coroutines.Dispatchers
import favorite.Favorites
import java.lang.reflect.Method
import login.TokenLogin
import model.ProfileState
import model.Selection
import model.Selections
import model.UpdateTask
import state.AppState
import storage.Prefs
import suggest.Suggestion
import text.Strings
import token.Session
import token.Tokens
import androidx.compose.runtime.internal.composableLambdaInstance

/** Several small callbacks merged into one class; [kind] picks the body that runs. */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Takes items before selection but stores them swapped, so kind 7 in invoke reads the list
     * from second and the Selection from third.
     */
    constructor(callback: Function1<*, *>, selection: Selection, items: List<*>, key: String) :
        this(callback, items, selection, key, 7)

    /**
     * Casts first through fourth to the types its kind expects, so a field of the wrong type
     * throws ClassCastException. Only kind 0 returns something other than Unit, and any kind
     * outside 0 to 7 runs the last branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val plan = fourth as SurusModuYollari.Plan
                // Returns whatever invokeFeature yields for the Method in first, the receiver in
                // second, the Ozellik in third and the Plan in fourth.
                return AracKomutlari.invokeFeature(first as Method, second, third as SurusModuYollari.Yol.Ozellik, plan)
            }
            1 -> {
                // Asks for the home role on the activity's display, or opens the home settings instead.
                val context = first as Context
                val launcher = second as androidx.activity.compose.ManagedActivityResultLauncher
                val homeSettingsOnly = third as MutableState<Any?>
                val outcome: Any? = try {
                    val activity = context as? Activity
                    // Falls back to display 0 when the context is not an Activity or has no window
                    // manager, so the screen opens on the activity's own display when there is
                    // one.
                    val displayId = activity?.windowManager?.defaultDisplay?.displayId ?: 0
                    val intent = if (homeSettingsOnly.value as Boolean) {
                        Intent("android.settings.HOME_SETTINGS")
                    } else {
                        // Yields the role request intent only when the home role is available. A
                        // null or Failure result falls back to the plain home settings intent.
                        val roleResult: Any? = try {
                            // A null RoleManager makes !! throw into the catch below.
                            val roleManager = context.getSystemService(RoleManager::class.java)!!
                            if (roleManager.isRoleAvailable("android.app.role.HOME")) {
                                roleManager.createRequestRoleIntent("android.app.role.HOME")
                            } else {
                                null
                            }
                        } catch (e: Throwable) {
                            Q3.a_2.m(e)
                        }
                        (if (roleResult is Failure) null else roleResult) as Intent? ?: Intent("android.settings.HOME_SETTINGS")
                    }
                    // The activity result contract reads the ACTIVITY_OPTIONS_BUNDLE extra as
                    // launch options, so the target starts on displayId.
                    launcher.launch(
                        intent.putExtra(
                            "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE",
                            ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle(),
                        ),
                    )
                    unit
                } catch (e: Throwable) {
                    Q3.a_2.m(e)
                }
                // When exceptionOrNull finds an error in outcome, the message under
                // "ae.uygulamaYok" is shown through the AppState in fourth. Either way the branch
                // returns Unit.
                if (app.util.exceptionOrNull(outcome) != null) {
                    val message = Strings.get("ae.uygulamaYok")
                    (fourth as AppState).showMessage(message)
                }
                return unit
            }
            2 -> {
                val message = first as String?
                val appState = second as AppState
                if (message != null) {
                    appState.showMessage(message)
                } else {
                    // Only an explicit true in fourth sends "bagajKapat"; false or null sends
                    // "bagajAc".
                    val command = if (fourth as Boolean? == true) "bagajKapat" else "bagajAc"
                    CommandSender.send(third as Context, appState, command, null)
                }
                return unit
            }
            3 -> {
                val dialogHost = (first as AppState).dialogHost
                val dialog = ValueDialog(second as String?, third as Double?, fourth as String?, 28)
                // The ValueDialog is wrapped as a tracked composable lambda and handed to the
                // dialog host of the AppState in first.
                dialogHost.show(composableLambdaInstance(-991414506, true, dialog))
                return unit
            }
            4 -> {
                val name = Strings.get("gy.oneriAd")
                val suggestion = first as Suggestion
                val latitude = suggestion.latitude
                val longitude = suggestion.longitude
                // Saves the suggestion's coordinates under the name from "gy.oneriAd", then clears
                // the state in fourth to null.
                Favorites.add(second as Context, third as MutableState<Any?>, name, latitude, longitude)
                (fourth as MutableState<Any?>).value = null
                return unit
            }
            5 -> {
                val tokenState = first as MutableState<Any?>
                val valid = Tokens.isValid(tokenState.value as String?)
                val errorState = fourth as MutableState<Any?>
                val error: String
                // With a valid token, login starts, the typed token is cleared and the error
                // becomes empty. With an invalid token, the typed text stays and the
                // "ab.jetonGecersiz" message is set.
                if (valid) {
                    val session = second as Session
                    val callback = LoginCallback(session, 13, tokenState)
                    TokenLogin.start(session, third as MutableState<Any?>, errorState, callback)
                    error = ""
                    tokenState.value = ""
                } else {
                    error = Strings.get("ab.jetonGecersiz")
                }
                errorState.value = error
                return unit
            }
            6 -> {
                // Renames the VehicleSettings in third and applies it to the ProfileState in
                // second. The new profile then goes to the callback in first.
                val settings = (third as VehicleSettings).copy(name = fourth as String)
                val profile = (second as ProfileState).withSettings(settings)
                (first as Function1<Any?, Any?>).invoke(profile)
                return unit
            }
            7 -> {
                val key = fourth as String
                // Passes the updated Selection to the callback in first. It is built from the old
                // Selection, the list and the key.
                val selection = Selections.update(third as Selection, second as List<*>, key)
                (first as Function1<Any?, Any?>).invoke(selection)
                return unit
            }
            else -> {
                (third as MutableState<Any?>).value = false
                // Turns off the state in third and stores false under "sessizGuncelleme". The
                // UpdateTask is then handed to Y3.B_2.w together with the scope from second and
                // Dispatchers.IO.
                Prefs.putBoolean((first as AppContainer).store, "sessizGuncelleme", false)
                val task = UpdateTask(fourth as Context, null)
                Y3.B_2.w(second as kotlinx.coroutines.CoroutineScope, Dispatchers.IO, null, task, 2)
                return unit
            }
        }
    }

}
