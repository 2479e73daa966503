/*
 * Sends body, window, roof and climate-temperature commands to the car through manager objects
 * obtained by reflection, and reports each outcome as an AracKomutlari.Sonuc. The entry points
 * govdeKomutu and klimaSicaklik first fetch a manager via yonetici. They read state through oku
 * and write only through yaz, which is limited to AYARLAYICILAR. They then poll the same getter
 * until the target is read back or a deadline passes. Every outcome is logged and posted by iz.
 * Shared mutable state is camKes for window waits, TavanKomutlari._durum for roof positions, and
 * sonTani/sonTaniMs for suppressing repeated diagnostics.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import app.input.localize
import kotlinx.coroutines.delay
import app.telemetry.RecognitionUploader
import java.lang.reflect.Modifier
import kotlin.math.abs

/**
 * DiLink 5 komut yolu: TS car-adapter yöneticileri reflection ile alınır,
 * okuma get*, yazma yalnız izinli set* metotlarıyla yapılır. Başarı, okunan
 * değerle doğrulanır.
 */
object Dilink5Komutlari {

    /**
     * Passed to settingLuggage by bagaj: the first value for opening, the second for closing.
     */
    const val BAGAJ_AC_DEGERI = 1
    const val BAGAJ_KAPAT_DEGERI = 2
    /**
     * Compared against the command type in govdeKomutu and reused as the log type by durdur, so
     * both must stay the same string.
     */
    private const val CAMLARI_DURDUR = "camlariDurdur"
    /**
     * Upper bound for the final window polling loop, measured from the moment after the first
     * writes, so it includes the UC_BEKLEME_MS short wait.
     */
    private const val CAM_BEKLEME_MS = 15_000L
    /**
     * Second argument to setWindowControlState, after the window's alan: CAM_KAPAT for target 0,
     * CAM_TAM_AC for target 100.
     */
    private const val CAM_KAPAT = 2
    private const val CAM_TAM_AC = 1
    /**
     * Applies only to non-zero targets, and closing requires exactly 0; for example, target 10
     * accepts readings 7 through 13.
     */
    private const val CAM_TOLERANS = 3 // ±%
    /**
     * Polling limit for tailgate and roof/shade movement; with 500 ms between reads this allows
     * about 50 reads.
     */
    private const val HAREKET_BEKLEME_MS = 25_000L
    /**
     * Target percentage used by camlariHavalandir for every window it moves.
     */
    const val HAVALANDIR_YUZDE = 10
    /**
     * 1,800,000 ms is 30 minutes; tani drops an identical summary posted within this window.
     */
    private const val TEKRAR_MS = 1_800_000L

    /** Tam açma/kapamada camın yola çıkması için kısa bekleme. */
    private const val UC_BEKLEME_MS = 2_500L

    /** Yeni bir cam komutu gelince süren bekleme kesilir. */
    @Volatile
    internal var camKes = false

    /**
     * elapsedRealtime of the last posted tani summary, read and written together with sonTani
     * without synchronization.
     */
    private var sonTaniMs = 0L

    /**
     * Types dispatched by govdeKomutu; the added keys are the per-window percentage commands whose
     * window comes from AracKomutlari.CAM_YUZDE.
     */
    val GOVDE: Set<String> = setOf(
        "kilitle", "kilidiAc", "camlariKapat", "camlariHavalandir", "camlariDurdur",
        "bagajAc", "bagajKapat", "tavan", "perde",
    ) + AracKomutlari.CAM_YUZDE.keys

    /**
     * Climate types counted as supported by destekliMi; klimaSicaklik below only tells the
     * passenger type apart by name.
     */
    val KLIMA: Set<String> = setOf(
        "klimaSicaklik", "klimaYolcuSicaklik", "klimaFan", "klimaYon", "klimaSync",
        "klimaAc", "klimaKapat", "hava", "onBuz", "arkaBuz", "klimaHavalandirma",
    )

    val KONFOR: Set<String> = setOf(
        "koltukIsitmaSurucu", "koltukIsitmaYolcu", "koltukHavaSurucu", "koltukHavaYolcu",
        "direksiyonIsitma", "gunduzFari",
    )

    val SURUS_DESTEK: Set<String> = setOf(
        "seritYardimi", "tabelaTanima", "acilSeritKoruma", "hizSiniriUyarisi", "surucuIzleme",
    )

    /**
     * Union checked by destekliMi, so a type missing from every group set is reported as
     * unsupported by platformEngeli.
     */
    val TURLER: Set<String> = GOVDE + KLIMA + KONFOR + SURUS_DESTEK

    /**
     * The only values tavan accepts and destekliMi allows for roof types; tavan writes 1 for value
     * 1 and 0 for value 2.
     */
    private val TAVAN_DEGERLERI = setOf(1, 2)

