/*
 * Data holder for an interpolated series: a data source, a breakpoint list, a direction, an
 * optional start value and a smoothing amount.
 */
package app.dial

/**
 * The secondary constructor keeps the list as-is if it is already an ArrayList and copies it
 * otherwise, so callers may pass any List. Data-class equality compares inputs by content.
 */
data class InterpolatedSeries(
    val source: DataSource,
    val inputs: ArrayList<*>,
    val direction: Direction,
    val startValue: Float?,
    val smoothing: Int
) {
    /** The parser's breakpoint list. */
    constructor(source: DataSource, inputs: List<*>, direction: Direction, startValue: Float?, smoothing: Int) :
        this(source, inputs as? ArrayList<*> ?: ArrayList(inputs), direction, startValue, smoothing)

    override fun toString(): String =
        "DDolma(veri=$source, girdi=$inputs, yon=$direction, baslangic=$startValue, yumusatma=$smoothing)"
}
