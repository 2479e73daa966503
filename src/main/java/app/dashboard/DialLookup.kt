package app.dashboard

/** Ada göre kayıtlı şekli döndüren bağlam. */
class DialLookup(
  val shapes: Map<String, androidx.compose.ui.geometry.Rect>,
  daireler: Map<*, *>,
) {
  /**
   * Throws NoSuchElementException for a name not in shapes.
   */
  fun shapeFor(ad: String): androidx.compose.ui.geometry.Rect = shapes.getValue(ad)

  /** The drawers' name for [shapeFor]. */
  fun findShape(ad: String): androidx.compose.ui.geometry.Rect = shapeFor(ad)
}