    /**
     * Whitelist enforced by yaz: a setter name not listed here is never invoked and yields a "!"
     * error text, so any new write needs its name added.
     */
    private val AYARLAYICILAR = setOf(
        "setAllDoorsLock", "setWindowControlState",
        "setWindowOpenPercentLeftFront", "setWindowOpenPercentRightFront",
        "setWindowOpenPercentLeftRear", "setWindowOpenPercentRightRear",
        "settingLuggage", "setSunroofAndSunshade", "setSideWindowShadeState",
        "setAcTemperatureMain", "setAcTemperatureDeputy",
    )

    /** Cam başına TS metot soneki. */
    private val CAM_AYARI = mapOf(
        CamKontrolu.Cam.SOL_ON to "LeftFront",
        CamKontrolu.Cam.SAG_ON to "RightFront",
        CamKontrolu.Cam.SOL_ARKA to "LeftRear",
        CamKontrolu.Cam.SAG_ARKA to "RightRear",
    )

    /**
     * Last posted tani summary, compared with each new one together with sonTaniMs.
     */
    private var sonTani = ""

    /**
     * assist, govde and hvac only pass a group key and class suffix to yonetici; every call
     * repeats the full reflective lookup and connection check, with no caching.
     */
    private suspend fun assist(c: Context): Any? =
        yonetici(c, "assist", "assist.CarAssistAdapterManager")

    private suspend fun govde(c: Context): Any? =
        yonetici(c, "body", "body.CarBodyManager")

    private suspend fun hvac(c: Context): Any? =
        yonetici(c, "hvac", "hvac.HvacAdapterManager")

    /** TS CarAdapterManager'a bağlanır (gerekirse 3 sn bekler) ve istenen grubun yöneticisini döndürür. */
    internal suspend fun yonetici(c: Context, grup: String, sinifAdi: String): Any? =
        runCatching {
            // A null loader means the adapter library cannot be loaded; this return leaves
            // yonetici with null directly.
            val yukleyici = Dilink5Yukleyici.tsYukleyici(c) ?: return null
            // Loaded with initialize=false, so static initializers are not run by this lookup.
            val sinif = Class.forName("com.ts.lib.caradapter.CarAdapterManager", false, yukleyici)
            // The singleton is requested with the application context, so an activity or service
            // context passed as c is not retained through it.
            val yonetim = sinif.getMethod("getInstance", Context::class.java).invoke(null, c.applicationContext)
                ?: return null
            // If not bound, connect is called once and the bound state is polled every 100 ms for
            // up to 3 s. The check after the loop is needed because the loop can end on time
            // alone.
            val bagliMi = sinif.getMethod("isCarServiceBound")
            if (bagliMi.invoke(yonetim) != true) {
                sinif.getMethod("connect").invoke(yonetim)
                val sonSure = SystemClock.elapsedRealtime() + 3_000
                while (bagliMi.invoke(yonetim) != true && SystemClock.elapsedRealtime() < sonSure) delay(100)
                if (bagliMi.invoke(yonetim) != true) return null
            }
            // The group manager is returned only if it is an instance of the expected class; a
            // wrong type becomes null, like any reflection exception caught by runCatching.
            sinif.getMethod("getCarAdapterManager", String::class.java).invoke(yonetim, grup)
                ?.takeIf { Class.forName("com.ts.lib.caradapter.$sinifAdi", false, yukleyici).isInstance(it) }
        }.getOrNull()

    /** Yalnız get* metotlarını okur; Int dışı dönüş ve hata null sayılır. */
    private fun oku(govde: Any, metot: String): Int? =
        runCatching {
            // Non-get names throw here, and runCatching turns that into null, so oku cannot be
            // used to call a setter.
            require(metot.startsWith("get"))
            // A getter returning anything other than Int, for example Boolean or Long, also reads
            // as null.
            govde.javaClass.getMethod(metot).invoke(govde) as? Int
        }.getOrNull()

    /** Yalnız izinli ayarlayıcıları çağırır; hata "!" ile başlayan metin olarak döner. */
    private fun yaz(govde: Any, metot: String, vararg deger: Int): String =
        runCatching {
            require(metot in AYARLAYICILAR) { "izinsiz ayarlayıcı" }
            // The overload is chosen by argument count: each passed value adds one primitive int
            // parameter to the lookup.
            val method = govde.javaClass.getMethod(metot, *Array(deger.size) { Int::class.javaPrimitiveType!! })
            // Static methods are rejected so that only the manager instance is ever the call
            // target.
            require(!Modifier.isStatic(method.modifiers))
            (method.invoke(govde, *deger.toTypedArray()) ?: 0).toString()
        }.getOrElse {
            // The root cause from AracOkuyucu.kokHata is formatted as "!Type: message", which hata
            // recognizes by the leading "!".
            val kok = AracOkuyucu.kokHata(it)
            "!${kok.javaClass.simpleName}: ${kok.message}"
        }

