package automation

/**
 * How far an automation's run has got, as its detail card shows it: the [stage] (a "v9.oto." label key;
 * "hazir" when idle) and [done] of [total] steps.
 */
data class AutomationProgress(val stage: String = "hazir", val done: Int = 0, val total: Int = 0)
