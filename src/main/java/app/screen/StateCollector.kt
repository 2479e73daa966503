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
 * Each caseId (0 and 4 to 9) expects its own types for owner, target and value. A mismatched combination
 * fails with a cast exception on the first emit. Cases 1 to 3 and the last branch were copies of Compose
 * interaction collectors (material ripple, press/hover/focus state); they stand in [InteractionCollector].
 */
@Suppress("UNCHECKED_CAST")
class StateCollector(val owner: Any?, val caseId: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * This form always uses caseId 7. The predicate becomes owner and the result holder becomes
     * target.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 7, result)

    /** Case 10: each value is mapped by [onValue] (value, null) and the result kept in [result]. */
    constructor(onValue: (Any?, Any?) -> Any?, result: MutableState<Any?>) : this(onValue, 10, result)

    // CameraDiscovery's inventory (CameraScan) holds its sources as List<*>; case 5 reads them as CameraSource:
    // id = code, api = type (camera2, qcarcam, bmm ...), status ("aday" = candidate).
    private val Any?.id: String get() = (this as app.recording.CameraSource).code
    private val Any?.api: String get() = (this as app.recording.CameraSource).type
    private val Any?.status: String get() = (this as app.recording.CameraSource).status

    /** Case 5's switch for the DiLink 5 camera discovery ([app.recording.Dl5BmmRule.enabled]). */
    private val CameraDiscovery.enabled: Boolean get() = app.recording.Dl5BmmRule.enabled

    /**
     * Case 4 (the dial's frame interval follows the sleep state of the packets) for [dial]; the collector keeps its
     * own last sleep state, so [lastState] is taken and not read.
     */
    internal constructor(lastState: Ref.IntRef, dial: Dial) : this(Ref.ObjectRef<Boolean?>(), 4, dial)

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
            10 -> {
                (target as MutableState<Any?>).value = (owner as (Any?, Any?) -> Any?).invoke(value, null)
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
