package app.enginesound

/**
 * Medya kuyruğundaki bir öğe.
 */
data class QueueItem(
    val queueId: Long,
    val title: String,
    val subtitle: String,
)
