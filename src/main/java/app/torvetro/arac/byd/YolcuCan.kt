/*
 * Listens for one CAN record through OtaCerceveDagitici, pulls a two-bit raw value out of each
 * frame and reports counters and changed frames as diagnostic events without acting on them. dongu
 * drives everything: while isteniyor is set, the platform is DILINK3 and KorNoktaCan reports the
 * vehicle on, it resets the counters, subscribes and writes the table with operation 1 through a
 * reflective setBuffer call. When those conditions lapse, it writes operation 2 and releases the
 * subscription. Each frame goes through cerceveGeldi, which updates ham, the per-value counters
 * and the last-frame copy that hamDeger, cerceveSayisi and durumYaz read.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.util.Log
import app.trip.ReadingCache
import app.telemetry.RecognitionUploader
import java.util.Arrays
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Yolcu CAN çerçevesini (kayıt 786) dinler, ham değeri çözer ve tanı satırları yazar.
 * Hiçbir karara girmez; yalnız gözlem verir.
 */
object YolcuCan {

    val KAYIT = AnahtarTablosu.Kayit(786, 0, 0)

    @Volatile var isteniyor = false
    @Volatile private var abone = false
    @Volatile private var ham: Int? = null
    @Volatile private var cerceve = 0
    @Volatile private var kisa = 0
    /**
     * Counts of decoded raw values, indexed 0..3; coz masks with 3, so the index always stays in
     * range.
     */
    private val hamSayaci = IntArray(4)

    @Volatile private var sonBayt: Int? = null
    /**
     * Written only from cerceveGeldi and used solely to detect frames whose bytes changed.
     */
    private var sonVeri: ByteArray? = null
    /** Bu oturumda tanıya yazılmış çerçeve sayısı; [CERCEVE_TANI_SINIRI] ile sınırlı. */
    @Volatile private var yazilanCerceve = 0

    internal val SEAL_U_EV_TIP: Int = AracModelleri.SEAL_U_EV.tipKodu

    fun coz(ham: ByteArray, tipKodu: Int? = null): Int? =
        AnahtarTablosu.ayir(ham)?.let { coz(it, tipKodu) }

    internal fun coz(c: AnahtarTablosu.Cerceve, tipKodu: Int? = null): Int? {
        // Frames of another record or shorter than 8 bytes give null, which cerceveGeldi counts in
        // kisa.
        if (c.kayit != KAYIT || c.veri.size < 8) return null
        // Example: with b1 and byte 1 = 0xC5, 0xC5 ushr 6 gives 3; with b2 and byte 2 = 0x06, the
        // final and 3 gives 2 (sign extension of a negative byte is removed by the same mask).
        return (when (alan(tipKodu)) {
            // b1: bayt 1'in üst iki biti; b2: bayt 2'nin alt iki biti
            "b1" -> (c.veri[1].toInt() and 0xFF) ushr 6
            else -> c.veri[2].toInt()
        } and 3)
    }

    /** Ham 1 -> 0, ham 2 -> 1, diğerleri -> null. */
    fun durum(ham: Int?): Int? = when (ham) {
        1 -> 0
        2 -> 1
        else -> null
    }

    /**
     * Only the SEAL_U_EV type code selects b1; a null or any other code selects b2.
     */
    internal fun alan(tipKodu: Int?): String =
        if (tipKodu == SEAL_U_EV_TIP) "b1" else "b2"

    /**
     * Any failure reading YetenekDeposu yields null, which makes coz use b2.
     */
    private fun aracTipi(): Int? =
        runCatching { YetenekDeposu.guncel.tipKodu }.getOrNull()

    internal fun testDurumu(
        abone: Boolean,
        cerceve: AnahtarTablosu.Cerceve?,
        tipKodu: Int? = null,
    ) {
        // Test entry point that sets the subscription flag and feeds one frame with an explicit
        // type code.
        this.abone = abone
        ham = null
        if (cerceve != null) cerceveGeldi(cerceve, tipKodu)
        // When not subscribed, the frame still updates the counters, but the decoded value is
        // discarded.
        if (!abone) ham = null
    }

