/*
 * Holds the fixed lists of trigger and effect codes, Turkish-aware text folding for search, extra
 * search keywords per code, and the logic that adds a trigger to an automation draft. addTrigger
 * returns either a DraftSelection carrying the updated draft and the trigger to select, or an
 * error key. Search callers read entries and fold labels with normalize before matching them.
 */
package app.automation2

import app.automation.Region
import app.automation.SignalCatalog as SignalTriggerParser
import app.input.localize
import java.util.Locale

object AutomationTables {

    /**
     * Trigger codes in their listed order; entries puts these before the effect codes.
     */
    val triggerNames = listOf(
        "t:acilis", "t:vitesP", "t:saat", "t:konumaGir", "t:konumdanCik", "t:s:pil", "t:sarj",
        "t:elle"
    )
    val effectNames = listOf(
        "e:arac:klimaAc", "e:arac:klimaSicaklik", "e:arac:kilitle",
        "e:arac:camlariKapat", "e:bildirim", "e:ekranMesaji", "e:bekle",
        "e:eger"
    )

    /**
     * Turkish lowercasing maps 'I' to dotless 'ı' and 'İ' to 'i', which the fold below depends on.
     */
    private val turkishLocale: Locale = Locale.forLanguageTag("tr")

    /**
     * Only lowercase letters are listed, because foldTurkish lowercases before it looks characters
     * up here.
     */
    private val asciiFolding: Map<Char, Char> = mapOf(
        'ç' to 'c',
        'ğ' to 'g',
        'ı' to 'i',
        'ö' to 'o',
        'ş' to 's',
        'ü' to 'u',
        'â' to 'a',
        'î' to 'i',
        'û' to 'u'
    )

    /**
     * Lowercases with Turkish rules, then swaps each listed letter for its ASCII base and leaves
     * every other character as it is; for example "IŞIK" becomes "ışık" and then "isik".
     */
    fun foldTurkish(metin: String): String {
        val kucuk = metin.lowercase(turkishLocale)
        return kucuk.map { asciiFolding[it] ?: it }.joinToString(separator = "")
    }

    /**
     * Picks one text: the localized event label when events are enabled; otherwise for countable
     * items a "width–extra unit" range, trimmed so an empty unit leaves no trailing space;
     * otherwise the statuses' default texts joined by " · ".
     */
    fun describeSchedule(oz: ProductInfo): String =
        if (oz.eventEnabled) localize("od.olay") else if (oz.countable) {
            (SignalCatalog.formatNumber(oz.width) + "–" +
                    SignalCatalog.formatNumber(oz.extra) + " " + oz.unit).trim()
        } else oz.statuses.joinToString(" · ") { SignalCatalog.stateDefaultText(it) }

    /**
     * The value pair is read only for the two location triggers, as latitude then longitude.
     */
    fun addTrigger(
        taslak: OtomasyonTaslagi, tetik: String,
        value: Pair<Double, Double>?
    ): CommandMarker {
        val oto = taslak.otomasyon
        // A trigger already on the automation is not added again; the draft comes back unchanged
        // with that trigger selected.
        if (tetik in oto.triggers) return DraftSelection(taslak, Tetik(tetik))
        // Six triggers is the cap, so a seventh distinct trigger gets the "trigger full" error
        // key.
        if (oto.triggers.size >= 6) return HataAnahtar("v9.oto.tetikDolu")

        // With no signals loaded the code is not parsed as a signal at all and falls through to
        // the plain cases below.
        val value2 = if (SignalCatalog.signals.isEmpty()) null
        else SignalTriggerParser.parseTrigger(tetik)
        val value3 = if (value2 != null) {
            // A directional signal reference starts at the midpoint of the signal found here; if
            // the signal is not found, no value is passed. A null result from TriggerRules becomes
            // the "could not add" error.
            val daha = SignalCatalog.findSignal(value2.signal.code)
            TriggerRules.addTrigger(
                oto, tetik,
                deger = if (daha != null && SignalTriggerParser.isDirectionalRef(tetik))
                    TriggerRules.midpoint(daha) else null
            ) ?: return HataAnahtar("od.eklenemedi")
        } else when (tetik) {
            "konumaGir", "konumdanCik" -> oto.copy(
                triggers = oto.triggers + tetik,
                region = oto.region ?: value?.let { (enlem, boylam) ->
                    Region(localize("ko.buKonum"), enlem, boylam, 250)
                }
            )
            else -> oto.copy(
                triggers = oto.triggers + tetik
            )
        }
        // The selection always names the requested trigger code, whichever branch built the new
        // automation.
        return DraftSelection(taslak.withOtomasyon(value3), Tetik(tetik))
    }