    /** İstisna metni ya da negatif dönüş hatadır. */
    private fun hata(donus: String): Boolean = donus.startsWith("!") || (donus.toIntOrNull()?.let { it < 0 } == true)

    /**
     * The local log keeps up to 300 characters of detail. The posted event prefixes "yol=dl5 " and
     * keeps 110 characters, and is marked "hata" only for a basarisiz result.
     */
    private fun iz(c: Context, tur: String, deger: Int?, ayrinti: String, s: AracKomutlari.Sonuc) {
        AracKomutlari.gunluk(c, tur, deger, "dl5", ayrinti.take(300), s.durum)
        RecognitionUploader.postEvent("komut.$tur", "komut", if (s.durum == "basarisiz") "hata" else "bilgi", null, null, null, s.durum, "yol=dl5 $ayrinti".take(110))
    }

    /**
     * Missing body manager rejects every type before dispatch. Window-percent and roof types
     * dereference deger with !!, so callers must pass a value for them.
     */
    suspend fun govdeKomutu(c: Context, tur: String, deger: Int?): AracKomutlari.Sonuc {
        val govdeServisi = govde(c)
        if (govdeServisi == null) {
            val sonuc = AracKomutlari.Sonuc("reddedildi", localize("dl5k.servisYok"))
            iz(c, tur, deger, "servisYok", sonuc)
            return sonuc
        }
        // Per-window percentages are clamped to 0..100, so 150 moves the window to 100 and -5
        // closes it.
        return when (tur) {
            "kilitle", "kilidiAc" -> kilit(c, govdeServisi, tur, kilitle = tur == "kilitle")
            "camlariKapat" -> camlar(c, govdeServisi, tur, CamKontrolu.Cam.entries, 0)
            "camlariHavalandir" -> camlar(
                c, govdeServisi, tur,
                // 2 değeri yalnız iki ön camı aralar
                if (deger == 2) listOf(CamKontrolu.Cam.SOL_ON, CamKontrolu.Cam.SAG_ON) else CamKontrolu.Cam.entries,
                HAVALANDIR_YUZDE,
            )
            // durdur does not suspend and does not reset camKes; it only writes each window's
            // current position.
            CAMLARI_DURDUR -> durdur(c, govdeServisi)
            in AracKomutlari.CAM_YUZDE -> camlar(c, govdeServisi, tur, listOf(AracKomutlari.CAM_YUZDE.getValue(tur)), deger!!.coerceIn(0, 100))
            "bagajAc", "bagajKapat" -> bagaj(c, govdeServisi, tur, ac = tur == "bagajAc")
            "tavan", "perde" -> tavan(c, govdeServisi, tur, deger!!)
            else -> AracKomutlari.Sonuc("reddedildi", localize("ak.platformYok"))
        }
    }

    /** Kilit: başarı ancak sağ-ön kapı kodu art arda iki okumada hedefteyse sayılır. */
    private suspend fun kilit(c: Context, govde: Any, tur: String, kilitle: Boolean): AracKomutlari.Sonuc {
        // A null code means Dilink5KilitKodu has not yet learned the lock value; the current raw
        // reading is logged to help it be learned, and nothing is written.
        val tsKodu = Dilink5KilitKodu.tsKodu(kilitle)
        if (tsKodu == null) {
            val sonuc = AracKomutlari.Sonuc("reddedildi", localize("dl5k.kilitOgreniliyor"))
            iz(c, tur, null, "kilitKoduYok ham=" + oku(govde, "getDoorLockStatusRightFront"), sonuc)
            return sonuc
        }
        // Reading the target code before writing returns basarili without sending anything.
        val once = oku(govde, "getDoorLockStatusRightFront")
        if (once == tsKodu) {
            val sonuc = AracKomutlari.Sonuc("basarili", localize(if (kilitle) "ak.zatenKilitli" else "ak.zatenAcik"))
            iz(c, tur, null, "once=$once zaten", sonuc)
            return sonuc
        }
        // A "!" text or negative return stops here as basarisiz; any other return still has to be
        // confirmed by reading.
        val donus = yaz(govde, "setAllDoorsLock", tsKodu)
        if (hata(donus)) {
            val sonuc = AracKomutlari.Sonuc("basarisiz", localize("ak.hata"))
            iz(c, tur, null, "once=$once donus=$donus", sonuc)
            return sonuc
        }
        // Reads every 100 ms until two consecutive reads match, and i resets on a mismatch. For
        // example, match, mismatch, match, match succeeds on the fourth read. The 4 s deadline is
        // checked before each read.
        val bas = SystemClock.elapsedRealtime()
        var son: Int? = null
        var i = 0
        do {
            if (SystemClock.elapsedRealtime() - bas >= 4_000L) {
                val sonuc = AracKomutlari.Sonuc("dogrulanamadi", localize("ak.okunamadi"))
                iz(c, tur, null, "once=$once sonra=$son donus=$donus", sonuc)
                return sonuc
            }
            delay(100)
            son = oku(govde, "getDoorLockStatusRightFront")
            i = if (son == tsKodu) i + 1 else 0
        } while (i < 2)
        val sonuc = AracKomutlari.Sonuc("basarili", localize("ak.dogrulandi"))
        iz(c, tur, null, "once=$once sonra=$son donus=$donus", sonuc)
        return sonuc
    }

