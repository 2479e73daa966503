package app.enginesound

/** Motor sesi özelliğinin kullanıcı ayarları. */
data class EngineSettings(
  /** Ana anahtar. Varsayılan kapalı. */
  @JvmField val enabled: Boolean,
  @JvmField val character: EngineType,
  /** Ses seviyesi %0-%100. */
  @JvmField val level: Int,
  /**
   * Gaz duyarlılığı %50-200. Yüksek = az gaz da yüksek yük sayılır;
   * düşük = belirgin gaz gerekir.
   */
  @JvmField val sensitivity: Int,
  /**
   * Rölanti sesi açık mı — araç dururken hafif sabit ton. P'de çalmaz.
   */
  @JvmField val idleMode: Boolean,
) {
  /**
   * Values outside range are clamped, not rejected. For example, sensitivity 300 becomes 200 and
   * level -5 becomes 0.
   */
  fun normalized(): EngineSettings = copy(
    level = level.coerceIn(0, 100),
    sensitivity = sensitivity.coerceIn(50, 200),
  )

  override fun toString(): String =
    "MotorSesiAyari(acik=$enabled, karakter=$character, seviye=$level, duyarlilik=$sensitivity, rolanti=$idleMode)"
}
