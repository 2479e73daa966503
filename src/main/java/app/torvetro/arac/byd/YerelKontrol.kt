package app.torvetro.arac.byd

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import app.input.localize
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Yerel kontrol: komutları güvenli kullanım onayıyla yürütür ve kapalı araçta açılan yerel
 * oturumu (depodaki "asama", "bas", "bitis") izler. Oturum süresi dolunca ya da sürücü aracı
 * devralınca oturum kapanır.
 */
object YerelKontrol {
    private const val DOSYA = "yerel_kontrol"

    /** Denetim ile komut yürütmeyi sıraya koyan kilit. */
    val kilit = Mutex()

    /** Oturum sürerken sürücünün aracı devraldığı görüldü mü. */
    @Volatile var surucuDevraldi = false

    /** The "still valid" check of the local car-find attempt ({ true }), for the Java lambda. */
    @JvmStatic
    fun aracBulIzinli(): Boolean = true

    /** The "still valid" check of the local power command ({ true }), for the Java lambda. */
    @JvmStatic
    fun gucKomutuIzinli(): Boolean = true

    fun depo(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(DOSYA, Context.MODE_PRIVATE)

    fun log(context: Context, mesaj: String) =
        AracKomutlari.gunluk(context, "yerelKontrol", null, "yerel", mesaj, "bilgi")

    private var okuyucu: AracOkuyucu? = null

    @Synchronized
    private fun okuyucu(context: Context): AracOkuyucu =
        okuyucu ?: AracOkuyucu(context.applicationContext).also { okuyucu = it }

    private fun oku(context: Context, kimlik: String): Double? = runCatching {
        val s = okuyucu(context).oku(Metrikler.bul(kimlik)!!)
        s.deger?.takeIf { (s.durum == OlcumDurumu.CALISIYOR || s.durum == OlcumDurumu.HAM) && it.isFinite() }
    }.getOrNull()

    /** Oturum kurallarının okuduğu anlık araç durumu. */
    fun anlik(context: Context): YerelOturumKurallari.Anlik = YerelOturumKurallari.Anlik(
        guc = oku(context, "bodywork.getPowerLevel")?.toInt(),
        vites = oku(context, "gearbox.getGearboxAutoModeType"),
        hiz = oku(context, "speed.getCurrentSpeed"),
        kapi = oku(context, "bodywork.getDoorState(1)"),
        soc = oku(context, "statistic.getElecPercentageValue"),
        aku = oku(context, "ota.getBatteryPowerVoltage"),
        sarj = oku(context, "charging.getChargingState"),
    )

    /**
     * Süren oturumu denetler: süre dolmuşsa ya da sürücü devralmışsa oturum kaydı silinir.
     */
    fun denetle(context: Context) {
        val p = depo(context)
        val asama = p.getString("asama", "")
        if (asama.isNullOrBlank()) return
        val doldu = YerelOturumKurallari.suresiDoldu(System.currentTimeMillis(), p.getLong("bas", 0L), p.getLong("bitis", 0L))
        if (doldu || surucuDevraldi) {
            p.edit().remove("asama").remove("bas").remove("bitis").commit()
            log(context, "Oturum bitti: ${if (surucuDevraldi) "surucuDevraldi" else "sureDoldu"} asama=$asama")
            surucuDevraldi = false
        }
    }

    /** Komutu doğrudan yoldan, kilit altında yürütür. */
    suspend fun yurut(context: Context, tur: String, deger: Int?, kaynak: String): AracKomutlari.Sonuc {
        kilit.lock()
        try {
            return AracKomutlari.uygulaDogrudan(context, tur, deger, kaynak)
        } finally {
            kilit.unlock()
        }
    }

    suspend fun uygula(context: Context, tur: String, deger: Int?, kaynak: String): AracKomutlari.Sonuc =
        yerelKontrolUygula(context, tur, deger, kaynak)

    /** Telefondan gelen komut; komut kodunun kalan geçerlilik süresi içinde bitmelidir. */
    suspend fun telefondan(context: Context, tur: String, deger: Int?, butce: KomutButcesi): AracKomutlari.Sonuc {
        val kalan = butce.kalanMs(SystemClock.elapsedRealtime())
        if (kalan <= 0L) return AracKomutlari.Sonuc("reddedildi", localize("ak.hata"), "sureDoldu")
        return withTimeoutOrNull(kalan) { yerelKontrolTelefondan(context, tur, deger) }
            ?: AracKomutlari.Sonuc("dogrulanamadi", localize("ak.okunamadi"), "sureDoldu")
    }

    /**
     * Whether the lock state is at the target of a lock ([kilitle]) or unlock command, for the
     * command's result check (SettingToggleAction variant 2, like variant 1's climate check).
     */
    @JvmStatic
    fun apply(context: Context, kilitle: Boolean): Boolean = AracKomutlari.setCommand(context, if (kilitle) 2 else 1)
}