    /** Bagaj: hız/kilit engeli denetlenir, ardından konum hedefe varana dek izlenir. */
    private suspend fun bagaj(c: Context, govde: Any, tur: String, ac: Boolean): AracKomutlari.Sonuc {
        // Speed and the right-front lock state, converted through d3Kodu, go to
        // BagajKontrolu.engel; any non-null reason rejects without writing.
        val hiz = BagajKontrolu.hiz(c)
        val kapi = oku(govde, "getDoorLockStatusRightFront")?.let { Dilink5KilitKodu.d3Kodu(it)?.toInt() }
        BagajKontrolu.engel(BagajKontrolu.Kosullar(hiz, kapi))?.let { neden ->
            val sonuc = AracKomutlari.Sonuc("reddedildi", neden)
            iz(c, tur, null, "hiz=$hiz kilit=$kapi", sonuc)
            return sonuc
        }
        // Opening counts as reached from 90 upward and closing only at exactly 0; a null reading
        // skips this shortcut and always writes.
        val once = oku(govde, "getBackDoorPosition")
        if (once != null && (if (ac) once >= 90 else once == 0)) {
            val sonuc = AracKomutlari.Sonuc("basarili", localize(if (ac) "bagaj.zatenAcik" else "bagaj.zatenKapali"))
            iz(c, tur, null, "once=$once zaten", sonuc)
            return sonuc
        }
        val donus = yaz(govde, "settingLuggage", if (ac) BAGAJ_AC_DEGERI else BAGAJ_KAPAT_DEGERI)
        if (hata(donus)) {
            val sonuc = AracKomutlari.Sonuc("basarisiz", localize("bagaj.kesildi"))
            iz(c, tur, null, "once=$once donus=$donus", sonuc)
            return sonuc
        }
        // Reads every 500 ms and stops early at the target; otherwise it runs until
        // HAREKET_BEKLEME_MS, with son keeping the last read, possibly null.
        val bas = SystemClock.elapsedRealtime()
        var son = once
        while (SystemClock.elapsedRealtime() - bas < HAREKET_BEKLEME_MS) {
            delay(500)
            son = oku(govde, "getBackDoorPosition")
            if (son != null && (if (ac) son >= 90 else son == 0)) break
        }
        val sonuc = when {
            // Başlangıçtan değişmeden hedefte olmak hareket kanıtı sayılmaz.
            son != null && (if (ac) son >= 90 else son == 0) && son != once ->
                AracKomutlari.Sonuc("basarili", localize(if (ac) "bagaj.acildi" else "bagaj.kapandi"))
            else -> AracKomutlari.Sonuc("dogrulanamadi", localize(if (ac) "bagaj.acildiDogrulanamadi" else "bagaj.kapandiDogrulanamadi"))
        }
        iz(c, tur, null, "hiz=$hiz once=$once son=$son donus=$donus", sonuc)
        return sonuc
    }

