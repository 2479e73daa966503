package chargehistory

/**
 * The history page's chart period (keys "ge.e.donem.<name>" and "ge.e.gunluk.<name>"): the last 7
 * days, the last 30 days (both drawn per day) or the last 12 months (drawn per month).
 * DefaultValueProvider kind 1 starts the page on [HAFTA].
 */
enum class ChartPeriod {
    HAFTA,
    AY,
    YIL;
}
