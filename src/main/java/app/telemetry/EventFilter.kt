package app.telemetry

import java.util.Locale
import java.util.TimeZone

/** Event-selection and formatting helpers. */
internal object EventFilter {
    @JvmField
    val retryDelaysMs: LongArray = longArrayOf(
        30_000L,        // 30 s
        60_000L,        // 1 min
        120_000L,       // 2 min
        300_000L,       // 5 min
        600_000L        // 10 min
    )

    /** Code prefixes that mark an event as important. */
    val importantPrefixes: List<String> = listOf(
        "komut.", "cam.", "otomasyon.sonuc", "yardimci.izinOtomatik",
        "gosterge.adasKutu", "projeksiyon.geometri", "projeksiyon.carplay", "ekran.oturum",
        "aktarim.sesAcik", "sinyal.yolcu", "dl5.parkTutma", "dl5.cevreKesif",
        "dl5.sicaklikKesif", "dl5.kameraKesif",
    )

    /** Characters removed by [normalizeKey]. */
    val invalidCharPattern: Regex = Regex(pattern = "[^a-z0-9.:_]")

    /** True for attempts 1-3 and for every 10th attempt after that. */
    fun shouldLogAttempt(attempt: Int): Boolean = (attempt in 1..3) || (attempt > 3 && attempt % 10 == 0)

    /** Whether [code] starts with one of [importantPrefixes]. */
    fun isImportant(code: String): Boolean = importantPrefixes.any { code.startsWith(it) }

    /** Event is important: error/warning result or important code prefix. */
    fun isImportantEvent(code: String, result: String): Boolean =
        result == "hata" || result == "uyari" || isImportant(code)

    /** Lowercases [raw], strips characters outside `a-z0-9.:_` and keeps at most 48 chars. Null/empty result -> null. */
    fun normalizeKey(raw: String?): String? {
        // A null or empty input returns before the regex runs.
        if (raw.isNullOrEmpty()) return null
        // Lowercasing comes before filtering so capital letters survive. Locale.ROOT keeps "I"
        // from becoming a dotless ı. For example, "Komut-Cam 1" becomes "komutcam1".
        val temiz = invalidCharPattern.replace(raw.lowercase(Locale.ROOT), "")
        // The 48-character cut applies after stripping. An input made only of stripped characters
        // gives null.
        return temiz.take(48).ifEmpty { null }
    }

    /** Rounds [timeMs] down to the start of its hour in the default time zone. */
    fun truncateToHour(timeMs: Long): Long = timeMs - Math.floorMod(timeMs + TimeZone.getDefault().getOffset(timeMs), 3_600_000L)
}
