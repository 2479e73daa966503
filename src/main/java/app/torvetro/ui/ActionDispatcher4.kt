/*
 * Turns one screen click into a zero-argument function. The primary constructor keeps three
 * untyped slots and an integer kind, and invoke() switches on kind, casting target, subject and
 * extra to whatever that branch needs. The secondary constructors put a Context into subject, and
 * the window constructors also fix kind at 15. Branches update Compose state holders, call stores
 * and controllers, launch coroutines or forward to callbacks they were given. A slot holding the
 * wrong type for its kind fails with ClassCastException only when clicked, and every kind except
 * 12 returns Unit.
 */
package app.torvetro.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.cache.CaptureSettings
import app.cache.SessionConfig
import app.input.localize
import app.tracker.SettingsStore
import app.climate.ui.ContextAction
import app.torvetro.ui.ClearedSession as ClearSessionAction
import app.torvetro.arac.byd.BagajKontrolu
import app.torvetro.arac.byd.CamKontrolu
import app.climate.theme.ScreenState
import app.automation.AppRepository
import app.torvetro.flow.FlowStore
import app.torvetro.gauge.GaugeChoice
import app.torvetro.gauge.GaugeConditions
import app.torvetro.gauge.GaugeOption
import app.torvetro.gauge.GaugeSelection
import app.torvetro.gauge.GaugeTab
import app.torvetro.gauge.GaugeValue
import app.torvetro.kadran.KadranConfig
import app.torvetro.kadran.KadranMode
import app.dashboard.KadranSettings
import app.torvetro.kadran.KadranState
import app.torvetro.kadran.KadranStore
import app.enginesound.BydMediaControl
import app.torvetro.media.BydMediaSource
import app.torvetro.model.DisplayConfig
import app.torvetro.model.GaugeSpec
import app.torvetro.preview.PreviewHandle
import app.torvetro.records.confirmDeletion
import app.torvetro.vehicle.CarData
import app.trip.CarSnapshot
import app.torvetro.vehicle.DeviceConfig
import app.torvetro.vehicle.TripMeter
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Ekranlardaki tıklama işlemleri; hangi işlemin yapılacağını [kind] seçer,
 * [target], [subject] ve [extra] işleme göre farklı nesneleri taşır.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher4(
    val target: Any?,
    val subject: Any?,
    val extra: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Places the Context in subject, so branches that read subject as Context (0, 7, 8, 13, 17)
     * can be built without naming the slot.
     */
    constructor(
        context: Context,
        target: Any?,
        extra: Any?,
        kind: Int,
    ) : this(
        target = target,
        subject = context,
        extra = extra,
        kind = kind,
    )

    /**
     * Fixes kind 15: target holds the windows to act on, subject the Context used for each call,
     * and extra the ScreenState that shows the single closing message.
     */
    constructor(
        camlar: ArrayList<CamKontrolu.Cam>,
        cache: ScreenState,
        context: Context,
    ) : this(
        target = camlar,
        subject = context,
        extra = cache,
        kind = 15,
    )

    /** Kind 15 for the windows that report a position (a plain list, as the windows card filters them). */
    constructor(
        camlar: List<CamKontrolu.Cam>,
        cache: ScreenState,
        context: Context,
    ) : this(ArrayList(camlar), cache, context)

    override operator fun invoke(): Any? {
        // Any kind outside 0 to 26 falls through to the else branch, which resets the counters.
        when (this.kind) {
            0 -> {
                val kaynak = this.target as BydMediaSource
                val planZamani = kaynak.activity
                val context = this.subject as Context
                val doku = kaynak.packageName
                // A source that has an activity is switched to directly; one without an activity
                // goes through playOrLaunch with a ContextAction built from the same context.
                if (planZamani != null) {
                    BydMediaControl.switchToApp(context, doku, planZamani)
                } else {
                    BydMediaControl.playOrLaunch(context, doku, ContextAction(context, 29))
                }
                // The extra callback runs after either path, so the caller's follow-up happens
                // whichever way the app was reached.
                val payload = this.extra as () -> Any?
                payload()
            }
            1 -> {
                val callback = this.subject as MutableState<String>
                val dialMark = this.target as (String) -> Unit
                // The callback gets the current text first, and only then is the same text copied
                // into the extra state.
                dialMark(callback.value)
                val callback1 = this.extra as MutableState<String>
                callback1.value = callback.value
            }
            2 -> {
                val cik = this.target as GaugeCard
                val stateHolder = cik.entry.gauge
                val onizle = this.subject as MutableState<Any?>
                val cucen = this.extra as MutableState<Any?>
                ComposeScreens.resetEditState(onizle, cucen, stateHolder)
            }
            3 -> {
                val payload1 = this.target as ShareSource
                val payload2 = this.subject as MutableState<Any?>
                val payload3 = this.extra as MutableState<String>
                // Scanners become a non-member CommunityMembership, codes become a DetailCode
                // carrying their code, and any other source clears the session; the text field is
                // emptied in all three cases.
                val now = when (payload1) {
                    is ShareScanner -> CommunityMembership(false)
                    is ShareCode -> DetailCode(payload1.code)
                    else -> ClearSessionAction
                }
                payload2.value = now
                payload3.value = ""
            }
            4 -> {
                val sonuC = this.extra as MutableState<List<Any?>>
                val context1 = this.subject as DisplayConfig
                // Replaces mutabakat with the list currently held in state before handing the
                // config to the callback, so the callback sees the edited list and not the one the
                // config was built with.
                val baseContext = context1.copy(mutabakat = sonuC.value)
                val intent = this.target as (DisplayConfig) -> Unit
                intent(baseContext)
            }
            5 -> {
                val yerlesim = this.subject as SavedLayout
                val ad = yerlesim.name
                val fx0 = this.target as (String) -> Unit
                fx0(ad)
                val x1 = this.extra as (Any?) -> Unit
                // The name is passed on first, and then the second callback is called with null.
                x1(null)
            }
            6 -> {
                val stateHolder1 = this.target as KadranConfig
                // subject is cast as nullable and then forced, so a missing Context throws
                // NullPointerException before anything is saved.
                val context2 = (this.subject as Context?)!!
                val flowStore = this.extra as FlowStore
                val dialSettings = stateHolder1.copy(flowStore1 = flowStore.id)
                KadranSettings.save(context2, dialSettings)
            }
            7 -> {
                val scope = this.target as CoroutineScope
                val flowStore2 = this.extra as FlowStore
                val context1 = this.subject as Context
                // The removal runs on the IO dispatcher inside the given scope, so the click
                // returns at once and the work stops if that scope is cancelled.
                scope.launch(Dispatchers.IO) { removeDisabledEntry(context1, flowStore2) }
            }
            8 -> {
                val mode = this.target as KadranMode
                val durum = this.extra as MutableState<KadranState>
                val copy1 = durum.value.copy(mode = mode)
                // Only the saved copy carries the new mode; this branch does not write
                // durum.value.
                KadranStore.save(this.subject as Context, copy1)
            }
            9 -> {
                val holder = this.target as SelectionHolder
                val secim = this.subject as SelectionOption
                val preview = this.extra as MutableState<PreviewHandle?>
                // Compares by reference, so picking the option that is already selected neither
                // reassigns it nor refreshes the preview; a null preview is skipped.
                if (holder.selected !== secim) {
                    holder.selected = secim
                    val value1 = preview.value
                    if (value1 != null) {
                        value1.refresh()
                    }
                }
            }
            10 -> {
                val devamEdiyor = this.extra as MutableState<String>
                // Whitespace is trimmed before the device is stored, so "  abc " is saved as
                // "abc".
                val device = devamEdiyor.value.trim()
                val baseContext1 = (this.subject as DeviceConfig).copy(device = device)
                val intent1 = this.target as (DeviceConfig) -> Unit
                intent1(baseContext1)
            }
            11 -> {
                (this.subject as MutableState<Any?>).value = null
                // The state is cleared before the deletion is launched, so it is already null
                // while confirmDeletion is still running in the scope.
                val kod = this.extra as String
                (this.target as CoroutineScope).launch { confirmDeletion(kod) }
            }
            12 -> {
                // Yöntem yansıma ile çağrılır; ilk bağımsız değişken sabit bir int dizisidir.
                val method = this.target as Method
                val receiver = this.subject
                val objects = arrayOfNulls<Any>(2)
                val arg = this.extra
                try {
                    // The first reflective argument is always this fixed one-element int array,
                    // and the second is whatever extra holds.
                    objects[0] = intArrayOf(-1442840502)
                    objects[1] = arg
                    return method.invoke(receiver, *objects)
                } catch (e: Exception) {
                    // Any exception thrown by the reflective call, including one thrown by the
                    // target method itself, is rethrown wrapped in a RuntimeException.
                    throw RuntimeException(e)
                }
            }
            13 -> {
                (this.extra as MutableState<Boolean>).value = false
                // Only an explicit true in target makes kapali false; both null and false give
                // true.
                val kapali = (this.target as Boolean?) != true
                BagajKontrolu.baslat(this.subject as Context, kapali)
            }
            14 -> {
                // Reads speed and the lock state from the live snapshot; with no snapshot both
                // values stay null and are still passed to the check.
                val snapshot = CarData.live.snapshot.value as CarSnapshot?
                val hiz = snapshot?.readDouble("speed.getCurrentSpeed")
                val kapi = snapshot?.readDouble("ota.getLFDoorLockState")?.toInt()
                var mesaj = BagajKontrolu.engel(BagajKontrolu.Kosullar(hiz, kapi))
                val cache = this.target as ScreenState
                // A null result means the check raised no message: the flag is set to true and a
                // confirmation text is chosen from subject. Otherwise the returned message is
                // shown and the flag is left unchanged.
                if (mesaj == null) {
                    (this.extra as MutableState<Boolean>).value = true
                    mesaj = if ((this.subject as Boolean?) == true) {
                        localize("as.bagaj.kapatOnay")
                    } else {
                        localize("as.bagaj.acOnay")
                    }
                }
                cache.sendText(mesaj)
            }
            15 -> {
                for (cam in this.target as ArrayList<CamKontrolu.Cam>) {
                    // Each window is started with the same arguments (0 and true), and one message
                    // is sent after the loop, not one per window.
                    CamKontrolu.baslat(this.subject as Context, cam, 0, true)
                }
                (this.extra as ScreenState).sendText(localize("as.cam.havalandiriliyor"))
            }
            16 -> {
                var ipucu = this.subject as String?
                if (ipucu == null) {
                    // A hint passed in subject wins; only when it is null is a localized hint
                    // chosen from the extra flag.
                    ipucu = localize(if ((this.extra as Boolean?) == true) "yko.bagaj.kapatIpucu" else "yko.bagaj.acIpucu")
                }
                (this.target as ScreenState).sendText(ipucu)
            }
            17 -> {
                val context = this.subject as Context
                val settings1 = this.extra as MutableState<CaptureSettings>
                val izinler = buildList {
                    // checkSelfPermission returns 0 for a granted permission, so only permissions
                    // still missing are collected; audio is checked only while sound is enabled in
                    // the settings.
                    if (context.checkSelfPermission("android.permission.CAMERA") != 0) {
                        add("android.permission.CAMERA")
                    }
                    if (settings1.value.soundEnabled
                        && context.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                        add("android.permission.RECORD_AUDIO")
                    }
                }
                // Missing runtime permissions come first; the overlay settings screen opens only
                // once those are granted, and the app details screen opens only when both are
                // already in place.
                if (!izinler.isEmpty()) {
                    val launcher = this.target as ActivityResultLauncher<Array<String>>
                    launcher.launch(izinler.toTypedArray())
                } else if (!Settings.canDrawOverlays(context)) {
                    val uri = Uri.parse("package:" + context.packageName)
                    context.startActivity(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri))
                } else {
                    val uri = Uri.parse("package:" + context.packageName)
                    context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))
                }
            }
            18 -> {
                val oturum = this.target as SessionConfig
                // Wraps the session in a StateUpdateAction of kind 3, which the collector thread
                // receives next to the two state holders.
                val kitaplik = StateUpdateAction(oturum, 3)
                val tutucu = this.extra as MutableState<Any?>
                AppRepository.startCollectorThread(this.subject as MutableState<Any?>, tutucu, kitaplik)
            }
            19 -> {
                val secili = this.subject as MutableState<Set<Any?>>
                // Set minus a list removes every listed element that is present; elements not in
                // the set are ignored.
                secili.value = secili.value - (this.target as ArrayList<Any?>)
                (this.extra as MutableState<Boolean>).value = false
            }
            20 -> {
                val h = this.target as SettingsStore
                val m = this.subject as MutableState<Any?>
                // saveToken and loadSettings share one runCatching, so a failure in either shows
                // the invalid-token text. If the save succeeds and the load fails, the token stays
                // saved while m keeps its old value.
                val sonuc = runCatching {
                    h.saveToken((this.extra as MutableState<String>).value)
                    m.value = h.loadSettings()
                }
                val hata = sonuc.exceptionOrNull()
                val jetonMetni = this.extra as MutableState<String>
                if (hata != null) {
                    jetonMetni.value = localize("ab.jetonGecersiz")
                } else {
                    // A successful save clears the text field.
                    jetonMetni.value = ""
                }
            }
            21 -> {
                val secim = this.target as GaugeSelection
                (this.subject as MutableState<Any?>).value = secim
                (this.extra as MutableState<Boolean>).value = false
            }
            22 -> {
                val secenek = (this.subject as GaugeOption).key
                // A null result from withOption means no updated spec, and the callback is not
                // called.
                val guncel = GaugeConditions.withOption(this.target as GaugeSpec, secenek)
                if (guncel != null) {
                    (this.extra as (GaugeSpec) -> Unit)(guncel)
                }
            }
            23 -> {
                val deger = (this.subject as GaugeValue).value
                val guncel = GaugeConditions.withValue(this.target as GaugeSpec, deger)
                if (guncel != null) {
                    (this.extra as (GaugeSpec) -> Unit)(guncel)
                }
            }
            24 -> {
                (this.subject as MutableState<Any?>).value = this.target as GaugeTab
                (this.extra as MutableState<Any?>).value = null
            }
            25 -> {
                // The key is built from subject and extra in that order before being passed to the
                // callback.
                val anahtar = GaugeConditions.buildKey(this.subject as String, this.extra as String)
                (this.target as (String) -> Unit)(anahtar)
            }
            26 -> {
                (this.target as (GaugeChoice) -> Unit)(this.subject as GaugeChoice)
                (this.extra as MutableState<Boolean>).value = false
            }
            else -> {
                (this.subject as MutableIntState).intValue = 0
                (this.extra as MutableIntState).intValue = 0
                val sayac = this.target as TripMeter
                // Resets the meter's count and distance to zero after the two on-screen counters
                // have already been zeroed.
                sayac.setCount(0)
                sayac.setDistance(0.0f)
            }
        }
        return Unit
    }
}