    /**
     * The raw value is visible only while subscribed, so callers get null before setup and after
     * removal.
     */
    fun hamDeger(): Int? = if (abone) ham else null

    fun cerceveSayisi(): Int = cerceve

    /**
     * Clears only the live state; the counters survive so the kaldirildi summary can report them,
     * and they are reset at the next setup attempt.
     */
    private fun sifirla() {
        abone = false
        ham = null
    }

    private fun sayaclariSifirla() {
        cerceve = 0
        kisa = 0
        hamSayaci.fill(0)
        sonBayt = null
        sonVeri = null
        yazilanCerceve = 0
    }

    /**
     * The default type code is re-read from YetenekDeposu on every frame.
     */
    private fun cerceveGeldi(c: AnahtarTablosu.Cerceve, tipKodu: Int? = aracTipi()) {
        if (c.kayit != KAYIT) return
        ham = coz(c, tipKodu)
        cerceve++
        val degerHam = ham
        // A null decode counts as short; otherwise the 0..3 value bumps its own slot.
        if (degerHam == null) kisa++ else hamSayaci[degerHam]++
        if (c.veri.size > 2) sonBayt = c.veri[2].toInt() and 0xFF

        // Yalnız değişen çerçeveler, sınıra kadar tanıya yazılır.
        val veri = c.veri
        if (farkli(sonVeri, veri)) {
            // A copy is stored so the next comparison does not depend on later changes to the
            // frame's array.
            sonVeri = veri.copyOf()
            // At most CERCEVE_TANI_SINIRI (60) changed frames are posted per setup, because
            // sayaclariSifirla zeroes the count on each attempt.
            if (yazilanCerceve < CERCEVE_TANI_SINIRI) {
                yazilanCerceve++
                runCatching {
                    RecognitionUploader.postEvent(TANI, "uygulama", "bilgi", hash = "cerceve", zarfMesaj = cerceveAyrintisi(cerceve, veri, degerHam))
                }
            }
        }
    }

    private fun durumYaz(neden: String, sonuc: String = "bilgi", ek: String = "") {
        // The summary plus extra text is cut to 120 characters before posting.
        val ayrinti = (ozet(cerceve, kisa, hamSayaci, sonBayt) + ek).take(120)
        runCatching {
            RecognitionUploader.postEvent(TANI, "uygulama", sonuc, hash = neden, zarfMesaj = ayrinti)
        }
    }

    const val CERCEVE_TANI_SINIRI: Int = 60
    private const val ETIKET: String = "TorvetroYolcuCan"
    const val TANI: String = "sinyal.yolcuCan"

    private fun kaldir(uygulama: Context, abonelik: OtaCerceveDagitici.Abonelik) {
        // The result of the removal write is ignored; the subscription is released regardless.
        runCatching { tablo(uygulama, 2) }
        OtaCerceveDagitici.birak(abonelik)
    }

    private fun kur(uygulama: Context): OtaCerceveDagitici.Abonelik {
        val ilgi = setOf(KAYIT.kimlik)
            val abonelik = OtaCerceveDagitici.abone(uygulama, ilgi) { cerceve, zaman ->
                cerceveGeldi(cerceve)
            }
            // If the table write fails, the fresh subscription is released before throwing, so
            // dongu sees a failure and retries later.
            if (!tablo(uygulama, 1)) {
                OtaCerceveDagitici.birak(abonelik)
                throw IllegalStateException("tablo yazilamadi")
            }
            return abonelik
    }

    /**
     * Doğrudan `setBuffer` — [AnahtarTablosu.istek]'in ürettiğini çağırır.
     * Her hatada false döner.
     */
    private fun tablo(uygulama: Context, islem: Int): Boolean =
        runCatching {
            val auto = uygulama.getSystemService("auto")
                ?: error("auto yok")
            val istek = AnahtarTablosu.istek(islem, listOf(KAYIT))
                val sinif = auto::class.java
                val setBuffer = sinif.getMethod(
                    "setBuffer",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    ByteArray::class.java,
                )
                (setBuffer.invoke(auto, 0x418, istek.ozellik, istek.bayt) as Number).toInt() == 0
        }.getOrDefault(false)

