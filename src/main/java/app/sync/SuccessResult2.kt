/*
 * A VehicleEvent wrapping one nullable value, with a custom toString.
 */
package app.sync

public data class SuccessResult2(
        public final val value: Any?
) : VehicleEvent {
    override fun toString(): String {
        return "Tamam(deger=" + value + ")";
    }
}
