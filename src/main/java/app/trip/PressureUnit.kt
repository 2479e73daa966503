package app.trip

/** Lastik basıncı birimi; [code] birim seçiminin JSON kaydına yazılır. */
enum class PressureUnit(val code: String) {
    BAR("bar"),
    PSI("psi"),
}