    /**
     * İstendiği ve araç uygunken aboneliği kurar, değilken kaldırır.
     * Kurulum üç kez başarısız olursa bekleme bir dakikadan on dakikaya çıkar.
     */
    suspend fun dongu(context: Context) {
        val uygulama = context.applicationContext
        var abonelik: OtaCerceveDagitici.Abonelik? = null
        var kurulumZamani = 0L
        var ilkDakikaYazildi = false
        var deneme = 0
        try {
            while (coroutineContext.isActive) {
                val simdi = System.currentTimeMillis()
                val gerekli = isteniyor &&
                    YetenekDeposu.guncel.platform == Platform.DILINK3 &&
                    KorNoktaCan.aracAcik(ReadingCache.snapshotView.value, simdi)
                if (gerekli && abonelik == null) {
                    // Counters restart on every attempt, so a failed attempt leaves no stale
                    // counts.
                    sayaclariSifirla()
                    val sonuc = runCatching { kur(uygulama!!) }
                    abonelik = sonuc.getOrNull()
                    if (abonelik == null) {
                        deneme++
                        val hata = sonuc.exceptionOrNull()?.javaClass?.simpleName ?: "-"
                        Log.w(ETIKET, "kurulamadi: $hata")
                        durumYaz("kurulamadi", "uyari", " hata=$hata deneme=$deneme")
                        // Attempts 1 and 2 wait 60 s, the third and later wait 600 s; the count
                        // returns to 0 after a successful setup.
                        delay(if (deneme >= 3) 600_000L else 60_000L)
                        continue
                    }
                    abone = true
                    durumYaz("kuruldu", ek = " alan=" + alan(aracTipi()))
                    kurulumZamani = simdi
                    deneme = 0
                    ilkDakikaYazildi = false
                } else if (!gerekli && abonelik != null) {
                    kaldir(uygulama!!, abonelik)
                    abonelik = null
                    durumYaz("kaldirildi", ek = " sn=" + (simdi - kurulumZamani) / 1000)
                    sifirla()
                } else if (abonelik != null && !ilkDakikaYazildi && simdi - kurulumZamani >= 60_000L) {
                    durumYaz("ilkDakika", if (cerceve == 0) "uyari" else "bilgi")
                    ilkDakikaYazildi = true
                }
                // The loop polls every 3 s while requested and every 10 s otherwise.
                delay(if (isteniyor) 3_000L else 10_000L)
            }
        } finally {
            // Runs on cancellation too, so an active subscription is always removed and the state
            // cleared.
            abonelik?.let { runCatching { kaldir(uygulama!!, it) } }
            sifirla()
        }
    }

    internal fun ozet(
        cerceve: Int,
        kisa: Int,
        ham: IntArray,
        sonBayt: Int?,
    ): String {
        val hamOzet = buildString {
            ham.withIndex().forEach {
                if (it.index > 0) append('/')
                append(it.value)
            }
        }
        val bayt = sonBayt?.let { String.format("%02X", it) } ?: "-"
        // Example: cerceve=5 kisa=1 ham=0/3/1/0 bayt2=02.
        return "cerceve=$cerceve kisa=$kisa ham=$hamOzet bayt2=$bayt"
    }

    /** İlk 16 baytın dörder baytlık grupları, onaltılık. */
    internal fun cerceveAyrintisi(
        sira: Int,
        veri: ByteArray,
        ham: Int?,
    ): String {
        // Example: 8 bytes 01 02 03 04 0A 0B 0C 0D become 01020304.0A0B0C0D; bytes beyond 16 are
        // dropped.
        val v = veri.take(16).chunked(4).joinToString(".") { grup ->
            grup.joinToString("") { String.format("%02X", it.toInt() and 0xFF) }
        }
        return "n=$sira v=$v y=${ham ?: "-"}"
    }

    internal fun farkli(onceki: ByteArray?, yeni: ByteArray): Boolean =
        onceki == null || !Arrays.equals(onceki, yeni)

}
