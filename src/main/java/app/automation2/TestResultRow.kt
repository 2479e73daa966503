/*
 * Holds one test result: the name, the result code and text, an optional progress, reason, blocker
 * and error, the badges, the duration and an HTTP-error flag.
 */
package app.automation2

data class TestResultRow(
  val name: String,
  val resultCode: String,
  val result: String,
  val progress: String?,
  val reason: String?,
  val blocker: String?,
  val badges: ArrayList<String>,
  val durationMs: Long,
  val error: String?,
  val httpError: Boolean,
) {
  override fun toString(): String =
      "Satir(ad=$name, sonucKodu=$resultCode, sonuc=$result, ilerleme=$progress, neden=$reason, engel=$blocker, " +
          "rozetler=$badges, zamanMs=$durationMs, hata=$error, httpHatasi=$httpError)"
}