    /** Tavan/perde: yazılır, konum izlenir ve son okunan konum ortak duruma yansıtılır. */
    private suspend fun tavan(c: Context, govde: Any, tur: String, deger: Int): AracKomutlari.Sonuc {
        // Values outside TAVAN_DEGERLERI are rejected before any read and without a log entry.
        if (deger !in TAVAN_DEGERLERI) return AracKomutlari.Sonuc("reddedildi", localize("ak.platformYok"))
        val config = oku(govde, "getMoonRoofConfig")
        // Only an explicit false from varMi rejects, so an unreadable config (null) still proceeds
        // to the write.
        if (TavanKomutlari.varMi(tur, config) == false) {
            val sonuc = AracKomutlari.Sonuc("reddedildi", localize(if (tur == "tavan") "tv.yok" else "tv.perdeYok"))
            iz(c, tur, deger, "config=$config yazilmadi", sonuc)
            return sonuc
        }
        // The getter names are kept exactly as the manager exposes them; the shade write uses a
        // different setter from the roof write.
        val izlenen = if (tur == "tavan") "getWindowOpenPercenMoonRoof" else "getWindowOpenPercentPanel"
        val once = TavanKomutlari.konum(oku(govde, izlenen))
        val donus = yaz(govde, if (tur == "tavan") "setSunroofAndSunshade" else "setSideWindowShadeState", if (deger == 1) 1 else 0)
        if (hata(donus)) {
            val sonuc = AracKomutlari.Sonuc("basarisiz", localize("ak.hata"))
            iz(c, tur, deger, "config=$config once=$once donus=$donus", sonuc)
            return sonuc
        }
        // Same 500 ms polling as bagaj, but the target test is delegated to
        // TavanKomutlari.hedefte.
        val bas = SystemClock.elapsedRealtime()
        var son = once
        while (SystemClock.elapsedRealtime() - bas < HAREKET_BEKLEME_MS) {
            delay(500)
            son = TavanKomutlari.konum(oku(govde, izlenen))
            if (TavanKomutlari.hedefte(deger, son)) break
        }
        // The shared state is updated even on failure. The copy arguments are passed positionally
        // as config, roof position, shade position, as in tavanOku, and the part not moved keeps
        // its previous value.
        val durum = TavanKomutlari._durum.value
        TavanKomutlari._durum.value = durum.copy(
            config,
            if (tur == "tavan") son else durum.tavan,
            if (tur == "perde") son else durum.perde,
        )
        // The message shows the last position, or an em dash when it could not be read.
        val sonuc = AracKomutlari.Sonuc(
            if (TavanKomutlari.hedefte(deger, son)) "basarili" else "dogrulanamadi",
            localize("tv.konum", "yuzde" to (son?.toString() ?: "\u2014")),
        )
        iz(c, tur, deger, "config=$config once=$once sonra=$son donus=$donus", sonuc)
        return sonuc
    }

    /**
     * Without a body manager all three values become null and still overwrite the shared state.
     */
    suspend fun tavanOku(c: Context): TavanKomutlari.Durum {
        val govdeServisi = govde(c)
        val durum = TavanKomutlari._durum.value.copy(
            govdeServisi?.let { oku(it, "getMoonRoofConfig") },
            govdeServisi?.let { TavanKomutlari.konum(oku(it, "getWindowOpenPercenMoonRoof")) },
            govdeServisi?.let { TavanKomutlari.konum(oku(it, "getWindowOpenPercentPanel")) },
        )
        TavanKomutlari._durum.value = durum
        return durum
    }

