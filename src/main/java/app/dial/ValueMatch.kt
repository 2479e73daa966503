package app.dial

/**
 * Data class equality compares veri and deger together.
 */
internal data class Esit(
    val veri: VeriKaynagi,
    val deger: String,
) : Kosul()
