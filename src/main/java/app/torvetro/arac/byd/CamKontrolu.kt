/*
 * Drives the car's window motors toward a target opening percentage and publishes progress and
 * results through one shared state flow. baslat queues a job for each window that reads the start
 * position, sends an open, close or ventilate command, then polls the position every 100 ms until
 * CamHareketIzleyici returns a decision other than SURDUR. The STOP command goes out in a
 * non-cancellable finally block whenever a command was attempted. Each command and each final
 * position is appended as a JSON line to a daily log file. Windows in motion live in hareketler,
 * and konum weighs the last own readings against an on-screen value.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import app.input.localize
import app.telemetry.RecognitionUploader
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui2.DashboardComponents
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Cam komutu + güvenli hedef döngüsü + lokal oturum günlüğü. */
object CamKontrolu {

    /**
     * alan is the window number passed to the body device and the helper command; kisa labels the
     * movement trace.
     */
    enum class Cam(val alan: Int, val kisa: String) {
        SOL_ON(1, "LF"), SAG_ON(2, "RF"),
        SOL_ARKA(3, "LR"), SAG_ARKA(4, "RR");

        val ad get() = localize("konum.$name")
        val yuzdeKimligi get() = "bodywork.getWindowOpenPercent($alan)"
    }

    /**
     * Command code for ventilation; TAM_AC, KAPAT and DUR below are the other command codes sent
     * through gonder.
     */
    const val HAVALANDIR = 5
    const val ZAMAN_ASIMI_MS = 12_000L
    /**
     * Allowed gap in percentage points when judging a non-zero target as reached.
     */
    const val HEDEF_TOLERANSI = 3
    private const val TAM_AC = 1
    private const val KAPAT = 2
    private const val DUR = 3

    data class Hareket(val cam: Cam, val hedef: Int, val baslangic: Int?, val anlik: Int?)

    data class Durum(
        val hareketler: Map<Cam, Hareket> = emptyMap(),
        val sonMesaj: String? = null,
        val sonYuzdeler: Map<Cam, Int?> = emptyMap(),
        val sonOkumaMs: Map<Cam, Long> = emptyMap(),
    )

    /**
     * Updated only through update/copy, so concurrent window jobs each replace just the map
     * entries they own.
     */
    private val _durum = MutableStateFlow(Durum())
    val durum: StateFlow<Durum> = _durum.asStateFlow()
    private val kapsam = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Jobs are submitted keyed by window, so each window's start and stop requests go through the
     * same key.
     */
    private val sira = SonIsSirasi<Cam>(kapsam)

    /** Cam başına öngörü süresi (ms); yalnız bellek içinde tutulur. */
    private val onGorus = ConcurrentHashMap<Cam, Double>()

    /**
     * Created once with the application context by okuyucu(context) and then reused.
     */
    private var okuyucu: AracOkuyucu? = null

