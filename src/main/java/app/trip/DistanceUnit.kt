package app.trip

/** Mesafe ve hız birimi; [code] birim seçiminin JSON kaydına yazılır. */
enum class DistanceUnit(val code: String) {
    KM("km"),
    MIL("mil"),
}
