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
) {
    val type: InfoLabel get() = tur
    val width: Int get() = w
    val height: Int get() = h

    /** Another size of the same widget (SwitchLambda). */
    fun copy(width: Int, height: Int): SceneWidget = copy(w = width, h = height)
}
