package app.enginesound

/**
 * Medya kuyruğundaki bir öğe.
 */
data class Kuyruk(
    val id: Long,
    val baslik: String,
    val alt: String,
)