    /**
     * Camları hedef yüzdeye götürür. Tam açma/kapamada kısa süre içinde hedefe
     * ilerlemeyen camlara ayrıca yüzde komutu gönderilir; sonuç yalnız okunan
     * konumdan verilir.
     */
    private suspend fun camlar(c: Context, govde: Any, tur: String, camlar: List<CamKontrolu.Cam>, hedef: Int): AracKomutlari.Sonuc {
        // Closing must read exactly 0, while other targets accept ±CAM_TOLERANS.
        fun hedefte(yuzde: Int?): Boolean =
            yuzde != null && (if (hedef == 0) yuzde == 0 else abs(yuzde - hedef) <= CAM_TOLERANS)

        // Each call reads every listed window again; readings outside 0..100 come back null and
        // never count as at target.
        fun yuzdeler(): Map<CamKontrolu.Cam, Int?> = camlar.associateWith { camYuzdesi(govde, it) }

        // Cleared at start so that a stop raised for an earlier command does not cut this one
        // short.
        camKes = false
        val once = yuzdeler()
        // Only windows not yet at target receive writes, but both waits below check every window
        // in camlar.
        val hareketli = camlar.filter { !hedefte(once[it]) }
        if (hareketli.isEmpty()) {
            val sonuc = AracKomutlari.Sonuc("basarili", localize(if (hedef == 0) "ak.camlarZatenKapali" else "ak.dogrulandi"))
            iz(c, tur, hedef, "zaten ${ozet(once)}", sonuc)
            return sonuc
        }

        // Targets 0 and 100 use setWindowControlState and get the extra recovery step; other
        // targets write the percentage directly.
        val tamHareket = hedef == 0 || hedef == 100
        val yayinlanan = hareketli.map { cam ->
            val donus = when (hedef) {
                0 -> yaz(govde, "setWindowControlState", cam.alan, CAM_KAPAT)
                100 -> yaz(govde, "setWindowControlState", cam.alan, CAM_TAM_AC)
                else -> yaz(govde, "setWindowOpenPercent" + CAM_AYARI.getValue(cam), hedef)
            }
            // A 350 ms gap separates consecutive writes.
            delay(350)
            donus
        }.toMutableList()

        // Both waits measure from this timestamp.
        val bas = SystemClock.elapsedRealtime()
        var son = yuzdeler()
        var yuzdeEki = ""
        if (tamHareket) {
            // Short wait of up to UC_BEKLEME_MS, stopping early when all windows are at target or
            // camKes is raised.
            while (SystemClock.elapsedRealtime() - bas < UC_BEKLEME_MS && !camKes && camlar.any { !hedefte(son[it]) }) {
                delay(400)
                son = yuzdeler()
            }
            // A window that is neither at target nor moving toward it gets a percentage write. For
            // example, closing from 40 with a reading of 39 is resent target 0, while a reading of
            // 37 is left alone.
            val kalan = hareketli.filter { !hedefte(son[it]) && !CamKurali.hedefeGidiyor(once[it], son[it], hedef) }
            if (!camKes && kalan.isNotEmpty()) {
                val yuzdeDonusleri = ArrayList<String>()
                for (cam in kalan) {
                    val donus = yaz(govde, "setWindowOpenPercent" + CAM_AYARI.getValue(cam), hedef)
                    // Added to yayinlanan so the all-failed check below also sees these returns.
                    yayinlanan += donus
                    yuzdeDonusleri += cam.kisa + donus
                    delay(350)
                }
                yuzdeEki = " yuzde=" + yuzdeDonusleri.joinToString(",")
            }
        }

        // Only when every write failed is the result basarisiz; a single accepted write is enough
        // to continue to verification.
        if (yayinlanan.all { hata(it) }) {
            val sonuc = AracKomutlari.Sonuc("basarisiz", localize("ak.hata"))
            iz(c, tur, hedef, "once ${ozet(once)} donus=${yayinlanan.joinToString(",")}$yuzdeEki", sonuc)
            return sonuc
        }

        // Long wait, continuing from the last readings of the short wait.
        while (SystemClock.elapsedRealtime() - bas < CAM_BEKLEME_MS && !camKes && camlar.any { !hedefte(son[it]) }) {
            delay(400)
            son = yuzdeler()
        }

        // Reaching the target wins even when camKes is set; a single window gets its message from
        // CamHareketIzleyici.sonuc using the window's ad.
        val sonuc = when {
            camlar.all { hedefte(son[it]) } -> AracKomutlari.Sonuc(
                "basarili",
                if (camlar.size == 1) CamHareketIzleyici.sonuc(camlar[0].ad, hedef, son[camlar[0]])
                else localize(if (hedef == 0) "ak.camlarKapandi" else "ak.camlarAralandi"),
            )
            camKes -> AracKomutlari.Sonuc("dogrulanamadi", localize("cam.yeniKomut"))
            else -> AracKomutlari.Sonuc("dogrulanamadi", localize("ak.camHedefDogrulanamadi"))
        }
        iz(
            c, tur, hedef,
            "once ${ozet(once)} son ${ozet(son)} donus=${yayinlanan.joinToString(",")}$yuzdeEki${if (camKes) " kesildi" else ""}",
            sonuc,
        )
        return sonuc
    }

    /** Her camı okunan anlık yüzdesine yazarak hareketi durdurmaya çalışır. */
    private fun durdur(c: Context, govde: Any): AracKomutlari.Sonuc {
        // An unreadable window is skipped and logged as "-"; the result is always dogrulanamadi,
        // because nothing is read back afterwards.
        val parcalar = CamKontrolu.Cam.entries.map { cam ->
            val yuzde = camYuzdesi(govde, cam)
            val donus = if (yuzde != null) yaz(govde, "setWindowOpenPercent" + CAM_AYARI.getValue(cam), yuzde) else "-"
            "${cam.kisa}$yuzde=$donus"
        }
        val sonuc = AracKomutlari.Sonuc("dogrulanamadi", localize("cam.durdurGonderildi"))
        iz(c, CAMLARI_DURDUR, null, parcalar.joinToString(" "), sonuc)
        return sonuc
    }

    /**
     * Built from CAM_AYARI, so getValue fails for a window missing from that map.
     */
    private fun camYuzdesi(govde: Any, cam: CamKontrolu.Cam): Int? =
        oku(govde, "getWindowOpenPercent" + CAM_AYARI.getValue(cam))?.takeIf { it in 0..100 }

    /**
     * Produces entries such as the window's kisa followed by its percentage, or "?" when
     * unreadable.
     */
    private fun ozet(m: Map<CamKontrolu.Cam, Int?>): String =
        m.entries.joinToString(" ") { (cam, yuzde) -> cam.kisa + (yuzde ?: "?") }

    /**
     * Null when the climate manager is missing or the raw value falls outside both ranges known to
     * SicaklikKurali.
     */
    suspend fun sicaklikOku(c: Context, yolcu: Boolean = false): Double? {
        val hvacServisi = hvac(c) ?: return null
        return SicaklikKurali.santigrat(oku(hvacServisi, if (yolcu) "getTempratureDeputy" else "getTempratureMain"))
    }

