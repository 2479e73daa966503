package app.torvetro.arac.byd

import android.content.Context
import app.input.localize

/**
 * PM2.5 aygıtı (`BYDAutoPM2p5Device`) ile klima arındırma/iyon komutları ve okumaları.
 * Arındırma durumları klima yüzeyinden (AracKomutlari.acOku), iyon durumu PM2.5
 * aygıtından okunur; yazma sonrası hedefe ulaşılması beklenir ve satır günlüklenir.
 */
object Pm25Komutlari {

    /** PM2.5 aygıtı; sınıf yoksa ya da açılamazsa null. */
    private fun aygit(baglam: Context): Any? = runCatching {
        // Any failure here yields null, and every later read on this device then also yields null.
        Class.forName("android.hardware.bydauto.pm2p5.BYDAutoPM2p5Device")
            .getMethod("getInstance", Context::class.java).invoke(null, BydBaglami(baglam))
    }.getOrNull()

    /** İki kanallı (iç/dış) int dizisi döndüren metodu çağırır; en az iki öğe yoksa null. */
    private fun cift(aygit: Any?, metot: String): IntArray? = runCatching {
        (aygit?.javaClass?.getMethod(metot)?.invoke(aygit) as? IntArray)?.takeIf { it.size >= 2 }
    }.getOrNull()

    /** Anlık durum: oto/hızlı arındırma klima yüzeyinden, iyon PM2.5 aygıtından. */
    private fun durum(baglam: Context, tur: String, aygit: Any?): Int? = when (tur) {
        "otoArindirma" -> AracKomutlari.acOku(baglam, "getAutoCleanAirState")
        "hizliArindirma" -> AracKomutlari.acOku(baglam, "getQuickCleanAirState")
        "iyon" -> intOku(aygit, "getPM2p5AnionState")
        else -> null
    }

    private fun guc(baglam: Context): Int? = AracKomutlari.gucOku(baglam)

    private fun intOku(aygit: Any?, metot: String): Int? = runCatching {
        aygit?.javaClass?.getMethod(metot)?.invoke(aygit) as? Int
    }.getOrNull()

    /** Yüzey yetenek bayrağı: hasFeature("AnionDetect"). */
    private fun iyonOzelligi(aygit: Any?): Int? = runCatching {
        aygit?.javaClass?.getMethod("hasFeature", String::class.java)?.invoke(aygit, "AnionDetect") as? Int
    }.getOrNull()

    /**
     * PM2.5 aygıtında int alan bir metodu PM2.5 yazma izniyle çağırır. Dönüşün metni,
     * dönüş yoksa "0"; hata olursa "!" önekli kök hata adı ve iletisi.
     */
    private fun pmCagir(aygit: Any?, metot: String, deger: Int): String = runCatching {
            aygit ?: error("PM2.5 aygıtı açılamadı")
            // The primitive int type is required, because a boxed Integer parameter would not
            // match an int setter in getMethod.
            val m = aygit.javaClass.getMethod(metot, Int::class.javaPrimitiveType!!)
            BydBaglami.komutIzniyle("android.permission.BYDAUTO_PM2P5_SET") {
                // Method.invoke returns null for a void setter, and that case becomes "0".
                m.invoke(aygit, deger)
            }?.toString() ?: "0"
        }.getOrElse {
            // The "!" prefix separates a failure from normal return text in the log and the
            // result.
            val kok = AracOkuyucu.kokHata(it)
            "!${kok.javaClass.simpleName}: ${kok.message}"
        }

