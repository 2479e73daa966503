package app.climate.ui

import android.content.Context
import android.media.MediaScannerConnection
import app.actions.SuspendWrapper
import app.actions.TrafficMonitorCheck
import app.automation.ActionLogStore
import app.automation.AppRepository
import app.automation.HttpLogFacade
import app.automation.RunRecord
import app.cache2.Station
import app.recording.DashcamManager
import app.recording.MathUtils
import app.telemetry.RecognitionUploader
import app.trip.TrackingMode
import app.trip.TripRepository
import app.torvetro.arac.byd.AmbiyansPaneli
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui.BatteryScreens
import app.torvetro.ui.DisposableByKind
import app.torvetro.ui.DividerLayout
import app.torvetro.ui.DriveSettingsStore
import app.torvetro.ui.HomeState
import app.torvetro.ui.Layout2
import app.torvetro.ui.NavigationApps
import app.torvetro.ui.PauseEffectByKind
import app.torvetro.ui2.LightMode
import app.torvetro.ui2.ThemeManager
import java.io.File
import kotlinx.coroutines.launch

class ContextAction(val context: Context, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts the argument to its own type, so a mismatched argument throws
     * ClassCastException.
     */
    override operator fun invoke(name: Any?): Any? = when (kind) {
        0     -> ClimateShortcuts.isPackageInstalled(context, name as String)
        1  -> { val shortcut = name as Shortcut; val current = ClimateShortcuts.settingsFlow.value
                ClimateShortcuts.save(context, current.copy(shortcuts = current.shortcuts.filter { it.code != shortcut.code })); Unit }
        2    -> { ClimateShortcuts.addShortcut(context, name as String); Unit }
        3 -> { @Suppress("UNCHECKED_CAST") val updated = name as List<Nothing>
                // Any failure while saving is swallowed and the stored list stays unchanged.
                try { ClimateShortcuts.save(context, ClimateShortcuts.settingsFlow.value.copy(installedApps = updated)) } catch (e: Throwable) {}; Unit }
        4    -> { MediaScannerConnection.scanFile(context, arrayOf((name as File).absolutePath), arrayOf("video/mp4"), null) }
        // Returns 0 for the default storage root. Other folders count the bytes of videos that are
        // neither preserved nor locked, using a store cached per absolute path.
        5  -> synchronized(DashcamManager) { val t = name as File; DashcamManager.getDefaultStorage(context).rootDir.absoluteFile.let { r -> t.absoluteFile != r }.let { if (!it) null else DashcamManager.cacheMap.getOrPut(t.absoluteFile) { DashcamManager.createStore(context, t, false) } } }?.let { s ->
                synchronized(s) { s.listEntries().filter { !it.preserved && it.name !in s.lockedNames }.sumOf { it.video.length() } }
            } ?: 0L
        6  -> { val t = name as RunRecord; val log = HttpLogFacade.getWorker(context).first as ActionLogStore
                // Replaces any record with the same flowCode, appends the new one and drops the
                // oldest once maxEntries is exceeded, all under the log's lock.
                val removed = synchronized(log) { val items = log.load(); items.removeAll { it.flowCode == t.flowCode }; items.add(t); val evicted = if (items.size > log.maxEntries) items.removeAt(0) else null; log.writeAll(items); evicted }
                // The evicted record's data is discarded after the lock is released.
                if (removed != null) AppRepository.discardRecord(context.applicationContext, removed.flowCode, null)
                Unit
        }
        7 -> BatteryScreens.launchAppIfInstalled(context, name as String)
        8 -> { HomeState.updateHomeRoleState(context); PauseEffectByKind(0) }
        9 -> { DriveSettingsStore.clearCriticalCodesForUser(context, name as Layout2, "kullanici"); Unit }
        10 -> { DriveSettingsStore.clearCriticalCodesForUser(context, name as Layout2, "kullanici"); Unit }
        11 -> BatteryScreens.launchAppIfInstalled(context, name as String)
        12  -> { val b = name as Boolean; TrafficMonitorCheck.appContext = context.applicationContext
            // On Dilink 5 only the app context is stored and nothing else changes.
            if (!Dilink5Yukleyici.dilink5Mi) {
                TrafficMonitorCheck.restorePending.value = b
                // geriKurBekliyor is always the inverse of kapat, and ilkKaldirmaBekliyor follows
                // kapat.
                context.applicationContext.getSharedPreferences("byd_veri_denetimi", 0).edit()
                    .putBoolean("kapat", b)
                    .putBoolean("geriKurBekliyor", !b)
                    .putBoolean("ilkKaldirmaBekliyor", b)
                    .apply()
                if (b) TrafficMonitorCheck.dismissSuggestion(context.applicationContext)
                // Clearing the last result means the next status read cannot reuse a stale check.
                TrafficMonitorCheck.lastCheck = null
                runCatching { RecognitionUploader.postEvent("yardimci.bydTrafik", "yardimci", "bilgi", hash = "secim", zarfMesaj = "kapat=$b durum=" + TrafficMonitorCheck.readStatus(context.applicationContext)) }
                TrafficMonitorCheck.scope.launch(block = SuspendWrapper(2, null))
            }
            Unit
        }
        13   -> run { NavigationApps.navPackages; context.getSharedPreferences("torvetro_nav", 0).edit().putString("uygulama", name as String).apply() }
        14 -> { val b = name as Boolean; DividerLayout.setWidgetEnabled(context, b); Unit }
        15  -> { val b = name as Boolean
            context.applicationContext.getSharedPreferences("torvetro", 0).edit()
                .putBoolean("farlarYanik", b).apply()
            HomeState.homeSettingEnabled.value = b
            Unit
        }
        // An unknown mode name throws IllegalArgumentException before anything is saved.
        16 -> { ThemeManager.saveKip(context, LightMode.valueOf(name as String)); Unit }
        17 -> { val b = name as Boolean; ClimateShortcuts.load(context)
            context.getSharedPreferences("altCubuk", 0).edit().putBoolean("torvetroCubugu", b).apply()
            ClimateShortcuts.barState.value = b
            Unit
        }
        18 -> { HomeState.saveHomeScreenPreference(context, name as Boolean); Unit }
        19 -> { AmbiyansPaneli.ayarla(context, name as Boolean); Unit }
        20  -> { val b = name as Boolean
            context.applicationContext.getSharedPreferences("torvetro", 0).edit()
                .putBoolean("yolculukOzeti", b)
                .putLong("tercihDegistirmeMs", System.currentTimeMillis()).putBoolean("tercihBekliyor", true).apply()
            TripRepository.summaryEnabledFlow.value = b
            Unit
        }
        21  -> { val p = TrackingMode.findPhase(name as String)
            context.applicationContext.getSharedPreferences("torvetro", 0).edit().putString("yolculukBitisi", p.endValue).apply()
            TripRepository.finishedTripFlow.value = p
            runCatching { RecognitionUploader.postEvent("yolculuk.bitisAyari", "uygulama", "bilgi", hash = p.endValue) }
            Unit
        }
        22 -> { HomeState.saveAppScreenPreference(context, name as Boolean); Unit }
        23 -> { DriveSettingsStore.saveByUser(context, DriveSettingsStore.currentSettings().copy(auto = name as Boolean)); Unit }
        24 -> { GaugeAssistController.init(context); GaugeAssistController.setInUse(true); DisposableByKind(3) }
        // A non-numeric string throws NumberFormatException.
        25 -> { GaugeAssistController.setSizePreference(context, (name as String).toInt()); Unit }
        26 -> { GaugeAssistController.setMethod(context, name as String); Unit }
        27 -> { GaugeAssistController.setRememberLastMode(context, name as Boolean); Unit }
        28 -> { MathUtils.selectStation(context, name as Station); Unit }
        else -> BatteryScreens.launchAppIfInstalled(context, name as String)
    }
}