    /**
     * Loads the vendor body device by reflection; a null instance is turned into an exception,
     * which gonder's runCatching converts into an error result string.
     */
    private fun govdeAygiti(context: Context): Any =
        Class.forName("android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
            .getMethod("getInstance", Context::class.java).invoke(null, BydBaglami(context))
            ?: error("Gövde aygıtı açılamadı")

    @Synchronized
    private fun okuyucu(context: Context): AracOkuyucu = okuyucu ?: AracOkuyucu(context.applicationContext).also { okuyucu = it }

    /** Yalnız CALISIYOR ya da HAM durumundaki, 0-100 arası okumayı döndürür. */
    fun yuzde(context: Context, cam: Cam): Int? = runCatching {
        // An unknown metric makes !! throw, and runCatching turns that into null; toInt truncates,
        // so 47.9 becomes 47.
        val s = okuyucu(context).oku(Metrikler.bul(cam.yuzdeKimligi)!!)
        s.deger?.takeIf { s.durum == OlcumDurumu.CALISIYOR || s.durum == OlcumDurumu.HAM }?.takeIf { it.isFinite() && it in 0.0..100.0 }?.toInt()
    }.getOrNull()

    /**
     * A closing target (0) must read exactly 0, while other targets accept ±3: start 48 with
     * target 50 counts as reached, start 2 with target 0 does not.
     */
    fun zatenHedefte(ilk: Int, istenen: Int): Boolean = if (istenen == 0) ilk == 0 else abs(ilk - istenen) <= HEDEF_TOLERANSI

    private fun sirayaAl(cam: Cam, islem: suspend () -> Unit): Job = sira.gonder(cam, islem)

    private fun mesaj(metin: String) {
        _durum.update { it.copy(sonMesaj = metin) }
    }

    private fun guncelle(cam: Cam, hareket: Hareket) {
        _durum.update { it.copy(hareketler = it.hareketler + (cam to hareket)) }
    }

    /**
     * Returns a result string from either path, with failures written as "!…" text so they never
     * parse as an integer. The outcome is logged before it is judged. Failed STOP commands are not
     * reported here because the callers build their own message for them.
     */
    private suspend fun gonder(context: Context, cam: Cam, komut: Int, hedef: Int?, yuzde: Int?, neden: String?): Boolean {
        val sonuc = if (Dilink5Yukleyici.yardimciKomutuMu) withContext(NonCancellable) {
            val f = GaugeAssistController.sendCommand(JSONObject().put("t", "cam").put("alan", cam.alan).put("komut", komut), 6_000L)
            f
        } else runCatching {
            val govde = govdeAygiti(context)
            val metot = govde.javaClass.getMethod("setBodyWindowCtrlState", Int::class.java, Int::class.java)
            BydBaglami.komutIzniyle("android.permission.BYDAUTO_BODYWORK_SET") {
                metot.invoke(govde, cam.alan, komut)
            }?.toString() ?: "!Boş yanıt"
        }.getOrElse { AracOkuyucu.kokHata(it).let { k -> "!${k.javaClass.simpleName}: ${k.message}" } }
        gunlugeYaz(context, cam, komut, hedef, yuzde, neden, sonuc)
        val basarili = sonuc.toIntOrNull()?.let { it >= 0 } == true   // ≥0 = başarı, <0 = hata kodu
        if (!basarili && komut != DUR) mesaj(localize("cam.calismadi", "cam" to cam.ad, "sonuc" to sonuc))
        return basarili
    }

    /**
     * Synchronized so lines from concurrent window jobs do not interleave in the file. One file
     * per day is written under external storage, or under internal storage if none is available.
     * Any I/O failure is swallowed.
     */
    @Synchronized
    private fun gunlugeYaz(context: Context, cam: Cam, komut: Int?, hedef: Int?, yuzde: Int?, neden: String?, sonuc: String?) {
        runCatching {
            val dizin = File(context.getExternalFilesDir(null) ?: context.filesDir, "komutlar").apply { mkdirs() }
            val gun = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date())
            File(dizin, "komut-$gun.jsonl").appendText(JSONObject().put("t", System.currentTimeMillis()).put("cam", cam.name)
                .put("komut", komut ?: JSONObject.NULL).put("hedef", hedef ?: JSONObject.NULL).put("yuzde", yuzde ?: JSONObject.NULL)
                .put("neden", neden).put("sonuc", sonuc ?: JSONObject.NULL).toString() + "\n")
        }
    }

