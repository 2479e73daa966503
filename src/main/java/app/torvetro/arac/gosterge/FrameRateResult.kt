package app.torvetro.arac.gosterge

/** Kare hızı ölçümünün sonucu (GaugeUtils.measureFrameRate): başarıda özet, hatada kod. */
sealed class FrameRateResult

data class SuccessResult(val summary: FrameRateSummary) : FrameRateResult()

data class ErrorResult(val code: String) : FrameRateResult()

/** Ölçülen kare sayısı ve saniyedeki kare hızı. */
data class FrameRateSummary(val sampleCount: Int, val speedKmh: Float)

/** Kare hızı sınıfı; [label] günlükteki adı. */
enum class Clamp(val label: String) {
    DURGUN("durgun"),
    AKICI("akici"),
    IYI("iyi"),
    YAVAS("yavas"),
    KASIK("kasik"),
}
