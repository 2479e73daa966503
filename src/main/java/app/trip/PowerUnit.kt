package app.trip

/** Motor gücü birimi; [code] birim seçiminin JSON kaydına yazılır. */
enum class PowerUnit(val code: String) {
    KW("kw"),
    PS("ps"),
    HP("hp"),
}
