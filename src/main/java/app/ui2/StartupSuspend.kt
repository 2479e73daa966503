/*
 * Runs the activity's startup work, then decides whether to ask for the home role. On the IO
 * dispatcher it loads language and unit settings from the "torvetro" preferences and initializes
 * the app's stores and services in a fixed order. It also runs cleanup and warmup jobs whose
 * failures runCatching discards. Two more tasks then run on IO one after the other. Back in the
 * caller's context it sets homeState and compares the current default-home status with two stored
 * flags.
 */
package app.ui2

import android.content.Context
import app.actions.LayoutMath
import app.i18n.AppLanguages
import app.pinlock.AppLock
import app.recording.OldRecordingsCleanupJob
import app.trip.TripRepository
import app.trip.UnitSelectionHolder
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.ui.AnaActivity
import app.torvetro.ui.AssetWarmupJob
import app.torvetro.ui.HomeState
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.ThemeManager
import dashboard.CardStore
import common.parseUnits
import ui.DialImportTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun startupSuspend(row: AnaActivity, ctx: Context?) {
    withContext(Dispatchers.IO) {
        // A null ctx fails here with NullPointerException before any setup runs.
        val context = ctx!!
        val prefs = context.applicationContext.getSharedPreferences("torvetro", 0)
        val language = prefs.getString("dil", "otomatik")
        // Both a missing "dil" entry and a stored null fall back to "otomatik".
        AppLanguages.setLanguage(language ?: "otomatik")
        UnitSelectionHolder.set(parseUnits(prefs.getString("birimler", null)))
        CardStore.yukle(context)
        ThemeManager.instance.init(context)
        LisansYoneticisi.denetle(context)
        TripRepository.instance.init(context)
        AppLock.start(context)
        YetenekDeposu.hazirla(context)
        // Eski sürümün kayıt klasörleri bir kez silinir; bayrakları kayıt planı tercihlerinde.
        val plan = context.getSharedPreferences("kayit_plani", 0)
        val eski = Ref.BooleanRef().apply { element = plan.getBoolean("eskiKayitlarSilindi20261029", false) }
        val elle = Ref.BooleanRef().apply { element = plan.getBoolean("eskiElleKayitlarSilindi20261029", false) }
        // The job runs while either flag is still false. It receives both flags as BooleanRef
        // holders, together with the plan preferences.
        if (!eski.element || !elle.element) runCatching { OldRecordingsCleanupJob.run(context, plan, eski, elle) }
        // Araç görselleri: paket kataloğu (manifest) eskimişse dosya sunucusundan yenilenir.
        runCatching { AssetWarmupJob(context).run() }
        // Enerji özeti (ENERJI sekmesi, bu ayın toplamları) kayıtlı haliyle yüklenir.
        runCatching { contextWarmupJob2(context) }
    }
    // Dış "kadranlar" klasörüne bırakılan kadran tasarımları içe alınır (hatalıların raporu yanlarına yazılır).
    runCatching { withContext(Dispatchers.IO, DialImportTask(ctx, null) as suspend CoroutineScope.() -> Any?) }
    // Elle kayıtlar listesi (son kayıt kartı, GUVENLIK'in Kayıtlar paneli) diskteki kayıtlardan doldurulur.
    runCatching { withContext(Dispatchers.IO, ContextWarmupJob(ctx, null) as suspend CoroutineScope.() -> Any?) }

    row.intent
    // This is set only after all the IO work has finished, because each withContext suspends until
    // its block completes.
    row.homeState.value = true

    val activityPrefs = row.getSharedPreferences("torvetro", 0)
    val isDefaultHome = HomeState.updateHomeRoleState(row)
    // This flag is only ever written as true, so it records that the app was the default home at
    // least once.
    if (isDefaultHome && !activityPrefs.getBoolean("anaEkranVarsayilanIdi", false)) {
        LayoutMath.putBoolean(activityPrefs, "anaEkranVarsayilanIdi", true)
    }
    
    // Example: the role is granted, the app is not default now, and anaEkranVarsayilanIdi is true.
    // Then homeRoleGranted is reset and the role is requested again. If neither flag is set, the
    // else branch decides instead.
    if (row.homeRoleGranted && !isDefaultHome && (activityPrefs.getBoolean("anaEkranVarsayilanIdi", false) || activityPrefs.getBoolean("anaEkranRoluSoruldu288", false))) {
        row.homeRoleGranted = false
        row.requestHomeRole(true)
    } else if (!activityPrefs.getBoolean("anaEkranRoluSoruldu288", false)) {
        LayoutMath.putBoolean(activityPrefs, "anaEkranRoluSoruldu288", true)
        if (!isDefaultHome) {
            row.requestHomeRole(true)
        }
    }
}
