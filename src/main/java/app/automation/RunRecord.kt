/*
 * Immutable record of one automation step run, with codes, params, error, status and start/end
 * times; its toString shows only event, flow and attempt.
 */
package app.automation

data class RunRecord(
    @JvmField
    val event: String,
    val flowCode: String,
    val stepCode: String,
    val address: String,
    val note: String?,
    val params: Map<String, String>,
    val error: String?,
    val status: Int,
    val phase: Int,
    val attempt: Int,
    @JvmField
    val startedAtMs: Long,
    @JvmField
    val endedAtMs: Long
) {
    override fun toString(): String = "Kayit(olay=$event, akis=$flowCode, deneme=$attempt)"
}
