package app.trip

/** Sıcaklık birimi; [code] birim seçiminin JSON kaydına yazılır. */
enum class TemperatureUnit(val code: String) {
    C("c"),
    F("f"),
}
