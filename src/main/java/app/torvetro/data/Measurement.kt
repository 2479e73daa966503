package app.torvetro.data

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** One reading shown on a card: its label, value, unit and when it was read (ms, 0 = unknown). */
data class Measurement(val label: String, val value: Double?, val unit: String = "", val timeMs: Long = 0L) {
    /** The value with its unit, "—" when there is no value; e.g. 21.5 "°C" gives "21.5 °C". */
    fun display(): String {
        val v = value ?: return "—"
        val text = if (v == Math.rint(v)) v.toLong().toString() else "%.1f".format(v)
        return if (unit.isEmpty()) text else "$text $unit"
    }
}
