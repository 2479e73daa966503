package app.trip

/** Hibrit enerji modu; [code] energy.getEnergyMode okumasıdır, ad "hb.mod." metin anahtarında kullanılır. */
enum class EnergyMode(val code: Int) {
    EV(1),
    ZORUNLU_EV(2),
    HEV(3),
    YAKIT(4),
    KORU(5),
}
