package app.trip

/** Benzinli tüketim birimi; [code] birim seçiminin JSON kaydına yazılır. */
enum class FuelUnit(val code: String) {
    L100("l100"),
    MPG("mpg"),
}
