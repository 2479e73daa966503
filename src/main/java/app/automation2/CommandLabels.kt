package app.automation2

import app.automation.CommandParser
import app.i18n.AppLanguages
import app.i18n.Translations2
import app.input.localize
import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.EkranDonusuKurali
import app.torvetro.arac.byd.KilitKlimaKurali
import app.torvetro.arac.byd.KomutDegerleri
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.SurusDestekKomutlari
import app.torvetro.arac.byd.TavanKomutlari
import app.torvetro.arac.byd.V5Komutlari
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.ui2.DashboardComponents.formatStatValue
import java.util.Locale

/** Bilinen komutların insan-okur adları + katalog yardımcıları. */
object CommandLabels {

    /** Ekran döndürme kipleri: null (çevir), 1 (yatay), 2 (dikey). */
    val EKRAN_KIPLERI: List<Int?> = listOf(null, 1, 2)

    /** The level list a picker starts from before it has its command's own ([supportedLevels]): none. Read by the Java level pickers (ItemMover, PageMover, ValueSetter). */
    @JvmField
    val defaultLevels: List<Int> = emptyList()

    /** Komut türü → insan-okur ad. v5 ailesindeki türlerde aile adı (koltuk türlerinde sürücü/yolcu eki); çevirisi olmayanlarda camelCase ad ayrıştırılır. */
    fun typeLabel(tur: String): String {
        // v5 family types are labelled by their family. The four seat types also get a driver or
        // passenger suffix.
        val aile = V5Komutlari.aile(tur)
        if (aile != null) {
            val ayirici = when (tur) {
                "koltukHavaSurucu", "koltukIsitmaSurucu" -> "surucu"
                "koltukHavaYolcu", "koltukIsitmaYolcu" -> "yolcu"
                else -> null
            }
            val ayraç = ayirici?.let { " · ${localize("cb.v5.$it")}" }.orEmpty()
            return "${localize("cb.v5.$aile")}$ayraç"
        }
        // Use the translation only if the key exists in the current language or in "tr". Otherwise
        // build a label from the name.
        if (Translations2.lookup(AppLanguages.current.code, "cb.$tur") != null
            || Translations2.lookup("tr", "cb.$tur") != null) return localize("cb.$tur")
        // This splits the camelCase name at each lower-to-upper boundary. For example, "camSolOn"
        // becomes "cam sol on", then "Cam sol on".
        val bosluklu = tur.replace(Regex("([a-z0-9])([A-Z])"), "$1 $2").lowercase(Locale.ROOT)
        return bosluklu.replaceFirstChar { it.uppercase(Locale.ROOT) }
    }

    /** Komut metnini okunaklı göster: değerli → "ad: değer"; değersiz → yalnız ad; ekran döndürmede kip adı. Ayrıştırılamazsa null. */
    fun fullLabel(deger: String): String? {
        val c = CommandParser.parse(deger) ?: return null
        val ad = typeLabel(c.type)
        // Checked before the null test, because a null value here means the "rotate" mode rather
        // than "no value".
        if (c.type == "ekranDondur") return "$ad: ${screenRotationLabel(c.value)}"
        if (c.value == null) return ad
        return "$ad: ${levelLabel(c.value, c.type)}"
    }

    /** Komutun değeri → gösterim etiketi (sıcaklık, açık/kapalı, türe özel çeviri ya da sayı). */
    fun levelLabel(deger: Int, tur: String): String {
        // Temperatures are stored in tenths, so 220 shows as "22.0 °C".
        if (tur in listOf("klimaSicaklik", "klimaYolcuSicaklik")) return "${deger / 10.0} °C"
        if (tur == "bataryaKoru") return if (deger == 0) localize("cb.bataryaKapali") else formatStatValue(0, deger.toDouble())
        if (tur == "hava") return if (deger == 1) localize("cb.ic") else localize("cb.dis")
        if (tur in listOf("onBuz", "arkaBuz")) return if (deger == 1) localize("cb.ac") else localize("cb.kapat")
        // A per-value key is looked up, e.g. "cb.<tur>1", in the current language and then "tr".
        if (Translations2.lookup(AppLanguages.current.code, "cb.$tur$deger") != null
            || Translations2.lookup("tr", "cb.$tur$deger") != null) return localize("cb.$tur$deger")
        if (tur.startsWith("cam") || tur.startsWith("ortamParlaklik") || tur.startsWith("bagajYukseklik")) return formatStatValue(0, deger.toDouble())
        // Types whose only levels are exactly 0 and 1 read as on/off. All others show the raw
        // number.
        return if (supportedLevels(tur) == listOf(0, 1)) { if (deger == 1) localize("cb.ac") else localize("cb.kapat") } else "$deger"
    }

    fun screenRotationLabel(kip: Int?): String = when (kip) {
        1 -> localize("ed.yatayAd")
        2 -> localize("ed.dikeyAd")
        else -> localize("cb.ekranDondurCevir")
    }

