// Uses an internal class of kotlinx.coroutines (AbortFlowException, as the library's own first-match collector does).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen

import android.content.Context
import android.content.SharedPreferences
import app.camera.CameraIds
import app.dashboard.DebugLog
import app.dashboard.Dial
import app.dashboard.DriveState
import app.navigation.Route
import app.prefs.Prefs
import app.recording.CameraDiscovery
import app.recording.CameraScan
import app.recording.CameraSettings
import app.recording.CameraSettingsStore
import app.recording.CameraSourcePicker
import app.support.VehicleEvents
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import androidx.collection.MutableObjectList
import androidx.compose.runtime.MutableState

/**
 * Each caseId (0 to 9, anything else falls to the last branch) expects its own types for owner,
 * target and value. A mismatched combination fails with a cast exception on the first emit.
 */
@Suppress("UNCHECKED_CAST")
class StateCollector(val owner: Any?, val caseId: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * This form always uses caseId 7. The predicate becomes owner and the result holder becomes
     * target.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 7, result)

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> { // Hedef değer: ikisi de belirli ve farklıysa animasyonla, değilse doğrudan uygulanır
                val gelen = (value as androidx.compose.ui.geometry.Offset).packedValue
                val animatable = owner as androidx.compose.animation.core.Animatable<*, *>
                val eskiHam = (animatable.value as androidx.compose.ui.geometry.Offset).packedValue
                val basilabilir = b3.x_2.A0(eskiHam) && b3.x_2.A0(gelen)
                // The values are compared through c0.b_2.f, not raw equality, so two raw values
                // that map to the same result take the direct path.
                if (basilabilir && c0.b_2.f((animatable.value as androidx.compose.ui.geometry.Offset).packedValue) != c0.b_2.f(gelen)) {
                    Y3.B_2.w(target as kotlinx.coroutines.CoroutineScope, null, null, OffsetAnimationJob(animatable, gelen, null), 3)
                } else {
                    // This path suspends until animatable.e resumes the continuation, so the next
                    // value waits for the snap to complete.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        animatable.e(continuation, c0.b_2(gelen))
                    }
                }
            }
            1 -> { // Basma: yeni efekt; bırakma/iptal: mevcut efekte bildirilir; diğerleri: durum katmanına
                val olay = value as r.j_2
                val vm = owner as G.a_2
                if (olay is r.m_2) {
                    // The motor is created once from vm.m and cached in vm.n. Later presses reuse
                    // it.
                    val motor = vm.n ?: G.B_2.a(vm.m).also { vm.n = it }
                    val sahneDegeri = motor.a(vm)
                    sahneDegeri.b(olay, vm.i, vm.q_2, vm.r,
                        (vm.k.value as androidx.compose.ui.graphics.Color).value.toLong(), (vm.l.value as G.h_2).d, vm.s)
                    // Each press replaces vm.o, so a release only reaches the value from the most
                    // recent press.
                    vm.o.value = sahneDegeri
                } else {
                    if (olay is r.n_2 || olay is r.l_2) {
                        (vm.o.value as G.t_2?)?.d()
                    } else {
                        vm.h.c(olay, target as kotlinx.coroutines.CoroutineScope)
                    }
                }
            }
            2 -> { // r.o_2 olayları düğüme, diğerleri durum katmanına iletilir
                val olay = value as r.j_2
                val vm = owner as G.x_2
                if (olay is r.o_2) {
                    if (vm.B) {
                        vm.V0(olay)
                    } else {
                        vm.C.a(olay)
                    }
                } else {
                    vm.y
                        ?: G.E(vm.x, vm.u).also {
                            u0.f_2.n(vm)
                            vm.y = it
                        }
                    vm.y?.c(olay, target as kotlinx.coroutines.CoroutineScope)
                }
            }
            3 -> { // Basılı olay sayısı > 0 ise düğüm basılı sayılır ve yeniden çizilir
                val olay = value as r.j_2
                val sayac = owner as Ref.IntRef
                if (olay is r.m_2) sayac.element += 1
                else if (olay is r.n_2 || olay is r.l_2) sayac.element -= 1
                val tarama = sayac.element > 0
                val dugum = target as H.P1_2
                // The node is redrawn only when the pressed state actually flips, not on every
                // event.
                if (dugum.v != tarama) {
                    dugum.v = tarama
                    u0.f_2.o(dugum)
                }
            }
            4 -> { // Uyku durumu değişince kadranın kare aralığı ayarlanır
                val surucuUykuda = (value as DriveState?)?.asleep == true
                val sonDurum = owner as Ref.ObjectRef<Boolean?>
                // Because sonDurum starts as null, the first value always differs. The dial is
                // configured then, but the change is not logged.
                if (surucuUykuda != sonDurum.element) {
                    val kadran = target as Dial
                    kadran.sleeping = surucuUykuda
                    // Asleep gives about 995 ms per frame, roughly 1 fps. Awake gives 45 ms,
                    // roughly 22 fps.
                    kadran.frameClock.frameIntervalNanos = if (surucuUykuda) 995_000_000L else 45_000_000L
                    kadran.refresh()
                    if (sonDurum.element != null) {
                        DebugLog.log("kadran.uyku", "bilgi", null,
                            "uyku=${if (surucuUykuda) 1 else 0} kare=${kadran.frameClock.frameCount}")
                    }
                    // This is stored last, so a null DriveState counts as awake from here on.
                    sonDurum.element = surucuUykuda
                }
            }
            5 -> { // Kamera kaynağı geçişleri: camera2 -> sl7:mozaik (tek sefer), sl7:mozaik veya boş kaynak -> ilk aday
                val durum = value as CameraScan
                val ui = (CameraSettingsStore.state.flow as app.state.N_2).value as CameraSettings
                val tasindi = (owner as SharedPreferences)
                    .getBoolean("sl7QcarcamKaynakV1", false)
                val dl5 = YetenekDeposu.guncel.platform ==
                    Platform.DILINK5
                // The migration is attempted only until the flag is set. After that it never runs
                // again.
                if (!tasindi) {
                    val secili = ui.source
                    val adaylar = durum.sources
                    val mevcut = adaylar.find { it.id == ui.source }?.api
                    val qcarcamHazir = adaylar.any {
                        it.id == "sl7:mozaik" && it.status == "aday"
                    }
                    if (dl5 && qcarcamHazir &&
                        W3.r_2.G0(secili, "camera2:", false) &&
                        mevcut == "camera2"
                    ) {
                        val context = (target as Context).applicationContext
                        CameraSettingsStore.save(
                            context,
                            ui.copy(source = "sl7:mozaik"),
                            false,
                        )
                        // The flag is written after the save, so a failed save leaves the
                        // migration eligible for the next scan.
                        Prefs.putBoolean(owner, "sl7QcarcamKaynakV1", true)
                        RecognitionUploader.postEvent("sl7.kaynak", "tani", "bilgi", null, null, null, "tasindi", "from=camera2 to=qcarcam rev=1", false, 0L, null)
                        // Returning here skips the fallback checks for this scan. They run on the
                        // next emission.
                        return
                    }
                }
                val kesifAcik = CameraDiscovery.enabled
                val aktif = ui.source
                val adayId = run {
                    val l = ArrayList<String>()
                    for (d in durum.sources) {
                        // Candidates keep the order of durum.sources, and pickFirst chooses among
                        // them.
                        if (d.status == "aday" && CameraIds.isSupported(d.id)) l.add(d.id)
                    }
                    l
                }
                val hedef = if (kesifAcik &&
                    aktif == "sl7:mozaik" &&
                    aktif !in adayId
                ) CameraSourcePicker.pickFirst(adayId)?.takeIf { it != aktif } else null
                if (hedef != null) {
                    val context = (target as Context).applicationContext
                    CameraSettingsStore.save(context, ui.copy(source = hedef), false)
                    RecognitionUploader.postEvent("dl5.kameraKesifBmm", "kayit", "bilgi", null, null, null, "kaynakTasindi", "from=qcarcam to=$hedef", false, 0L, null)
                } else if (W3.k_2.Z0(ui.source)) {
                    val adaylar =
                        ArrayList<String>()
                    for (d in durum.sources) {
                        if (d.status == "aday" && CameraIds.isSupported(d.id)) adaylar.add(d.id)
                    }
                    val firstFree = CameraSourcePicker.pickFirst(adaylar)
                    // If no supported candidate exists, the setting is left unchanged.
                    if (firstFree != null) {
                        val context = (target as Context).applicationContext
                        CameraSettingsStore.save(context, ui.copy(source = firstFree), false)
                    }
                }
            }
            6 -> { // Değer 0'dan 1 veya üstüne çıkınca "aracAcildi" olayı tetiklenir
                val durum = value as Int?
                if (durum != null) {
                    val sonDeger = owner as Ref.ObjectRef<Int?>
                    val onceki = sonDeger.element
                    // Only a 0 to 1-or-more transition triggers the event. The first non-null
                    // value only sets the baseline, even if it is 1.
                    if (onceki != null && onceki == 0 && durum >= 1) {
                        VehicleEvents.trigger(target as Context, "aracAcildi")
                    }
                    sonDeger.element = durum
                }
            }
            7 -> { // Koşul sağlanınca değer saklanır ve toplama durdurulur
                if ((owner as suspend (Any?) -> Boolean).invoke(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    // The value is stored before the throw, so the caller can read it after
                    // collection aborts.
                    throw AbortFlowException(this)
                }
            }
            8 -> {
                emitStart((value as Number).toInt())
            }
            9 -> { // KOKPIT rotasında durum sıfırlanır, sonra rota iletilir
                val rota = value as Route
                if (rota == Route.KOKPIT) {
                    (target as MutableState<Any?>).value = false
                }
                (owner as (Route, Any?) -> Any?).invoke(rota, null)
            }
            else -> { // Etkileşimler listede tutulur ve tür bayrakları güncellenir
                val olay = value as r.j_2
                val etkilesimler = owner as MutableObjectList<Any?>
                val yapisal = olay is r.h_2 || olay is r.d_2 || olay is r.m_2
                if (yapisal) {
                    etkilesimler.add(olay)
                } else if (olay is r.i_2) {
                    etkilesimler.remove(olay.a)
                } else if (olay is r.e_2) {
                    etkilesimler.remove(olay.a)
                } else if (olay is r.n_2) {
                    etkilesimler.remove(olay.a)
                } else if (olay is r.l_2) {
                    etkilesimler.remove(olay.a)
                }
                // Flags are rebuilt from the whole list, so a bit clears only when no matching
                // item remains. For example, r.h_2 plus r.m_2 gives 2 | 4 = 6.
                val items = etkilesimler.a
                val size = etkilesimler.size
                var flags = 0
                for (index in 0 until size) {
                    val item = items[index] as r.j_2
                    if (item is r.h_2) {
                        flags = flags or 2
                    } else if (item is r.d_2) {
                        flags = flags or 1
                    } else if (item is r.m_2) {
                        flags = flags or 4
                    }
                }
                (target as z.c0_2).a.i(flags)
            }
        }
    }

    // Sayı ilk kez pozitif olduğunda hedefe bir kez START gönderilir.
    suspend fun emitStart(ignore: Int) {
        val içAbone = owner as Ref.BooleanRef
        // START is sent at most once per BooleanRef. Later zero or negative counts send nothing.
        if (ignore > 0 && !içAbone.element) {
            içAbone.element = true
            (target as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }
}