    /** Klima sıcaklığı: ham ölçek okunan değerden çıkarılır, başarı iki ardışık okumayla doğrulanır. */
    suspend fun klimaSicaklik(c: Context, tur: String, deger: Int): AracKomutlari.Sonuc {
        val hvacServisi = hvac(c)
        if (hvacServisi == null) {
            val sonuc = AracKomutlari.Sonuc("reddedildi", localize("dl5k.servisYok"))
            iz(c, tur, deger, "hvacYok", sonuc)
            return sonuc
        }
        // Any type other than klimaYolcuSicaklik controls the driver side.
        val yolcu = tur == "klimaYolcuSicaklik"
        val okunan = if (yolcu) "getTempratureDeputy" else "getTempratureMain"
        val once = oku(hvacServisi, okunan)
        // The scale is inferred from the current reading, so an unreadable or out-of-range value
        // blocks the command before any write.
        val olcek = SicaklikKurali.olcek(once)
        if (olcek == null) {
            val sonuc = AracKomutlari.Sonuc("reddedildi", localize("ak.klimaDesteklenmiyor"))
            iz(c, tur, deger, "once=$once olcekYok", sonuc)
            return sonuc
        }
        // deger is in tenths of a degree: 225 with scale 1 becomes Math.round(22.5) = 23, and with
        // scale 10 it is written as 225.
        val ham = SicaklikKurali.ham(deger, olcek)
        if (once == ham) {
            val sonuc = AracKomutlari.Sonuc("basarili", localize("ak.dogrulandi"))
            iz(c, tur, deger, "once=$once zaten", sonuc)
            return sonuc
        }
        val donus = yaz(hvacServisi, if (yolcu) "setAcTemperatureDeputy" else "setAcTemperatureMain", ham)
        if (hata(donus)) {
            val sonuc = AracKomutlari.Sonuc("basarisiz", localize("ak.hata"))
            iz(c, tur, deger, "once=$once hedef=$ham donus=$donus", sonuc)
            return sonuc
        }
        // Same two-consecutive-reads confirmation as kilit, reading every 200 ms within 4 s.
        val bas = SystemClock.elapsedRealtime()
        var son: Int? = null
        var i = 0
        do {
            if (SystemClock.elapsedRealtime() - bas >= 4_000L) {
                val sonuc = AracKomutlari.Sonuc("dogrulanamadi", localize("ak.okunamadi"))
                iz(c, tur, deger, "once=$once sonra=$son olcek=$olcek donus=$donus", sonuc)
                return sonuc
            }
            delay(200)
            son = oku(hvacServisi, okunan)
            i = if (son == ham) i + 1 else 0
        } while (i < 2)
        val sonuc = AracKomutlari.Sonuc("basarili", localize("ak.dogrulandi"))
        iz(c, tur, deger, "once=$once sonra=$son olcek=$olcek donus=$donus", sonuc)
        return sonuc
    }

    /**
     * Roof types also need deger to be null or one of TAVAN_DEGERLERI; other types only need
     * membership in TURLER.
     */
    fun destekliMi(tur: String, deger: Int? = null): Boolean =
        tur in TURLER && (tur !in TavanKomutlari.TURLER || deger == null || deger in TAVAN_DEGERLERI)

    /**
     * Null means allowed. DILINK3 is never blocked here. DILINK5 in helper-command mode allows
     * only YARDIMCI_KOMUTLARI, and otherwise uses destekliMi. A null type is blocked on DILINK5,
     * and every other platform is blocked.
     */
    fun platformEngeli(tur: String?, deger: Int? = null): String? =
        when (YetenekDeposu.guncel.platform) {
            Platform.DILINK3 -> null
            Platform.DILINK5 ->
                if (Dilink5Yukleyici.yardimciKomutuMu) {
                    if (tur in Dilink5Yukleyici.YARDIMCI_KOMUTLARI) null else localize("ak.platformYok")
                } else if (tur != null && destekliMi(tur, deger)) {
                    null
                } else {
                    localize("ak.platformYok")
                }
            else -> localize("ak.platformYok")
        }

    /**
     * Builds a " key=value" suffix for tani, using "-" when a manager or reading is missing; it
     * fetches its own body and general managers.
     */
    private suspend fun lambaVeBirim(c: Context): String {
        fun goster(kaynak: Any?, metot: String): String = kaynak?.let { oku(it, metot) }?.toString() ?: "-"
        val govdeServisi = govde(c)
        val genelServisi = yonetici(c, "general", "general.CarGeneralAdapterManager")
        return " drlKos=${goster(govdeServisi, "getDayTimeRunningLightState")}" +
            " drlSol=${goster(govdeServisi, "getLeftDaytimeLightState")}" +
            " konum=${goster(govdeServisi, "getLightRearPosition")}" +
            " kisa=${goster(govdeServisi, "getLightLowBeamStatus")}" +
            " uzun=${goster(govdeServisi, "getLightHighBeam")}" +
            " basincBirim=${goster(genelServisi, "getPressureUnit")}"
    }

