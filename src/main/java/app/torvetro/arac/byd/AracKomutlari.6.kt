package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.delay
import metinler.metin
import org.json.JSONObject

object AracKomutlari {

    private var kilidiAcDegeri = 0
    private var kilitleDegeri = 0

    private fun kilitKlimaEngeli(uygulama: Context, tur: String, deger: Int?, kaynak: String): Sonuc? {
        val kapisi = KilitKlimaKapisi
        kapisi.yukle(uygulama)
        // Only trial-type commands are refused, and only when the gate is not local. All other
        // types pass with null.
        if (KilitKlimaKurali.denemeTuruMu(tur) && !kapisi.yerelMi()) {
            val sonuc = Sonuc("reddedildi", metin("ak.kilitKlimaKapali"))
            gunluk(uygulama, tur, deger, kaynak, "kilitKlimaKapali", sonuc.durum)
            return sonuc
        }
        return null
    }

    private suspend fun kilitKomutu(context: Context, kilitle: Boolean): Sonuc {
        val hedef = if (kilitle) 2 else 1
        // If the lock is already in the target state, nothing is sent and the result is success.
        // Here 2 is the locked target and 1 the unlocked target.
        if (kilit(context) == hedef) {
            return Sonuc("basarili", if (kilitle) metin("ak.zatenKilitli") else metin("ak.zatenAcik"))
        }
        val donus = if (!Dilink5Yukleyici.yardimciKomutuMu) {
            gonderKilit(context, if (kilitle) kilitleDegeri else kilidiAcDegeri)
        } else {
            val istek = JSONObject().put("t", "kilit").put("kilitle", kilitle)
            GaugeAssistController.sendRequest(istek, 6000L)
        }
        // Kilit durumu art arda iki okumada hedefe eşitse komut doğrulanmış sayılır.
        return sonucBekle(context, donus, 2) { kilit(context) == hedef }
    }

    private suspend fun koltukHafizaKomutu(context: Context, yuva: Int): Sonuc {
        val vites = oku(context, "gearbox.getGearboxAutoModeType")?.toInt()
        val hiz = BagajKontrolu.hiz(context)
        val engel = KoltukHafizasiKurali.engel(vites, hiz)
        if (engel != null) {
            val sonuc = Sonuc("reddedildi", metin(engel))
            ayarGunlugu(context, "koltukHafiza", yuva, "yuva=$yuva vites=$vites hiz=$hiz engel=$engel", sonuc)
            return sonuc
        }
        val donus = try {
            val aygit = Class.forName("android.hardware.bydauto.setting.BYDAutoSettingDevice")
                .getMethod("getInstance", Context::class.java).invoke(null, BydBaglami(context))
                ?: throw IllegalStateException("Ayar aygıtı açılamadı")
            val set = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice").getDeclaredMethod(
                "set", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
            )
            set.isAccessible = true
            val kimlik = ozellikKimligi("Setting.SET_LF_MEMORY_LOCATION_WAKE_SET")
            BydBaglami.komutIzniyle("android.permission.BYDAUTO_SETTING_SET") {
                set.invoke(aygit, 1023, kimlik, yuva)
            }?.toString() ?: "!Boş yanıt"
        } catch (e: Throwable) {
            "!${AracOkuyucu.kokHata(e).javaClass.simpleName}: ${AracOkuyucu.kokHata(e).message}"
        }
        // "!" ile başlayan ya da negatif sayı olan dönüş hata kodudur.
        val sayi = donus.toIntOrNull()
        // A non-negative or non-numeric return only means the command was sent. Nothing reads the
        // seat back, so the best result is "dogrulanamadi".
        val sonuc = if (!donus.startsWith("!") && (sayi == null || sayi >= 0)) {
            Sonuc("dogrulanamadi", metin("kh.gonderildi", "n" to yuva))
        } else {
            // The error code is cut to 60 characters to keep the message short.
            Sonuc("basarisiz", metin("kh.gonderilemedi", "kod" to donus.removePrefix("!").take(60)))
        }
        ayarGunlugu(
            context, "koltukHafiza", yuva,
            "yuva=$yuva donus=$donus vites=$vites hiz=$hiz yaz=Setting.SET_LF_MEMORY_LOCATION_WAKE_SET", sonuc
        )
        return sonuc
    }

    private suspend fun koltukKonumKomutu(context: Context, yuva: Int): Sonuc {
        fun engel(context: Context): String? {
            val vites = oku(context, "gearbox.getGearboxAutoModeType")
            return KoltukKonumuKurali.engel(
                vites?.toInt(), BagajKontrolu.hiz(context), oku(context, "bodywork.getPowerLevel")
            )
        }

        // Returns the device reply as text. A null reply or any exception becomes a "!"-prefixed
        // string, so callers never get an exception.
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

        // A slot with no saved position is rejected before any vehicle state is read.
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
        val govde = aygitAl(context.applicationContext, "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
        if (govde == null) {
            val sonuc = Sonuc("basarisiz", metin("kko.gonderilemedi", "kod" to "govde"))
            ayarGunlugu(context, "koltukKonum", yuva, "yuva=$yuva govdeYok", sonuc)
            return sonuc
        }
        // Önce ayna grubu, kısa bir aradan sonra koltuk grubu yazılır.
        val ayna = yaz(hedef, govde, 1)
        delay(50L)
        // The block is checked again between the writes. If one appears, the seat group is skipped
        // even though the mirror group was already written.
        val engel = engel(context)
        val koltuk = if (engel == null) yaz(hedef, govde, 2) else "!engel:$engel"
        // A write fails if its result starts with "!" or parses to a negative number. A
        // non-numeric result counts as success.
        val hata = listOf(ayna, koltuk).firstOrNull { it.startsWith("!") || (it.toIntOrNull() ?: 0) < 0 }
        // If a write failed, no polling happens and son stays empty. The log then lists remaining
        // axes against an empty reading.
        var son: Map<String, Double> = emptyMap()
        var vardi = false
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
        val sonuc = when {
            // This check must stay above the hata check. A blocked seat write becomes "!engel:..."
            // and would otherwise be reported as a send failure instead of a rejection.
            engel != null -> Sonuc("reddedildi", metin(engel))
            hata != null -> Sonuc("basarisiz", metin("kko.gonderilemedi", "kod" to hata.removePrefix("!").take(60)))
            vardi -> Sonuc("basarili", metin("kko.gitti", "n" to yuva))
            else -> Sonuc("dogrulanamadi", metin("kko.gonderildi", "n" to yuva))
        }
        ayarGunlugu(
            context, "koltukKonum", yuva,
            "yuva=$yuva ayna=$ayna koltuk=$koltuk vardi=$vardi kalan=" +
                KoltukKonumuKurali.kalanlar(hedef, son).joinToString(","),
            sonuc
        )
        return sonuc
    }
}
