package app.torvetro.ui

/**
 * SAHNEDE YERLEŞEN ÖĞE: türü, genişliği, yüksekliği ve konumu.
 */
data class SceneWidget(
    val tur: InfoLabel,
    val w: Int,
    val h: Int,
    val x: Float,
    val y: Float,
    val gen: Float,
)
