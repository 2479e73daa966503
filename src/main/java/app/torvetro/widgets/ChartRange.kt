package app.torvetro.widgets

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** The time span a trip chart covers. */
enum class ChartRange(val millis: Long) {
    HOUR(3_600_000L),
    DAY(86_400_000L),
    WEEK(7 * 86_400_000L),
    MONTH(30 * 86_400_000L),
}
