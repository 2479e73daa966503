/*
 * Carries out vehicle commands by calling hidden platform device classes through reflection, then
 * reads the affected state back to decide whether each command took effect. The entry point
 * uygulaDogrudan checks consent, platform, whitelist and value rules, sends DiLink 5 requests to
 * dilink5, and otherwise holds the shared komutKilidi mutex around calistir, which hands each
 * command type to its own helper. Write helpers return the device reply as text: a leading "!"
 * marks an exception and a negative number marks a rejection. ayarSonucu, sonucBekle or v5Sonucu
 * mostly fold that reply and a read-back into a Sonuc, which is then appended to a daily JSONL log
 * by gunluk and sent as telemetry by ayarGunlugu. Shared state includes the command mutex, a
 * lazily created AracOkuyucu, the cached heat-pump answer, per-type watcher jobs, and the
 * RuntimeFlags and TavanKomutlari state objects.
 */
package app.torvetro.arac.byd

import android.bluetooth.BluetoothAdapter
import android.content.ContentResolver
import android.content.Context
import android.hardware.display.DisplayManager
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.Display
import app.actions.RuntimeFlags
import app.actions.StatusRecord
import app.byd.ui.ContextCommandLambda
import app.climate.ui.DeferredActionLambda
import app.consent.SafeUsageConsent
import app.input.localize
import app.rssi.observer.IntentState
import app.rssi.observer.IntentStore
import app.telemetry.RecognitionUploader
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui.SettingToggleAction
import java.io.File
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import app.torvetro.arac.kamera.KayitKamerasi
import app.torvetro.arac.kamera.NobetKamerasi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import app.input.getCellularStateText
import app.input.isMobileDataEnabled

/**
 * AK-8 BYD donanım hareketleri.
 */
object AracKomutlari {

    /**
     * Bluetooth aç/kapat. Radyo zaten istenen haldeyse dokunmaz; komut
     * verildiyse değişimi en çok 8 sn bekleyerek doğrular ve sonucu
     * günlüğe yazar.
     */
    private suspend fun bluetoothKomutu(
        context: Context, ac: Boolean, kaynak: String,
    ): Sonuc {
        // The type name is also the log key, so the on and off directions show up as separate
        // command types in the JSONL log.
        val tur = if (ac) "bluetoothAc" else "bluetoothKapat"
        // Any Throwable while fetching the default adapter becomes null, so the missing-adapter
        // rejection below covers both a device without Bluetooth and a lookup that fails.
        val adapter = try {
            BluetoothAdapter.getDefaultAdapter()
        } catch (t: Throwable) {
            null
        }
        // This rejection happens before IntentStore is touched, so a device without an adapter
        // leaves the stored intent unchanged.
        if (adapter == null) {
            return Sonuc(
                "reddedildi", "ak8.bt.yok".localize(),
            ).also {
                ayarGunlugu(context, tur, null, "adapter=yok kaynak=$kaynak", it)
            }
        }

        // Güç seviyesi bilinmiyorsa kontak durumu da bilinmiyor (null).
        val guc = oku(context, "bodywork.getPowerLevel")
        // Three-valued ignition flag. A power reading of 2.0 gives true and 0.0 gives false. An
        // unreadable level leaves it null, which later forces a fresh power read before the park
        // flag is written.
        val kontakAcik = guc?.let { it > 0.0 }
        // once is null when isEnabled throws. Null never equals the requested Boolean, so an
        // unreadable radio is still sent the command rather than reported as already in place.
        val once = bluetoothAcik(adapter)

        // Komutu vermeden önce niyeti kaydet; radyo reddederse önceki kayıt
        // geri yüklenir.
        val onceki = IntentStore.load(context)
        // The intent is stored before the already-in-state check, so even a no-op request records
        // the requested state, the ignition flag and the decision time.
        IntentStore.save(
            context, IntentState(
                enabled = ac, powerOn = kontakAcik,
                decisionMs = System.currentTimeMillis(),
            ),
        )

        // Durum zaten istenen haldeyse radyoya dokunma.
        if (once == ac) {
            val sonuc = Sonuc(
                "basarili", if (ac) "ak8.bt.zatenAcik".localize() else "ak8.bt.zatenKapali".localize(),
            )
            ayarGunlugu(context, tur, null, "once=$once guc=$guc kaynak=$kaynak", sonuc)
            return sonuc
        }
        // enable() and disable() return false when the request is not accepted. An exception is
        // mapped to the same false, so both end in the refusal branch.
        val kabul = try {
            if (ac) adapter.enable() else adapter.disable()
        } catch (t: Throwable) {
            false
        }
        // On refusal the stored intent is put back, so IntentStore matches the radio that did not
        // change. The result is basarisiz rather than dogrulanamadi.
        if (!kabul) {
            IntentStore.save(context, onceki)
            val sonuc = Sonuc(
                "basarisiz", "ak8.bt.reddetti".localize(),
            )
            ayarGunlugu(
                context, tur, null,
                "once=$once guc=$guc kabul=false kaynak=$kaynak", sonuc,
            )
            return sonuc
        }
        // Değişimin gerçekleşmesini 500 ms aralıkla en çok 8 sn bekle.
        val sonKontrol = SystemClock.elapsedRealtime() + 8000L
        var sonDurum = bluetoothAcik(adapter)
        // A null read (isEnabled throwing) counts as not yet matching, so polling continues to the
        // deadline instead of stopping early.
        while (sonDurum != ac &&
            SystemClock.elapsedRealtime() < sonKontrol
        ) {
            delay(500)
            sonDurum = bluetoothAcik(adapter)
        }
        // Kapatma doğrulandıysa ve kontak kapalıysa bunu park kaydına yaz.
        if (!ac && sonDurum == false &&
            (kontakAcik == false || oku(context, "bodywork.getPowerLevel") == 0.0)
        ) {
            // apply() stores the preference asynchronously. In this object the flag is only ever
            // set to true, and only here.
            context.getSharedPreferences("bluetooth_park", Context.MODE_PRIVATE)
                .edit().putBoolean("kapatti", true).apply()
        }
        // sonDurum is Boolean?, so a radio that cannot be read after the wait ends in
        // dogrulanamadi, not basarisiz.
        val sonuc = if (sonDurum == ac) {
            Sonuc(
                "basarili",
                if (ac) "ak8.bt.acildi".localize() else "ak8.bt.kapandi".localize(),
            )
        } else {
            Sonuc(
                "dogrulanamadi",
                "ak8.bt.degismedi".localize(),
            )
        }
        ayarGunlugu(
            context, tur, null, "once=$once sonra=$sonDurum guc=$guc kaynak=$kaynak",
            sonuc,
        )
        return sonuc
    }

    // --- Yardımcılar ---

    private fun String.localize(): String = app.input.localize(this)

    /**
     * Turns an exception from isEnabled into null, so callers treat the radio state as unknown
     * instead of failing.
     */
    private fun bluetoothAcik(adapter: BluetoothAdapter): Boolean? = try {
        adapter.isEnabled
    } catch (t: Throwable) {
        null
    }

    // This file shows part of the AracKomutlari object: the suspending routine that runs one vehicle
    // command, checks its result and writes it to the log. The other parts hold the rest of the object.
    // Used here, declared in other parts:
    // Sonuc (nested result class)
    // acCagir
    // sonucBekle
    // acOku
    // isiPompasiMi
    // gunluk
    // oku
    // rejenKomutu
    // frenHissiKomutu
    // direksiyonHissiKomutu
    // gucModuKomutu
    // bataryaKoruKomutu
    // koltukHafizaKomutu
    // hesapPozisyonuKomutu
    // koltukKonumKomutu
    // ekranDondurKomutu
    // v5Komutu
    // surusDestekKomutu
    // tavanKomutu
    // yenidenBaslatKomutu
    // wifiKomutu
    // mobilVeriKomutu
    // bluetoothKomutu
    // yayaSesiKomutu
    // camKomutu
    // bagajKomutu
    // kilitKomutu
    // surusModuKomutu
    // calistirHam
    // calistirKip
    // sicaklikAyarla
    // sonucIzle

    private lateinit var ON_CAMLAR: List<CamKontrolu.Cam>

    /**
     * Başlangıç hazırlığı: havalandırmanın ön camlarını atar ve ısı pompası denetimini önbelleğe
     * alır, böylece ilk komut bunları beklemez.
     */
    fun hazirla(context: Context) {
        // ON_CAMLAR is lateinit and filled only here. calistir reads it for camlariHavalandir with
        // value 2, so hazirla must run before that command; repeated calls keep the first list.
        if (!::ON_CAMLAR.isInitialized) ON_CAMLAR = listOf(CamKontrolu.Cam.SOL_ON, CamKontrolu.Cam.SAG_ON)
        // The Boolean result is discarded. The call computes the heat-pump answer and stores it in
        // isiPompasiOnbellek ahead of the first compressor command.
        isiPompasiMi(context)
    }

    /**
     * Hands one command type to its helper and logs the result. The when branches are tried from
     * top to bottom and the first match wins, so their order matters. Branches that use deger!!
     * throw NullPointerException on a null value, so callers must supply a value for those types.
     * This function takes no lock itself; uygulaDogrudan and dilink5 hold komutKilidi around the
     * call.
     */
    private suspend fun calistir(context: Context, tur: String, deger: Int?, kaynak: String): Sonuc {
        val sonuc = when {
            // Every type in SurusAyariKurali.turlar is gated on the power reading first. While
            // SurusAyariKurali.acik rejects the level, none of these types reaches the helpers
            // below.
            tur in SurusAyariKurali.turlar && !SurusAyariKurali.acik(oku(context, "bodywork.getPowerLevel")) ->
                Sonuc("reddedildi", localize("surusAyar.kapali"))
            // The four drive-mode types share one helper, which picks its plan from the type
            // string.
            tur == "surusNormal" || tur == "surusSpor" || tur == "surusEco" || tur == "surusKar" ->
                surusModuKomutu(context, tur)
            tur == "rejenSeviye" -> rejenKomutu(context, deger!!)
            tur == "frenHissi" -> frenHissiKomutu(context, deger!!)
            tur == "direksiyonHissi" -> direksiyonHissiKomutu(context, deger!!)
            tur == "gucModu" -> gucModuKomutu(context, deger!!)
            tur == "bataryaKoru" -> bataryaKoruKomutu(context, deger!!)
            tur == "koltukHafiza" -> koltukHafizaKomutu(context, deger!!)
            tur == "hesapPozisyonu" -> hesapPozisyonuKomutu(context, deger!!)
            tur == "koltukKonum" -> koltukKonumKomutu(context, deger!!)
            // deger is passed without !!, so a null request reaches ekranDondurKomutu and
            // EkranDonusuKurali decides what it means.
            tur == "ekranDondur" -> ekranDondurKomutu(context, deger)
            // Whole families of types are routed by set membership. A type that belongs to more
            // than one set goes to the first matching branch.
            tur in V5Komutlari.TURLER -> v5Komutu(context, tur, deger)
            tur in SurusDestekKomutlari.TURLER -> surusDestekKomutu(context, tur, deger)
            tur in TavanKomutlari.TURLER -> tavanKomutu(context, tur, deger!!, kaynak)
            tur == "yenidenBaslat" -> yenidenBaslatKomutu(context, kaynak)
            // Direction comes from an exact name match: wifiAc turns Wi-Fi on and any other
            // WifiKurali type turns it off. The mobile data and Bluetooth branches follow the same
            // rule.
            tur in WifiKurali.TURLER -> wifiKomutu(context, tur == "wifiAc", kaynak)
            tur in MobilVeriKurali.TURLER -> mobilVeriKomutu(context, tur == "mobilVeriAc", kaynak)
            tur in BluetoothKurali.TURLER -> bluetoothKomutu(context, tur == "bluetoothAc", kaynak)
            tur in YayaSesiKurali.TURLER -> yayaSesiKomutu(context, tur, kaynak)
            // Pm25 komutları yalnız izin verilen kaynaklardan kabul edilir.
            tur in Pm25Kurali.TURLER -> if (kaynak in Pm25Kurali.KAYNAKLAR)
                // A source outside Pm25Kurali.KAYNAKLAR gets the same reddedildi reply as an
                // unknown type.
                Pm25Komutlari.komut(context, tur, deger!!, kaynak)
            else Sonuc("reddedildi", localize("ak.bilinmeyenKomut"))
            // Closing passes false and uses the default list, which holds every entry of
            // CamKontrolu.Cam.
            tur == "camlariKapat" -> camKomutu(context, false)
            // Value 2 limits ventilation to the two front windows in ON_CAMLAR. Any other value,
            // null included, opens all windows.
            tur == "camlariHavalandir" -> camKomutu(context, true,
                if (deger == 2) ON_CAMLAR else CamKontrolu.Cam.entries)
            tur == "bagajAc" || tur == "bagajKapat" -> bagajKomutu(context, tur == "bagajAc")
            tur == "kilitle" -> kilitKomutu(context, true)
            tur == "kilidiAc" -> kilitKomutu(context, false)
            // Araç kapalıyken (güç 0) klima OEM HVAC paketiyle denenir; klimaAc'ın değeri uzak klima ayarıdır.
            (tur == "klimaAc" || tur == "klimaKapat") && gucOku(context) == 0 -> UzakKlimaDenemesi.uygula(
                context, tur == "klimaAc", UzakKlimaPaketi.ayar(deger)!!,
                { YerelOturumKurallari.acilabilir(YerelKontrol.anlik(context)) }, { gucOku(context) })
            // The locate-vehicle type is a constant of YerelAracBulPaketi. Its value is the packet
            // mode, validated inside aracBulKomutu.
            tur == YerelAracBulPaketi.TUR -> aracBulKomutu(context, deger)
            // This branch is reached for climate on/off whenever gucOku is not 0. That includes
            // null for an unreadable or non-integer level, so an unknown power state takes the
            // normal climate path.
            tur == "klimaAc" || tur == "klimaKapat" -> {
                val ac = tur == "klimaAc"
                // Komuttan önce döngü modu okunur; sonuç izlemesi bu değeri kullanır.
                val oncekiMod = acOku(context, "getAcCycleMode")
                // start or stop is called with a single 0 argument. sonucBekle then polls
                // SettingToggleAction every 400 ms for up to 6 s, so r is settled before the
                // watcher below starts.
                val r = sonucBekle(context, acCagir(context, if (ac) "start" else "stop", 0),
                    ekAksiyon = SettingToggleAction(context, ac, 1))
                // The watcher runs in izlemeKapsami, outside the caller's coroutine and outside
                // komutKilidi, so the command returns without waiting for the 3 s follow-up read.
                // SupervisorJob keeps one failing watcher from cancelling the others.
                izlemeKapsami.launch { sonucIzle(context, tur, r, oncekiMod, kaynak) }
                r
            }
            // Accepted values are tenths of a degree from 170 to 330 in steps of 5. For example,
            // 225 passes and becomes 22.5 on screen, while 227 (227 % 5 = 2) and 335 are rejected
            // without touching the device.
            tur == "klimaSicaklik" || tur == "klimaYolcuSicaklik" -> if (deger == null || deger !in 170..330 || deger % 5 != 0)
                Sonuc("reddedildi", localize("ak.gecersizDeger"))
            else {
                val hedefEkran = deger / 10.0
                // An unreadable unit is passed to sicaklikHedefi as -1. The zone's current
                // temperature is read as a third input.
                val birim = acOku(context, "getTemperatureUnit")
                // Zone 2 is used for the passenger type and zone 1 otherwise, both for the target
                // conversion and for the write.
                val bolge = if (tur == "klimaYolcuSicaklik") 2 else 1
                val hedefCeviriyor = KomutDegerleri.sicaklikHedefi(deger, birim ?: -1,
                    acOku(context, "getTemprature", bolge))
                // A null target means no raw value could be derived, so nothing is sent and the
                // result is dogrulanamadi.
                if (hedefCeviriyor == null)
                    Sonuc("dogrulanamadi", localize("ak.hata"))
                else
                    sonucBekle(context,
                        acCagir(context, "setAcTemperature", bolge, hedefCeviriyor, 0, birim!!),
                        ekAksiyon = { sicaklikAyarla(context, bolge, hedefEkran, birim) })
            }
            // Fan level must be between 1 and 7. Verification rereads getAcWindLevel through
            // ContextIntCall type 0.
            tur == "klimaFan" -> if (deger == null || deger !in 1..7)
                Sonuc("reddedildi", localize("ak.gecersizDeger"))
            else sonucBekle(context, acCagir(context, "setAcWindLevel", 0, deger),
                ekAksiyon = ContextIntCall(context, 0, deger))
            // KlimaYonKurali.gecerli receives the value together with the count read from
            // getAcWindModeNum, so validity depends on what the device reports. ContextIntCall
            // type 1 then checks getAcWindMode.
            tur == "klimaYon" -> if (!KlimaYonKurali.gecerli(deger, acOku(context, "getAcWindModeNum")))
                Sonuc("reddedildi", localize("ak.gecersizDeger"))
            else sonucBekle(context, acCagir(context, "setAcWindMode", 0, deger!!),
                ekAksiyon = ContextIntCall(context, 1, deger))
            tur == "klimaSync" -> {
                // deger 1 ise kip 0, aksi halde kip 1 gönderilir.
                val hedef = if (deger == 1) 0 else 1
                // The write is attempted only when the control mode reads 0 or 1. A null read or
                // any other number is treated as unsupported.
                val destek = acOku(context, "getAcTemperatureControlMode")
                if (destek in listOf(0, 1)) {
                    sonucBekle(context, acCagir(context, "setAcTemperatureControlMode", 0, hedef),
                        ekAksiyon = ContextCommandLambda(context, hedef, 2))
                } else Sonuc("reddedildi", localize("ak.klimaDesteklenmiyor"))
            }
            tur == "klimaHavalandirma" -> {
                // Same gate as klimaSync: only a ventilation state of 0 or 1 counts as supported.
                // ContextIntCall type 2 verifies the written value.
                val destek = acOku(context, "getAcVentilationState")
                if (destek in listOf(0, 1))
                    sonucBekle(context, acCagir(context, "setAcVentilationState", 0, deger!!),
                        ekAksiyon = ContextIntCall(context, 2, deger))
                else Sonuc("reddedildi", localize("ak.klimaDesteklenmiyor"))
            }
            tur == "klimaKompresor" -> {
                // isiPompasiMi caches its answer, so the heat-pump decision is made once per
                // process. calistirHam returns a value only without a heat pump and calistirKip
                // only with one, so at most one of ham and kip is non-null.
                val isiPompasiMi = isiPompasiMi(context)
                val ham = calistirHam(isiPompasiMi, context)
                val kip = calistirKip(isiPompasiMi, context)
                // The verification lambda rereads both the raw compressor state and the work mode
                // on every poll, and also passes klimaAcikMi, so a change in any of them is seen.
                if (KompresorKurali.destekli(isiPompasiMi, ham, kip)) {
                    sonucBekle(context, acCagir(context, "setAcCompressorMode", 0, deger!!),
                        ekAksiyon = { KompresorKurali.hedefte(isiPompasiMi, deger, calistirHam(isiPompasiMi, context),
                            calistirKip(isiPompasiMi, context), klimaAcikMi(context)) })
                } else Sonuc("reddedildi", localize("ak.klimaDesteklenmiyor"))
            }
            tur == "onBuz" || tur == "arkaBuz" -> {
                // runit is 1 for onBuz and 2 for arkaBuz, in both the write and the
                // DeferredActionLambda check.
                val runit = if (tur == "onBuz") 1 else 2
                sonucBekle(context, acCagir(context, "setAcDefrostState", 0, runit, deger!!),
                    ekAksiyon = DeferredActionLambda(context, runit, deger as Any?, 8))
            }
            // Recirculation writes setAcCycleMode and is verified through ContextIntCall type 3,
            // which reads getAcCycleMode.
            tur == "hava" -> sonucBekle(context, acCagir(context, "setAcCycleMode", 0, deger!!),
                ekAksiyon = ContextIntCall(context, 3, deger))
            else -> Sonuc("reddedildi", localize("ak.bilinmeyenKomut"))
        }
        // ayrinti is added in brackets when present. For example, mesaj "X" with ayrinti
        // "donus=-1" is logged as "X [donus=-1]".
        val gunlukMesaj = sonuc.ayrinti?.let { "${sonuc.mesaj} [$it]" } ?: sonuc.mesaj
        // This log line carries the caller's kaynak. Helpers that also call ayarGunlugu add a
        // second line with kaynak geriOkuma, so one command can produce two entries.
        gunluk(context, tur, deger, kaynak, gunlukMesaj, sonuc.durum)
        return sonuc
    }

