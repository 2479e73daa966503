package app.torvetro.arac.byd

/**
 * The hash step that generated hashCode bodies share (GpsFix): adds a double field's hash to the
 * running value and multiplies by the step's factor, as `(acc + field.hashCode()) * 31` does.
 */
object HashHelper {
    @JvmStatic
    fun combineDouble(acc: Int, value: Double, factor: Int): Int = (acc + value.hashCode()) * factor
}
