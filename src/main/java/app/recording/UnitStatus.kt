/*
 * Holds a unit's id, connection flag and total; hashCode mixes all three fields.
 */
package app.recording

data class UnitStatus(
    val total: Long,
    val id: String,
    val connected: Boolean
) {
    override fun hashCode(): Int = (id.hashCode() * 31 + connected.hashCode()) * 31 + total.hashCode()

    override fun toString() = "Birim(kimlik=$id, bagli=$connected, toplam=$total)"
}
