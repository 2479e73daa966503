/*
 * Runs one of many device, settings and navigation actions, chosen by the integer kind passed at
 * construction, each time the object is invoked as a function. invoke dispatches on kind and calls
 * into shared singletons such as ClimateShortcuts, MenuActions, DashcamManager and BackStack,
 * whose flows hold the state that several branches read and write. Most branches run for their
 * side effects and return Unit. Others return a value: a platform description, a thermal flag, a
 * storage list, a licence result, an ADB setting or the climate bar state. Kind 12 reports refusal
 * by throwing instead of returning.
 */
package app.transfer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast
import app.actions.TrafficMonitorCheck
import app.climate.theme.Screen
import app.climate.ui.ClimateShortcuts
import app.climate.ui.ContextAction
import app.climate.ui.ItemSizeMetrics
import app.climate.ui.LayoutUtils
import app.climate.ui.MenuActions
import app.climate.ui.ShortcutItems
import app.enginesound.BydMediaControl
import app.torvetro.ui.HomeState
import app.i18n.AppLanguages
import app.input.localize
import app.navigation.BackStack
import app.platform.PlatformInfo
import app.recording.AppScreenFunctions
import app.recording.CameraSignalManager
import app.recording.ContentLocal
import app.recording.DashcamManager
import app.recording.ErrorReporter
import app.recording.OverlayBadge
import app.recording.ReadyStatus
import app.recording.RecordingPolicy
import app.support.DeviceStateCache
import app.trip.ReadingCache
import app.ui2.InfoStrip
import app.ui2.OverlayManager
import app.torvetro.arac.gosterge.GostergeOverlay
import app.torvetro.arac.lisans.LisansYoneticisi
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps one action selected by kind; any kind other than 0 to 28 falls to the else branch and
 * shows GostergeOverlay.
 */
class DeviceAction(private val context: Context, private val kind: Int) : () -> Any? {

    // The first argument of the secondary constructors is not used.
    constructor(scope: CoroutineScope, context: Context) : this(context, 6)

    constructor(owner: Any?, context: Context, kind: Int) : this(context, kind)

