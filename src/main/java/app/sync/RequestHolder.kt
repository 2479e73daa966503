package app.sync

import app.chart.ChartRange
import app.chart.ChartStyle
import java.util.Collections
import org.json.JSONArray

class RequestHolder private constructor(
    val kind: Int,
    val payload: Any?,
    var method: Any?,
    var headers: Any?,
    var body: Any?,
    var tags: Any?,
    var extra: Any?,
) {
    /** Kind 2 (SignalReader's since-last-charge cache): the cached summary, held last. */
    val result: Any? get() = extra

    /** Kind 2: the hybrid share computed from the cached trip list. */
    val scaleFactor: Any? get() = method

    /** Kind 3 (native crash report): the signal, held first. */
    val signal: Any? get() = payload

    constructor(
        primary: List<*>?,
        secondary: List<*>?,
        tertiary: List<*>?,
        style: ChartStyle?,
        value: Double?,
        range: ChartRange?
    ) : this(2, primary, value, secondary, tertiary, style, range)

    constructor(
        array: JSONArray?,
        first: Double?,
        second: Double?,
        third: Double?,
        fourth: Double?,
        fifth: Double?
    ) : this(0, array, first, second, third, fourth, fifth)

    constructor(
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        fifth: String?,
        list: ArrayList<*>?
    ) : this(3, first, second, third, fourth, fifth, Collections.unmodifiableList(list ?: emptyList<Any?>()))
}
