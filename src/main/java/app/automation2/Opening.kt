package app.automation2

/**
 * What the phone may do on the car (the phone-control panel lists those allowed and those waiting
 * for a check in the car); [labelKey] is the text key of its name. [requiredCodes] are the car
 * command types the opening sends (AracKomutlari types); the app-side ones (sentry, message, live
 * camera) send none.
 */
enum class Opening(val labelKey: String, val requiredCodes: Set<String> = emptySet()) {
    CAMLAR("ys.s.cmd.camlar", setOf("camlariKapat", "camlariHavalandir")),
    BAGAJ("ys.s.cmd.bagaj", setOf("bagajAc", "bagajKapat")),
    KILIT("ys.s.cmd.kilit", setOf("kilitle", "kilidiAc")),
    KLIMA("ys.s.cmd.klima", setOf("klimaAc", "klimaKapat")),
    NOBETCI("ys.s.cmd.nobetci"),
    MESAJ("ys.s.cmd.mesaj"),
    KAMERA("ys.s.cmd.kamera"),
}

/** NetworkStatusFormatter.partitionByAuth names the openings by this name. */
typealias AltitudeResult = Opening
