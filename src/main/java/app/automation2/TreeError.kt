/*
 * Holds a tree error's type, a path (empty by default) and a leaf order (zero by default).
 */
package app.automation2

data class TreeError(
  val type: TreeErrorType,
  val path: List<*> = emptyList<Any?>(),
  val leafOrder: Int = 0,
) {
  override fun toString(): String = "AgacHatasi(tur=$type, yol=$path, yaprakSirasi=$leafOrder)"
}
