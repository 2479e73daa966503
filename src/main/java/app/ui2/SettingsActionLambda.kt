/*
 * Runs one of many settings actions picked by actionId, each reading the shared state value and
 * usually passing an adjusted copy to a store, launcher or helper. The state must hold the type
 * the chosen id casts to (DetectionSettings, CanvasSize, String, a list of pairs, Cam or
 * KartDuzeni), or invoke throws ClassCastException. Only ids 3, 14 and 18 write state back here,
 * and ids 0 and 1 hand the state itself to the helper. The constructors differ only in argument
 * order or in taking a read-only State.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.recording.AracHelpers
import app.recording.CanvasSize
import app.recording.ContentLocal
import app.recording.DetectionSettings
import app.recording.RecordingPolicy
import app.recording.SafeZoneStore
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.gosterge.ProjectionManager2
import app.torvetro.ui.DashboardScreens
import app.torvetro.ui.NavigationApps
import app.torvetro.ui.VehicleRecord
import dashboard.KartDuzeni
import dashboard.CardStore

class `SettingsActionLambda` : () -> Any? {
    // Selects which settings action this instance runs.
    val actionId: Int
    /**
     * Shared value read by each action; the type it must hold depends on actionId.
     */
    val state: MutableState<Any?>
    val context: Context

    constructor(context: Context, state: MutableState<Any?>, actionId: Int) {
        this.actionId = actionId
        this.context = context
        this.state = state
    }
    /** The form a panel passes its collected settings in (collectAsState's state, a MutableState underneath). */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, state: State<*>, actionId: Int) : this(context, state as MutableState<Any?>, actionId)

    constructor(state: MutableState<Any?>, context: Context, actionId: Int) {
        this.actionId = actionId
        this.state = state
        this.context = context
    }
    /**
     * Returns whatever the chosen call returns, or Unit for the blocks; any id not listed,
     * negative ones included, falls to the else branch, which raises afterSeconds by 5.
     */
    operator override fun invoke(): Any? {
        return when (actionId) {
            // Steps are fixed at 5: afterSeconds 30 is pushed as 25 with every other field kept,
            // and since state is not written here, a second call before state changes pushes 25
            // again.
            28 -> ContentLocal.pushSettings(context, (state.value as DetectionSettings).copy(afterSeconds = (state.value as DetectionSettings).afterSeconds -5))
            27 -> ContentLocal.pushSettings(context, (state.value as DetectionSettings).copy(beforeSeconds = (state.value as DetectionSettings).beforeSeconds +5))
            26 -> ContentLocal.pushSettings(context, (state.value as DetectionSettings).copy(beforeSeconds = (state.value as DetectionSettings).beforeSeconds -5))
            // Ids 25 to 19 step one CanvasSize field by 5 and pass the copy to
            // RecordingPolicy.save.
            25 -> RecordingPolicy.save(context, (state.value as CanvasSize).copy(reservedShare = (state.value as CanvasSize).reservedShare +5))
            24 -> RecordingPolicy.save(context, (state.value as CanvasSize).copy(reservedShare = (state.value as CanvasSize).reservedShare -5))
            // Sets parkingMode to the fixed literal, keeping the other fields.
            23 -> RecordingPolicy.save(context, (state.value as CanvasSize).copy(parkingMode = "nobet"))
            22 -> RecordingPolicy.save(context, (state.value as CanvasSize).copy(minutesAfter = (state.value as CanvasSize).minutesAfter +5))
            21 -> RecordingPolicy.save(context, (state.value as CanvasSize).copy(minutesAfter = (state.value as CanvasSize).minutesAfter -5))
            20 -> RecordingPolicy.save(context, (state.value as CanvasSize).copy(minutesBefore = (state.value as CanvasSize).minutesBefore +5))
            19 -> RecordingPolicy.save(context, (state.value as CanvasSize).copy(minutesBefore = (state.value as CanvasSize).minutesBefore -5))
            // Ids 18 and 14 run the same steps: suppress notifications, then clear the state.
            18 -> {
                SafeZoneStore.suppressNotifications(context)
                state.value = null
                Unit
            }
            // Replaces mask, izgara, sekiller, cameras and distance with fixed values, keeping
            // every other field.
            17 -> ContentLocal.pushSettings(context, (state.value as DetectionSettings).copy(mask = 65535, izgara = listOf(0, 0, 0, 0), sekiller = emptyList(), cameras = 15, distance = 2))
            16 -> ContentLocal.pushSettings(context, (state.value as DetectionSettings).copy(enabled = false))
            15 -> CamKontrolu.baslat(context, state.value as CamKontrolu.Cam, 0, true)
            14 -> {
                SafeZoneStore.suppressNotifications(context)
                state.value = null
                Unit
            }
            // Ids 13 and 12 differ only in the flag passed with the source string.
            13 -> ProjectionManager2.setSourceFilled(context, state.value as String, true)
            12 -> ProjectionManager2.setSourceFilled(context, state.value as String, false)
            11 -> {
                // A null list, or no preferred app found, falls back to the "uygulama" entry in
                // "torvetro_nav", which may itself be null.
                val uygulama = (state.value as List<Pair<String, String>>?)
                (uygulama?.let { NavigationApps.pickPreferredApp(context, it) }?.first ?: context.getSharedPreferences("torvetro_nav", 0).getString("uygulama", null))
            }
            // Uses the given list or, when it is null, the result of findNavApps, mapping each
            // pair's first and second into a VehicleRecord; an empty list yields an empty list.
            10 -> {
                val `value` = (state.value as List<Pair<String, String>>?)
                val apps = (`value` ?: NavigationApps.findNavApps(context))
                apps.map { app ->
                    `VehicleRecord`(app.first, app.second)
                }
            }
            // Ids 9 and 8 step reservedShare like 25 and 24 but go through persist with false
            // instead of save.
            9 -> RecordingPolicy.persist((state.value as CanvasSize).copy(reservedShare = (state.value as CanvasSize).reservedShare +5), context, false)
            8 -> RecordingPolicy.persist((state.value as CanvasSize).copy(reservedShare = (state.value as CanvasSize).reservedShare -5), context, false)
            // Ids 7 to 4 step the same seconds fields as the pushSettings cases but hand the copy
            // to launchPermissionScreen.
            7 -> DashboardScreens.launchPermissionScreen(context, (state.value as DetectionSettings).copy(afterSeconds = (state.value as DetectionSettings).afterSeconds +5))
            6 -> DashboardScreens.launchPermissionScreen(context, (state.value as DetectionSettings).copy(afterSeconds = (state.value as DetectionSettings).afterSeconds -5))
            5 -> DashboardScreens.launchPermissionScreen(context, (state.value as DetectionSettings).copy(beforeSeconds = (state.value as DetectionSettings).beforeSeconds +5))
            4 -> DashboardScreens.launchPermissionScreen(context, (state.value as DetectionSettings).copy(beforeSeconds = (state.value as DetectionSettings).beforeSeconds -5))
            3 -> {
                val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
                // runCatching keeps any exception from startActivity, such as no activity handling
                // the action, from leaving invoke; success stores false.
                val result = runCatching { context.startActivity(intent) }
                // Remembers whether the accessibility settings screen could not be opened.
                state.value = result.isFailure
                Unit
            }
            2 -> {
                // Rebuilds KartDuzeni from its profil, copying park, surus and sarj and passing
                // false last, then hands it to CardStore.degistir.
                val profile = (state.value as KartDuzeni).profil
                CardStore.degistir(context, KartDuzeni(profile, profile.park, profile.surus, profile.sarj, false))
            }
            // Ids 1 and 0 pass the state itself and a settings action string to openAppSettings.
            1 -> AracHelpers.openAppSettings(context, state, "android.settings.APPLICATION_DETAILS_SETTINGS")
            0 -> AracHelpers.openAppSettings(context, state, "android.settings.action.MANAGE_OVERLAY_PERMISSION")
            else -> ContentLocal.pushSettings(context, (state.value as DetectionSettings).copy(afterSeconds = (state.value as DetectionSettings).afterSeconds +5))
        }
    }
}