    /**
     * Returns null without queuing anything when the capability is missing; the target is clamped
     * first, so 130 becomes 100.
     */
    fun baslat(context: Context, cam: Cam, hedef: Int, havalandir: Boolean = false): Job? {
        val uygulama = context.applicationContext
        val istenen = hedef.coerceIn(0, 100)
        if (!YetenekDeposu.guncel.yetenekler.camKontrolu) { mesaj(localize("dl5.uyari")); return null }
        return sirayaAl(cam) {
            // With no valid start reading, nothing is sent and no movement is published.
            val ilk = yuzde(uygulama, cam) ?: run { mesaj(localize("cam.konumYok", "cam" to cam.ad)); return@sirayaAl }
            if (!havalandir && zatenHedefte(ilk, istenen)) { mesaj(CamHareketIzleyici.sonuc(cam.ad, istenen, ilk)); return@sirayaAl }
            // Starts from the learned prediction for this window, or 230 ms if none has been
            // learned yet.
            val izleyici = CamHareketIzleyici(ilk, istenen, havalandir, onGorus[cam] ?: 230.0)
            val iz = CamHareketIzi(cam.kisa, if (havalandir) HAVALANDIR else if (istenen > ilk) TAM_AC else KAPAT, ilk)
            // Stays as the cancellation reason if the job is cancelled or throws before the loop
            // reaches a decision.
            var neden: String = localize("cam.kesildi")
            var nedenKodu = "kesildi"
            var bastiKomut = false
            // Başlamadan da görünür: panel hareketin olduğunu bilsin.
            guncelle(cam, Hareket(cam, istenen, ilk, ilk))
            try {
                // A job cancelled before sending skips the command; bastiKomut is set before the
                // send so that the STOP in finally still goes out if the send fails or throws.
                coroutineContext.ensureActive()
                bastiKomut = true
                val komut = if (havalandir) HAVALANDIR else if (istenen > ilk) TAM_AC else KAPAT
                val kabul = gonder(uygulama, cam, komut, istenen, ilk, "başlat · konum izlemeli")
                if (!kabul) {
                    neden = localize("cam.kabulEdilmedi")
                    nedenKodu = "kabulYok"
                } else {
                    // Elapsed time is measured from just after the command was accepted, which
                    // both the trace and the watcher rely on.
                    val saat = SystemClock.elapsedRealtime()
                    while (true) {
                        delay(100)
                        val okunan = yuzde(uygulama, cam)
                        iz.ekle(SystemClock.elapsedRealtime() - saat, okunan)
                        guncelle(cam, Hareket(cam, istenen, ilk, okunan))
                        val karar = izleyici.ekle(SystemClock.elapsedRealtime() - saat, okunan)
                        if (karar != CamHareketIzleyici.Karar.SURDUR) {
                            nedenKodu = karar.name.lowercase(Locale.ROOT)
                            neden = when (karar) {
                                // An empty reason marks success; finally uses it to skip the trace
                                // upload and to update the prediction.
                                CamHareketIzleyici.Karar.HEDEF -> ""
                                CamHareketIzleyici.Karar.SABIT -> localize("cam.sabit")
                                CamHareketIzleyici.Karar.OKUMA_KESILDI -> localize("cam.okumaKesildi")
                                CamHareketIzleyici.Karar.TERS_HAREKET -> localize("cam.tersHareket")
                                else -> localize("cam.sureSiniri")
                            }
                            break
                        }
                    }
                }
            } finally {
                // STOP emniyet komutudur: iş iptal edilmiş olsa da iptal edilemez bağlamda gönderilir,
                // ardından kısa bir beklemeyle son konum okunur.
                withContext(NonCancellable) {
                    // If no command was attempted, there is nothing to stop, so this counts as
                    // confirmed.
                    val durdurmaYuklendi = !bastiKomut || gonder(uygulama, cam, DUR, istenen, null, "dur · $neden")
                    // The pause lets the window settle before the final position is read.
                    delay(350)
                    val son = yuzde(uygulama, cam)
                    val oncelik = (onGorus[cam] ?: 230.0).toInt()
                    gunlugeYaz(uygulama, cam, null, istenen, son, "son", "$neden · öngörü ${oncelik} ms")
                    // Only unsuccessful runs upload their trace, using the lowercase decision name
                    // or "kabulYok"/"kesildi" as the code.
                    if (neden.isNotEmpty()) RecognitionUploader.postEvent("cam.iz", "komut", "bilgi", hash = iz.metin(son), zarfMesaj = nedenKodu)
                    // The prediction is learned only from normal open/close runs that reached
                    // their target, using the watcher's measured speed.
                    if (!havalandir && neden.isEmpty()) onGorus[cam] = CamHareketIzleyici.yeniOnGorus(onGorus[cam] ?: 230.0, istenen, son, istenen > ilk, izleyici.hiz)
                    // Mesaj okunan son konuma dayanır.
                    val sonuc = if (havalandir && son != null) localize("cam.acikYuzde", "cam" to cam.ad, "yuzde" to DashboardComponents.formatStatValue(0, son.toDouble()))
                    else CamHareketIzleyici.sonuc(cam.ad, istenen, son)
                    // Ends the movement for this window and stores the final reading with its
                    // time, which konum later compares with the screen value.
                    _durum.update {
                        // STOP doğrulanamadıysa bu bildirilir.
                        val mesaj = if (!durdurmaYuklendi) localize("cam.durdurmaYok")
                            else "$neden $sonuc".trim()
                        it.copy(hareketler = it.hareketler - cam, sonMesaj = mesaj,
                            sonYuzdeler = it.sonYuzdeler + (cam to son), sonOkumaMs = it.sonOkumaMs + (cam to System.currentTimeMillis()))
                    }
                }
            }
        }
    }

    /**
     * With no window given, STOP is queued for all four; each job overwrites sonMesaj, so the last
     * one to finish sets the visible message.
     */
    fun durdur(context: Context, cam: Cam? = null) {
        val uygulama = context.applicationContext
        for (hedef in cam?.let(::listOf) ?: Cam.entries) sirayaAl(hedef) {
            mesaj(if (gonder(uygulama, hedef, DUR, null, null, "kullanıcı durdurdu")) localize("cam.durdurGonderildi") else localize("cam.durdurmaDogrulanamadi"))
        }
    }

    /** Sıradaki tüm işleri keser. */
    @Synchronized
    fun etkinleriDurdur() { sira.hepsiniKes() }

    /** Hareket sürüyorsa anlık değeri, yoksa ekrandakinden yeni olan son okumayı döndürür. */
    fun konum(cam: Cam, durum: Durum, ekranYuzde: Int?, ekranMs: Long?): Int? {
        // While a movement is running, its live value wins even if it is null.
        durum.hareketler[cam]?.let { return it.anlik }
        val okumaMs = durum.sonOkumaMs[cam] ?: return ekranYuzde
        // Example: own reading at 2000 ms and screen value at 1500 ms gives the own percent, or
        // the screen value if the own percent is null; a screen value at 2500 ms wins.
        return if (ekranMs == null || okumaMs > ekranMs) durum.sonYuzdeler[cam] ?: ekranYuzde else ekranYuzde
    }
}
