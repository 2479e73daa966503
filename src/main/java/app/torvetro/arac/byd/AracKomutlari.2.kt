package app.torvetro.arac.byd

import android.content.Context
import app.byd.ui.ContextCommandLambda
import app.climate.ui.DeferredActionLambda
import app.dashboard.ModalAction
import app.input.localize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.torvetro.ui.SettingToggleAction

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
object AracKomutlari {
    /**
     * Must be assigned before a "camlariHavalandir" command with deger 2 reaches it, or reading
     * this lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var ON_CAMLAR: List<CamKontrolu.Cam>

    /**
     * Must be assigned before the first "klimaAc" or "klimaKapat" command, or the launch below
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var izlemeKapsami: CoroutineScope

    /**
     * Every branch yields a Sonuc, including rejections, so each call reaches the log below
     * exactly once.
     */
    private suspend fun calistir(context: Context, tur: String, deger: Int?, kaynak: String): Sonuc {
        val sonuc = when {
            // The power-level gate is checked first, so any tur in SurusAyariKurali.turlar is
            // rejected here before its own branch can run.
            tur in SurusAyariKurali.turlar && !SurusAyariKurali.acik(oku(context, "bodywork.getPowerLevel")) ->
                Sonuc("reddedildi", localize("surusAyar.kapali"))
            tur == "surusNormal" || tur == "surusSpor" || tur == "surusEco" || tur == "surusKar" ->
                surusModuKomutu(context, tur)
            // For these types a null deger throws a NullPointerException instead of returning a
            // rejected Sonuc.
            tur == "rejenSeviye" -> rejenKomutu(context, deger!!)
            tur == "frenHissi" -> frenHissiKomutu(context, deger!!)
            tur == "direksiyonHissi" -> direksiyonHissiKomutu(context, deger!!)
            tur == "gucModu" -> gucModuKomutu(context, deger!!)
            tur == "bataryaKoru" -> bataryaKoruKomutu(context, deger!!)
            tur == "koltukHafiza" -> koltukHafizaKomutu(context, deger!!)
            tur == "hesapPozisyonu" -> hesapPozisyonuKomutu(context, deger!!)
            tur == "koltukKonum" -> koltukKonumKomutu(context, deger!!)
            tur == "ekranDondur" -> ekranDondurKomutu(context, deger)
            // Branches match in order, so a tur present in several TURLER sets runs only the first
            // matching one.
            tur in V5Komutlari.TURLER -> v5Komutu(context, tur, deger)
            tur in SurusDestekKomutlari.TURLER -> surusDestekKomutu(context, tur, deger)
            tur in TavanKomutlari.TURLER -> tavanKomutu(context, tur, deger!!, kaynak)
            tur == "yenidenBaslat" -> yenidenBaslatKomutu(context, kaynak)
            tur in WifiKurali.TURLER -> wifiKomutu(context, tur == "wifiAc", kaynak)
            tur in MobilVeriKurali.TURLER -> mobilVeriKomutu(context, tur == "mobilVeriAc", kaynak)
            tur in BluetoothKurali.TURLER -> bluetoothKomutu(context, tur == "bluetoothAc", kaynak)
            tur in YayaSesiKurali.TURLER -> yayaSesiKomutu(context, tur, kaynak)
            // Pm25 komutları yalnız izin verilen kaynaklardan kabul edilir.
            tur in Pm25Kurali.TURLER -> if (kaynak in Pm25Kurali.KAYNAKLAR)
                Pm25Komutlari.komut(context, tur, deger!!, kaynak)
            else Sonuc("reddedildi", localize("ak.bilinmeyenKomut"))
            tur == "camlariKapat" -> camKomutu(context, false)
            tur == "camlariHavalandir" -> camKomutu(context, true,
                if (deger == 2) ON_CAMLAR else CamKontrolu.Cam.entries)
            tur == "bagajAc" || tur == "bagajKapat" -> bagajKomutu(context, tur == "bagajAc")
            tur == "kilitle" -> kilitKomutu(context, true)
            tur == "kilidiAc" -> kilitKomutu(context, false)
            tur == "klimaAc" || tur == "klimaKapat" -> {
                val ac = tur == "klimaAc"
                // Komuttan önce döngü modu okunur; sonuç izlemesi bu değeri kullanır.
                val oncekiMod = acOku(context, "getAcCycleMode")
                val r = sonucBekle(context, acCagir(context, if (ac) "start" else "stop", 0),
                    ekAksiyon = SettingToggleAction(context, ac, 1))
                // Monitoring runs in izlemeKapsami without being awaited, so r returns before
                // sonucIzle finishes.
                izlemeKapsami.launch { sonucIzle(context, tur, r, oncekiMod, kaynak) }
                r
            }
            // Only tenths in steps of 5 are accepted, from 170 to 330; for example, 225 becomes
            // 22.5 on screen.
            tur == "klimaSicaklik" || tur == "klimaYolcuSicaklik" -> if (deger == null || deger !in 170..330 || deger % 5 != 0)
                Sonuc("reddedildi", localize("ak.gecersizDeger"))
            else {
                val hedefEkran = deger / 10.0
                val birim = acOku(context, "getTemperatureUnit")
                // Zone 2 is the passenger side and zone 1 the driver side.
                val bolge = if (tur == "klimaYolcuSicaklik") 2 else 1
                val hedefCeviriyor = KomutDegerleri.sicaklikHedefi(deger, birim ?: -1,
                    acOku(context, "getTemprature", bolge))
                // A null target means the value could not be converted, so nothing is sent.
                if (hedefCeviriyor == null)
                    Sonuc("dogrulanamadi", localize("ak.hata"))
                else
                    sonucBekle(context,
                        acCagir(context, "setAcTemperature", bolge, hedefCeviriyor, 0, birim!!),
                        ekAksiyon = { sicaklikAyarla(context, bolge, hedefEkran, birim) })
            }
            // Fan levels outside 1..7, or a null value, are rejected without calling the unit.
            tur == "klimaFan" -> if (deger == null || deger !in 1..7)
                Sonuc("reddedildi", localize("ak.gecersizDeger"))
            else sonucBekle(context, acCagir(context, "setAcWindLevel", 0, deger),
                ekAksiyon = ContextIntCall(context, 0, deger))
            tur == "klimaYon" -> if (!KlimaYonKurali.gecerli(deger, acOku(context, "getAcWindModeNum")))
                Sonuc("reddedildi", localize("ak.gecersizDeger"))
            else sonucBekle(context, acCagir(context, "setAcWindMode", 0, deger!!),
                ekAksiyon = ContextIntCall(context, 1, deger))
            tur == "klimaSync" -> {
                // deger 1 ise kip 0, aksi halde kip 1 gönderilir.
                val hedef = if (deger == 1) 0 else 1
                val destek = acOku(context, "getAcTemperatureControlMode")
                // A null or any other read value means the feature is reported as unsupported.
                if (destek in listOf(0, 1)) {
                    sonucBekle(context, acCagir(context, "setAcTemperatureControlMode", 0, hedef),
                        ekAksiyon = ContextCommandLambda(context, hedef, 2))
                } else Sonuc("reddedildi", localize("ak.klimaDesteklenmiyor"))
            }
            tur == "klimaHavalandirma" -> {
                val destek = acOku(context, "getAcVentilationState")
                if (destek in listOf(0, 1))
                    sonucBekle(context, acCagir(context, "setAcVentilationState", 0, deger!!),
                        ekAksiyon = ContextIntCall(context, 2, deger))
                else Sonuc("reddedildi", localize("ak.klimaDesteklenmiyor"))
            }
            tur == "klimaKompresor" -> {
                val isiPompasiMi = isiPompasiMi(context)
                val ham = calistirHam(isiPompasiMi, context)
                val kip = calistirKip(isiPompasiMi, context)
                // The compressor command is sent only when the heat-pump type and both probe
                // results pass KompresorKurali.
                if (KompresorKurali.destekli(isiPompasiMi, ham, kip)) {
                    sonucBekle(context, acCagir(context, "setAcCompressorMode", 0, deger!!),
                        ekAksiyon = ModalAction(4, deger, context, isiPompasiMi))
                } else Sonuc("reddedildi", localize("ak.klimaDesteklenmiyor"))
            }
            tur == "onBuz" || tur == "arkaBuz" -> {
                // 1 selects the front defroster and 2 the rear.
                val runit = if (tur == "onBuz") 1 else 2
                sonucBekle(context, acCagir(context, "setAcDefrostState", 0, runit, deger!!),
                    ekAksiyon = DeferredActionLambda(context, runit, deger, 8))
            }
            tur == "hava" -> sonucBekle(context, acCagir(context, "setAcCycleMode", 0, deger!!),
                ekAksiyon = ContextIntCall(context, 3, deger))
            else -> Sonuc("reddedildi", localize("ak.bilinmeyenKomut"))
        }
        // When ayrinti is present, it is appended in brackets; for example, mesaj "ok" with
        // ayrinti "x" logs "ok [x]".
        val gunlukMesaj = sonuc.ayrinti?.let { "${sonuc.mesaj} [$it]" } ?: sonuc.mesaj
        gunluk(context, tur, deger, kaynak, gunlukMesaj, sonuc.durum)
        return sonuc
    }

}