    /**
     * Araç komutlarının yürütüldüğü yer. Korumalar merkezi tutulur:
     *  - eşzamanlı komutlar için ortak kilit
     *  - parametre doğrulaması
     *  - araç kapalıyken merkezi kilit komutlarını reddetme
     *  - durumu yazıp okuyarak doğrulama
     */

    /** Komutların eşzamanlı yürümesini önleyen kilit. */
    private val komutKilidi = Mutex()

    /** Tüm camları birlikte süren toplu cam komutları. */
    private val TOPLU_CAM: Set<String> = setOf("camlariAç", "camlariKapat")

    /** Tek tek cam yüzdesi: tur → cam. */
    val CAM_YUZDE: Map<String, CamKontrolu.Cam> = mapOf(
        "camSolOn"   to CamKontrolu.Cam.SOL_ON,
        "camSagOn"   to CamKontrolu.Cam.SAG_ON,
        "camSolArka" to CamKontrolu.Cam.SOL_ARKA,
        "camSagArka" to CamKontrolu.Cam.SAG_ARKA,
    )

    /** Merkezi kilit komutları. */
    private val MERKEZI_KILIT = setOf("merkeziKilitKademe", "merkeziKilitKapat", "otoRlKapat", "dokunmatikKilitEt")

    // ─── DiLink 5 komut yolu ───
    private suspend fun dilink5(
        context: Context, tur: String, deger: Int?, kaynak: String,
    ): Sonuc {
        // Unsupported or invalid requests are refused before any lock is taken, and logged with
        // the message engellendi.
        if (!Dilink5Komutlari.destekliMi(tur, deger) || !KomutDegerleri.gecerli(tur, deger)) {
            val s = Sonuc("reddedildi", localize("ak.platformYok"))
            gunluk(context, tur, deger, kaynak, "engellendi", s.durum); return s
        }

        // Cam durdurma ve tekil cam yüzdesi kilide girmeden doğrudan gövde komutuna gider.
        val s = if (tur == "camlariDurdur" || tur in CAM_YUZDE)
            // Running outside the lock lets a stop or single-window request go through while a
            // longer command still holds komutKilidi.
            Dilink5Komutlari.govdeKomutu(context, tur, deger)
        else {
            // Toplu cam komutu kilit doluysa camKes işaretlenir ve kilit en çok 3 sn beklenir;
            // diğer komutlar kilidi kilitAl ile alır.
            val tamamla = TOPLU_CAM.contains(tur) && !komutKilidi.tryLock()
            // camKes is set on Dilink5Komutlari before waiting, while the other command still
            // holds the lock.
            if (tamamla) Dilink5Komutlari.camKes = true
            // withTimeoutOrNull returns null after 3000 ms, which makes alindi false and produces
            // a busy rejection.
            val alindi = if (tamamla) withTimeoutOrNull(3000L) { komutKilidi.lock(); true } != null
                else TOPLU_CAM.contains(tur) || kilitAl(kaynak, tur)
            // The busy rejection returns without a gunluk entry and without unlocking, because the
            // lock was never obtained.
            if (!alindi) {
                Sonuc("reddedildi", localize("cb.mesgul"))
            } else try {
                val sonuc = when {
                    // Body types go straight to the body command path while the lock is held. The
                    // checks below apply only to other types.
                    tur in Dilink5Komutlari.GOVDE -> Dilink5Komutlari.govdeKomutu(context, tur, deger)
                    (tur == "klimaSicaklik" || tur == "klimaYolcuSicaklik") && acOku(context,
                        "getTemprature", if (tur == "klimaYolcuSicaklik") 2 else 1) == null ->
                        Dilink5Komutlari.klimaSicaklik(context, tur, deger!!)
                    // Temperature types whose zone reading is null have already gone to
                    // Dilink5Komutlari.klimaSicaklik above. Other climate types go through
                    // calistir, which logs the command itself, then add a telemetry event with
                    // severity bilgi for basarili and uyari for any other result.
                    tur in Dilink5Komutlari.KLIMA -> {
                        val komutSonuc = calistir(context, tur, deger, kaynak = kaynak)
                        // runCatching keeps a telemetry failure from replacing the command result.
                        runCatching {
                            RecognitionUploader.postEvent("komut.$tur", "komut", if (komutSonuc.durum == "basarili") "bilgi" else "uyari", hash = komutSonuc.durum, zarfMesaj = "yol=dl5u deger=${deger ?: "-"} kaynak=$kaynak")
                        }
                        komutSonuc
                    }
                    else -> calistir(context, tur, deger, kaynak = kaynak)
                }
                sonuc
            } catch (e: CancellationException) {
                // İptal edilen komut günlüğe iptal olarak yazılır.
                gunluk(context, tur, deger, kaynak, "iptal", "iptal")
                // The imported java.util.concurrent.CancellationException is the type that
                // coroutine cancellation uses on the JVM. It is rethrown after logging so
                // cancellation still reaches the caller, and the finally block releases the mutex
                // in this case too. Other exceptions are not caught; they propagate after the
                // unlock.
                throw e
            } finally {
                // Kilit her durumda bırakılır.
                komutKilidi.unlock()
            }
        }
        return s
    }

    // ─── Alt komutlar ───

    /** Direksiyon hissi: setSteerAssis yazılır, beklendikten sonra okunarak doğrulanır. */
    private suspend fun direksiyonHissiKomutu(context: Context, deger: Int): Sonuc {
        // A missing setting device rejects the command before anything is written, and without a
        // log entry.
        val dev = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        // deger 0 maps to raw 1 and any other value to raw 2. The read-back must return this same
        // raw value.
        val hedef = if (deger == 0) 1 else 2
        // The value before the write is used only in the log line.
        val once = aygitOku(dev, "getSteerAssis")
        val ham = aygitCagir(dev, "android.permission.BYDAUTO_SETTING_SET", "setSteerAssis", hedef)
        // Doğrulama okumasından önce ayarın uygulanması beklenir.
        delay(600L)
        val sonra = aygitOku(dev, "getSteerAssis")
        // ayarSonucu fails the command when the reply starts with "!" or is negative, even if the
        // read-back happens to match.
        val s = ayarSonucu(ham, sonra == hedef)
        ayarGunlugu(context, "direksiyonHissi", deger,
            ayrinti = "hedef=$hedef once=$once sonra=$sonra donus=$ham", s)
        return s
    }

    /**
     * DiLink 5'te araç kapalıyken (güç seviyesi 0) merkezi kilit komutunu reddeder.
     * Null dönerse normal akış sürer.
     */
    private fun dl5KapaliKilitReddi(context: Context, tur: String, deger: Int?, kaynak: String): Sonuc? {
        // Applies only to merkezi kilit types on DiLink 5. Other platforms and types get null
        // immediately.
        if (tur in MERKEZI_KILIT && YetenekDeposu.guncel.platform == Platform.DILINK5) {
            val guc = oku(context, "bodywork.getPowerLevel")
            // toInt truncates, so a reading of 0.7 counts as level 0 and is rejected, while 1.0
            // passes. An unreadable level (null) lets the command continue.
            if (guc != null && guc.toInt() == 0) {
                RecognitionUploader.postEvent("komut.$tur", "komut", "bilgi", hash = "aracKapali", zarfMesaj = "yol=dl5", pin = 60000L)
                val s = Sonuc("reddedildi", localize("ak.aracKapaliKilit"))
                gunluk(context, tur, deger, kaynak, "engellendi", s.durum)
                return s
            }
        }
        return null
    }

    private suspend fun ekranDondurKomutu(context: Context, istenen: Int?): Sonuc {
        // Support is decided from EkranDonusuKurali.oku before anything else. The current
        // orientation is read first so the log can show it even when the command is rejected.
        val kalite = EkranDonusuKurali.oku(context)
        val once = ekranDondurYon(context)
        if (!EkranDonusuKurali.destekli(kalite)) {
            val sonuc = Sonuc("reddedildi", localize("ed.yok"))
            ayarGunlugu(context, "ekranDondur", istenen, "var=$kalite once=$once", sonuc)
            return sonuc
        }
        // When the screen is already in the requested orientation nothing is written. A requested
        // value of 2 selects the portrait message and anything else the landscape one.
        if (EkranDonusuKurali.zatenMi(istenen, once)) {
            val sonuc = Sonuc(
                "basarili",
                localize(
                    if (istenen == 2) "ak8.ed.zatenDikey"
                    else "ak8.ed.zatenYatay"
                )
            )
            ayarGunlugu(context, "ekranDondur", istenen, "istenen=$istenen once=$once zaten", sonuc)
            return sonuc
        }
        // An unreadable current orientation is treated as 1 when computing the target.
        val hedef = EkranDonusuKurali.hedef(istenen, once ?: 1)
        val cihaz = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        val donus = aygitCagir(cihaz, "android.permission.BYDAUTO_SETTING_SET", "setPadRotation", hedef)
        var sonra = ekranDondurYon(context)
        var gecen = 0
        // Wait up to 16 x 500 ms for the display to report the new orientation.
        while (gecen < 16 && sonra != hedef && !donus.startsWith("!")) {
            delay(500)
            sonra = ekranDondurYon(context)
            gecen++
        }
        // Failure means a reply that starts with "!" or a negative number. The message strips the
        // "!" and keeps at most 60 characters of the reply.
        val kod = donus.toIntOrNull()
        val sonuc = when {
            donus.startsWith("!") || kod != null && kod < 0 ->
                Sonuc("basarisiz", localize("ed.olmadi", "kod" to donus.removePrefix("!").take(60)))
            // Success is reported only when the display metrics agree with the target. Target 2
            // uses the portrait text.
            sonra == hedef && hedef == 2 ->
                Sonuc(
                    "basarili",
                    localize(
                        "ed.dikey"
                    )
                )
            sonra == hedef ->
                Sonuc("basarili", localize("ed.yatay"))
            else ->
                Sonuc("dogrulanamadi", localize("ed.gonderildi"))
        }
        // The log records the computed target as the value, not the requested one.
        ayarGunlugu(context, "ekranDondur", hedef, "istenen=$istenen once=$once sonra=$sonra donus=$donus", sonuc)
        return sonuc
    }

    /**
     * Orientation comes from the real size of the default display, via EkranDonusuKurali.mevcut on
     * width and height. Any failure, including a missing DisplayManager hitting !!, gives null.
     */
    private fun ekranDondurYon(context: Context): Int? = runCatching {
        val metrics = DisplayMetrics()
        context.getSystemService(DisplayManager::class.java)!!
            .getDisplay(Display.DEFAULT_DISPLAY)
            .getRealMetrics(metrics)
        EkranDonusuKurali.mevcut(metrics.widthPixels, metrics.heightPixels)
    }.getOrNull()