    /** Sürüş destek, klima ve lamba okumalarını toplar; aynı özet TEKRAR_MS içinde tekrar kaydedilmez. */
    suspend fun tani(c: Context) {
        // Runs only on DILINK5 when the adapter library is present; otherwise it returns without
        // reading anything.
        if (YetenekDeposu.guncel.platform != Platform.DILINK5 || Dilink5Yukleyici.tsYokMu(c)) return
        fun goster(kaynak: Any?, metot: String): String = kaynak?.let { oku(it, metot) }?.toString() ?: "-"
        val assistServisi = assist(c)
        val hvacServisi = hvac(c)
        val serit = goster(assistServisi, "getLaneAssistType")
        val tsr = goster(assistServisi, "getTrafficSignRecognizeState")
        val tsrIlk = goster(assistServisi, "getTrafficSignRecognizeStateFirst")
        val tsrIkinci = goster(assistServisi, "getTrafficSignRecognizeStateSecond")
        val elka1 = goster(assistServisi, "getEmergencyLaneAssistance2F0State")
        val elka2 = goster(assistServisi, "getEmergencyLaneAssistance32FState")
        val klima = goster(hvacServisi, "getAcStartState")
        val sicaklikAna = goster(hvacServisi, "getTempratureMain")
        val sicaklikYolcu = goster(hvacServisi, "getTempratureDeputy")
        val birim = goster(hvacServisi, "getTemperatureUnit")
        val sync = goster(hvacServisi, "getAcTemperatureControlMode")
        val fan = goster(hvacServisi, "getAcWindLevel")
        val isla1 = goster(assistServisi, "getIntelligentSpeedLimitAlert2B4State")
        val isla2 = goster(assistServisi, "getIntelligentSpeedLimitAlert2D5State")
        val dms = goster(assistServisi, "getDmsSwitchStatus")
        val yorgunluk = goster(assistServisi, "getFatigueMonitoringStatus")
        val dikkat = goster(assistServisi, "getDistractionMonitoringAttention")
        val dongu = goster(hvacServisi, "getAcCycleMode")
        val buzOn = goster(hvacServisi, "getAcDefrostStateFront")
        val buzArka = goster(hvacServisi, "getAcDefrostStateRear")
        // Each govde call repeats the reflective lookup, and lambaVeBirim fetches the body manager
        // once more.
        val drl = goster(govde(c), "getDayTimeLightState")
        val lamba = lambaVeBirim(c)
        val metin = "serit=$serit tsr=$tsr/$tsrIlk/$tsrIkinci elka=$elka1/$elka2 kl=$klima" +
            " t=$sicaklikAna/$sicaklikYolcu birim=$birim sync=$sync fan=$fan isla=$isla1/$isla2" +
            " dms=$dms/$yorgunluk/$dikkat dongu=$dongu buz=$buzOn/$buzArka drl=$drl$lamba"
        // An identical summary within TEKRAR_MS is dropped; any change in a single value is posted
        // at once.
        val simdi = SystemClock.elapsedRealtime()
        if (metin == sonTani && simdi - sonTaniMs < TEKRAR_MS) return
        sonTani = metin
        sonTaniMs = simdi
        RecognitionUploader.postEvent("dl5.okuma", "tani", "bilgi", null, null, null, "ts", metin)
    }

    /**
     * camlar uses this after the short wait. With once 40 and target 0, a reading of 38 counts as
     * progress and 39 does not; when the target equals once, only a rise of 2 counts.
     */
    object CamKurali {
        /** Cam ilk okumadan bu yana hedef yönünde en az 2 puan ilerlediyse true. */
        fun hedefeGidiyor(once: Int?, son: Int?, hedef: Int): Boolean =
            once != null && son != null && (if (hedef < once) once - son >= 2 else son - once >= 2)
    }

    /**
     * Readings between the two ranges, such as 100, give no scale, so both sicaklikOku and
     * klimaSicaklik give up.
     */
    object SicaklikKurali {
        /** Onda bir derece cinsinden değeri araç ölçeğine çevirir. */
        fun ham(deger: Int, olcek: Int): Int = if (olcek != 10) Math.round(deger / 10.0).toInt() else deger

        /** Ham değer 16..32 ise ölçek 1, 160..320 ise 10; aksi halde bilinmez. */
        fun olcek(ham: Int?): Int? = when {
            ham != null && ham in 16..32 -> 1
            ham != null && ham in 160..320 -> 10
            else -> null
        }

        /**
         * Divides by the inferred scale: 225 gives 22.5, 22 gives 22.0, and 50 gives null.
         */
        fun santigrat(ham: Int?): Double? = olcek(ham)?.let { ham!!.toDouble() / it }
    }
}
