package app.automation2

import app.automation.AutomationRule
import app.automation.SignalCatalog as TriggerParser
import org.json.JSONObject
import java.util.Locale

/** Otomasyonların kategori, arama, sayım ve durum hesapları */
object AracKategoriYardimcisi {
    /**
     * Key triggers are checked first; unparseable or unknown triggers fall back to ARAC.
     */
    fun tetiktenKategori(tetik: String): Kategori = when {
        KeyLabels.isKeyTrigger(tetik) -> Kategori.TUS
        tetik == "sarj" -> Kategori.ENERJI
        tetik in listOf("saat", "konumaGir", "konumdanCik") -> Kategori.KONUM_ZAMAN
        else -> TriggerParser.parseTrigger(tetik)?.let { kodddanKategori(it.signal.code) } ?: Kategori.ARAC
    }

    /**
     * Direct lock codes win over the signal catalog; an unknown code or group gives ARAC.
     */
    fun kodddanKategori(kod: String): Kategori =
        kilitAnahtarlari[kod] ?: SignalCatalog.findSignal(kod)?.let { kategoriAnahtarlari[it.group] } ?: Kategori.ARAC

    /** Otomasyonun tetik, koşul ve adımlarının dokunduğu farklı kategoriler; TUS, ARAC sayılır. */
    fun aracKategorileri(a: AutomationRule): List<Kategori> {
        // Keeps first-seen order and drops duplicates.
        val set = LinkedHashSet<Kategori>()
        // TUS is folded into ARAC, so the result never contains TUS.
        fun ekle(x: Kategori?) { if (x != null) set.add(if (x == Kategori.TUS) Kategori.ARAC else x) }
        a.triggers.forEach { ekle(tetiktenKategori(it)) }
        // The location category needs both a region and locationCondition.
        if (a.region != null && a.locationCondition) ekle(Kategori.KONUM_ZAMAN)
        a.conditions.forEach { ekle(kodddanKategori(it.field)) }
        a.steps.forEach { s ->
            ekle(when (s.type) {
                "arac" -> {
                    // A value without ':' is used whole; "x:bataryaKoru" gives "bataryaKoru",
                    // which maps to ENERJI. The "Sarj" check is case-sensitive.
                    val k = s.value.substringAfterLast(':', s.value)
                    if (k == "bataryaKoru" || k.contains("Sarj")) Kategori.ENERJI else Kategori.ARAC
                }
                "sesCal", "sessiz", "duzen", "medya", "uygulama" -> Kategori.ARAC
                "telefonBildirim", "http" -> Kategori.BAGLANTI
                "kayitKapat", "nobet", "klipIsaretle", "kayitMod" -> Kategori.GUVENLIK
                else -> null
            })
            s.condition?.let { ekle(kodddanKategori(it.field)) }
        }
        // The list is never empty; it falls back to ARAC.
        if (set.isEmpty()) set.add(Kategori.ARAC)
        return set.toList()
    }

    /** Sinyal grubundan kategoriye eşleme */
    val kategoriAnahtarlari = mapOf(
        "enerji" to Kategori.ENERJI,
        "surus" to Kategori.ARAC,
        "yolculuk" to Kategori.ARAC,
        "arac" to Kategori.ARAC,
        "lastik" to Kategori.GUVENLIK,
        "kapi" to Kategori.GUVENLIK,
        "baglanti" to Kategori.BAGLANTI,
    )

    /** Sinyal kataloğundan önce bakılan doğrudan kod eşlemeleri */
    val kilitAnahtarlari = mapOf(
        "kilit" to Kategori.GUVENLIK,
        "nobetAlgisi" to Kategori.GUVENLIK,
    )

    /** Otomasyon sayıları ve geçmişte sonuçlanmış son çalışmanın bitiş zamanı */
    fun gecmisOzetiOlustur(liste: List<AutomationRule>, gecmis: List<JSONObject>): ScanStatus {
        // Only finished outcomes count; "atlandi" records never set the last fire time.
        val tikler = gecmis.filter { it.optString("sonuc") in listOf("tamam", "iptal", "hata", "golge") }
        // acik counts disabled rules too; they fall into neither etkin nor golge. A missing
        // bitisMs reads as 0 and gives null.
        return ScanStatus(
            total = liste.size,
            enabled = liste.count { it.enabled && !it.shadowMode },
            shadow = liste.count { it.enabled && it.shadowMode },
            lastRunMs = tikler.maxOfOrNull { it.optLong("bitisMs") }?.takeIf { it > 0L },
        )
    }

