/*
 * Immutable record of one gate reading: session, timestamps, near and presence values, and the
 * order and query counters.
 */
package app.automation

data class GateSignal(
    val session: String,
    val time: Long,
    val near: Int?,
    val nearTime: Long,
    val order: Long,
    val presence: Int?,
    val presenceTime: Long,
    val query: Long,
    val nearBase: Boolean,
) {
    /**
     * Prints all nine fields under Turkish labels.
     */
    override fun toString(): String =
        "Sinyal(oturum=$session, zaman=$time, yakin=$near, yakinZaman=$nearTime, sira=$order, " +
            "varMi=$presence, varZaman=$presenceTime, sorgu=$query, yakinTaban=$nearBase)"
}
