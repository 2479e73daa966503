package chargehistory

import app.input.localize

/**
 * The history page's chart period (keys "ge.e.donem.<name>" and "ge.e.gunluk.<name>"): the last 7
 * days, the last 30 days (both drawn per day) or the last 12 months (drawn per month).
 * DefaultValueProvider kind 1 starts the page on [HAFTA].
 */
enum class ChartPeriod(val days: Int, val monthly: Boolean) {
    HAFTA(7, false),
    AY(30, false),
    YIL(365, true);

    /** The period's short name ("7 gün"). */
    val label: String get() = localize("ge.e.donem.$name")

    /** The chart's title ("Günlük mesafe · son 7 gün"). */
    val chartTitle: String get() = localize("ge.e.gunluk.$name")
}
