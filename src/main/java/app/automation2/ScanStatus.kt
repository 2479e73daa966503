/*
 * Holds total, enabled and shadow counts plus an optional last-run time.
 */
package app.automation2

data class ScanStatus(
  val total: Int,
  val enabled: Int,
  val shadow: Int,
  val lastRunMs: Long?,
) {
  override fun toString(): String = "Durum(toplam=$total, etkin=$enabled, golge=$shadow, sonCalismaMs=$lastRunMs)"
}