    /** Türün 0-400 arasındaki geçerli değerleri; koltuk ısıtma/havalandırma ailesinde 2'den büyükler çıkar. */
    fun supportedLevels(tur: String): List<Int> {
        // Only 0..400 inclusive is scanned, so valid values above 400 never appear.
        val bakim = (0..400).filter { KomutDegerleri.gecerli(tur, it) }
            .filter { !(V5Komutlari.aile(tur) in listOf("koltukIsitma", "koltukHavalandirma") && it > 2) }
        return bakim
    }

    /** Görünür komutlar, sınıflarına göre gruplanmış (sınıf sırasıyla); boş sınıflar atlanır. */
    fun categorizedCommands(kilitKlima: Boolean): List<Pair<SegmentStartListener, List<String>>> {
        val elenen = KilitKlimaKurali.suzTurler(CarCommandCatalog.commandNames, kilitKlima)
        val gorunur = elenen.filter {
            // `&&` binds tighter than `||`. A command is hidden if it is DILINK5-blocked on that
            // platform, or if it is screen rotation without known support.
            !(YetenekDeposu.guncel.platform == Platform.DILINK5 && Dilink5Komutlari.platformEngeli(it, null) != null
                || it == "ekranDondur" && !EkranDonusuKurali.bilinenDestek())
        }
        // Groups follow the declaration order of SegmentStartListener.entries.
        return SegmentStartListener.entries.map { s -> s to gorunur.filter { tur -> sinifOf(tur) == s } }.filter { it.second.isNotEmpty() }
    }

    /** Komut türünün ad kalıplarına göre sınıfı. */
    private fun sinifOf(tur: String): SegmentStartListener = when {
        // The first matching branch wins. Types in SurusDestekKomutlari.TURLER go to SURUS before
        // any prefix rule is tried.
        tur in SurusDestekKomutlari.TURLER -> SegmentStartListener.SURUS
        tur.startsWith("klima") || tur in listOf("onBuz", "arkaBuz", "hava")
            || tur.contains("Isitma") || tur.contains("Havalandirma") -> SegmentStartListener.KLIMA
        tur.startsWith("cam") || tur.startsWith("bagaj") || tur in TavanKomutlari.TURLER -> SegmentStartListener.CAM_BAGAJ
        tur.startsWith("surus") || tur in listOf("rejenSeviye", "frenHissi", "direksiyonHissi", "gucModu", "bataryaKoru")
            || tur.contains("Sarj") -> SegmentStartListener.SURUS
        tur.startsWith("ortam") || tur in listOf("gunduzFari", "hud") -> SegmentStartListener.ISIK
        else -> SegmentStartListener.DIGER
    }

    /** `deger`in listedeki yerinden `yon * adim` kadar ilerler (sınırlarda kalır). `deger` listede yoksa ilk büyük-eşit değerden, o da yoksa son değerden başlanır. */
    @JvmStatic
    fun cycleValue(levels: List<Int>, deger: Int, yon: Int, adim: Int): Int {
        // An empty list returns the value unchanged.
        if (levels.isEmpty()) return deger
        val idxAn = levels.indexOf(deger)
        val i = if (idxAn >= 0) idxAn
        else levels.indexOfFirst { it >= deger }.let { if (it >= 0) it else levels.lastIndex }
        // The index is clamped, not wrapped. From index 1 of [0,10,20], yon -1 and adim 3 gives 0.
        val j = (i + yon * adim).coerceIn(0, levels.lastIndex)
        return levels[j]
    }

    /** Tür için varsayılan komut dizgesi. Ayrıştırılamazsa desteklenen değerlerden biriyle (1 varsa 1) kurulur; hiç değer yoksa tür adı döner. */
    @JvmStatic
    fun commandString(tur: String): String {
        val kaldir = if (tur in SurusDestekKomutlari.TURLER) "$tur:0"
            else when {
                tur == "camSolOn" || tur == "camSagOn" || tur == "camSolArka" || tur == "camSagArka" -> "$tur:0"
                // 220 is stored in tenths, i.e. 22.0 °C.
                tur == "klimaSicaklik" || tur == "klimaYolcuSicaklik" -> "$tur:220"
                tur == "klimaFan" || tur == "onBuz" || tur == "arkaBuz" || tur == "hava" -> "$tur:1"
                tur == "rejenSeviye" || tur == "frenHissi" || tur == "direksiyonHissi" -> "$tur:0"
                tur == "gucModu" -> "$tur:1"
                tur == "ekranDondur" -> "$tur:2"
                tur == "tavan" || tur == "perde" -> "$tur:1"
                tur == "bataryaKoru" -> "$tur:55"
                tur in V5Komutlari.TURLER -> V5Komutlari.eylemMetni(tur, if (tur == "bagajYukseklik") 100 else 1)
                else -> tur
            }
        // Every hard-coded default must still parse. If not, one is rebuilt from the supported
        // levels.
        if (CommandParser.parse(kaldir) != null) return kaldir
        val levels = supportedLevels(tur)
        // Prefers 1. Otherwise the largest level is used, e.g. [0,2,3] gives 3.
        return if (levels.isEmpty()) tur else V5Komutlari.eylemMetni(tur, if (1 in levels) 1 else levels.last())
    }
}
