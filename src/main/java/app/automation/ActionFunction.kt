package app.automation

/**
 * Checks one condition against the fresh values of [sample] at [now]. Kind 0 answers whether the
 * condition holds (null when no fresh value exists); kind 1 answers whether it fails.
 */
class ActionFunction(
    private val sample: AutomationSample,
    private val now: Long,
    private val kind: Int,
) : (Condition) -> Boolean? {
    override fun invoke(condition: Condition): Boolean? {
        val held = sample.getFreshValue(now, condition.field)
            ?.let { SignalCatalog.compareValue(condition.operation, it, condition.value) }
        return if (kind == 0) held else held != true
    }
}