    /**
     * Extra search words per code, in Turkish with some English, so a search can match a code by
     * related terms and not only by its label.
     */
    private val keywordIndex: Map<String, String> = mapOf(
        "pil" to "batarya akü şarj yüzde soc battery",
        "menzil" to "km range",
        "hiz" to "sürat km/s speed",
        "kilit" to "kapı kilitle aç lock",
        "klimaAcik" to "klima ısıt soğut iklim ac",
        "sarjFisi" to "kablo priz takılı charger plug",
        "vites" to "park p d r n gear",
        "sicaklik" to "hava derece dış ısı",
        "aracAcik" to "kontak güç açık kapalı motor",
        "bagaj" to "arka kapak trunk",
        "kaput" to "ön kapak",
        "far" to "ışık lamba",
        "egim" to "yokuş rampa",
        "nobetAlgisi" to "kamera kişi hırsız sentry",
        "anahtarYakin" to "anahtar kumanda yaklaş uzaklaş key fob",
        "anahtarIceride" to "anahtar araçta içeride unuttum key",
        "telefonBagli" to "telefon bluetooth bağlandı koptu phone",
        "telefonSinyal" to "telefon sinyal db rssi yaklaş",
        "elle" to "düğme kısayol el ile manuel",
        "acilis" to "açılınca kontak başlangıç",
        "vitesP" to "park",
        "saat" to "zaman sabah akşam gün takvim",
        "konumaGir" to "ev iş yer varınca gelince",
        "konumdanCik" to "ev iş yer ayrılınca gidince",
        "sarj" to "dolunca yüzde batarya",
        "bekle" to "gecikme süre saniye dakika",
        "eger" to "koşul if değilse else",
        "bildirim" to "uyarı mesaj haber",
        "telefonBildirim" to "telefon push mesaj",
        "ekranMesaji" to "ekran yazı mesaj",
        "ekranMesajiKapat" to "ekran mesaj kapat gizle",
        "medya" to "müzik ses oynat duraklat",
        "sessiz" to "ses kapat müzik",
        "http" to "web istek webhook internet",
        "uygulama" to "aç başlat app",
        "duzen" to "bölme ekran harita düzen split",
        "nobet" to "nöbetçi kamera",
        "kayitMod" to "dashcam kayıt kamera",
        "kayitKapat" to "kamera kayıt durdur",
        "klipIsaretle" to "kamera klip koru",
        "otomasyonDurumu" to "otomasyon aç kapat akış",
        "sesCal" to "ses çal zil uyarı bip dosya",
        "klimaAc" to "klima ısıt soğut iklim ac",
        "klimaKapat" to "klima kapat ac",
        "klimaSicaklik" to "derece ısı klima",
        "klimaFan" to "fan rüzgar",
        "camlariKapat" to "cam pencere kapat window",
        "camlariHavalandir" to "cam pencere aralık havalandır",
        "kilitle" to "kapı kilit lock",
        "kilidiAc" to "kapı kilit aç unlock",
        "bagajAc" to "bagaj arka kapak trunk",
        "bagajKapat" to "bagaj arka kapak trunk",
        "onBuz" to "buğu cam ön defrost",
        "arkaBuz" to "buğu cam arka defrost",
        "hava" to "sirkülasyon iç dış hava"
    )

    /**
     * Unknown codes get an empty string rather than null.
     */
    internal fun keywordsFor(code: String): String = keywordIndex[code].orEmpty()

    /** The names this table knows, triggers then effects (SortKeyComparator reads it before it folds a label). */
    @JvmField
    val entries: List<String> = triggerNames + effectNames

    /** A label folded for search matching (SortKeyComparator): the Turkish fold. */
    @JvmStatic
    fun normalize(metin: String): String = foldTurkish(metin)
}