    /** Kategoriye göre önerilen tetikler (enum sırasına göre) */
    fun tetikOnerileri(kategori: Kategori): List<String> = when (kategori.ordinal) {
        // Matched by ordinal, so reordering Kategori changes which suggestions appear; ordinal 2
        // and later get none.
        0 -> listOf("elle", "acilis", "vitesP")
        1 -> listOf("sarj")
        3 -> listOf("saat", "konumaGir", "konumdanCik")
        else -> emptyList()
    }

    /** Kategori filtresi ve sorgudaki her kelimenin ad ile ek metinde geçmesi */
    fun aramayaUyar(a: AutomationRule, kategori: Kategori?, sorgu: String, ek: String): Boolean {
        // The category filter applies before the text search.
        if (kategori != null && kategori !in aracKategorileri(a)) return false
        // Both sides use the Turkish locale, so "I" lowercases to "ı" consistently.
        val kelimeler = sorgu.lowercase(Locale.forLanguageTag("tr"))
            .split(Regex("\\s+"))
            .filter { it.isNotEmpty() }
        // A blank query matches every rule that passes the category filter.
        if (kelimeler.isEmpty()) return true
        val metin = "${a.name} $ek".lowercase(Locale.forLanguageTag("tr"))
        return kelimeler.all { metin.contains(it) }
    }

    /** Verilen gruba düşen adım türleri; "degilse" ve "son" blokları hariç */
    fun gruptakiAdimlar(g: AdimGrubu): ArrayList<String> =
        (AutomationRule.ADIM_TURLERI + AdimKatalogu.mantikAdimlari).distinct()
            .filter { it != "degilse" && it != "son" }
            .filterTo(ArrayList()) { tur ->
                val grup = when (tur) {
                    "ekranMesajiKapat", "telefonBildirim", "bildirim", "ekranMesaji" -> AdimGrubu.BILDIRIM
                    "sesCal", "sessiz", "medya" -> AdimGrubu.MEDYA
                    "kayitKapat", "nobet", "klipIsaretle", "kayitMod" -> AdimGrubu.KAYIT
                    "arac", "duzen", "uygulama" -> AdimGrubu.ARAC
                    "http" -> AdimGrubu.BAGLANTI
                    else -> AdimGrubu.MANTIK
                }
                // Types not listed above count as MANTIK, so any new step type lands there.
                grup == g
            }

    /** Otomasyonun durum etiketi ve son kaydı hata ya da atlandıysa ek etiketi */
    fun durumEtiketleri(a: AutomationRule, kayit: JSONObject?): ArrayList<DurumEtiketi> {
        val list = ArrayList<DurumEtiketi>()
        // Exactly one state label always comes first; a disabled rule shows KAPALI even in shadow
        // mode.
        list.add(if (!a.enabled) DurumEtiketi.KAPALI else if (a.shadowMode) DurumEtiketi.GOLGE else DurumEtiketi.ETKIN)
        // A null record or any other outcome adds no extra label.
        when (kayit?.optString("sonuc")) {
            "hata" -> list.add(DurumEtiketi.HATA)
            "atlandi" -> list.add(DurumEtiketi.ATLANDI)
        }
        return list
    }

    /** [durumEtiketleri] under the name the list rows call. */
    fun durumlariHesapla(a: AutomationRule, kayit: JSONObject?): ArrayList<DurumEtiketi> = durumEtiketleri(a, kayit)

    /** Kategoriye düşen otomasyon sayısı; kategori yoksa tümü */
    fun kategoriSayisi(liste: List<AutomationRule>, kategori: Kategori?): Int =
        if (kategori == null) liste.size else liste.count { kategori in aracKategorileri(it) }

    /** [kategoriSayisi] for a list the caller holds untyped (the category chips); every element is an AutomationRule. */
    @JvmName("kategoriSayisiListesi")
    fun kategoriSayisi(liste: List<*>, kategori: Kategori?): Int =
        kategoriSayisi(liste.map { it as AutomationRule }, kategori)

    /** Verilen koda ait, bitişi en geç olan geçmiş kaydı */
    fun sonKayit(kod: String, gecmis: List<JSONObject>): JSONObject? =
        gecmis.filter { it.optString("kod") == kod }.maxByOrNull { it.optLong("bitisMs") }
}
