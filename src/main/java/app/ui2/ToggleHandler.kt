package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.climate.ui.DisposeAction
import app.dashboard.DialSettings
import app.dashboard.GaugeSettings
import app.dashboard.KadranController
import app.dashboard.KadranSettings
import app.dashboard.KadranSettings2
import app.dashboard.ProjectionSettings
import app.recording.DashcamManager
import app.recording.DashcamStorageManager
import app.recording.DetectionSettings
import app.recording.LayoutConfig
import app.recording.RecordingPolicy
import app.recording.RecordingSettings
import app.recording.RegistrationPlan
import app.recording.StoragePathCache
import app.sync.CloudReporter
import app.trip.ModelInfo
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.DashboardScreens
import app.torvetro.ui.DriveMode
import app.torvetro.ui.DriveSettingsStore
import app.torvetro.ui.PartitionLayoutState

/**
 * Runs the action chosen by switchId on the new value p0. Each branch casts p0 and state.value to
 * its own type, so a mismatched value throws ClassCastException. Every branch returns Unit except
 * 3.
 */
class ToggleHandler(
    val context: Context,
    val state: MutableState<Any?>,
    val switchId: Int
) : (Any?) -> Any? {
    /**
     * Same constructor with the first two arguments swapped. Argument order is the only
     * difference.
     */
    constructor(state: MutableState<Any?>, context: Context, switchId: Int) : this(context, state, switchId)

    override fun invoke(p0: Any?): Any? {
        when (switchId) {
            0 -> {
                context.getSharedPreferences("uzak_ses", Context.MODE_PRIVATE)
                    .edit().putBoolean("dinle", p0 as Boolean).apply()

                // Only switching off acts on the live session, and only while it is listening or
                // speaking. Switching on starts nothing here.
                if (!p0) {
                    val session = CloudReporter.config
                    if (session != null && (session.audioHandler.isListening || session.audioHandler.isSpeaking)) {
                        session.releaseAudio()
                        CloudReporter.mode = "dinlemeIzni"
                    }
                }

                // Preferences are written first with apply(), which persists asynchronously. The
                // UI state changes right after, without waiting for the disk write.
                state.value = p0
                return Unit
            }
            1 -> {
                context.getSharedPreferences("uzak_ses", Context.MODE_PRIVATE)
                    .edit().putBoolean("konus", p0 as Boolean).apply()

                // Same rule as "dinle": switching off stops live audio and records the mode that
                // caused it.
                if (!p0) {
                    val session = CloudReporter.config
                    if (session != null && (session.audioHandler.isListening || session.audioHandler.isSpeaking)) {
                        session.releaseAudio()
                        CloudReporter.mode = "konusmaIzni"
                    }
                }

                state.value = p0
                return Unit
            }
            2 -> {
                val channel = if (p0 as Boolean) "navi" else "medya"
                // key always equals channel: true stores "navi", false stores "medya".
                val key = if (channel.equals("navi")) "navi" else "medya"

                context.getSharedPreferences("uzak_ses", Context.MODE_PRIVATE)
                    .edit().putString("kanal", key).apply()

                state.value = p0
                return Unit
            }
            // Does not touch preferences or state. It hands back a DisposeAction for the caller to
            // use.
            3 -> return DisposeAction(context, 6, state)
            4 -> {
                // A true value is taken as granted without checking. A false value re-checks, so
                // the switch can end up on if permission is already held.
                val hasPermission = if (p0 as Boolean) {
                    true
                } else {
                    DashcamStorageManager.hasStoragePermission(context)
                }
                state.value = hasPermission

                // Any path that ends with permission clears the cache and notifies listeners, even
                // if nothing changed.
                if (state.value as Boolean) {
                    // Drop cached storage data so it is read again with the new permission
                    StoragePathCache.cachedDirectory = null
                    StoragePathCache.cachedVolume = null
                    StoragePathCache.cachedStatus = null
                    DashcamStorageManager.cleanupSignal.tryEmit(Unit)
                } else {
                    // Let the user grant the permission from the app's system settings page
                    runCatching {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:${context.packageName}")
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
                return Unit
            }
            5 -> {
                // p0 arrives as text and is parsed with toInt(). Non-numeric text such as ""
                // throws NumberFormatException. Branches 8 and 14 do the same.
                DashboardScreens.saveDetection(
                    context,
                    (state.value as DetectionSettings).copy(objectType = (p0 as String).toInt())
                )
                return Unit
            }
            6 -> {
                DashboardScreens.saveDetection(
                    context,
                    (state.value as DetectionSettings).copy(otherMotion = p0 as Boolean)
                )
                return Unit
            }
            7 -> {
                DashboardScreens.saveDetection(
                    context,
                    (state.value as DetectionSettings).copy(withAudio = p0 as Boolean)
                )
                return Unit
            }
            8 -> {
                DashboardScreens.saveDetection(
                    context,
                    (state.value as DetectionSettings).copy(sensitivity = (p0 as String).toInt())
                )
                return Unit
            }
            9 -> {
                DashboardScreens.saveDetection(
                    context,
                    (state.value as DetectionSettings).copy(lightFilter = p0 as Boolean)
                )
                return Unit
            }
            10 -> {
                // Each branch copies the current settings, changes one field and saves.
                // state.value is not updated here.
                DashcamManager.saveSettings(
                    context,
                    (state.value as RecordingSettings).copy(source = (p0 as LayoutConfig).toKarmaKey()),
                    false
                )
                return Unit
            }
            11 -> {
                DashcamManager.saveSettings(
                    context,
                    (state.value as RecordingSettings).copy(quality = p0 as String),
                    false
                )
                return Unit
            }
            12 -> {
                DashcamManager.saveSettings(
                    context,
                    (state.value as RecordingSettings).copy(parkHighPerformance = p0 as Boolean),
                    false
                )
                return Unit
            }
            13 -> {
                DashcamManager.saveSettings(
                    context,
                    (state.value as RecordingSettings).copy(antiShake = p0 as Boolean),
                    false
                )
                return Unit
            }
            14 -> {
                DashcamManager.saveSettings(
                    context,
                    (state.value as RecordingSettings).copy(clipSeconds = (p0 as String).toInt()),
                    false
                )
                return Unit
            }
            15 -> {
                DashcamManager.saveSettings(
                    context,
                    (state.value as RecordingSettings).copy(storage = p0 as String),
                    false
                )
                return Unit
            }
            16 -> {
                DashcamManager.saveSettings(
                    context,
                    (state.value as RecordingSettings).copy(autoStart = p0 as Boolean),
                    false
                )
                return Unit
            }
            17 -> {
                // Badge switches go through applySettings. Branch 21 uses save instead.
                RecordingPolicy.applySettings(
                    (state.value as RegistrationPlan).copy(registrationBadge = p0 as Boolean),
                    context,
                    false
                )
                return Unit
            }
            18 -> {
                RecordingPolicy.applySettings(
                    (state.value as RegistrationPlan).copy(parkingBadge = p0 as Boolean),
                    context,
                    false
                )
                return Unit
            }
            19 -> {
                RecordingPolicy.applySettings(
                    (state.value as RegistrationPlan).copy(liveBadge = p0 as Boolean),
                    context,
                    false
                )
                return Unit
            }
            20 -> {
                // Stores p0 together with the equipment already in the current ModelInfo.
                AracKimligi.kaydet(context, p0 as String, (state.value as ModelInfo).donanim)
                return Unit
            }
            21 -> {
                RecordingPolicy.save(
                    context,
                    (state.value as RegistrationPlan).copy(drivingMode = p0 as String)
                )
                return Unit
            }
            22 -> {
                DashcamManager.saveSettings(
                    context,
                    (state.value as RecordingSettings).copy(soundEnabled = p0 as Boolean),
                    false
                )
                return Unit
            }
            23 -> {
                // In this branch state.value is a DriveMode selecting the section, not a settings
                // object. Only that section of the current settings is replaced.
                DriveSettingsStore.saveByUser(
                    context,
                    DriveSettingsStore.currentSettings().withSection(
                        state.value as DriveMode,
                        p0 as PartitionLayoutState
                    )
                )
                return Unit
            }
            24 -> {
                KadranSettings2.saveSettings(
                    context,
                    (state.value as GaugeSettings).copy(showAir = p0 as Boolean)
                )
                return Unit
            }
            25 -> {
                KadranSettings2.saveSettings(
                    context,
                    (state.value as GaugeSettings).copy(modeEnabled = p0 as Boolean)
                )
                return Unit
            }
            26 -> {
                // Picking a design always clears community. An unknown key falls back to the
                // default design.
                KadranSettings.save(
                    context,
                    (state.value as DialSettings).copy(
                        design = KadranController.findSourceOrDefault(p0 as String),
                        community = null
                    )
                )
                return Unit
            }
            27 -> {
                val connection = KadranController.findConnectionByKey(p0 as String)
                // An unknown key saves nothing, and the previous source stays.
                if (connection != null) {
                    KadranSettings.save(
                        context,
                        (state.value as DialSettings).copy(source = connection)
                    )
                }
                return Unit
            }
            28 -> {
                KadranSettings.save(
                    context,
                    (state.value as DialSettings).copy(application = p0 as String)
                )
                return Unit
            }
            else -> {
                KadranSettings.save(
                    context,
                    (state.value as DialSettings).copy(projection = p0 as ProjectionSettings)
                )
                return Unit
            }
        }
    }
}
