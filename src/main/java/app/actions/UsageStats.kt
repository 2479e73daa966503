/*
 * Holds daily and monthly byte totals plus the per-application entries.
 */
package app.actions

data class UsageStats(
    val dailyBytes: Long,
    val monthBytes: Long,
    val applications: List<AppInfo>
) {
    override fun toString(): String =
        "Kullanim(bugunBayt=$dailyBytes, ayBayt=$monthBytes, uygulamalar=$applications)"
}
