package app.i18n

import java.text.NumberFormat
import java.util.Locale

/**
 * Uygulamanın destekli dilleri ve geçerli dil seçimi.
 */
object AppLanguages {

    /**
     * Order matters: the first entry is the starting language, and lookups by tag take the
     * earliest match.
     */
    val languages: List<LocaleEntry> = listOf(
        LocaleEntry("tr", "Türkçe", Locale("tr", "TR")),
        LocaleEntry("en", "English", Locale("en", "GB")),
        LocaleEntry("de", "Deutsch", Locale("de", "DE")),
        LocaleEntry("pt", "Português (Brasil)", Locale("pt", "BR")),
        LocaleEntry("pl", "Polski", Locale("pl", "PL")),
        LocaleEntry("ar", "العربية", Locale("ar"), true),
        LocaleEntry("ko", "한국어", Locale("ko", "KR")),
        LocaleEntry("nl", "Nederlands", Locale("nl", "NL")),
        LocaleEntry("es", "Español", Locale("es", "ES")),
        LocaleEntry("fr", "Français", Locale("fr", "FR")),
        LocaleEntry("ru", "Русский", Locale("ru", "RU")),
        // Tayca için Gregoryen takvim kullanılır.
        LocaleEntry("th", "ไทย", Locale.forLanguageTag("th-TH-u-ca-gregory")),
        LocaleEntry("zh", "简体中文", Locale.SIMPLIFIED_CHINESE)
    )

    // Portekizce'nin ardına Portekiz varyantı eklenir; sonra "en"e düşen ek diller gelir.
    val allLanguages: List<LocaleEntry> =
        languages.flatMap { base ->
            if (base.code == "pt") {
                // pt-PT is inserted directly after pt-BR; all other entries keep their order.
                listOf(
                    base, // pt-BR
                    LocaleEntry("pt-PT", "Português (Portugal)", Locale("pt", "PT"), parent = "pt")
                )
            } else listOf(base)
        } + listOf(
            LocaleEntry("ms", "Bahasa Melayu", Locale("ms", "MY"), parent = "en"),
            LocaleEntry("id", "Bahasa Indonesia", Locale("id", "ID"), parent = "en"),
            LocaleEntry("az", "Azərbaycan dili", Locale("az", "AZ"), parent = "en")
        )

    @Volatile
    private var _current: LocaleEntry = allLanguages.first()

    val current: LocaleEntry get() = _current

    fun current(): LocaleEntry = _current

    // Tag'i eşle. Null, boş veya "otomatik" ise cihaz locale'i eşlenir; eşleşmezse en (fallback).
    fun setLanguage(tag: String?) {
        val resolvedTag = when {
            tag.isNullOrBlank() || tag == "otomatik" -> {
                // Cihaz locale'ini eşle
                val deviceLocale = Locale.getDefault()
                // Only the device language is matched; the country matters only for Portugal.
                val device = deviceLocale.language
                // Eski Endonezya kodu "in", "id" olarak eşlenir.
                val mapped = if (device == "in") "id" else device
                // Cihaz Portekiz yerleşimde eşleşmesini (BR/PT) ayrı tut
                if (mapped == "pt" && deviceLocale.country == "PT") {
                    "pt-PT"
                } else {
                    // A device language outside the list resolves to "en". For example, "in" maps
                    // to "id" and matches Bahasa Indonesia.
                    allLanguages.firstOrNull { it.code == mapped }?.code ?: "en"
                }
            }
            else -> tag
        }
        // Fallback "en"
        _current = allLanguages.firstOrNull { it.code == resolvedTag }
            ?: allLanguages.first { it.code == "en" }
    }

    // Koda ait girdinin getEffectiveCode() değeri; yoksa kod olduğu gibi döner.
    fun displayNameOf(kod: String): String =
        allLanguages.firstOrNull { it.code == kod }?.effectiveCode ?: kod

    /**
     * Değeri yüzde olarak geçerli dilin locale'iyle, tam [minFractionDigits]
     * ondalık basamakla biçimler.
     */
    fun formatPercent(minFractionDigits: Int, value: Double): String {
        val fmt = NumberFormat.getPercentInstance(current.locale).apply {
            // Equal minimum and maximum give exactly this many digits; NumberFormat rounds
            // half-even by default.
            minimumFractionDigits = minFractionDigits
            maximumFractionDigits = minFractionDigits
        }
        // The input is in percent units. With 1 digit, 12.5 becomes 0.125 and prints as "12.5%" in
        // English.
        return fmt.format(value / 100.0)
    }

    // Bölge/varyant ekinden arınmış temel dil kodu ("pt-PT" -> "pt").
    fun baseLanguage(code: String): String = code.substringBefore('-')
}
