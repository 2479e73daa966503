package app.automation2

/**
 * What the phone may do on the car (the phone-control panel lists those allowed and those waiting
 * for a check in the car); [labelKey] is the text key of its name.
 */
enum class Opening(val labelKey: String) {
    CAMLAR("ys.s.cmd.camlar"),
    BAGAJ("ys.s.cmd.bagaj"),
    KILIT("ys.s.cmd.kilit"),
    KLIMA("ys.s.cmd.klima"),
    NOBETCI("ys.s.cmd.nobetci"),
    MESAJ("ys.s.cmd.mesaj"),
    KAMERA("ys.s.cmd.kamera"),
}
