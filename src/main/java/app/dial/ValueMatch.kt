/*
 * Condition holding a DataSource and a string value.
 */
package app.dial

internal data class ValueMatch(
    val veri: DataSource,
    val deger: String,
) : Condition()