    private suspend fun frenHissiKomutu(context: Context, deger: Int): Sonuc {
        val cihaz = aygitAl(context, "android.hardware.bydauto.adas.BYDAutoADASDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        // The mapping is the reverse of direksiyonHissiKomutu: deger 0 writes raw 2 and any other
        // value writes raw 0.
        val hedef = if (deger == 0) 2 else 0
        val once = aygitOku(cihaz, "getBrakeFootSenseState")
        val donus = aygitCagir(cihaz, "android.permission.BYDAUTO_ADAS_SET", "setBrakeFootSenseState", hedef)
        delay(600)
        val sonra = aygitOku(cihaz, "getBrakeFootSenseState")
        // Verified only when the state read back equals the target.
        val sonuc = ayarSonucu(donus, sonra != null && sonra == hedef)
        ayarGunlugu(context, "frenHissi", deger, "hedef=$hedef once=$once sonra=$sonra donus=$donus", sonuc)
        return sonuc
    }

    /**
     * Writes the door lock through the hidden three-int set on the setting device. It looks up the
     * SET_CAR_DOOR_LOCK_SET feature id by reflection and passes 1023 and deger unchanged. The
     * reply comes back as text: a null reply becomes "!Boş yanıt" so callers see a failure, and
     * any exception becomes "!" plus the root cause's class name and message.
     */
    private fun gonderKilit(context: Context, deger: Int): String = try {
        val ozellik = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds").getField("SET_CAR_DOOR_LOCK_SET")
            .getInt(null)
        val cihaz = Class.forName("android.hardware.bydauto.setting.BYDAutoSettingDevice")
            .getMethod("getInstance", Context::class.java).invoke(null, BydBaglami(context))
            ?: throw IllegalStateException("Ayar aygıtı açılamadı")
        val set = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice")
            .getDeclaredMethod("set", Int::class.java, Int::class.java, Int::class.java)
        // setAccessible is needed because the method comes from getDeclaredMethod and may not be
        // public.
        set.isAccessible = true
        // The invocation runs inside BydBaglami.komutIzniyle with the setting permission name.
        BydBaglami.komutIzniyle("android.permission.BYDAUTO_SETTING_SET") {
            set.invoke(cihaz, 1023, ozellik, deger)
        }?.toString() ?: "!Boş yanıt"
    } catch (e: Throwable) {
        val kok = AracOkuyucu.kokHata(e)
        "!" + kok.javaClass.simpleName + ": " + kok.message
    }

    /**
     * Tries up to three routes to set the energy mode and stops as soon as the read-back matches.
     * The routes are: setEnergyMode; then the hidden three-int set with the ENERGY_MODE_SET
     * feature id; then, only at a power level of exactly 2.0, a press and release packet through
     * gucModuPaketi.
     */
    private suspend fun gucModuKomutu(context: Context, deger: Int): Sonuc {
        val cihaz = aygitAl(context, "android.hardware.bydauto.energy.BYDAutoEnergyDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        val once = aygitOku(cihaz, "getEnergyMode")
        // When the mode already matches, nothing is written and the result is basarili with an
        // empty message.
        if (once != null && once == deger) {
            val sonuc = Sonuc("basarili", "")
            ayarGunlugu(context, "gucModu", deger, "hedef=$deger once=$once atlandi=zatenAyni", sonuc)
            return sonuc
        }
        val yontem = aygitCagir(cihaz, "android.permission.BYDAUTO_ENERGY_SET", "setEnergyMode", deger)
        delay(500)
        // The return inside let leaves gucModuKomutu itself, because let is inline. It fires only
        // when the read 500 ms after setEnergyMode equals the target.
        aygitOku(cihaz, "getEnergyMode")?.takeIf { it == deger }?.let { ilkSonra ->
            val sonuc = Sonuc("basarili", "")
            ayarGunlugu(
                context, "gucModu", deger,
                "hedef=$deger once=$once sonra=$ilkSonra yol=setEnergyMode donus=$yontem", sonuc
            )
            return sonuc
        }
        // Falls back to the generic AbsBYDAutoDevice.set call with the feature id.
        val donus = try {
            val ozellik = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds")
                .getField("ENERGY_MODE_SET").getInt(null)
            val set = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice")
                .getDeclaredMethod("set", Int::class.java, Int::class.java, Int::class.java)
            set.isAccessible = true
            BydBaglami.komutIzniyle("android.permission.BYDAUTO_ENERGY_SET") {
                set.invoke(cihaz, 1006, ozellik, deger)
            }?.toString() ?: "0"
        } catch (e: Throwable) {
            val kok = AracOkuyucu.kokHata(e)
            "!" + kok.javaClass.simpleName + ": " + kok.message
        }
        // The longer 900 ms wait gives the second route time to take effect before its read-back.
        delay(900)
        var sonra = aygitOku(cihaz, "getEnergyMode")
        var paket = "-"
        // The packet route is tried only when the target is still not reached and the power level
        // reads exactly 2.0. Any other level, or an unreadable one, skips it.
        if (sonra != deger && oku(context, "bodywork.getPowerLevel") == 2.0) {
            paket = gucModuPaketi(context, deger)
            delay(500)
            sonra = aygitOku(cihaz, "getEnergyMode")
        }
        // The verdict uses the reply from the second route and the final read-back. yontem and
        // paket only go into the log.
        val sonuc = ayarSonucu(donus, sonra != null && sonra == deger)
        ayarGunlugu(
            context, "gucModu", deger,
            "hedef=$deger once=$once sonra=$sonra yontem=$yontem donus=$donus paket=$paket", sonuc
        )
        return sonuc
    }

    /**
     * Basma paketini setBuffer ile gönderir, 100 ms sonra bırakma paketini gönderir.
     * İki dönüş "/" ile birleştirilir; hata durumları "!" ile başlar.
     */
    private suspend fun gucModuPaketi(context: Context, deger: Int): String {
        // Each missing prerequisite ends the packet attempt with a short "!" code: no packet for
        // the value gives "!deger", no MCU access gives "!erisimYok", and no setBuffer method
        // gives "!setBufferYok".
        val paket = SurusModuYollari.basmaPaketi(deger) ?: return "!deger"
        val erisim = McuUyandirma.erisim(context) ?: return "!erisimYok"
        // The return inside getOrElse leaves gucModuPaketi with "!setBufferYok" when the method
        // lookup throws.
        val setBuffer = runCatching {
            erisim.auto.javaClass.getMethod(
                "setBuffer", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ByteArray::class.java,
            )
        }.getOrElse { return "!setBufferYok" }

        // The release packet is sent 100 ms after the press whether or not the press succeeded.
        // The combined reply looks like "0/0", or "0/!IllegalArgumentException" when only the
        // release failed.
        val basti = gucModuPaketiGonder(setBuffer, erisim, paket)
        delay(100)
        return "$basti/${gucModuPaketiGonder(setBuffer, erisim, SurusModuYollari.birakmaPaketi())}"
    }

    /**
     * Sends one packet through setBuffer with fixed arguments and returns the numeric reply as
     * text. A failure is reported as "!" plus the root cause's class name only, without its
     * message.
     */
    private fun gucModuPaketiGonder(
        setBuffer: Method,
        erisim: McuUyandirma.Erisim,
        paket: ByteArray,
    ): String = runCatching {
        (setBuffer.invoke(erisim.auto, 1048, -1442840546, paket) as Number).toInt().toString()
    }.getOrElse { "!${AracOkuyucu.kokHata(it).javaClass.simpleName}" }

    /**
     * Yardımcı üzerinden hesap pozisyonu komutunu gönderir; başarılı gönderimden sonra
     * koltuk konum bilgisini okuyarak sonucu doğrular.
     */
    private suspend fun hesapPozisyonuKomutu(context: Context, indeks: Int): Sonuc {
        // Gear mode and speed are read first. KoltukHafizasiKurali.engel returns a message key
        // when they block the command, and the command stops there.
        val vites = oku(context, "gearbox.getGearboxAutoModeType")?.toInt()
        val hiz = BagajKontrolu.hiz(context)
        KoltukHafizasiKurali.engel(vites, hiz)?.let { engel ->
            val sonuc = Sonuc("reddedildi", localize(engel))
            ayarGunlugu(context, "hesapPozisyonu", indeks,
                "indeks=$indeks vites=$vites hiz=$hiz engel=$engel", sonuc)
            return sonuc
        }

        // The localized name of the position is used in the success and sent messages below.
        val ad = localize(HesapPozisyonuKurali.AD_ANAHTARLARI[indeks])
        // positionPreset returns the helper's JSON reply or null. Null means no helper was
        // available, and the command is rejected for that reason.
        val bas = GaugeAssistController.positionPreset(indeks) ?: run {
            val sonuc = Sonuc("reddedildi", localize("hp.yardimciYok"))
            ayarGunlugu(context, "hesapPozisyonu", indeks, "indeks=$indeks yardimciYok", sonuc)
            return sonuc
        }

        var bilgi: Int? = null
        // Only sonuc "tamam" counts as delivered. Any other value is a basarisiz send, with up to
        // 40 characters of that value in the message.
        val sonuc = when (val durum = bas.optString("sonuc")) {
            "tamam" -> {
                // A missing kod reads as Int.MIN_VALUE rather than 0, so an absent code is never
                // taken as acceptance.
                val kod = bas.optInt("kod", Int.MIN_VALUE)
                if (kod == 0) {
                    // Koltuk konum bilgisi 6 olana dek en çok 20 kez, her okumadan önce 1 sn beklenerek okunur.
                    val bodywork = aygitAl(context.applicationContext,
                        "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
                    // With a 1 s delay before each read, confirmation can take up to about 20 s.
                    // If the bodywork device is null, bilgi stays null and the result after the
                    // loop is dogrulanamadi.
                    for (deneme in 1..20) {
                        delay(1_000)
                        bilgi = bodywork?.let { ozellikOku(it, "BODY_SEAT_POSITION_SET_INFO") }
                        if (bilgi == 6) break
                    }
                    if (bilgi == 6) Sonuc("basarili", localize("hp.gitti", Pair("ad", ad)))
                    else Sonuc("dogrulanamadi", localize("hp.gonderildi", Pair("ad", ad)))
                } else {
                    // HesapPozisyonuKurali.ret maps a non-zero code to a message key and a status.
                    // The !! expects an entry for every such code.
                    val ret = HesapPozisyonuKurali.ret(kod)!!
                    Sonuc(ret.second, localize(ret.first, Pair("kod", kod)))
                }
            }
            else -> Sonuc("basarisiz", localize("hp.gonderilemedi", Pair("kod", durum.take(40))))
        }

        val kisa = bas.optString("metin").take(40)
        ayarGunlugu(context, "hesapPozisyonu", indeks,
            "indeks=$indeks sonuc=${bas.optString("sonuc")} kod=${bas.optInt("kod", Int.MIN_VALUE)} " +
                "bilgi=$bilgi vites=$vites hiz=$hiz metin=$kisa",
            sonuc)
        return sonuc
    }

    /** HUD ayarını yazar, 600 ms sonra geri okuyarak doğrular. */
    private suspend fun hudKomutu(context: Context, deger: Int): Sonuc {
        // No plan for the value means the value is invalid. A missing setting device is rejected
        // with the generic error.
        val plan = V5Komutlari.hudPlani(deger) ?: return Sonuc(
            "reddedildi", localize("ak.gecersizDeger"))
        val settings = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice") ?: return Sonuc(
            "reddedildi", localize("ak.hata"))
        // Araçta HUD yoksa yazma denenmez.
        val yapilandirma = plan.yapilandirmaOzelligi?.let { ozellikOku(settings, it) }
        // When the plan has no configuration property, yapilandirma is null and
        // V5Komutlari.hudVarMi decides whether that still allows the write.
        if (!V5Komutlari.hudVarMi(yapilandirma)) {
            return Sonuc("reddedildi", localize("ak5.hudYok")).also { sonuc ->
                ayarGunlugu(context, "hud", deger, "yapilandirma=$yapilandirma", sonuc)
            }
        }
        // once is read only for the log. The verdict compares the value read after 600 ms with
        // plan.deger.
        val once = ozellikOku(settings, plan.geriOkumaOzelligi)
        // ozellikYaz passes plan.ozellikTuru as the first argument of the hidden set, with the
        // feature id resolved from plan.yazOzellik.
        val donus = ozellikYaz(settings, plan.izin, plan.ozellikTuru, plan.yazOzellik, plan.deger)
        delay(600)
        val sonra = ozellikOku(settings, plan.geriOkumaOzelligi)
        val sonuc = v5Sonucu(donus, sonra == plan.deger)
        ayarGunlugu(context, "hud", deger,
            "yapilandirma=$yapilandirma hedef=${plan.deger} once=$once sonra=$sonra donus=$donus", sonuc)
        return sonuc
    }

    /**
     * Komut kilidini hemen almayı dener; alamazsa kaynak ve türe göre belirlenen süre
     * kadar bekler. Süre sıfır ya da negatifse beklemeden vazgeçer.
     */
    private suspend fun kilitAl(kaynak: String, tur: String? = null): Boolean {
        // Fast path: if the mutex is free it is taken at once, whatever the source.
        if (komutKilidi.tryLock()) return true
        // For example, an otomasyon request for a type outside MERKEZI_KILIT waits up to 30 s,
        // while a request from any other source gets 0 and fails at once when the lock is busy.
        val bekleme = kilitBeklemeMs(kaynak, tur)
        if (bekleme <= 0L) return false
        // lock() returns Unit, so a non-null result means the lock was obtained within the wait.
        // On timeout the pending lock attempt is cancelled and the lock is not held.
        return withTimeoutOrNull(bekleme) { komutKilidi.lock() } != null
    }

    /**
     * Raw values passed to gonderKilit: 2 to lock and 1 to unlock. They match the targets that
     * kilitKomutu compares with the lock state.
     */
    private var kilidiAcDegeri = 1
    private var kilitleDegeri = 2

    private fun kilitKlimaEngeli(uygulama: Context, tur: String, deger: Int?, kaynak: String): Sonuc? {
        // The gate's stored state is loaded on every call, before it is consulted.
        val kapisi = KilitKlimaKapisi
        kapisi.yukle(uygulama)
        // Only trial types, as KilitKlimaKurali defines them, are blocked, and only while the gate
        // is not in local mode. Every other request continues with null.
        if (KilitKlimaKurali.denemeTuruMu(tur) && !kapisi.yerelMi()) {
            val sonuc = Sonuc("reddedildi", metin("ak.kilitKlimaKapali"))
            gunluk(uygulama, tur, deger, kaynak, "kilitKlimaKapali", sonuc.durum)
            return sonuc
        }
        return null
    }

    private suspend fun kilitKomutu(context: Context, kilitle: Boolean): Sonuc {
        // Target 2 means locked and 1 unlocked; these are the only values kilit() returns.
        val hedef = if (kilitle) 2 else 1
        // A null lock state never equals the target, so an unreadable lock is still sent the
        // command.
        if (kilit(context) == hedef) {
            return Sonuc("basarili", if (kilitle) metin("ak.zatenKilitli") else metin("ak.zatenAcik"))
        }
        // Without the helper route the lock is written directly through gonderKilit. With it, a
        // JSON request {"t":"kilit","kilitle":...} goes to GaugeAssistController with a 6000 ms
        // timeout, and its reply becomes donus.
        val donus = if (!Dilink5Yukleyici.yardimciKomutuMu) {
            gonderKilit(context, if (kilitle) kilitleDegeri else kilidiAcDegeri)
        } else {
            val istek = JSONObject().put("t", "kilit").put("kilitle", kilitle)
            GaugeAssistController.sendCommand(istek, 6000L)
        }
        // Kilit durumu art arda iki okumada hedefe eşitse komut doğrulanmış sayılır.
        return sonucBekle(context, donus, 2) { kilit(context) == hedef }
    }

    private suspend fun koltukHafizaKomutu(context: Context, yuva: Int): Sonuc {
        // Seat memory is refused while gear mode or speed blocks it. Both values also go into the
        // log.
        val vites = oku(context, "gearbox.getGearboxAutoModeType")?.toInt()
        val hiz = BagajKontrolu.hiz(context)
        val engel = KoltukHafizasiKurali.engel(vites, hiz)
        if (engel != null) {
            val sonuc = Sonuc("reddedildi", metin(engel))
            ayarGunlugu(context, "koltukHafiza", yuva, "yuva=$yuva vites=$vites hiz=$hiz engel=$engel", sonuc)
            return sonuc
        }
        // The memory recall is written through the hidden three-int set with 1023 and the slot
        // number. A null reply becomes "!Boş yanıt".
        val donus = try {
            val aygit = Class.forName("android.hardware.bydauto.setting.BYDAutoSettingDevice")
                .getMethod("getInstance", Context::class.java).invoke(null, BydBaglami(context))
                ?: throw IllegalStateException("Ayar aygıtı açılamadı")
            val set = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice").getDeclaredMethod(
                "set", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
            )
            set.isAccessible = true
            // The name contains one dot, so ozellikKimligi resolves it in the inner class
            // BYDAutoFeatureIds$Setting.
            val kimlik = ozellikKimligi("Setting.SET_LF_MEMORY_LOCATION_WAKE_SET")
            BydBaglami.komutIzniyle("android.permission.BYDAUTO_SETTING_SET") {
                set.invoke(aygit, 1023, kimlik, yuva)
            }?.toString() ?: "!Boş yanıt"
        } catch (e: Throwable) {
            "!${AracOkuyucu.kokHata(e).javaClass.simpleName}: ${AracOkuyucu.kokHata(e).message}"
        }
        // "!" ile başlayan ya da negatif sayı olan dönüş hata kodudur.
        val sayi = donus.toIntOrNull()
        // There is no read-back for the memory recall, so an accepted send is reported as
        // dogrulanamadi. For example, "0" or a non-numeric reply without "!" gives dogrulanamadi,
        // while "-3" or "!Exception" gives basarisiz.
        val sonuc = if (!donus.startsWith("!") && (sayi == null || sayi >= 0)) {
            Sonuc("dogrulanamadi", metin("kh.gonderildi", "n" to yuva))
        } else {
            Sonuc("basarisiz", metin("kh.gonderilemedi", "kod" to donus.removePrefix("!").take(60)))
        }
        ayarGunlugu(
            context, "koltukHafiza", yuva,
            "yuva=$yuva donus=$donus vites=$vites hiz=$hiz yaz=Setting.SET_LF_MEMORY_LOCATION_WAKE_SET", sonuc
        )
        return sonuc
    }

    private suspend fun koltukKonumKomutu(context: Context, yuva: Int): Sonuc {
        // Evaluated each time it is called, so the check between the two writes sees fresh gear,
        // speed and power readings.
        fun engel(context: Context): String? {
            val vites = oku(context, "gearbox.getGearboxAutoModeType")
            return KoltukKonumuKurali.engel(
                vites?.toInt(), BagajKontrolu.hiz(context), oku(context, "bodywork.getPowerLevel")
            )
        }

        // Builds one BYDAutoEventValue whose floatArrayValue holds the group's target values, then
        // calls set(int[], value) with the matching feature ids. Id i pairs with value i because
        // both arrays come from the same ordered list.
        fun yaz(degerler: Map<String, Double>, govde: Any, grup: Int): String = try {
            val eksenler = KoltukKonumuKurali.grupDegerleri(degerler, grup)
            val olay = Class.forName("android.hardware.bydauto.BYDAutoEventValue").getConstructor().newInstance()
            val alan = olay.javaClass.getField("floatArrayValue")
            alan.set(olay, eksenler.map { it.second.toFloat() }.toFloatArray())
            val set = govde.javaClass.getMethod("set", IntArray::class.java, olay.javaClass)
            val kimlikler = eksenler.map { ozellikKimligi(it.first.yazma) }.toIntArray()
            BydBaglami.komutIzniyle("android.permission.BYDAUTO_BODYWORK_SET") {
                set.invoke(govde, kimlikler, olay)
            }?.toString() ?: "!Boş yanıt"
        } catch (e: Throwable) {
            "!${AracOkuyucu.kokHata(e).javaClass.simpleName}: ${AracOkuyucu.kokHata(e).message}"
        }

        // A slot with no saved position is rejected before any device access.
        val hedef = KoltukKonumlari.al(context, yuva)
        if (hedef == null) {
            val sonuc = Sonuc("reddedildi", metin("kko.bos", "n" to yuva))
            ayarGunlugu(context, "koltukKonum", yuva, "yuva=$yuva kayitYok", sonuc)
            return sonuc
        }
        val ilkEngel = engel(context)
        if (ilkEngel != null) {
            val sonuc = Sonuc("reddedildi", metin(ilkEngel))
            ayarGunlugu(context, "koltukKonum", yuva, "yuva=$yuva engel=$ilkEngel", sonuc)
            return sonuc
        }
        // The bodywork device is fetched with the application context. A missing device is
        // reported as basarisiz, not reddedildi.
        val govde = aygitAl(context.applicationContext, "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
        if (govde == null) {
            val sonuc = Sonuc("basarisiz", metin("kko.gonderilemedi", "kod" to "govde"))
            ayarGunlugu(context, "koltukKonum", yuva, "yuva=$yuva govdeYok", sonuc)
            return sonuc
        }
        // Önce ayna grubu, kısa bir aradan sonra koltuk grubu yazılır.
        val ayna = yaz(hedef, govde, 1)
        delay(50L)
        // The block check runs again after the mirror write. If it now applies, the seat group is
        // not written and koltuk becomes "!engel:<key>".
        val engel = engel(context)
        val koltuk = if (engel == null) yaz(hedef, govde, 2) else "!engel:$engel"
        // The error is the first reply that starts with "!" or parses to a negative number. A
        // non-numeric reply counts as 0 and passes.
        val hata = listOf(ayna, koltuk).firstOrNull { it.startsWith("!") || (it.toIntOrNull() ?: 0) < 0 }
        var son: Map<String, Double?> = emptyMap()
        var vardi = false
        // Polling is skipped when either write failed, so son stays empty and vardi stays false.
        if (hata == null) {
            // Koltuk hedef konuma varana dek en çok 25 sn, saniyede bir okunur.
            val bitis = SystemClock.elapsedRealtime() + 25000L
            while (SystemClock.elapsedRealtime() < bitis) {
                delay(1000L)
                son = koltukKonumuOku(context)
                if (KoltukKonumuKurali.vardi(hedef, son)) {
                    vardi = true
                    break
                }
            }
        }
        // A block found after the mirror write takes precedence over the error. That case is
        // reported as reddedildi with the block message, even though koltuk starts with "!".
        val sonuc = when {
            engel != null -> Sonuc("reddedildi", metin(engel))
            hata != null -> Sonuc("basarisiz", metin("kko.gonderilemedi", "kod" to hata.removePrefix("!").take(60)))
            vardi -> Sonuc("basarili", metin("kko.gitti", "n" to yuva))
            else -> Sonuc("dogrulanamadi", metin("kko.gonderildi", "n" to yuva))
        }
        // The log lists the axes still away from the target, computed from the last reading.
        ayarGunlugu(
            context, "koltukKonum", yuva,
            "yuva=$yuva ayna=$ayna koltuk=$koltuk vardi=$vardi kalan=" +
                KoltukKonumuKurali.kalanlar(hedef, son).joinToString(","),
            sonuc
        )
        return sonuc
    }

    /**
     * Created on first use by okuyucu(context) and kept for the life of the object. All access
     * goes through that synchronized function.
     */
    private var okuyucu: AracOkuyucu? = null

    private suspend fun mobilVeriKomutu(context: Context, ac: Boolean, kaynak: String): Sonuc {
        val etkinlik = if (ac) "mobilVeriAc" else "mobilVeriKapat"
        var kurtarmaBekledi = false
        // Son kurtarma 12 sn icinde basladiysa bitmesini bekle.
        while (true) {
            val simdi = SystemClock.elapsedRealtime()
            val baslangic = RuntimeFlags.lastUpdateMs
            // baslangic is reread on every pass, so a newer RuntimeFlags.lastUpdateMs extends the
            // wait. A value of 0, or one later than now, ends it. For example, an update 5 s ago
            // causes about 7 s of 500 ms waits.
            if (baslangic > 0L && simdi >= baslangic && simdi - baslangic < 12_000L) {
                kurtarmaBekledi = true
                delay(500)
            } else {
                break
            }
        }
        val once = isMobileDataEnabled(context)
        // When mobile data is already in the requested state, RuntimeFlags is still updated under
        // its lock with active = !ac and the current time. This is the same update the send path
        // makes before sending.
        if (once == ac) {
            val simdi = SystemClock.elapsedRealtime()
            val mesajKodu = synchronized(RuntimeFlags) {
                RuntimeFlags.active = !ac
                RuntimeFlags.lastCheckMs = simdi
                if (ac) "ak8.mv.zatenAcik" else "ak8.mv.zatenKapali"
            }
            val sonuc = Sonuc("basarili", localize(mesajKodu))
            ayarGunlugu(
                context,
                etkinlik,
                null,
                "once=$once kurtarmaBekledi=$kurtarmaBekledi kaynak=$kaynak",
                sonuc
            )
            return sonuc
        }

        fun basarisiz(mesajKodu: String): Sonuc = Sonuc("basarisiz", localize(mesajKodu))
        // Changing mobile data needs a connected helper. Without one, the command is rejected
        // before RuntimeFlags is touched.
        if (!GaugeAssistController.helperStateFlow.value.connected) {
            val sonuc = Sonuc("reddedildi", localize("ak8.mv.yardimciYok"))
            ayarGunlugu(
                context,
                etkinlik,
                null,
                "once=$once yardimci=yok kaynak=$kaynak",
                sonuc
            )
            return sonuc
        }
        // The current flags are captured so the failure branch can put them back if the helper
        // never accepts the request.
        val eski = synchronized(RuntimeFlags) { StatusRecord(RuntimeFlags.active, RuntimeFlags.lastCheckMs) }
        run {
            val simdi = SystemClock.elapsedRealtime()
            // The flags are switched before the send attempts, not after them. The snapshot above
            // is what the failure branch restores.
            synchronized(RuntimeFlags) { RuntimeFlags.active = !ac; RuntimeFlags.lastCheckMs = simdi }
        }
        var gonderildi = false
        // Up to 10 attempts with 300 ms between them, about 3 s in total, stopping at the first
        // one that setMobileData accepts.
        for (i in 0 until 10) {
            if (GaugeAssistController.setMobileData(ac)) { gonderildi = true; break }
            delay(300)
        }
        if (!gonderildi) {
            // Restores both fields from the snapshot, under the same lock that was used to change
            // them.
            synchronized(RuntimeFlags) {
                RuntimeFlags.active = eski.automationStopped
                RuntimeFlags.lastCheckMs = eski.decisionMs
            }
            val sonuc = basarisiz("ak8.mv.yardimciYok")
            ayarGunlugu(
                context,
                etkinlik,
                null,
                "once=$once gonderilemedi kaynak=$kaynak",
                sonuc
            )
            return sonuc
        }
        // After acceptance, the data state is polled every 500 ms for up to 8 s. An unreadable or
        // unchanged state ends in dogrulanamadi.
        val son = SystemClock.elapsedRealtime() + 8_000L
        var sonra = isMobileDataEnabled(context)
        while (sonra != ac && SystemClock.elapsedRealtime() < son) {
            delay(500)
            sonra = isMobileDataEnabled(context)
        }
        val sonuc = if (sonra == ac)
            Sonuc("basarili", localize(if (ac) "ak8.mv.acildi" else "ak8.mv.kapandi"))
        else
            Sonuc("dogrulanamadi", localize("ak8.mv.degismedi"))
        ayarGunlugu(
            context,
            etkinlik,
            null,
            "once=$once sonra=$sonra kurtarmaBekledi=$kurtarmaBekledi kaynak=$kaynak ${getCellularStateText(context)}",
            sonuc
        )
        return sonuc
    }

    /**
     * Reads one metric by its text id through the shared AracOkuyucu. The value is returned only
     * when its state is CALISIYOR or HAM and the number is finite. An unknown id (Metrikler.bul
     * returning null hits !!) or any reading error gives null, so callers see "unknown" rather
     * than an exception.
     */
    private fun oku(context: Context, kimlik: String): Double? {
        return try {
            val deger = okuyucu(context).oku(Metrikler.bul(kimlik)!!)
            val sonuc = deger.deger
            if (sonuc != null) {
                val sayi = sonuc.toDouble()
                if ((deger.durum == OlcumDurumu.CALISIYOR || deger.durum == OlcumDurumu.HAM)
                    && !sayi.isInfinite() && !sayi.isNaN()
                ) sonuc else null
            } else null
        } catch (throwable: Throwable) {
            null
        }
    }

    @Synchronized
    private fun okuyucu(context: Context): AracOkuyucu {
        // The reader is always built on the application context, so the cached instance holds that
        // context whichever context the first caller passed.
        return okuyucu ?: AracOkuyucu(context.applicationContext).also { okuyucu = it }
    }

    /**
     * Switches ambient lighting zone by zone. On each call, every zone's current level goes
     * through OrtamIsikKurali.hatirlanacak together with the stored kademe<zone>, and a non-null
     * answer is saved. Switching on then asks acmaKademesi for the level to write from that value.
     */
    private suspend fun ortamIsikKomutu(context: Context, acik: Boolean): Sonuc {
        val etkinlik = "ortamIsik"
        val tur = if (acik) 1 else 0
        val cihaz = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        val depo = context.getSharedPreferences("ortamIsik", Context.MODE_PRIVATE)
        var donus: String? = null
        var tamam = true
        val iz = StringBuilder()
        for (bolge in OrtamIsikKurali.BOLGELER) {
            val once = aygitOku(cihaz, "getIALBrightness", bolge)
            val hedef = OrtamIsikKurali.hatirlanacak(once, depo.getInt("kademe$bolge", 0))
            if (hedef != null) depo.edit().putInt("kademe$bolge", hedef).apply()
            val istenen = if (acik) OrtamIsikKurali.acmaKademesi(hedef) else 0
            // Zones that need no write record "yazilmadi". That text is neither "!"-prefixed nor a
            // negative number, so it never becomes donus.
            val r = if (OrtamIsikKurali.yazmaGerekir(acik, once)) aygitCagir(
                cihaz,
                "android.permission.BYDAUTO_SETTING_SET",
                "setIALBrightness",
                bolge,
                istenen,
                0
            ) else "yazilmadi"
            // Ilk reddedilen ya da negatif donen yanit saklanir.
            if (r.startsWith("!") || (r.toIntOrNull() ?: 0) < 0) {
                if (donus == null) donus = r
            }
            // 150 ms settle time before each zone's read-back.
            delay(150)
            val sonra = aygitOku(cihaz, "getIALBrightness", bolge)
            if (!OrtamIsikKurali.dogrulandi(acik, sonra)) tamam = false
            iz.append("b").append(bolge).append(" once=").append(once).append(" hedef=").append(istenen)
                .append(" donus=").append(r.take(30)).append(" sonra=").append(sonra).append("; ")
        }
        // When no failure reply was stored, the reply is "0" and the verdict rests on tamam. Every
        // zone verified gives basarili, any unverified zone gives dogrulanamadi, and a stored
        // failure reply gives basarisiz.
        val sonuc = v5Sonucu(donus ?: "0", tamam)
        ayarGunlugu(context, etkinlik, tur, iz.toString().trim(), sonuc)
        return sonuc
    }

    // "Grup.AD" bicimindeki adlar BYDAutoFeatureIds'in ic sinifindaki alani gosterir.
    private fun ozellikKimligi(ad: String, yukleyici: ClassLoader? = null): Int {
        // Example: "Setting.SET_LF_MEMORY_LOCATION_WAKE_SET" resolves to the field
        // SET_LF_MEMORY_LOCATION_WAKE_SET of BYDAutoFeatureIds$Setting.
        // "AC_AIR_CONDITION_WORK_MODE" has no dot and is looked up on BYDAutoFeatureIds itself. A
        // name with more than one dot uses the outer class and only its last part.
        val parcalar = ad.split('.')
        val anaAd = if (parcalar.size == 2) "\$" + parcalar[0] else ""
        val sinifAdi = "android.hardware.bydauto.BYDAutoFeatureIds" + anaAd
        // When a loader is given, the class is resolved and initialized through it, so the ids
        // come from the device's own copy of BYDAutoFeatureIds.
        val sinif = if (yukleyici == null) Class.forName(sinifAdi) else Class.forName(sinifAdi, true, yukleyici)
        return sinif.getField(parcalar.last()).getInt(null)
    }

    /**
     * AbsBYDAutoDevice.set'i yansima ile cagirir. Hata ya da bos yanit "!" ile
     * baslayan bir metin olarak doner.
     */
    private fun ozellikYaz(cihaz: Any?, izin: String, tur: Int, ozellikAdi: String, deger: Int): String {
        // Unlike aygitCagir, this helper reports a null reply as a failure rather than "0".
        return try {
            val featureId = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds").getField(ozellikAdi).getInt(null)
            val cls = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice")
            val m = cls.getDeclaredMethod("set", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).apply { isAccessible = true }
            BydBaglami.komutIzniyle(izin) { m.invoke(cihaz, tur, featureId, deger) }?.toString() ?: "!Bo\u015f yan\u0131t"
        } catch (throwable: Throwable) { val kok = AracOkuyucu.kokHata(throwable); "!${kok.javaClass.simpleName}: ${kok.message}" }
    }

    // Enerji geri kazanım (rejen) seviyesini ayarlayan ve sürüş destek komutlarını
    // araca yazan yordamlar; günlük kaydı ve yazım sonrası izleme ile birlikte.

    private val izlemeKapsami: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Tür başına çalışan izleme işi; yenisi başlarken eskisi iptal edilir.
    private val izlemeler = ConcurrentHashMap<String, Job>()

    /**
     * hedef is the raw value derived from the requested level and the current reading. Null means
     * no raw target could be derived, and the command is rejected with the rejen reading message.
     */
    private suspend fun rejenKomutu(context: Context, deger: Int): Sonuc {
        val cihaz = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        val once = aygitOku(cihaz, "getEnergyFeedback")
        val hedef = SurusAyariKurali.rejenHamHedef(deger, once)
            ?: return Sonuc("reddedildi", localize("surusAyar.rejenOkumaYok"))
        val donus = aygitCagir(cihaz, "android.permission.BYDAUTO_SETTING_SET", "setEnergyFeedback", hedef)
        // Aygıtın yeni değeri uygulaması için kısa bekleme
        delay(600)
        val sonra = aygitOku(cihaz, "getEnergyFeedback")
        // Verification maps the raw read-back back to a level with SurusAyariKurali.rejen and
        // compares it with the requested level, not with the raw target.
        val sonuc = ayarSonucu(donus, SurusAyariKurali.rejen(sonra?.toDouble()) == deger)
        ayarGunlugu(context, "rejenSeviye", deger, "hedef=$hedef once=$once sonra=$sonra donus=$donus", sonuc)
        return sonuc
    }

    /**
     * Starts one watcher per type for a freshly written driver-assist plan, replacing any watcher
     * already running for that type. Types that Izleme does not watch return without starting
     * anything.
     */
    private fun surusDestekIzle(context: Context, tur: String, deger: Int?, plan: SurusDestekKomutlari.Plan) {
        if (!SurusDestekKomutlari.Izleme.izlenir(tur)) {
            return
        }
        val applicationContext = context.applicationContext
        // The job is created lazily so that it is registered in izlemeler, with its completion
        // hook attached, before it can run or finish.
        val izleme = izlemeKapsami.launch(start = CoroutineStart.LAZY) {
            SurusDestekKomutlari.Izleme.izle(applicationContext, plan, tur, deger)
        }
        // put returns the job previously stored for the type, and that job is cancelled.
        izlemeler.put(tur, izleme)?.cancel()
        // The two-argument remove deletes the entry only while it still maps to this job, so a
        // replaced watcher that finishes late cannot remove its successor.
        izleme.invokeOnCompletion { izlemeler.remove(tur, izleme) }
        izleme.start()
    }

    private suspend fun surusDestekKomutu(context: Context, tur: String, deger: Int?): Sonuc {
        val planlar = SurusDestekKomutlari.planlar(tur, deger)
        if (planlar.isEmpty()) {
            return Sonuc("reddedildi", localize("ak.gecersizDeger"))
        }
        // Güç seviyesi 2-4 dışındaysa araç kapalı sayılır ve yazılmaz
        val guc = oku(context, "bodywork.getPowerLevel")
        // Only power levels 2.0, 3.0 and 4.0 allow a write. An unreadable level (null) is outside
        // the list and is rejected. This rejection goes to telemetry but is not written to gunluk.
        if (guc !in listOf(2.0, 3.0, 4.0)) {
            val sonuc = Sonuc("reddedildi", localize("adas.aracKapali"))
            RecognitionUploader.postEvent("komut.$tur", "komut", "bilgi", hash = "aracKapali", zarfMesaj = "guc=${guc?.toInt() ?: "-"}")
            return sonuc
        }
        // Default answer if no plan gets written. Each attempted plan replaces it.
        var sonuc = Sonuc("reddedildi", localize("adas.okunamadi"))
        var aygitYok = 0
        // Plans are tried in order. A plan whose device is missing is counted and skipped. A plan
        // whose hardware property differs from donanimVar is logged and skipped. The first write
        // whose reply is accepted starts the watcher and returns.
        for ((sira, plan) in planlar.withIndex()) {
            val cihaz = aygitAl(context, plan.sinif)
            if (cihaz == null) {
                aygitYok++
                continue
            }
            if (plan.donanim != null) {
                val donanim = ozellikOku(cihaz, plan.donanim)
                if (donanim != plan.donanimVar) {
                    ayarGunlugu(context, tur, deger, "donanim=${plan.donanim} desteklenmiyor yazilmadi", sonuc)
                    continue
                }
            }
            val once = destekOku(cihaz, plan)
            // Okunamayan plan yalnızca sonuncuysa yine de denenir
            if (SurusDestekKomutlari.okunabilir(plan, once) || sira >= planlar.lastIndex) {
                val donus = destekYaz(cihaz, plan)
                delay(600)
                val sonra = destekOku(cihaz, plan)
                sonuc = v5Sonucu(donus, SurusDestekKomutlari.dogrulandi(plan, sonra))
                ayarGunlugu(
                    context, tur, deger,
                    "yaz=${plan.yaz} hedef=${plan.ham} once=$once sonra=$sonra donus=$donus", sonuc
                )
                // A reply is accepted when it contains no "!" anywhere and is either non-numeric
                // or non-negative. A rejected reply keeps its sonuc and moves on to the next plan.
                if (!donus.contains('!')) {
                    val kod = donus.toIntOrNull()
                    if (kod == null || kod >= 0) {
                        surusDestekIzle(context, tur, deger, plan)
                        return sonuc
                    }
                }
                continue
            }
            ayarGunlugu(context, tur, deger, "oku=${plan.oku} once=$once yazilmadi", sonuc)
        }
        // Telemetry is sent only when every plan lacked its device. The result is then still the
        // default reddedildi.
        if (aygitYok == planlar.size) {
            RecognitionUploader.postEvent("komut.$tur", "komut", "bilgi", hash = "aygitYok")
        }
        return sonuc
    }

    /**
     * Sürüş modu komutu: plandaki yollar sırayla denenir, ilk başarılı yolda durulur.
     * Plan yoksa komut reddedilir.
     */
    private suspend fun surusModuKomutu(context: Context, tur: String): Sonuc {
        // Walks the plan's write routes in order until SurusModuYollari.basarili accepts a reply.
        // Even then the result is dogrulanamadi, because the mode is not compared with a target
        // here.
        val plan = SurusModuYollari.plan(tur) ?: return Sonuc("reddedildi", "ak.bilinmeyenKomut".localize())
        return try {
            // The energy device comes from its getInstance with a BydBaglami wrapper. A null
            // instance rejects the command.
            val energy = Class.forName("android.hardware.bydauto.energy.BYDAutoEnergyDevice")
            val device = energy.getMethod("getInstance", Context::class.java).invoke(null, BydBaglami(context))
                ?: return Sonuc("reddedildi", "ak.hata".localize())
            // The operation-mode constant is read from a static field named by the plan. A value
            // outside 1..4 is rejected before any write.
            val alan = energy.getField(plan.operasyonAlani).getInt(null)
            if (alan !in 1..4) return Sonuc("reddedildi", "ak.hata".localize())
            // The setting device may be null. Routes that need it then give null instead of
            // throwing.
            val setting = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")
            val once = aygitOku(device, "getOperationMode")
            val dokum = mutableListOf<String>()
            var uygulandi = false
            // Each route's reply, or "!" plus the exception class, is recorded in dokum as
            // name=value for the log.
            for (yol in plan.yollar) {
                val sonuc = runCatching {
                    when (yol) {
                        // Enerji aygıtında operasyon modu.
                        SurusModuYollari.Yol.Operasyon -> BydBaglami.komutIzniyle("android.permission.BYDAUTO_ENERGY_SET") { energy.getMethod("setOperationMode", Int::class.javaPrimitiveType).invoke(device, alan) }
                        // Ayar aygıtında sürüş ayarı.
                        SurusModuYollari.Yol.SurusAyari -> setting?.let { BydBaglami.komutIzniyle("android.permission.BYDAUTO_SETTING_SET") { it.javaClass.getMethod("setDriveConfig", Int::class.javaPrimitiveType).invoke(it, plan.surusAyari) } }
                        // Gizli üçlü set metodu; ilk bağımsız değişken 1023.
                        is SurusModuYollari.Yol.Ozellik -> setting?.let { hedef ->
                            val set = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice").getDeclaredMethod("set", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).apply { isAccessible = true }
                            BydBaglami.komutIzniyle("android.permission.BYDAUTO_SETTING_SET") { set.invoke(hedef, 1023, yol.kimlik, plan.ozellikDegeri) }
                        }
                    }
                }
                // getOrElse keeps the reply when the route did not throw, including null when the
                // setting device was missing.
                val deger = sonuc.getOrElse { "!${AracOkuyucu.kokHata(it).javaClass.simpleName}" }
                dokum += "${yol.ad}=$deger"
                if (SurusModuYollari.basarili(deger)) { uygulandi = true; break }
            }
            delay(600)
            val sonra = aygitOku(device, "getOperationMode")
            // The reading taken after the command is passed to SurusModuOkumasi only when some
            // route was accepted.
            if (uygulandi) SurusModuOkumasi.komutSonrasi(tur, sonra)
            val sonuc = if (uygulandi) Sonuc("dogrulanamadi", "v9.oto.modOnay".localize())
                        else Sonuc("basarisiz", "ak.hata".localize())
            ayarGunlugu(context, tur, null, "once=$once sonra=$sonra ${dokum.joinToString(" ")}", sonuc)
            sonuc
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general Exception handler. CancellationException
            // is itself an Exception, so without this clause a cancelled command would be logged
            // and reported as basarisiz.
            throw e
        } catch (e: Exception) {
            // The exception path logs with kaynak surusModuHata and only the root cause's class
            // name.
            gunluk(context, tur, null, "surusModuHata", "hata=${AracOkuyucu.kokHata(e).javaClass.simpleName}", "basarisiz")
            Sonuc("basarisiz", "ak.hata".localize())
        }
    }

    /**
     * Tavanı / perdeyi hareket ettirir; tamamlanmasını bekleyip sonucu doğrular.
     */
    private suspend fun tavanKomutu(
        context: Context, tur: String, deger: Int, kaynak: String
    ): Sonuc {
        // Sets the movement flag in the shared TavanKomutlari state. The branches below set it to
        // true before polling and back to false in finally, so it is cleared even after
        // cancellation or an exception.
        fun durumYaz(aktif: Boolean) {
            TavanKomutlari._durum.value = TavanKomutlari._durum.value.copy(hareket = aktif)
        }
        val o = aygitAl(context, "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
            ?: return Sonuc("reddedildi", localize("tv.okunamadi")).also {
                gunluk(context, tur, deger, kaynak, "aygitYok", it.durum)
            }
        val config = aygitOku(o, "getMoonRoofConfig")
        // Only an explicit false from varMi rejects. Null (configuration unknown) lets the command
        // proceed.
        if (TavanKomutlari.varMi(tur, config) == false) {
            val s = Sonuc(
                "reddedildi",
                localize(if (tur == "tavan") "tv.yok" else "tv.perdeYok")
            )
            ayarGunlugu(context, tur, deger, "config=$config yazilmadi", s); return s
        }
        val alan = TavanKomutlari.konumAlani(tur)
        val once = tavanKomutuKonum(o, alan)
        val donus = aygitCagir(o, "android.permission.BYDAUTO_BODYWORK_SET",
            TavanKomutlari.metot(tur), deger)
        // "!" içeren ya da negatif sayısal dönüş = ret → başarılı sayma.
        val donusSayi = donus.toIntOrNull()
        // Rejection uses contains("!"), so a "!" anywhere in the reply counts, as does a negative
        // numeric reply.
        if (donus.contains("!") || (donusSayi != null && donusSayi < 0)) {
            val sBasarisiz = Sonuc("basarisiz", localize("ak.hata"))
            ayarGunlugu(context, tur, deger, "config=$config once=$once donus=$donus", sBasarisiz)
            return sBasarisiz
        }
        // Value 4 checks that the position has stopped changing. Value 5 waits for the ventilation
        // range. Any other value waits until the target position is reported.
        val sonuc = if (deger == 4) {
            // DURDUR (4): konum iki örnekte aynı okunursa durmuş sayılır.
            delay(800L)
            val b1 = tavanKomutuKonum(o, alan)
            delay(600L)
            val b2 = tavanKomutuKonum(o, alan)
            // For example, two reads of 40 give basarili, 40 followed by 38 gives dogrulanamadi,
            // and a null first read is never taken as stopped.
            val dur = b1 != null && b1 == b2
            val okunan = b2?.toString() ?: "—"
            val sStop = Sonuc(if (dur) "basarili" else "dogrulanamadi",
                localize("tv.durduruldu", Pair("yuzde", okunan)))
            ayarGunlugu(context, tur, deger, "config=$config once=$once sonra=$b2 donus=$donus", sStop)
            sStop
        } else if (deger == 5) {
            // HAVALANDIR (5): ham konum havalandırma aralığına girene kadar (en çok 8 sn) bekle.
            durumYaz(true)
            try {
                val t0 = SystemClock.elapsedRealtime()
                var ham = tavanKomutuHam(o, alan)
                // Elapsed time is measured from t0, so the loop makes about 16 reads at 500 ms
                // before giving up.
                while (!TavanKomutlari.aralikta(ham) && SystemClock.elapsedRealtime() - t0 < 8000L) {
                    delay(500L)
                    ham = tavanKomutuHam(o, alan)
                }
                val ok = TavanKomutlari.aralikta(ham)
                // Raw values outside 0..100 are not shown as a percentage; the message uses "—"
                // instead.
                val okunan = ham?.takeIf { it in 0..100 }?.toString() ?: "—"
                val sH = Sonuc(if (ok) "basarili" else "dogrulanamadi",
                    localize("tv.konum", Pair("yuzde", okunan)))
                ayarGunlugu(context, tur, deger, "config=$config once=$once sonra=$ham donus=$donus", sH)
                sH
            } finally { durumYaz(false) }
        } else {
            // Diğer komutlar: hedef konuma ulaşılana kadar (en çok 25 sn) bekle.
            durumYaz(true)
            try {
                val t0 = SystemClock.elapsedRealtime()
                var okunan: Int? = once
                // Stops as soon as TavanKomutlari.hedefte accepts a reading. The final verdict
                // repeats hedefte on the last value read.
                while (SystemClock.elapsedRealtime() - t0 < 25_000L) {
                    delay(500L)
                    okunan = tavanKomutuKonum(o, alan)
                    if (TavanKomutlari.hedefte(deger, okunan)) break
                }
                val success = TavanKomutlari.hedefte(deger, okunan)
                val ok = if (success) "basarili" else "dogrulanamadi"
                val okunanText = okunan?.toString() ?: "—"
                val sEtki = Sonuc(ok, localize("tv.konum", Pair("yuzde", okunanText)))
                ayarGunlugu(context, tur, deger, "config=$config once=$once sonra=$okunan donus=$donus", sEtki)
                sEtki
            } finally { durumYaz(false) }
        }
        // Komut bittikten sonra güncel tavan durumunu oku; hata sonucu etkilemez.
        runCatching { tavanOku(context) }
        return sonuc
    }

    /** Ham konum değeri; aralık kontrolü için. */
    private fun tavanKomutuHam(o: Any, alan: Int): Int? =
        aygitOku(o, "getWindowOpenPercent", alan)

    /** Normalize edilmiş konum; hedef kontrolü ve mesajlar için. */
    private fun tavanKomutuKonum(o: Any, alan: Int): Int? =
        TavanKomutlari.konum(tavanKomutuHam(o, alan))

    // Yazar, ardından geri okuyarak değeri 3 sn'ye kadar 300 ms aralıklarla doğrular.
    private suspend fun v5Komutu(context: Context, tur: String, deger: Int?): Sonuc {
        // Invalid type and value pairs are rejected before any reading.
        if (!V5Komutlari.gecerli(tur, deger)) return Sonuc("reddedildi", localize("ak.gecersizDeger"))
        // Only commands that V5Komutlari flags need the gear and speed check. surusEngeli returns
        // a message key when they block the value.
        if (V5Komutlari.surusKorumasiGerekir(tur, deger)) {
            val vites = oku(context, "gearbox.getGearboxAutoModeType")?.toInt()
            V5Komutlari.surusEngeli(tur, vites, BagajKontrolu.hiz(context), deger)?.let { return Sonuc("reddedildi", localize(it)) }
        }
        // HUD and ambient light have their own helpers and skip the generic plan below.
        if (tur == "hud") {
            return hudKomutu(context, deger!!)
        }
        if (tur == "ortamIsik") {
            return ortamIsikKomutu(context, deger == 1)
        }
        val plani = V5Komutlari.yontemPlani(tur, deger)
            ?: return Sonuc("reddedildi", localize("ak.gecersizDeger"))
        val cihaz = aygitAl(context, plani.sinif) ?: return Sonuc("reddedildi", localize("ak.hata"))
        // okuArg and yazArg become int varargs, so the same reflection helpers serve methods with
        // any number of int parameters.
        val once = aygitOku(cihaz, plani.oku, *plani.okuArg.toIntArray())
        val donus = aygitCagir(cihaz, plani.izin, plani.yaz, *plani.yazArg.toIntArray())
        delay(600)
        var sonra = aygitOku(cihaz, plani.oku, *plani.okuArg.toIntArray())
        // gecenMs starts at 600 to count the first wait. Extra 300 ms polls happen only while the
        // reply is exactly "0" and the read-back does not yet match, up to 3000 ms, which allows
        // at most 8 more reads. A reply such as "1" or "!..." skips polling and is judged on the
        // first read.
        var gecenMs = 600L
        while (!V5Komutlari.geriOkumaUyuyor(plani, sonra) && donus.toIntOrNull() == 0 && gecenMs < 3_000) {
            delay(300)
            gecenMs += 300
            sonra = aygitOku(cihaz, plani.oku, *plani.okuArg.toIntArray())
        }
        // The optional physical reading goes only into the log.
        val fiziksel = plani.fizikselOku?.let { aygitOku(cihaz, it) }
        val sonuc = v5Sonucu(donus, V5Komutlari.geriOkumaUyuyor(plani, sonra))
        ayarGunlugu(context, tur, deger, "yaz=" + plani.yaz + plani.yazArg + " once=" + once + " sonra=" + sonra + " fiziksel=" + fiziksel + " donus=" + donus + " ms=" + gecenMs, sonuc)
        return sonuc
    }

    /**
     * Yerel "Aracı Bul": MCU hazırlanır ve paket, HVAC paketinin OEM kanalına setBuffer ile yazılır.
     * Korna ve ışık geri okunamadığından kabul edilen gönderim doğrulanamadı sayılır.
     */
    private suspend fun aracBulKomutu(context: Context, mod: Int?): Sonuc {
        // A null packet means the mode is invalid. Missing MCU access is rejected with ayrinti
        // erisimYok.
        val paket = YerelAracBulPaketi.olustur(mod) ?: return Sonuc("reddedildi", localize("ak.gecersizDeger"))
        val erisim = McuUyandirma.erisim(context) ?: return Sonuc("reddedildi", localize("ak.hata"), "erisimYok")
        val iz = ArrayList<String>()
        // McuUyandirma.hazirla appends its steps to iz and is given YerelKontrol.aracBulIzinli as
        // a condition. If it reports not ready, nothing is sent and the trace becomes ayrinti.
        if (!McuUyandirma.hazirla(erisim, iz) { YerelKontrol.aracBulIzinli() }.hazirMi) {
            return Sonuc("dogrulanamadi", localize("ak.okunamadi"), iz.joinToString(" "))
        }
        // The packet goes through setBuffer with fixed arguments and no permission wrapper. An
        // exception gives "!" plus its root class name.
        val donus = runCatching {
            erisim.auto.javaClass.getMethod(
                "setBuffer", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ByteArray::class.java,
            ).invoke(erisim.auto, 1034, -1442840572, paket).toString()
        }.getOrElse { "!" + AracOkuyucu.kokHata(it).javaClass.simpleName }
        // Passing false caps the outcome at dogrulanamadi. For example, "0" gives dogrulanamadi,
        // while "-1" or "!X" gives basarisiz.
        val sonuc = ayarSonucu(donus, false)
        ayarGunlugu(context, YerelAracBulPaketi.TUR, mod, "mod=$mod ${iz.joinToString(" ")} donus=$donus", sonuc)
        return sonuc
    }

    /**
     * Keeps ayarSonucu's verdict but swaps in the ak.dogrulandi or ak5.dogrulanamadi message and
     * drops ayrinti for those two outcomes. A basarisiz result keeps its ayrinti.
     */
    fun v5Sonucu(donus: String, dogrulandi: Boolean): Sonuc {
        val sonuc = ayarSonucu(donus, dogrulandi)
        return when (sonuc.durum) {
            "basarili" -> Sonuc("basarili", localize("ak.dogrulandi"))
            "dogrulanamadi" -> Sonuc("dogrulanamadi", localize("ak5.dogrulanamadi"))
            else -> sonuc
        }
    }

    private suspend fun wifiKomutu(context: Context, ac: Boolean, kaynak: String): Sonuc {
        val tur = if (ac) "wifiAc" else "wifiKapat"
        // A missing WifiManager makes acik() return null. The state is then unknown and the
        // command goes on to the helper.
        val manager = context.applicationContext.getSystemService(WifiManager::class.java)
        fun acik(): Boolean? = manager?.let { runCatching { it.isWifiEnabled }.getOrNull() }

        val once = acik()
        if (once == ac) {
            val sonuc = Sonuc("basarili", localize(if (ac) "ak8.wf.zatenAcik" else "ak8.wf.zatenKapali"))
            ayarGunlugu(context, tur, null, "once=" + once + " kaynak=" + kaynak, sonuc)
            return sonuc
        }
        if (!GaugeAssistController.helperStateFlow.value.connected) {
            val sonuc = Sonuc("reddedildi", localize("ak8.wf.yardimciYok"))
            ayarGunlugu(context, tur, null, "once=" + once + " yardimci=yok kaynak=" + kaynak, sonuc)
            return sonuc
        }
        // Yardımcıya komutu en fazla 10 kez, 300 ms arayla göndermeyi dener.
        var gonderildi = false
        // Each attempt rechecks the helper connection before writing into commandSlot. A refused
        // swap or a dropped connection waits 300 ms and retries, up to 10 attempts.
        for (deneme in 0 until 10) {
            if (GaugeAssistController.helperStateFlow.value.connected) {
                if (GaugeAssistController.commandSlot.swap("durum", if (ac) "wifiAc" else "wifiKapat")) {
                    gonderildi = true
                    break
                }
            }
            delay(300)
        }
        if (!gonderildi) {
            val sonuc = Sonuc("basarisiz", localize("ak8.wf.yardimciYok"))
            ayarGunlugu(context, tur, null, "once=" + once + " gonderilemedi kaynak=" + kaynak, sonuc)
            return sonuc
        }
        // The same 8 s verification with 500 ms reads as the Bluetooth and mobile data commands.
        val sonSure = SystemClock.elapsedRealtime() + 8_000
        var sonra = acik()
        while (sonra != ac && SystemClock.elapsedRealtime() < sonSure) {
            delay(500)
            sonra = acik()
        }
        val sonuc = if (sonra == ac) {
            Sonuc("basarili", localize(if (ac) "ak8.wf.acildi" else "ak8.wf.kapandi"))
        } else {
            Sonuc("dogrulanamadi", localize("ak8.wf.degismedi"))
        }
        ayarGunlugu(context, tur, null, "once=" + once + " sonra=" + sonra + " kaynak=" + kaynak, sonuc)
        return sonuc
    }

    private suspend fun yayaSesiKomutu(context: Context, tur: String, kaynak: String): Sonuc {
        val hedef = YayaSesiKurali.hedef(tur)
        val guc = oku(context, "bodywork.getPowerLevel")
        val cihaz = aygitAl(context, "android.hardware.bydauto.engine.BYDAutoEngineDevice")
        val once = cihaz?.let { aygitOku(it, "getEngineVoiceSimulatorState") }
        val ozellik = cihaz?.let {
            runCatching {
                it.javaClass.getMethod("hasFeature", String::class.java).invoke(it, "EngineVoiceSimulator")
            }.getOrNull()
        }
        val ayrinti = "guc=" + guc + " ozellik=" + ozellik + " once=" + once + " kaynak=" + kaynak
        // Power is checked before support, so a car that is off reports aracKapali even when the
        // device is missing.
        val engel = when {
            !YayaSesiKurali.gucUygun(guc) -> localize("ak8.ys.aracKapali")
            cihaz == null || !YayaSesiKurali.destekli(once) -> localize("ak8.ys.desteklenmiyor")
            else -> null
        }
        if (engel != null) {
            val sonuc = Sonuc("reddedildi", engel)
            ayarGunlugu(context, tur, null, ayrinti, sonuc)
            return sonuc
        }
        // A state that already matches returns basarili without writing.
        if (once != null && once == hedef) {
            val sonuc = Sonuc("basarili", localize(if (hedef == 1) "ak8.ys.zatenAcik" else "ak8.ys.zatenKapali"))
            ayarGunlugu(context, tur, null, ayrinti, sonuc)
            return sonuc
        }
        // cihaz cannot be null here, because a null device produced an engel above.
        val aygit = cihaz!!
        val donus = aygitCagir(aygit, "android.permission.BYDAUTO_ENGINE_SET", "setEngineVoiceSimulatorState", hedef)
        // sonucBekle with one matching read: the state is polled every 400 ms for up to 6 s.
        val sonuc = sonucBekle(context, donus) { aygitOku(aygit, "getEngineVoiceSimulatorState") == hedef }
        // The state is read once more for the log alone, so it can differ from what sonucBekle
        // saw.
        ayarGunlugu(context, tur, null, ayrinti + " donus=" + donus + " sonra=" + aygitOku(aygit, "getEngineVoiceSimulatorState"), sonuc)
        return sonuc
    }

    /**
     * Araca BYD aygıtları üzerinden gönderilen komutlar, klima okumaları ve komut günlüğü.
     */

    /** Doğrudan yolda uygulanabilen (değeri ve sonucu denetlenen) komut türleri. */
    val DOGRULANMIS: Set<String> get() = UYGULANABILIR

    /** [acOku] ile okunmasına izin verilen klima metotları. */
    internal val AC_OKUMALARI: Set<String> = setOf(
        "getAcStartState", "getAcCycleMode", "getAcCompressorMode", "getAcTemperatureControlMode",
        "getAcVentilationState", "getAcWindLevel", "getAcWindMode", "getAcWindModeNum",
        "getAutoCleanAirState", "getQuickCleanAirState", "getTemperatureUnit", "getTemprature",
        "getAcDefrostState",
    )

    /** Motor sesi benzeticisinin okunan durumu [mod] ile aynı mı. */
    private fun hareketSesiKomutuKosulu(cihaz: Any, mod: Int): Boolean {
        val durum = aygitOku(cihaz, "getEngineVoiceSimulatorState")
        return durum != null && durum == mod
    }

    /**
     * Yeniden başlatma: önce nöbet ve kayıt durdurulur, komut gönderilir; uygulama
     * 30 sn sonra hâlâ çalışıyorsa yeniden başlatma olmamış sayılır ve durdurulanlar geri açılır.
     */
    private suspend fun yenidenBaslatKomutu(context: Context, kaynak: String): Sonuc {
        // Combines gear mode, speed, helper connection and uptime into one blocking check. A
        // non-null message key stops the restart.
        fun denetim(context: Context): String? {
            val vites = oku(context, "gearbox.getGearboxAutoModeType")
            return YenidenBaslatmaKurali.engel(
                vites?.toInt(),
                BagajKontrolu.hiz(context),
                GaugeAssistController.helperStateFlow.value.connected,
                SystemClock.elapsedRealtime(),
            )
        }

        // Undoes the pause: clears NobetKamerasi.duraklatildi, and restarts recording only when
        // KayitKamerasi.servis is non-null.
        fun geriAc(context: Context) {
            NobetKamerasi.duraklatildi = false
            if (KayitKamerasi.servis != null) {
                KayitKamerasi.baslat(context.applicationContext)
            }
        }

        val tur = "yenidenBaslat"
        // The first check runs before any camera is stopped, so a blocked restart leaves the
        // cameras untouched.
        denetim(context)?.let { engel ->
            val sonuc = Sonuc("reddedildi", localize(engel))
            ayarGunlugu(context, tur, null, "engel=$engel kaynak=$kaynak", sonuc)
            return sonuc
        }
        // Both cameras are stopped with a 15000 ms limit each. Their results go into the log.
        val nobet = NobetKamerasi.durdur(15000L)
        val kayit = KayitKamerasi.durdur(15000L)
        // The conditions are checked again after the cameras stop. If a block now applies,
        // whatever was stopped is restarted.
        denetim(context)?.let { engel ->
            geriAc(context)
            val sonuc = Sonuc("reddedildi", localize(engel))
            ayarGunlugu(context, tur, null, "engel=$engel nobet=$nobet kayit=$kayit", sonuc)
            return sonuc
        }
        var gonderildi = false
        // Up to 10 tries, 300 ms apart. Each try needs a connected helper and an accepted swap
        // into commandSlot.
        for (i in 0 until 10) {
            if (GaugeAssistController.helperStateFlow.value.connected &&
                GaugeAssistController.commandSlot.swap("durum", "yenidenBaslat")
            ) {
                gonderildi = true
                break
            }
            delay(300L)
        }
        // The attempt is logged before the wait, so it is on record even if the process ends
        // during the restart.
        gunluk(
            context, tur, null, kaynak, "nobet=$nobet kayit=$kayit gonderildi=$gonderildi",
            if (gonderildi) "gonderildi" else "basarisiz",
        )
        if (gonderildi) {
            // If the app is still running 30 s after a delivered request, the restart is taken as
            // not having happened.
            delay(30000L)
        }
        // Cameras are resumed on every path that reaches this line, whether or not the request was
        // delivered.
        geriAc(context)
        // This point is reached only while the process is still alive, so the result here is
        // always basarisiz.
        val sonuc = Sonuc("basarisiz", localize("ak8.yb.olmadi"))
        ayarGunlugu(context, tur, null, "nobet=$nobet kayit=$kayit gonderildi=$gonderildi", sonuc)
        return sonuc
    }

    /** Klima aygıtında yazma komutu çağırır; sonucu metin olarak, hata olursa "!" ile başlayarak döner. */
    internal fun acCagir(context: Context, metot: String, vararg arg: Int): String =
        try {
            // On DiLink 5 the write is refused up front when the vehicle service is not bound, and
            // the reply then reads "!IllegalStateException: dl5AracServisiYok".
            val yukleyici = Dilink5Yukleyici
            if (yukleyici.dilink5Mi && !yukleyici.aracServisiBagliMi(context)) {
                throw IllegalStateException("dl5AracServisiYok")
            }
            // The AC device class is loaded through Dilink5Yukleyici.bydSinifi, and its
            // getInstance receives a BydBaglami wrapper around the context.
            val cihaz = yukleyici.bydSinifi(context, "android.hardware.bydauto.ac.BYDAutoAcDevice")
                .getMethod("getInstance", Context::class.java)
                .invoke(null, BydBaglami(context))
                ?: throw IllegalStateException("Klima aygıtı açılamadı")
            // Every argument is an int, so the method is looked up with one primitive int
            // parameter per argument. For example, setAcTemperature with four values needs an
            // (int, int, int, int) overload.
            val turler = Array<Class<*>>(arg.size) { Int::class.javaPrimitiveType!! }
            val method = cihaz.javaClass.getMethod(metot, *turler)
            // A null reply, as returned by a void method, becomes "0", which the verdict helpers
            // read as accepted.
            BydBaglami.komutIzniyle("android.permission.BYDAUTO_AC_SET") {
                method.invoke(cihaz, *arg.toTypedArray())
            }?.toString() ?: "0"
        } catch (t: Throwable) {
            val kok = AracOkuyucu.kokHata(t)
            "!" + kok.javaClass.simpleName + ": " + kok.message
        }

    /** Klimanın çalışma kipi (1..3); okunamazsa ya da aralık dışındaysa null. */
    fun acCalismaKipi(context: Context): Int? =
        runCatching {
            // Reads AC_AIR_CONDITION_WORK_MODE through the property getter. A reading outside
            // 1..3, or any failure, gives null.
            val cihaz = Dilink5Yukleyici.bydSinifi(context, "android.hardware.bydauto.ac.BYDAutoAcDevice")
                .getMethod("getInstance", Context::class.java)
                .invoke(null, BydBaglami(context))
            ozellikOku(cihaz!!, "AC_AIR_CONDITION_WORK_MODE")
        }.getOrNull()?.takeIf { it in 1..3 }

    /** İzin verilen bir klima okuma metodunu çağırır; sonuç Int değilse ya da hata olursa null. */
    fun acOku(context: Context, metot: String, vararg arg: Int): Int? =
        runCatching {
            // require throws for a name outside AC_OKUMALARI and runCatching turns that into null,
            // so unlisted methods are never called through acOku.
            require(metot in AC_OKUMALARI)
            val cihaz = Dilink5Yukleyici.bydSinifi(context, "android.hardware.bydauto.ac.BYDAutoAcDevice")
                .getMethod("getInstance", Context::class.java)
                .invoke(null, BydBaglami(context))
            val turler = Array<Class<*>>(arg.size) { Int::class.javaPrimitiveType!! }
            val method = cihaz!!.javaClass.getMethod(metot, *turler)
            // A non-Int return, null included, gives null through as?.
            method.invoke(cihaz, *arg.toTypedArray()) as? Int
        }.getOrNull()

    /**
     * Writes the local log entry with kaynak geriOkuma and sends a telemetry event. Only basarisiz
     * is sent with severity hata, and the detail text is cut to 110 characters.
     */
    internal fun ayarGunlugu(context: Context, tur: String, deger: Int?, ayrinti: String, sonuc: Sonuc) {
        gunluk(context, tur, deger, "geriOkuma", ayrinti, sonuc.durum)
        RecognitionUploader.postEvent("komut.$tur", "komut", if (sonuc.durum == "basarisiz") "hata" else "bilgi", hash = sonuc.durum, zarfMesaj = ayrinti.take(110))
    }

    /** Komutu deneme olarak çalıştırır; kilit ve klima süresi için öncesi/sonrası okumaları da raporlar. */
    suspend fun deneme(context: Context, tur: String, deger: Int?): Sonuc {
        // Trial entry point. It passes through the lock-climate gate but then calls calistir
        // directly, without komutKilidi, the consent check, or the platform and whitelist checks
        // of uygulaDogrudan.
        val uygulama = context.applicationContext
        kilitKlimaEngeli(uygulama, tur, deger, "deneme")?.let { return it }
        // kilitHam sends a raw lock value and reports the lock state before and after. basarili
        // here only means the send did not return "!".
        if (tur == "kilitHam" && deger != null) {
            val onceki = kilit(uygulama)
            val gonderim = gonderKilit(uygulama, deger)
            delay(3000L)
            // Two readings, taken 3 s and 3.5 s after sending, are reported as a list, for example
            // kilit 1→[2, 2].
            val sonraki = listOf(kilit(uygulama), run { delay(500L); kilit(uygulama) })
            val sonuc = Sonuc(
                if (gonderim.startsWith("!")) "basarisiz" else "basarili",
                "setDoorLock($deger)=$gonderim kilit $onceki→$sonraki",
            )
            gunluk(uygulama, tur, deger, "deneme", sonuc.mesaj, sonuc.durum)
            return sonuc
        }
        // klimaUzakSure sets the remote control time, starts the AC, and reports whether it is
        // running 5 s later. It is always reported as basarili.
        if (tur == "klimaUzakSure" && deger != null) {
            val sure = acCagir(uygulama, "setAcRemoteCtrlTime", deger)
            val baslat = acCagir(uygulama, "start", 0)
            delay(5000L)
            val klima = klimaAcikMi(uygulama)
            val sonuc = Sonuc("basarili", "setAcRemoteCtrlTime($deger)=$sure start=$baslat klima=$klima")
            gunluk(uygulama, tur, deger, "deneme", sonuc.mesaj, sonuc.durum)
            return sonuc
        }
        return calistir(uygulama, tur, deger, "deneme")
    }

    /** Güç düzeyi; yalnız 0..4 arası tam sayı okumalar geçerli sayılır. */
    internal fun gucOku(context: Context): Int? {
        // Non-integer and out-of-range readings are discarded. For example, 2.0 gives 2, 2.5 gives
        // null because 2.5 % 1.0 is 0.5, and 5.0 gives null.
        val t = oku(context, "bodywork.getPowerLevel") ?: return null
        return t.toInt().takeIf { t % 1.0 == 0.0 && it in 0..4 }
    }

    /** Komut kaydı: her komut günlük bir JSONL dosyasına tek satır olarak eklenir. */
    @Synchronized
    internal fun gunluk(context: Context, tur: String, deger: Int?, kaynak: String, mesaj: String, durum: String) {
        // Any I/O or JSON error is swallowed, so logging never breaks a command. @Synchronized
        // keeps concurrent appends within this process from interleaving.
        runCatching {
            // Falls back to internal storage when external files are unavailable.
            val klasor = File(context.getExternalFilesDir(null) ?: context.filesDir, "komutlar")
            klasor.mkdirs()
            // One file per day, named komut-yyyyMMdd.jsonl from the date in the device's default
            // time zone.
            val ad = "komut-" + SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date()) + ".jsonl"
            // The category comes from the first matching rule, and the substring tests are
            // case-sensitive. For example, kilitle contains kilit and becomes KILIT, but
            // merkeziKilitKapat does not contain it and falls through to the later rules.
            // camlariKapat becomes CAM and bagajAc becomes BAGAJ.
            val parca = when {
                "kilit" in tur || tur == "kilidiAc" -> "KILIT"
                "cam" in tur -> "CAM"
                "bagaj" in tur -> "BAGAJ"
                "nobet" in tur -> "NOBET"
                tur == "yenidenBaslat" || tur == "aracCalistir" || tur == "aracDurdur" ||
                    tur in WifiKurali.TURLER || tur in MobilVeriKurali.TURLER ||
                    tur in BluetoothKurali.TURLER -> "SISTEM"
                V5Komutlari.turMu(tur) || tur in YayaSesiKurali.TURLER -> "AYAR"
                else -> "KLIMA"
            }
            // A null value is written as JSON null, so every line has the same keys.
            val satir = JSONObject()
                .put("t", System.currentTimeMillis())
                .put("parca", parca)
                .put("tur", tur)
                .put("deger", deger ?: JSONObject.NULL)
                .put("kaynak", kaynak)
                .put("durum", durum)
                .put("mesaj", mesaj)
            // appendText opens and closes the file on each call, adding one line per entry.
            File(klasor, ad).appendText("$satir\n", Charsets.UTF_8)
        }
    }

    @Volatile
    private var isiPompasiOnbellek: Boolean? = null

    /** CAN-FD araçta klima kompresörlü ısıtma görünürse ısı pompası var sayılır; sonuç önbelleğe alınır. */
    fun isiPompasiMi(context: Context): Boolean {
        // The cached value short-circuits every later call, whether it is true or false.
        isiPompasiOnbellek?.let { return it }
        val sonuc = runCatching {
            val canFd = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds").getField("isCanFD")
                .getBoolean(null)
            val tablo = Class.forName("android.provider.CarSettings\$UserTableData")
            // The three-argument getSystemInt with default 0 is tried first. If it throws, the
            // two-argument overload is used.
            val gorunur = runCatching {
                tablo.getMethod("getSystemInt", ContentResolver::class.java, String::class.java, Int::class.javaPrimitiveType)
                    .invoke(null, context.contentResolver, "ac_compress_heating_visible", 0) as Int
            }.getOrElse {
                tablo.getMethod("getSystemInt", ContentResolver::class.java, String::class.java)
                    .invoke(null, context.contentResolver, "ac_compress_heating_visible") as Int
            }
            canFd && gorunur == 1
        }.getOrDefault(false)
        // A failure in any lookup gives false, and that false is cached like a real answer for the
        // rest of the process.
        isiPompasiOnbellek = sonuc
        return sonuc
    }

    /** Sol ön kapı kilit durumu; yalnız 1 ve 2 geçerli okuma sayılır. */
    fun kilit(context: Context): Int? = oku(context, "ota.getLFDoorLockState")
        ?.toInt()?.takeIf { it == 1 || it == 2 }

    /**
     * Example: kaynak otomasyon with kilitle waits 30 s. With merkeziKilitKapat, which is in
     * MERKEZI_KILIT, it waits 0 ms, as does every source other than otomasyon.
     */
    internal fun kilitBeklemeMs(kaynak: String, tur: String?): Long = if (kaynak == "otomasyon" && tur !in MERKEZI_KILIT) 30_000L else 0L

    /** Önce ac servisi, okunamazsa D5 klima sınıfı denenir. */
    fun klimaAcikMi(context: Context): Boolean? {
        // The AC service metric is tried first and a null falls back to the DiLink 5 read. Any
        // value of 1.0 or more means the AC is running.
        val deger = oku(context, "ac.getAcStartState") ?: d5Klima(context, "getAcStartState")
        return deger?.let { it >= 1.0 }
    }

    /**
     * Unlike klimaAcikMi, the DiLink 5 read comes first here and the service metric is the
     * fallback.
     */
    fun klimaFani(context: Context): Int? = (d5Klima(context, "getAcWindLevel")
        ?: oku(context, "ac.getAcWindLevel"))?.toInt()

    /**
     * Zone 1 temperature. The DiLink 5 fallback converts its raw value to °C.
     */
    fun klimaSicakligi(context: Context): Double? =
        oku(context, "ac.getTemprature(1)") ?: d5Klima(context, "getTemprature", 1)

    /** Koltuğun anlık konumunu verilen yuvaya kaydeder. */
    fun koltukKonumKaydet(context: Context, yuva: Int): Sonuc {
        // Slot and platform checks come before any reading, so an invalid slot returns without a
        // log entry.
        if (yuva !in KoltukKonumuKurali.YUVALAR) return Sonuc("reddedildi", metin("kko.yuvaYok"))
        Dilink5Komutlari.platformEngeli("koltukKonum")?.let { return Sonuc("reddedildi", it) }
        val anlik = koltukKonumuOku(context)
        // When KoltukKonumuKurali.kayit returns null, nothing is stored and the result is
        // basarisiz.
        val kayit = KoltukKonumuKurali.kayit(anlik)
        val sonuc = if (kayit == null) {
            Sonuc("basarisiz", metin("kko.okunamadi"))
        } else {
            KoltukKonumlari.kaydet(context, yuva, kayit)
            Sonuc("basarili", localize("kko.kaydedildi", "n" to yuva))
        }
        // The log shows the number of valid axes over all axes, for example okunan=5/7.
        ayarGunlugu(context, "koltukKonumKaydet", yuva, "yuva=$yuva okunan=${anlik.count { KoltukKonumuKurali.gecerli(it.value) }}/${anlik.size} ${KoltukKonumuKurali.ozet(anlik)}", sonuc)
        return sonuc
    }

    /** Koltuk eksenlerini okur (null = okunamadı). */
    fun koltukKonumuOku(context: Context): Map<String, Double?> {
        // A missing bodywork device and a missing get(int[], Class) method both give an empty map.
        val cihaz = aygitAl(context.applicationContext, "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice") ?: return emptyMap()
        val get2Dbl = runCatching { cihaz.javaClass.getMethod("get", IntArray::class.java, Class::class.java) }.getOrNull() ?: return emptyMap()
        // Each axis is read on its own. A failing axis maps to null while the others keep their
        // values.
        return KoltukKonumuKurali.EKSENLER.associate { eksen ->
            eksen.ad to runCatching {
                // The reply object's public doubleValue field carries the reading.
                val r = get2Dbl.invoke(cihaz, intArrayOf(ozellikKimligi(eksen.okuma)), java.lang.Double.TYPE)
                r!!.javaClass.getField("doubleValue").getDouble(r)
            }.getOrNull()
        }
    }

    /** Koltuk ısıtma/havalandırma ve direksiyon ısıtma durumlarını okur. */
    fun konforOku(context: Context, metot: String, vararg arg: Int): Int? = runCatching {
        // require rejects any other method name, and runCatching turns that failure into null.
        require(metot in listOf("getSeatHeatingState", "getSeatVentilatingState", "getSteeringWheelHeatingState"))
        aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")?.let { aygitOku(it, metot, *arg) }
    }.getOrNull()

    internal fun metin(anahtar: String, vararg degerler: Pair<Any?, Any?>): String
        = localize(anahtar, *degerler)

    /** Özelliği cihazın kendi sınıf yükleyicisinden çözülen kimlikle okur. */
    internal fun ozellikOku(cihaz: Any, ozellikAdi: String): Int? = runCatching {
        // The feature id is resolved through the device's own class loader, and the int value is
        // taken from the reply through AracOkuyucu.intAlani.
        val kimlik = ozellikKimligi(ozellikAdi, cihaz.javaClass.classLoader)
        val get = cihaz.javaClass.getMethod("get", IntArray::class.java, Class::class.java)
        val sonuc = get.invoke(cihaz, intArrayOf(kimlik), Integer.TYPE)
        AracOkuyucu.intAlani(sonuc!!.javaClass).getInt(sonuc)
    }.getOrNull()

    /** SOC koruma kodu: 2=açık, 1=kapalı, diğerleri=null. */
    internal fun socKorumaAcikMi(kod: Int?): Boolean? = when (kod) {
        // Example: 2 gives true, 1 gives false, and 0 or null gives null, so an unknown reading
        // never equals an expected true or false.
        2 -> true; 1 -> false; else -> null
    }

    /**
     * Turns a write reply into a Sonuc by polling ekAksiyon. A reply containing "!" anywhere fails
     * at once, with ayrinti set to the reply minus its first character. A negative number also
     * fails at once. Otherwise the check runs every 400 ms for up to 6 s.
     */
    internal suspend fun sonucBekle(
        context: Context,
        donus: String,
        ardisik: Int = 1,
        ekAksiyon: () -> Any?
    ): Sonuc {
        if ("!" in donus) return Sonuc("basarisiz", metin("ak.hata"), donus.drop(1))
        donus.toLongOrNull()?.takeIf { it < 0 }?.let { return Sonuc("basarisiz", metin("ak.hata"), "donus=$donus") }
        val baslangic = SystemClock.elapsedRealtime()
        var sayac = 0
        // 6 sn boyunca 400 ms arayla yoklar; art arda `ardisik` kez doğru okunursa doğrulanmış sayılır.
        while (SystemClock.elapsedRealtime() - baslangic < 6_000L) {
            delay(400)
            // Only a Boolean true counts; any other return resets the run. With ardisik 2, the
            // sequence true, false, true, true succeeds at the fourth poll, about 1.6 s in.
            sayac = if (ekAksiyon() == true) sayac + 1 else 0
            if (sayac >= ardisik) return Sonuc("basarili", metin("ak.dogrulandi"))
        }
        // After about 15 polls without enough consecutive matches the result is dogrulanamadi,
        // with the reply kept as ayrinti.
        return Sonuc("dogrulanamadi", metin("ak.okunamadi"), "donus=$donus")
    }

    /** Sürüş ayarı durumu; güç kapalıyken rejen okunmaz. */
    fun surusAyariDurumu(context: Context): Pair<Boolean, Int?> = with(SurusAyariKurali) {
        // The regen level is read only while SurusAyariKurali.acik accepts the power level;
        // otherwise the second value is null.
        val acik = acik(oku(context, "bodywork.getPowerLevel"))
        acik to if (acik) rejen(oku(context, "setting.getEnergyFeedback")) else null
    }

    internal fun surusModuKatalog(context: Context): Int? = SurusModuOkumasi.tazele(context)

    /** Sürüş modunu belirlemekte kullanılan ham kaynak okumaları. */
    internal fun surusModuKaynaklari(context: Context) = SurusModuEslemesi.Kaynaklar(
        oku(context, "energy.getOperationMode")?.toInt(),
        oku(context, "instrument.getECOIndicatorState")?.toInt(),
        oku(context, "instrument.get2in1FaultNormalIndicator")?.toInt(),
        oku(context, "instrument.getSportIndicatorState")?.toInt(),
        oku(context, "energy.getRoadSurfaceMode")?.toInt(),
        SurusModuCan.hamDeger()
    )

    /** Tavan yapılandırmasını ve açıklık yüzdelerini okuyup tavan durumunu günceller. */
    fun tavanOku(context: Context): TavanKomutlari.Durum {
        // Copies the shared roof state with the configuration and the normalized
        // getWindowOpenPercent readings for arguments 5 and 6, then stores the copy back into
        // _durum. A missing device puts null into all three.
        val cihaz = aygitAl(context.applicationContext, "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
        return TavanKomutlari._durum.value.copy(
            cihaz?.let { aygitOku(it, "getMoonRoofConfig") },
            cihaz?.let { TavanKomutlari.konum(aygitOku(it, "getWindowOpenPercent", 5)) },
            cihaz?.let { TavanKomutlari.konum(aygitOku(it, "getWindowOpenPercent", 6)) }
        ).also { TavanKomutlari._durum.value = it }
    }

    /**
     * Forwards the request to YerelKontrol.uygula with the application context.
     */
    suspend fun uygula(context: Context, tur: String, deger: Int?, kaynak: String) =
        YerelKontrol.uygula(context.applicationContext, tur, deger, kaynak)

    // Runs vehicle commands under a lock, checks platform and safety rules,
    // and reads the remote screen state.

    data class Sonuc(val durum: String, val mesaj: String = "", val ayrinti: String? = null)

    /**
     * Allowed gap between the requested and the read window percentage. For example, a target of
     * 50 verifies with a read of 47 but not with 46.
     */
    private const val YUZDE_TOLERANS = 3

    /**
     * Whitelist checked by uygulaDogrudan on the path outside dilink5 and exposed through
     * DOGRULANMIS. A type missing from it is rejected as unknown there before any device access.
     */
    private val UYGULANABILIR = setOf(
        "klimaKapat", "klimaSogutma", "klimaIsitma",
        "klimaHizAzalt", "klimaHizArtir", "klimaGirisKaynaklariAc",
        "sicakOn", "sicakOff", "camPenceresiAc",
        "penceraHavalandir", "pencereDurdur",
        "climateAra3", "climateAra2", "climateAra1", "climateAra0", "avmAc", "avmKapat",
        "ayakHavalandirma", "ayakIsitma", "camlariKapat", "camlariHavalandir",
        "camlariNemAl", "camlariDurdur",
        "wiper1", "wiper2", "wiper3", "wiperSureli", "wiperOtomatik",
        "wiperYikamaSol", "wiperYikamaSag"
    ) + TavanKomutlari.TURLER + CAM_YUZDE.keys +
        // calistir'in yürüttüğü türler de doğrudan yolda uygulanabilir.
        KilitKlimaKurali.TURLER + V5Komutlari.TURLER + SurusDestekKomutlari.TURLER + SurusAyariKurali.turlar +
        WifiKurali.TURLER + MobilVeriKurali.TURLER + BluetoothKurali.TURLER + YayaSesiKurali.TURLER +
        Pm25Kurali.TURLER + setOf(
            "bagajAc", "bagajKapat", "frenHissi", "direksiyonHissi", "gucModu", "bataryaKoru",
            "koltukHafiza", "hesapPozisyonu", "koltukKonum", "ekranDondur", "yenidenBaslat",
            YerelAracBulPaketi.TUR,
        )

    /**
     * Main entry point for a single command, and the order of checks matters. It runs consent, the
     * lock-climate gate, the DiLink 5 lock rejection, platform routing, then the whitelist and
     * value checks. After that, window and roof stop requests run without the lock, and everything
     * else runs calistir under komutKilidi.
     */
    internal suspend fun uygulaDogrudan(
        context: Context, tur: String, deger: Int?, kaynak: String
    ): Sonuc {
        // Stop and off commands are allowed before consent has been accepted.
        if (tur !in setOf("klimaKapat", "camlariDurdur", "bagajDurdur", "otomasyonDurdur")
            && !SafeUsageConsent.isAccepted(context)
        ) {
            // This rejection message is a fixed Turkish string, not a localized key.
            val red = Sonuc("reddedildi", "Güvenli kullanım koşullarını kurulum ekranından kabul edin.")
            gunluk(context, tur, deger, kaynak, red.mesaj, red.durum)
            return red
        }
        val uygulama = context.applicationContext
        kilitKlimaEngeli(uygulama, tur, deger, kaynak)?.let { return it }
        dl5KapaliKilitReddi(uygulama, tur, deger, kaynak)?.let { return it }
        // DiLink 5'te yardımcı komutlar dışındaki komutlar ayrı yoldan çalışır.
        if (YetenekDeposu.guncel.platform == Platform.DILINK5 &&
            !(Dilink5Yukleyici.yardimciKomutuMu && tur in Dilink5Yukleyici.YARDIMCI_KOMUTLARI)
        ) {
            // On DiLink 5, every type except helper-routed ones takes the dilink5 path, which does
            // its own locking.
            return dilink5(uygulama, tur, deger, kaynak)
        }
        // Outside DiLink 5, only DiLink 3 continues, plus helper types on any platform.
        if (YetenekDeposu.guncel.platform != Platform.DILINK3 &&
            !(Dilink5Yukleyici.yardimciKomutuMu && tur in Dilink5Yukleyici.YARDIMCI_KOMUTLARI)
        ) {
            val sonuc = Sonuc("reddedildi", localize("ak.platformYok"))
            gunluk(uygulama, tur, deger, kaynak, "engellendi", sonuc.durum)
            return sonuc
        }
        // An unknown type and an invalid value get different messages; both are logged with
        // engellendi.
        if (tur !in UYGULANABILIR || !KomutDegerleri.gecerli(tur, deger)) {
            val sonuc = Sonuc(
                "reddedildi",
                localize(if (tur !in UYGULANABILIR) "ak.bilinmeyenKomut" else "ak.gecersizDeger")
            )
            gunluk(uygulama, tur, deger, kaynak, "engellendi", sonuc.durum)
            return sonuc
        }

        // Window stop and single-window percentages run without komutKilidi, so they can act while
        // another command holds it.
        if (tur == "camlariDurdur" || tur in CAM_YUZDE) {
            val sonuc = if (tur == "camlariDurdur") {
                CamKontrolu.durdur(uygulama)
                Sonuc("dogrulanamadi", localize("cam.durdurGonderildi"))
            } else {
                val cam = CAM_YUZDE.getValue(tur)
                // baslat returns the movement job, or null; null is rejected with the DiLink 5
                // warning.
                val job = CamKontrolu.baslat(uygulama, cam, deger!!)
                if (job == null) Sonuc("reddedildi", localize("dl5.uyari"))
                else try {
                    job.join()
                    val okunan = CamKontrolu.yuzde(uygulama, cam)
                    // Success needs a job that was not cancelled and a read percentage within
                    // YUZDE_TOLERANS of the target.
                    val durum = if (!job.isCancelled && okunan != null &&
                        kotlin.math.abs(okunan - deger) <= YUZDE_TOLERANS
                    ) "basarili" else "dogrulanamadi"
                    Sonuc(durum, CamHareketIzleyici.sonuc(cam.ad, deger, okunan))
                } catch (e: kotlinx.coroutines.CancellationException) {
                    // İptalde cam hareketini durdur.
                    CamKontrolu.durdur(uygulama, cam)
                    throw e
                }
            }
            gunluk(uygulama, tur, deger, kaynak, sonuc.mesaj, sonuc.durum)
            return sonuc
        }

        // Tavanda deger=4 ayrı akışla işlenir.
        if (tur in TavanKomutlari.TURLER && deger != null && deger == 4)
            // Roof stop (value 4) also skips the lock, so it can interrupt a roof movement that
            // holds komutKilidi.
            return tavanKomutu(uygulama, tur, deger, kaynak)

        // A busy lock is not written to gunluk, and telemetry is sent only for automation
        // requests.
        if (!kilitAl(kaynak, tur)) {
            val sonuc = Sonuc("reddedildi", localize("cb.mesgul"))
            if (kaynak == "otomasyon") RecognitionUploader.postEvent("komut." + tur, "komut", "bilgi", hash = "mesgul", pin = 60000L)
            return sonuc
        }
        try {
            // The lock is held for the whole of calistir and released in finally, also after
            // cancellation or an exception.
            return calistir(uygulama, tur, deger, kaynak)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // On cancellation, moving windows or the trunk are told to stop before the
            // cancellation is logged and rethrown.
            if (tur == "camlariKapat" || tur == "camlariHavalandir")
                CamKontrolu.durdur(uygulama)
            if (tur == "bagajAc" || tur == "bagajKapat")
                BagajKontrolu.durdur(uygulama)
            gunluk(uygulama, tur, deger, kaynak, "iptal", "iptal")
            throw e
        } finally { komutKilidi.unlock() }
    }

    /** Uzak ekran için vites modu, hız ve güç seviyesini okur. */
    internal fun uzakEkranSurusu(context: Context): UzakEkranSurusu = UzakEkranSurusu(
        oku(context, "gearbox.getGearboxAutoModeType")?.toInt(),
        BagajKontrolu.hiz(context),
        oku(context, "bodywork.getPowerLevel")
    )

    /** Uzak ekran sürüş özeti: y = vites modu, speed = hız, x = güç seviyesi. */
    data class UzakEkranSurusu(val y: Int?, val speed: Double?, val x: Double?)

    // ─── Aygıt yansıma yardımcıları ───

    /** BYD aygıt örneği (getInstance(BydBaglami)); sınıf yoksa ya da hata olursa null. */
    internal fun aygitAl(context: Context, sinif: String): Any? = runCatching {
        // Returns the device singleton from getInstance, loading the class through
        // Dilink5Yukleyici. Any failure, including a missing class, gives null.
        Dilink5Yukleyici.bydSinifi(context, sinif).getMethod("getInstance", Context::class.java)
            .invoke(null, BydBaglami(context))
    }.getOrNull()

    /** int argümanlı okuma metodunu çağırır; sayı değilse ya da hata olursa null. */
    internal fun aygitOku(cihaz: Any, metot: String, vararg arg: Int): Int? = runCatching {
        // Looks up the method with one int parameter per argument. A Number reply is truncated to
        // Int; anything else, or an exception, gives null.
        val turler = Array<Class<*>>(arg.size) { Int::class.javaPrimitiveType!! }
        (cihaz.javaClass.getMethod(metot, *turler).invoke(cihaz, *arg.toTypedArray()) as? Number)?.toInt()
    }.getOrNull()

    /** Yazma metodunu izinle çağırır; dönüş metin olarak, hata "!" ile başlayarak döner. */
    internal fun aygitCagir(cihaz: Any, izin: String, metot: String, vararg arg: Int): String = try {
        val turler = Array<Class<*>>(arg.size) { Int::class.javaPrimitiveType!! }
        val method = cihaz.javaClass.getMethod(metot, *turler)
        // A null reply is reported as "0", so void setters count as accepted.
        BydBaglami.komutIzniyle(izin) { method.invoke(cihaz, *arg.toTypedArray()) }?.toString() ?: "0"
    } catch (t: Throwable) {
        val kok = AracOkuyucu.kokHata(t)
        "!" + kok.javaClass.simpleName + ": " + kok.message
    }

    /** Yazma dönüşü ve geri okuma doğrulamasından sonuç: "!" ya da negatif kod başarısızdır. */
    internal fun ayarSonucu(donus: String, dogrulandi: Boolean): Sonuc = when {
        // Examples: "!SecurityException: x" gives basarisiz with ayrinti "SecurityException: x",
        // and "-2" gives basarisiz. "0" gives basarili with a matching read-back and dogrulanamadi
        // without one. A non-numeric reply such as "true" counts as 0.
        donus.startsWith("!") -> Sonuc("basarisiz", metin("ak.hata"), donus.drop(1))
        (donus.toLongOrNull() ?: 0L) < 0L -> Sonuc("basarisiz", metin("ak.hata"), "donus=$donus")
        dogrulandi -> Sonuc("basarili", metin("ak.dogrulandi"))
        else -> Sonuc("dogrulanamadi", metin("ak.okunamadi"), "donus=$donus")
    }

    /** Sürüş destek planının okuması: "@" ile başlayan ad özellik kimliğidir, diğeri metot. */
    internal fun destekOku(cihaz: Any, plan: SurusDestekKomutlari.Plan): Int? =
        if (plan.oku.startsWith("@")) ozellikOku(cihaz, plan.oku.drop(1)) else aygitOku(cihaz, plan.oku)

    /** Sürüş destek planının yazması; özellik adında aygıtın kendi türüyle gizli set kullanılır. */
    internal fun destekYaz(cihaz: Any, plan: SurusDestekKomutlari.Plan): String {
        // Names without "@" are plain setter methods. With "@", the rest of the name is a feature
        // id written through the hidden set, whose first argument is the device's own type.
        if (!plan.yaz.startsWith("@")) return aygitCagir(cihaz, plan.izin, plan.yaz, plan.ham)
        return try {
            val yukleyici = cihaz.javaClass.classLoader
            val kimlik = ozellikKimligi(plan.yaz.drop(1), yukleyici)
            var sinif: Class<*>? = cihaz.javaClass
            var tipMetodu: Method? = null
            // getDevicetype may be declared on a superclass, so the search walks up the hierarchy
            // until it finds a no-argument method with that name.
            while (sinif != null && tipMetodu == null) {
                tipMetodu = sinif.declaredMethods.firstOrNull { it.name == "getDevicetype" && it.parameterTypes.isEmpty() }
                sinif = sinif.superclass
            }
            val tip = (tipMetodu ?: throw NoSuchMethodException("getDevicetype")).apply { isAccessible = true }
                .invoke(cihaz) as Int
            // AbsBYDAutoDevice is loaded through the device's own loader, so the set method
            // belongs to the same class the device extends.
            val set = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice", true, yukleyici)
                .getDeclaredMethod("set", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                .apply { isAccessible = true }
            // A null reply is treated as a failure here.
            BydBaglami.komutIzniyle(plan.izin) { set.invoke(cihaz, tip, kimlik, plan.ham) }?.toString() ?: "!Boş yanıt"
        } catch (t: Throwable) {
            val kok = AracOkuyucu.kokHata(t)
            "!" + kok.javaClass.simpleName + ": " + kok.message
        }
    }

    /** DiLink 5'te klima okuması (aynı izinli ac metotları); sıcaklık °C'ye çevrilir. */
    private fun d5Klima(context: Context, metot: String, vararg arg: Int): Double? {
        // Returns null at once outside DiLink 5, leaving the callers' other source to decide the
        // value.
        if (!Dilink5Yukleyici.dilink5Mi) return null
        val ham = acOku(context, metot, *arg) ?: return null
        return if (metot == "getTemprature") VeriKurallari.klimaSicakligi(ham) else ham.toDouble()
    }

    // ─── calistir'in alt komutları ───

    /**
     * Toplu cam: konumlar önce okunur (okunamayan varsa gönderilmez); her cam CamKontrolu
     * sırasıyla sürülür, bitince konumlar yeniden okunup doğrulanır.
     */
    private suspend fun camKomutu(
        context: Context, havalandir: Boolean, camlar: List<CamKontrolu.Cam> = CamKontrolu.Cam.entries,
    ): Sonuc {
        // Summary of each window's short name and percentage, with "?" for a window that cannot be
        // read.
        fun ozet(m: Map<CamKontrolu.Cam, Int?>) = m.entries.joinToString(" ") { (cam, yuzde) -> cam.kisa + (yuzde ?: "?") }
        val tur = if (havalandir) "camlariHavalandir" else "camlariKapat"
        // Positions are read for the listed windows before anything moves.
        val once = camlar.associateWith { CamKontrolu.yuzde(context, it) }
        val sonuc = when {
            // A single unreadable window blocks the whole command before any window moves.
            once.values.any { it == null } -> Sonuc("reddedildi", metin("ak.camOkunamadi"))
            // Closing is skipped when every window already reads 0. Ventilating has no such
            // shortcut.
            !havalandir && once.values.all { it == 0 } -> Sonuc("basarili", metin("ak.camlarZatenKapali"))
            else -> {
                // Every window's job is started before the first join, each with target 0 and the
                // ventilation flag.
                val isler = camlar.map { CamKontrolu.baslat(context, it, 0, havalandir) }
                if (isler.any { it == null }) Sonuc("reddedildi", metin("dl5.uyari"))
                else {
                    // join waits for each movement job in turn, and positions are read again only
                    // after all have finished.
                    isler.forEach { it!!.join() }
                    val son = camlar.associateWith { CamKontrolu.yuzde(context, it) }
                    when {
                        !havalandir && son.values.all { it == 0 } -> Sonuc("basarili", metin("ak.camlarKapandi"))
                        // Ventilation verifies when every window reads above 0, and closing when
                        // every window reads 0. Anything else is dogrulanamadi, with the summary
                        // as ayrinti.
                        havalandir && son.values.all { it != null && it > 0 } ->
                            Sonuc("basarili", metin("ak.camlarAralik", "ozet" to ozet(son)))
                        else -> Sonuc("dogrulanamadi", metin("ak.okunamadi"), ozet(son))
                    }
                }
            }
        }
        // The log records the positions before the command. The positions after it appear only in
        // the message or ayrinti.
        ayarGunlugu(context, tur, null, "once=" + ozet(once), sonuc)
        return sonuc
    }

    /** Bagaj: gövde yöneticisinin bagaj yolu (DiLink 5 TS); yoksa o yol reddeder. */
    private suspend fun bagajKomutu(context: Context, ac: Boolean): Sonuc =
        Dilink5Komutlari.govdeKomutu(context, if (ac) "bagajAc" else "bagajKapat", null)

    /**
     * Batarya koruma (SAVE) anahtarı: 0 kapatır, 15..70 açar; anahtar geri okunarak doğrulanır.
     * Hedef yüzdeyi yazan bir ayarlayıcı bilinmediğinden yalnız anahtar yazılır.
     */
    private suspend fun bataryaKoruKomutu(context: Context, deger: Int): Sonuc {
        // A missing charging device is rejected before any write.
        val cihaz = aygitAl(context, "android.hardware.bydauto.charging.BYDAutoChargingDevice")
            ?: return Sonuc("reddedildi", metin("ak.hata"))
        // Value 0 writes raw 1 and any other value writes raw 2. Verification checks only the
        // switch through socKorumaAcikMi, so for example a value of 40 succeeds once the read-back
        // is 2.
        val hedef = if (deger == 0) 1 else 2
        val once = aygitOku(cihaz, "getSocSaveSwitch")
        val donus = aygitCagir(cihaz, "android.permission.BYDAUTO_CHARGING_SET", "setSocSaveSwitch", hedef)
        delay(600)
        val sonra = aygitOku(cihaz, "getSocSaveSwitch")
        val sonuc = ayarSonucu(donus, socKorumaAcikMi(sonra) == (deger != 0))
        ayarGunlugu(context, "bataryaKoru", deger, "hedef=$hedef once=$once sonra=$sonra donus=$donus", sonuc)
        return sonuc
    }

    /** Isı pompası olmayan araçta kompresörün ham durumu. */
    private fun calistirHam(isiPompasiMi: Boolean, context: Context): Int? =
        if (isiPompasiMi) null else acOku(context, "getAcCompressorMode")

    /** Isı pompalı araçta klimanın çalışma kipi. */
    private fun calistirKip(isiPompasiMi: Boolean, context: Context): Int? =
        if (isiPompasiMi) acCalismaKipi(context) else null

    /** Klima sıcaklığı hedef değere (ekran °C) ulaştı mı. */
    private fun sicaklikAyarla(context: Context, bolge: Int, hedefEkran: Double, birim: Int): Boolean =
        acOku(context, "getTemprature", bolge)?.let { KomutDegerleri.sicaklikEsit(it, hedefEkran, birim) } == true

    /** Klima aç/kapat sonrası durum ve döngü modunun değişimini günlüğe yazar. */
    private suspend fun sonucIzle(context: Context, tur: String, r: Sonuc, oncekiMod: Int?, kaynak: String) {
        // Rejected or failed commands get no follow-up read.
        if (r.durum == "reddedildi" || r.durum == "basarisiz") return
        // After 3 s the cycle mode is read again and logged next to the mode read before the
        // command, for example dongu=1→0.
        delay(3_000L)
        val mod = acOku(context, "getAcCycleMode")
        gunluk(context, tur, null, kaynak, "izleme klima=${klimaAcikMi(context)} dongu=$oncekiMod→$mod", r.durum)
    }

    // ─── Doğrulama adımları (ekAksiyon nesnelerinin çağırdıkları) ───

    /** klimaAc / klimaKapat: klimanın açık olma durumu istenenle aynı mı. */
    @JvmStatic
    fun sendCommand(context: Context, ac: Boolean): Boolean = klimaAcikMi(context) == ac

    /** kilitle / kilidiAc: kilit durumu hedefte mi (2 kilitli, 1 açık). */
    @JvmStatic
    fun setCommand(context: Context, hedef: Int): Boolean = kilit(context) == hedef

    /** klimaSync: sıcaklık denetim kipi hedefte mi. */
    @JvmStatic
    fun setCommandPlain(context: Context, hedef: Int): Boolean =
        acOku(context, "getAcTemperatureControlMode") == hedef

    /** onBuz / arkaBuz: buz çözücü durumu hedefte mi. */
    @JvmStatic
    fun sendValue(context: Context, bolge: Int, deger: Int?): Boolean =
        acOku(context, "getAcDefrostState", bolge) == deger

    /** Sürüş modu özellik yolu: gizli set(1023, kimlik, değer) çağrısı. */
    @JvmStatic
    fun invokeFeature(set: Method, hedef: Any?, yol: SurusModuYollari.Yol.Ozellik, plan: SurusModuYollari.Plan): Any? =
        set.invoke(hedef, 1023, yol.kimlik, plan.ozellikDegeri)
}

/** calistir'daki klima adımlarının geri okuma denetimi: [tur] 0 fan, 1 yön, 2 havalandırma, 3 hava döngüsü. */
private class ContextIntCall(private val context: Context, private val tur: Int, private val deger: Int?) : () -> Boolean {
    /**
     * Type 0 reads getAcWindLevel, 1 reads getAcWindMode, 2 reads getAcVentilationState, and any
     * other value reads getAcCycleMode. The check passes when the reading equals deger; an
     * unreadable value fails unless deger is also null.
     */
    override fun invoke(): Boolean = AracKomutlari.acOku(
        context,
        when (tur) {
            0 -> "getAcWindLevel"
            1 -> "getAcWindMode"
            2 -> "getAcVentilationState"
            else -> "getAcCycleMode"
        },
    ) == deger
}