    /**
     * Returns whatever the chosen branch yields, so callers must know which kinds give Unit and
     * which give data; exceptions not caught inside a branch reach the caller.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> PlatformInfo.describe(context)
            // Kinds 1 and 2 give the same result.
            1 -> DeviceStateCache.isThermallyThrottled(context)
            2 -> DeviceStateCache.isThermallyThrottled(context)
            3 -> {
                // The settings are read before runCatching, so only failures in finding the mode
                // or saving are swallowed.
                val ayar = ClimateShortcuts.settingsFlow.value
                runCatching {
                    // Switch to the next size mode, wrapping around after the last one
                    val mod = ItemSizeMetrics.findModeByKey(ayar.sizeKey)
                    // Wrapping example: with 3 modes and the current one at ordinal 2, (2 + 1) % 3
                    // = 0, so the first mode's key is saved.
                    val modlar = ItemSizeMetrics.entries
                    ClimateShortcuts.saveSettings(
                        context,
                        ayar.copy(sizeKey = modlar[(mod.ordinal + 1) % modlar.size].key)
                    )
                }
                Unit
            }
            4 -> {
                // A false result means the air-conditioning screen could not be opened, so a short
                // localized toast is shown instead.
                if (!ClimateShortcuts.openAirConditioning(context)) {
                    Toast.makeText(context, localize("ae.uygulamaYok"), Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            5 -> {
                MenuActions.open(context, Screen.KOKPIT)
                Unit
            }
            6 -> {
                // getLaunchIntentForPackage gives null when the package is not installed.
                val paket = context.packageManager.getLaunchIntentForPackage("com.byd.carsettings")
                // Fall back to the built-in system screen when the car settings app is missing or fails to start
                if (paket != null && runCatching {
                        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                        // context that is not an Activity.
                        context.startActivity(paket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }.isSuccess
                ) {
                    return Unit
                }
                MenuActions.open(context, Screen.SISTEM)
                Unit
            }
            7 -> {
                // Opens the cockpit screen, then unpins it and marks it shown.
                MenuActions.open(context, Screen.KOKPIT)
                HomeState.kokpitPinned.value = false
                HomeState.kokpitShown.value = true
                Unit
            }
            8 -> {
                // Loads settings first, so the copy below starts from whatever loadSettings
                // publishes to settingsFlow; only the order and item list are reset.
                ClimateShortcuts.loadSettings(context)
                val ayar = ClimateShortcuts.settingsFlow.value
                runCatching {
                    ClimateShortcuts.saveSettings(
                        context,
                        ayar.copy(order = LayoutUtils.DEFAULT_ORDER, items = ShortcutItems.defaultItemsWithSpaces)
                    )
                }
                Unit
            }
            9 -> DashcamManager.listStorages(context)
            10 -> {
                // Kinds 10 and 11 do the same thing.
                RecordingPolicy.disable(context)
                Unit
            }
            11 -> {
                RecordingPolicy.disable(context)
                Unit
            }
            12 -> {
                // The snapshot may be null, which makes the check below fail.
                val snapshot = ReadingCache.snapshotView.value
                // Freshness test: a reading taken 5000 ms ago passes (0..12000), one taken 13000
                // ms ago fails, and a timestamp later than now gives a negative age and fails too.
                val now = System.currentTimeMillis()
                // Only allowed while parked with fresh gearbox and speed readings
                if (DashcamManager.defaultSettingsFlow.value.isDefaultCondition() &&
                    snapshot != null &&
                    snapshot.gearboxAutoMode()?.code == 1 &&
                    snapshot.readValue("speed.getCurrentSpeed")?.toDouble()?.let { it in 0.0..0.49 } == true &&
                    snapshot.measureTimes["gearbox.getGearboxAutoModeType"]?.let { now - it in 0L..12000L } == true &&
                    snapshot.measureTimes["speed.getCurrentSpeed"]?.let { now - it in 0L..12000L } == true
                ) {
                    // Even when every condition holds, thermal throttling turns success into a
                    // "sicak" failure; the caller tells the two refusals apart by the exception
                    // message.
                    if (DeviceStateCache.isThermallyThrottled(context)) {
                        throw IllegalStateException("sicak")
                    }
                    return Unit
                }
                // Reached whenever any parking or freshness condition is not met.
                throw IllegalStateException("mesgul")
            }
            13 -> {
                // Saves the current ContentLocal settings with only enabled switched off.
                val ayar = ContentLocal.settingsFlow.value.copy(enabled = false)
                ContentLocal.save(context, ayar)
                Unit
            }
            14 -> {
                // Badges are refreshed only when some exist, and the overlay is dismissed only
                // when one is present.
                if (OverlayBadge.badges.isNotEmpty()) {
                    OverlayBadge.refresh(context)
                }
                if (OverlayManager.overlay != null) {
                    OverlayManager.dismiss()
                }
                Unit
            }
            15 -> {
                // copy(false) sets the first constructor property positionally; the settings are
                // then saved with a false flag.
                val ayar = CameraSignalManager.settingsState.value.copy(false)
                CameraSignalManager.saveSettings(context, ayar, false)
                Unit
            }
            16 -> LisansYoneticisi.check(context)
            // Gives true or false, or null when status throws.
            17 -> runCatching { PlatformInfo.status(context) is ReadyStatus }.getOrNull()
            18 -> try {
                // Gives -1 when the setting is absent or reading it throws.
                Settings.Global.getInt(context.contentResolver, "adb_enabled", -1)
            } catch (_: Throwable) {
                -1
            }
            19 -> try {
                // Values outside 0..1 also map to -1, so a stored 2 becomes -1.
                Settings.Global.getInt(context.contentResolver, "adb_wifi_enabled", -1)
                    .takeIf { it in 0..1 } ?: -1
            } catch (_: Throwable) {
                -1
            }
            20 -> {
                // The opening step is reported before the browser launch is attempted.
                ErrorReporter.reportStep("rehber", "acildi", true, null)
                try {
                    val dil = AppLanguages.current.code()
                    // Six languages have their own localized path. For any other language, English
                    // variants use the language id and the rest use the code, so a code of "de"
                    // gives "/de/download".
                    val yol = when (dil) {
                        "tr" -> "/indir"
                        "pt" -> "/pt/baixar"
                        "pl" -> "/pl/pobierz"
                        "nl" -> "/nl/downloaden"
                        "fr" -> "/fr/telecharger"
                        "es" -> "/es/descargar"
                        else -> {
                            val current = AppLanguages.current
                            "/" + (if (current.baseCode == "en") current.id else current.code()) + "/download"
                        }
                    }
                    // Only ActivityNotFoundException is caught and reported as "tarayiciYok";
                    // other exceptions propagate.
                    context.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("https://app.example$yol#nobet-model"))
                    )
                } catch (e: ActivityNotFoundException) {
                    ErrorReporter.reportStep("rehber", "tarayiciYok", true, e)
                }
                Unit
            }
            21 -> {
                // Pops the newest entry and updates canGoBack before opening it, so popping the
                // last remaining entry sets canGoBack to false; an empty stack does nothing.
                val timeline = BackStack.entries
                val entry = if (timeline.isEmpty()) null else timeline.removeLast()
                if (entry != null) {
                    BackStack.canGoBack.value = timeline.isNotEmpty()
                    BackStack.open(context, entry)
                }
                Unit
            }
            22 -> {
                // Passes whether the app is currently exempt from battery optimization; kind 25
                // repeats this branch.
                AppScreenFunctions.applyBatteryOptimizationState(
                    context,
                    context.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(context.packageName)
                )
                Unit
            }
            23 -> {
                BydMediaControl.launchMediaApp(context, ContextAction(context, 11))
                Unit
            }
            24 -> {
                InfoStrip.refresh(context)
                Unit
            }
            25 -> {
                AppScreenFunctions.applyBatteryOptimizationState(
                    context,
                    context.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(context.packageName)
                )
                Unit
            }
            26 -> {
                runCatching {
                    // Opens the overlay-permission screen for this package; runCatching drops any
                    // failure to start it.
                    context.startActivity(
                        Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                Unit
            }
            27 -> {
                // Loads settings before returning the current bar state.
                ClimateShortcuts.loadSettings(context)
                ClimateShortcuts.barFlow.value
            }
            28 -> {
                TrafficMonitorCheck.dismissSuggestion(context)
                Unit
            }
            else -> {
                GostergeOverlay.show(context)
                Unit
            }
        }
    }
}
