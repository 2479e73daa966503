/*
 * Holds one vehicle capability profile in a StateFlow, restores it from SharedPreferences at
 * startup and writes each profile passed to ayarla back as JSON. hazirla reuses the stored profile
 * only when it matches the current software version and platform and carries a probe time;
 * otherwise it starts from a profile holding just those two values. probla builds a new profile
 * from system properties and live readings, and gozlem refines an already probed profile with
 * snapshot readings. Both go through ayarla, which publishes the profile, updates AracKimligi and
 * saves it. jsonla and coz form the storage format, while bulutOzeti emits a smaller JSON subset.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.content.SharedPreferences
import app.torvetro.arac.veri.AracKimligi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import app.support.DiagnosticLog
import app.trip.CarSnapshot
import app.trip.ReadingCache

/**
 * Bulunduğumuz aracın yetenek profilini tutar ve SharedPreferences'ta saklar.
 */
object YetenekDeposu {
    private const val DOSYA = "torvetro_yetenek"

    private val profilHolder = MutableStateFlow(AracYetenekProfili())
    /** Güncel profil — izleyenler profil değişimini gözlemler. */
    val profil: StateFlow<AracYetenekProfili> = profilHolder.asStateFlow()

    val guncel: AracYetenekProfili get() = profilHolder.value

    /**
     * Set inside the synchronized hazirla, so concurrent or repeated calls load the stored profile
     * once.
     */
    @Volatile private var hazirMi = false
    /**
     * Stays null until hazirla runs; until then ayarla opens the same file from the context it is
     * given, or skips saving if that is null.
     */
    private var tercihler: SharedPreferences? = null

    /** Uygulama başlangıcında; SharedPreferences'ı bir kez açar, kayıtlı profili yükler.
     * İdempotent (çift çağrı no-op). */
    @Synchronized
    fun hazirla(context: Context) {
        if (hazirMi) return
        hazirMi = true
        val prefs = context.applicationContext.getSharedPreferences(DOSYA, Context.MODE_PRIVATE)
        tercihler = prefs
        val surum = SistemBilgisi.ozellik("persist.sys.version")
        val platform = SistemBilgisi.platform()
        val kayitli = prefs.getString("profil", null)?.let { json ->
            runCatching { coz(JSONObject(json)) }.getOrNull()
        }
        // Kayıtlı profil yalnızca aynı yazılım sürümü ve platformda, önceden problanmışsa kullanılır.
        val temel = if (saklananKullanilabilirMi(kayitli, surum, platform)) {
            // kayitli cannot be null here because saklananKullanilabilirMi returns false for null.
            kayitli!!
        } else {
            AracYetenekProfili(yazilimSurumu = surum, platform = platform)
        }
        profilHolder.value = temel
        AracKimligi.algilananAyarla(profilHolder.value.model?.ad)
    }

    @Synchronized
    fun ayarla(context: Context?, yeni: AracYetenekProfili) {
        // The new value is published before saving, so observers and AracKimligi see it even when
        // no preferences are available and the method returns early.
        profilHolder.value = yeni
        AracKimligi.algilananAyarla(yeni.model?.ad)
        val prefs = tercihler
            ?: context?.applicationContext?.getSharedPreferences(DOSYA, Context.MODE_PRIVATE)
            ?: return
        // apply() writes in the background, and runCatching discards any failure, so the in-memory
        // profile stays updated even if saving fails.
        runCatching { prefs.edit().putString("profil", jsonla(yeni).toString()).apply() }
    }

    /**
     * Null fields become JSONObject.NULL so every key is present, and the software version is cut
     * to 64 characters.
     */
    fun bulutOzeti(p: AracYetenekProfili = guncel): JSONObject = JSONObject()
        .put("aracTipKod", p.tipKodu ?: JSONObject.NULL)
        .put("gucAktarma", p.gucAktarma.name).put("platform", p.platform.name)
        .put("bataryaKwh", p.bataryaKwh ?: JSONObject.NULL)
        .put("yazilimSurum", p.yazilimSurumu.take(64))

    /**
     * A positive probZamaniMs marks a profile that has been probed at least once.
     */
    internal fun saklananKullanilabilirMi(p: AracYetenekProfili?, surum: String, platform: Platform): Boolean =
        p != null && p.yazilimSurumu == surum && p.platform == platform && p.probZamaniMs > 0L

    fun jsonla(p: AracYetenekProfili): JSONObject = JSONObject()
        .put("yazilimSurumu", p.yazilimSurumu).put("platform", p.platform.name)
        .put("tipKodu", p.tipKodu ?: JSONObject.NULL).put("tipKaynagi", p.tipKaynagi)
        .put("gucAktarma", p.gucAktarma.name)
        .put("bataryaKwh", p.bataryaKwh ?: JSONObject.NULL).put("bataryaKaynagi", p.bataryaKaynagi)
        .put("kameraSirasi", p.kameraSirasi ?: JSONObject.NULL)
        .put("probZamaniMs", p.probZamaniMs)

