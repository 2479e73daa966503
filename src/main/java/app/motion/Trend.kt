package app.motion

/** Bir ivme örneğinin sonucu: yeni sert hızlanma / sert fren sayısı (0 ya da 1) ve yeni durum. */
data class AccelTrend(val accel: Int, val brake: Int, val state: Int)

private const val HARD_ACCEL_G = 0.3
private const val HARD_BRAKE_G = -0.35
private const val RELEASE_G = 0.15

/**
 * Sert hızlanma ve sert freni eşikle sayar; durum 0 sakin, 1 hızlanıyor, 2 frenliyor. Bir olay
 * ivme bırakma eşiğinin altına inene kadar bir kez sayılır. İvme yoksa durum korunur.
 */
fun computeTrend(state: Int, gForce: Double?): AccelTrend {
    if (gForce == null || !gForce.isFinite()) return AccelTrend(0, 0, state)
    return when {
        gForce >= HARD_ACCEL_G -> AccelTrend(if (state == 1) 0 else 1, 0, 1)
        gForce <= HARD_BRAKE_G -> AccelTrend(0, if (state == 2) 0 else 1, 2)
        kotlin.math.abs(gForce) < RELEASE_G -> AccelTrend(0, 0, 0)
        else -> AccelTrend(0, 0, state)
    }
}
