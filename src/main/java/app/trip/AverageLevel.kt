package app.trip

/** Ortalama seviyesi; [code] kayıtta kullanılan anahtardır. Bilinmeyen kod ORTALAMAN'a düşer (DataCollector.findAverageLevel). */
enum class AverageLevel(val code: String) {
    ORTALAMAN("ortalaman"),
}