    fun coz(j: JSONObject): AracYetenekProfili {
        // The isNull check keeps an absent or null type code as null; optInt alone would turn it
        // into 0.
        val tipKodu = if (j.isNull("tipKodu")) null else j.optInt("tipKodu")
        // The model and display size code are not stored; they are derived again from the type
        // code on each load.
        val tanim = AracModelleri.tipten(tipKodu)
        return AracYetenekProfili(
            yazilimSurumu = j.optString("yazilimSurumu"),
            platform = runCatching { Platform.valueOf(j.optString("platform")) }.getOrDefault(Platform.BILINMIYOR),
            tipKodu = tipKodu, tipKaynagi = j.optString("tipKaynagi"),
            model = tanim,
            gucAktarma = runCatching { GucAktarma.valueOf(j.optString("gucAktarma")) }.getOrDefault(GucAktarma.BILINMIYOR),
            bataryaKwh = if (j.isNull("bataryaKwh")) null else j.optDouble("bataryaKwh").takeIf(Double::isFinite),
            bataryaKaynagi = j.optString("bataryaKaynagi"),
            gostergeBoyutKodu = tanim?.gostergeBoyutKodu,
            kameraSirasi = if (j.isNull("kameraSirasi")) null else j.optString("kameraSirasi"),
            probZamaniMs = j.optLong("probZamaniMs"),
        )
    }

    /** Problanmış bir profili anlık araç okumalarıyla tamamlar; değişiklik varsa kaydeder. */
    fun gozlem(context: Context, anlik: CarSnapshot) {
        val mevcut = guncel
        // An unprobed profile is left unchanged until probla has run.
        if (mevcut.probZamaniMs == 0L) return
        val tamamlanmis = AracModelleri.tamamla(
            mevcut,
            AracModelleri.yakitYuzdesi(anlik.reading("statistic.getFuelPercentageValue")),
            anlik.fuelRange(),
            anlik.electricRange(),
            anlik.odometer(),
            anlik.reading("statistic.getElecPercentageValue")
        )
        // Data class equality means a save only happens when the refinement changed a field.
        if (tamamlanmis != mevcut) ayarla(context, tamamlanmis)
    }

    fun probGerekliMi(): Boolean = guncel.probZamaniMs == 0L

    fun probla(context: Context, okuyucu: AracOkuyucu, simdi: Long = System.currentTimeMillis()) {
        // Yalnızca çalışan veya ham okumalar sayı olarak kabul edilir.
        fun sayi(metrik: Metrik): Double? {
            val sonuc = okuyucu.oku(metrik)
            // Any other measurement status gives null, so failed readings count as missing.
            return if (sonuc.durum == OlcumDurumu.CALISIYOR || sonuc.durum == OlcumDurumu.HAM) sonuc.deger else null
        }

        val sp = SistemBilgisi
        val platform = sp.platform()
        // On DILINK5, or when the BYD class is absent, the type code and both fuel readings stay
        // null.
        val bydSinifiVar = platform != Platform.DILINK5 &&
            sp.sinifVarMi("android.hardware.bydauto.BYDAutoFeatureIds")
        val tipKodu = if (bydSinifiVar) sayi(HibritOkumalari.PROFIL[0])?.toInt() else null
        val yakitYuzdesi = if (bydSinifiVar) sayi(HibritOkumalari.TUMU.first { it.metot == "getFuelPercentageValue" }) else null
        val yakitMenzili = if (bydSinifiVar) sayi(HibritOkumalari.TUMU.first { it.metot == "getFuelDrivingRangeValue" }) else null
        val yazilimSurum = sp.ozellik("persist.sys.version")
        val aracSinifiTanitici = sp.ozellik("persist.sys.car.type")
        val yetenekAdayi = AracModelleri.olustur(
            yazilimSurum,
            platform,
            tipKodu,
            aracSinifiTanitici,
            yakitYuzdesi,
            yakitMenzili,
            ReadingCache.snapshotView.value?.electricRange(),
            sp.ozellik("vehicle.config.cam_sort"),
            simdi
        )
        // A type code that was read but matches no model is logged for diagnostics.
        if (yetenekAdayi.tipKodu != null && yetenekAdayi.model == null) {
            DiagnosticLog.olayEkle("bilinmeyenAracTipi", yetenekAdayi.tipKodu.toString())
        }
        val onceki = guncel
        // Aynı modelde menzilden hesaplanmış batarya değeri, tablodan gelen değere tercih edilir.
        ayarla(
            context,
            if (onceki.bataryaKaynagi == "menzil" && onceki.model == yetenekAdayi.model &&
                yetenekAdayi.bataryaKaynagi == "tablo"
            ) {
                yetenekAdayi.copy(bataryaKwh = onceki.bataryaKwh, bataryaKaynagi = "menzil")
            } else {
                yetenekAdayi
            }
        )
    }

    /**
     * Replaces the state without updating AracKimligi or saving.
     */
    internal fun testIcinAyarla(p: AracYetenekProfili) {
        profilHolder.value = p
    }
}
