package app.torvetro.arac.byd

import java.util.Locale
import org.json.JSONObject

/**
 * Sürücü koltuğu, dış aynalar ve direksiyon konumlarının kaydı, okunması ve doğrulanması.
 */
object KoltukKonumuKurali {
    const val TUR = "koltukKonum"

    /** Kayıttaki ve okunan değer arasında kabul edilen en büyük fark. */
    const val TOLERANS = 1.0

    /** Değeri olmayan eksen için kullanılan boş değer. */
    const val BOS_DEGER = 127.5f

    const val DOGRULAMA_MS = 25_000L

    const val OKUMA_ARALIGI_MS = 1_000L

    /** Geçerli aralığın üst sınırı; bu değerin kendisi boştur, gerçek konum sayılmaz. */
    const val UST_SINIR = 127.5

    val YUVALAR: IntRange = 1..3

    /** Bir eksenin kayıt adı, okuma ve yazma adları ile ekrandaki grubu. */
    data class Eksen(val ad: String, val okuma: String, val yazma: String, val grup: Int)

    /**
     * This order sets the output order of ozet and grupDegerleri. Keys not listed here are dropped
     * by jsondan and kayit. Group 1 is mirrors and steering, group 2 is the seat.
     */
    val EKSENLER: List<Eksen> = listOf(
        Eksen("solAynaY", "BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION", "BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET", 1),
        Eksen("solAynaD", "BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION", "BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION_SET", 1),
        Eksen("sagAynaY", "BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION", "BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET", 1),
        Eksen("sagAynaD", "BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION", "BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION_SET", 1),
        Eksen("direksiyonY", "BODY_CAR_ST_HORIZONTAL_POSITION", "BODY_CAR_ST_HORIZONTAL_POSITION_SET", 1),
        Eksen("direksiyonD", "BODY_CAR_ST_VERTICAL_POSITION", "BODY_CAR_ST_VERTICAL_POSITION_SET", 1),
        Eksen("ileriGeri", "BODY_DRIVER_SEAT_HORIZONTAL_POSITION", "BODY_DRIVER_SEAT_HORIZONTAL_POSITION_SET", 2),
        Eksen("sirtlik", "BODY_DRIVER_SEAT_BACKREST_POSITION", "BODY_DRIVER_SEAT_BACKREST_POSITION_SET", 2),
        Eksen("yukseklik", "BODY_DRIVER_SEAT_HEIGHT_POSITION", "BODY_DRIVER_SEAT_HEIGHT_POSITION_SET", 2),
        Eksen("oturak", "BODY_DRIVER_SEAT_SITPOINT_POSITION", "BODY_DRIVER_SEAT_SITPOINT_POSITION_SET", 2),
        Eksen("bacak", "BODY_DRIVER_SEAT_LEGHOLDER_POSITION", "BODY_DRIVER_SEAT_LEGHOLDER_POSITION_SET", 2),
        Eksen("baslikY", "BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION", "BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION_SET", 2),
        Eksen("baslikD", "BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION", "BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION_SET", 2),
    )

    /**
     * Kaydı engelleyen durumun anahtarı; vites ve hız [KoltukHafizasiKurali]'ndan,
     * güç [SurusAyariKurali]'ndan denetlenir. Engel yoksa null.
     */
    fun engel(vitesKod: Int?, hiz: Double?, guc: Double?): String? =
        KoltukHafizasiKurali.engel(vitesKod, hiz) ?: if (!SurusAyariKurali.acik(guc)) "kko.gucKapali" else null

    /** Değer sonlu ve 0 ile [UST_SINIR] arasında mı. */
    fun gecerli(v: Double?): Boolean = v != null && !v.isInfinite() && !v.isNaN() && v >= 0.0 && v <= UST_SINIR

    /** Geçerli ve boş değerden küçük mü; 127,5 boş yuvadır. */
    fun gercekKonum(v: Double?): Boolean = gecerli(v) && v!! < UST_SINIR

    /** Gruptaki eksenler ve kayıttaki değerleri; geçersiz ya da eksik değer [BOS_DEGER] olur. */
    fun grupDegerleri(kayit: Map<String, Double>, grup: Int): List<Pair<Eksen, Float>> =
        EKSENLER.filter { it.grup == grup }.map { e -> e to ((kayit[e.ad])?.takeIf { gecerli(it) }?.toFloat() ?: BOS_DEGER) }

    /**
     * Writes every entry unfiltered; jsondan later keeps only keys listed in EKSENLER with values
     * from 0 to 127.5.
     */
    fun jsona(kayit: Map<String, Double>): String =
        JSONObject().also { o -> kayit.forEach { (k, v) -> o.put(k, v) } }.toString()

    /** Kaydı metinden okur; metin bozuksa ya da ileriGeri gerçek konum değilse null. */
    fun jsondan(metin: String?): Map<String, Double>? = runCatching {
        metin ?: return@runCatching null
        // Malformed JSON throws here, and runCatching turns that into null.
        val o = JSONObject(metin)
        // Missing or non-numeric axes read as NaN and are dropped. 127.5 passes gecerli, so empty
        // slots survive a save and reload.
        EKSENLER.mapNotNull { e ->
            ((o.optDouble(e.ad, Double.NaN)).takeIf { gecerli(it) })?.let { e.ad to it }
        }.toMap()
    }.getOrNull()
        ?.takeIf { gercekKonum(it["ileriGeri"]) }

    /** Kayıttaki bütün gerçek konumlar okunan değerlerle tolerans içinde eşleşiyor mu. */
    fun vardi(kayit: Map<String, Double>, okunan: Map<String, Double?>): Boolean {
        val gercek = kayit.filterValues { gercekKonum(it) }
        // With only 127.5 values the filtered map is empty and all() would return true, so such a
        // record never counts as reached.
        if (gercek.isEmpty()) return false
        return gercek.all { (k, v) ->
            val o = okunan[k]
            // The bound is inclusive: saved 50.0 matches reads from 49.0 to 51.0 but not 51.1. A
            // missing or out-of-range read never matches.
            o != null && gecerli(o) && kotlin.math.abs(o - v) <= TOLERANS
        }
    }

    /** Kayıttaki gerçek konumuna henüz ulaşmamış eksenlerin adları. */
    fun kalanlar(kayit: Map<String, Double>, okunan: Map<String, Double?>): List<String> =
        kayit.filterValues { gercekKonum(it) }.filterKeys {
            // Same match rule as vardi, so when the record has at least one real position, vardi
            // is true exactly when this list is empty. kayit[it] is present because the key comes
            // from kayit itself.
            val o = okunan[it]; !(o != null && gecerli(o) && kotlin.math.abs(o - kayit[it]!!) <= TOLERANS)
        }.keys.toList()

    /**
     * Okunan geçerli değerlerden kayıt oluşturur.
     * ileriGeri gerçek konum değilse null.
     */
    fun kayit(okunan: Map<String, Double?>): Map<String, Double>? =
        if (!gercekKonum(okunan["ileriGeri"])) null
        else EKSENLER.mapNotNull { e -> okunan[e.ad]?.takeIf { gecerli(it) }?.let { e.ad to it } }.toMap()

    /** Gerçek konumların tek satırlık özeti. */
    fun ozet(kayit: Map<String, Double?>): String = EKSENLER.mapNotNull { e ->
        kayit[e.ad]?.takeIf { gercekKonum(it) }?.let { "${e.ad}=${"%.1f".format(Locale.ROOT, it)}" }
    }.joinToString(" ")
}
