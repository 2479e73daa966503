package app.trip

/** Elektrik tüketimi birimi; [code] birim seçiminin JSON kaydına yazılır. */
enum class ConsumptionUnit(val code: String) {
    KWH100("kwh100"),
    KMKWH("kmkwh"),
}