    internal suspend fun komut(c: Context, tur: String, deger: Int, kaynak: String): AracKomutlari.Sonuc {
        val aygit = aygit(c)
        val guc = guc(c)
        val cevrimici = intOku(aygit, "getPM2p5OnlineState")
        val uc3da = AracKomutlari.acOku(c, "get3daOnlineState")
        // Teşhis sinyalleri: yalnız ilgili türde okunur ve günlüğe yazılır.
        val ciftKanal = if (tur == "otoArindirma" && aygit != null)
            AracKomutlari.ozellikOku(aygit, "Pm2p5.PM25_DUAL_CHANNEL_DETECT_CONFIG_SELFSTUDY") else null
        val oz = if (tur == "iyon") iyonOzelligi(aygit) else null
        val once = durum(c, tur, aygit)
        val etiket = "guc=$guc once=$once pm=$cevrimici 3da=$uc3da cift=$ciftKanal oz=$oz"
        val temel = "$etiket kaynak=$kaynak"

        // Runs before any write; a rejection returns early and is still logged with the same
        // diagnostic label.
        Pm25Kurali.engel(tur, YetenekDeposu.guncel.platform == Platform.DILINK3, guc, once, cevrimici, uc3da, ciftKanal)?.let { mesaj ->
            return AracKomutlari.Sonuc("reddedildi", localize(mesaj)).also { AracKomutlari.ayarGunlugu(c, tur, deger, temel, it) }
        }
        // Zaten hedefteyse yazmadan başarılı say.
        if (Pm25Kurali.hedefte(tur, deger, once))
            return AracKomutlari.Sonuc("basarili", localize("pm.zaten")).also {
                AracKomutlari.ayarGunlugu(c, tur, deger, "$temel atlandi=zatenAyni", it)
            }

        // The written value may differ from the request, so the target checks always compare
        // against deger, never yazilan.
        val yazilan = Pm25Kurali.yazilacak(deger)
        val donus = if (tur == "iyon")
            pmCagir(aygit, "setPM2p5AnionDetectState", yazilan)
        else {
            // Only "hizliArindirma" selects the quick-clean setter; every other non-ion type
            // writes the auto-clean state.
            val metot = if (tur == "hizliArindirma") "setQuickCleanAirState" else "setAutoCleanAirState"
            AracKomutlari.acCagir(c, metot, yazilan)
        }
        // Polls until the re-read state matches the requested value, not the written one, so a
        // write that returns but does not take effect is reported by sonucBekle rather than taken
        // as success.
        val sonuc = AracKomutlari.sonucBekle(c, donus) { Pm25Kurali.hedefte(tur, deger, durum(c, tur, aygit)) }
        // The state is read once more here, so "sonra" shows the state at logging time, which can
        // differ from the last poll.
        AracKomutlari.ayarGunlugu(c, tur, deger, "$temel yaz=$yazilan donus=$donus sonra=${durum(c, tur, aygit)}", sonuc)
        return sonuc
    }

    /**
     * Panelden gelen ayar: komut kilidi ve kurallarla, PM2.5 kaynağı adına uygulanır. Başarısız
     * sonuç iletisiyle hata olarak fırlatılır, panel iletiyi gösterir.
     */
    suspend fun ayarla(c: Context, tur: String, deger: Int) {
        val sonuc = AracKomutlari.uygula(c, tur, deger, Pm25Kurali.KAYNAK)
        if (sonuc.durum != "basarili") error(sonuc.mesaj.ifEmpty { sonuc.durum })
    }

    /** Tek seferde okunan PM2.5 ve arındırma durumu; okunamayan alan null. */
    data class Okuma(
        val ic: Int? = null,
        val dis: Int? = null,
        val seviyeIc: Int? = null,
        val seviyeDis: Int? = null,
        val uyari: Int? = null,
        val oneri: Int? = null,
        val cevrimici: Int? = null,
        val iyon: Int? = null,
        val iyonOzelligi: Int? = null,
        val hizli: Int? = null,
        val oto: Int? = null,
        val uc3da: Int? = null,
        val ciftKanal: Int? = null,
        val icHava: Boolean? = null,
        val guc: Int? = null,
    )

    fun oku(c: Context): Okuma {
        val aygit = aygit(c)
        val deger = cift(aygit, "getPM2p5Value")
        val seviye = cift(aygit, "getPM2p5Level")
        return Okuma(
            Pm25Kurali.deger(deger?.getOrNull(0)), Pm25Kurali.deger(deger?.getOrNull(1)),
            seviye?.getOrNull(0), seviye?.getOrNull(1),
            intOku(aygit, "getPM2p5WarningInfo"), intOku(aygit, "getPromptInfo"),
            intOku(aygit, "getPM2p5OnlineState"), intOku(aygit, "getPM2p5AnionState"),
            iyonOzelligi(aygit), AracKomutlari.acOku(c, "getQuickCleanAirState"),
            AracKomutlari.acOku(c, "getAutoCleanAirState"), AracKomutlari.acOku(c, "get3daOnlineState"),
            aygit?.let { AracKomutlari.ozellikOku(it, "Pm2p5.PM25_DUAL_CHANNEL_DETECT_CONFIG_SELFSTUDY") },
            AracKomutlari.acOku(c, "getAcCycleMode")?.let { it.toInt() == 1 }, guc(c),
        )
    }
}
