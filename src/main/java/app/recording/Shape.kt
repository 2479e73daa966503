/*
 * Holds an add flag and a list of float point pairs, with labelled toString output.
 */
package app.recording

data class Shape(val add: Boolean, val points: List<Pair<Float, Float>>) {
    override fun toString(): String = "Sekil(ekle=$add, noktalar=$points)"
}
