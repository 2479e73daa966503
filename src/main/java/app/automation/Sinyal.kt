/*
 * Immutable data-class record of signal fields; value, fazla, surum, enabled and degisim have
 * defaults.
 */
package app.automation

data class Sinyal(
    val kod: String,
    val grup: String?,
    val cached: Boolean,
    val birim: String,
    val value: Double = 0.0,
    val fazla: Double = 0.0,
    val durumlar: Set<String>,
    val tazelikSn: Int,
    val olay: Boolean,
    val surum: Int = 4,
    val enabled: Boolean = false,
    val degisim: Boolean = false,
)
