/*
 * Pairs a DataSource with an optional TextStyle2 unit, as an AppUtils value.
 */
package app.dial

import app.lazy.AppUtils

data class Value(
    val data: DataSource,
    val unit: TextStyle2?
) : AppUtils() {
    override fun toString(): String = "Deger(veri=$data, birimli=$unit)"
}
