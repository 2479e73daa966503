package app.dashboard

/**
 * Kameranın ne zaman gösterileceğine karar veren filtre. Tetikleme kesildikten sonra
 * görüntü kısa bir süre daha açık tutulur; geri viteste ise hiç gösterilmez.
 */
internal class StateFilter {

  var lastActiveAt = 0L
  var active = false

  /** Görüntünün gösterilip gösterilmeyeceğini döndürür. */
  fun update(
    a: CameraDialSettings,
    speedKmh: Float?,
    vites: String?,
    lightableCanCache: Int?,
    now: Long,
  ): Boolean {
    val was = active
    // Reverse never shows. The turn rule needs a non-null value within 0..300 inclusive. With
    // slowKmh 20 the view turns on below 20 km/h and, once active, stays on until 25.
    val activated =
      vites != "R" && (
        DisplayRule.HER_ZAMAN in a.times ||
          DisplayRule.DONUSTE in a.times &&
          lightableCanCache in 0..300 ||
          DisplayRule.YAVASTA in a.times &&
          speedKmh != null &&
          vites != null &&
          vites != "P" &&
          speedKmh < a.slowKmh + (if (was) 5f else 0f) // histerezis
      )
    // Tetikleme kesildikten sonra 8 saniye daha açık kalır.
    val held = vites != "R" && (activated || was && now - lastActiveAt < 8000L)
    active = held
    if (activated) lastActiveAt = now
    return held
  }

  /** Durumu sıfırlar. */
  fun reset() {
    active = false
    lastActiveAt = 0L
  }
}
