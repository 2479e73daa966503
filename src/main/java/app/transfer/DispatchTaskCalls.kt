package app.transfer

import android.content.Context
import android.provider.Settings
import app.climate.theme.ScreenState
import app.recording.AracHelpers
import app.recording.DashcamStorageManager
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.gosterge.AppAvailability
import app.torvetro.arac.gosterge.CarPlatforms
import app.torvetro.ui.PageStateHolder
import app.torvetro.ui.SettingsSheets
import app.torvetro.ui.sendSeatSaveRequest
import java.lang.reflect.Method

// Calls DispatchTask makes on other packages' classes, written here as extensions so that those classes keep
// their members; each hands on to the function it stands for.

/** Why [platform]'s car-side app can't be offered, or null ([CarPlatforms.noAppStatus]). */
internal fun CarPlatforms.checkAvailability(platform: String, packages: Map<String, Boolean>): AppAvailability? =
    noAppStatus(platform, packages)

/** The text key naming [platform] ("pj.carplay" / "pj.androidAuto"). */
internal fun CarPlatforms.messageKeyFor(platform: String): String =
    if (platform == "androidauto") "pj.androidAuto" else "pj.carplay"

/** Whether the recording storage permission is held ([DashcamStorageManager.hasStoragePermission]). */
internal fun AracHelpers.isPermissionGranted(context: Context): Boolean =
    DashcamStorageManager.hasStoragePermission(context)

/** Whether the app may draw over other apps; [fallback] when the check itself fails. */
internal fun AracHelpers.isFeatureEnabled(context: Context, fallback: Boolean): Boolean =
    runCatching { Settings.canDrawOverlays(context) }.getOrDefault(fallback)

/** Calls [cls]'s one-int method [name] on [device] with [value] (a car SDK setter). */
internal fun AracKomutlari.callMethod(device: Any?, cls: Class<*>, name: String, value: Any?): Any? =
    cls.getMethod(name, Int::class.javaPrimitiveType).invoke(device, value)

/** Calls [method] on [device] with the id array [ids] and [value] (a car SDK setter taking ids and a value). */
internal fun AracKomutlari.invokeMethod(method: Method, device: Any?, ids: IntArray, value: Any?): Any? =
    method.invoke(device, ids, value)

/** Sends the vehicle command [key] switched on or off (1 / 0) from a screen; [onResult] gets the result. */
internal fun SettingsSheets.toggle(
    context: Context,
    screen: ScreenState,
    key: String,
    on: Boolean,
    onResult: (AracKomutlari.Sonuc) -> Any?,
) = sendSeatSaveRequest(context, screen, key, if (on) 1 else 0, onResult)

/** The climate page's inner-air (recirculation) state; null until read. */
internal fun PageStateHolder.current(): Boolean? = isEngineOn()
