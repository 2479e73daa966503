/*
 * Splits ConsumptionMode values into two groups, with BUGUN and AY in group 1 and every other mode
 * in group 0.
 */
package app.torvetro.ui

internal object PeriodHelper {
    val PERIOD_KINDS = listOf(
        ConsumptionMode.SURUS,
        ConsumptionMode.SARJ,
        ConsumptionMode.BUGUN,
        ConsumptionMode.AY,
    )
    val PERIOD_KEYS = PERIOD_KINDS.map { it.key }.toSet()

    fun periodGroup(kind: ConsumptionMode): Int =
        if (kind == ConsumptionMode.BUGUN || kind == ConsumptionMode.AY) 1 else 0
    /**
     * Keeps mevcut if it is already in the group; otherwise returns SARJ for group 0 and BUGUN for
     * any other number, so AY with 0 gives SARJ.
     */
    fun coercePeriod(mevcut: ConsumptionMode, targetGroup: Int): ConsumptionMode =
        if (periodGroup(mevcut) == targetGroup) mevcut
        else if (targetGroup == 0) ConsumptionMode.SARJ else ConsumptionMode.BUGUN
}
