package app.dashboard

/** Ada göre kayıtlı şekli döndüren bağlam. */
internal class DialLookup(
  val shapes: Map<String, c0.c_2>,
  daireler: Map<*, *>,
) {
  /**
   * Throws NoSuchElementException for a name not in shapes.
   */
  fun shapeFor(ad: String): c0.c_2 = shapes.getValue(ad)
}
