/*
 * A VehicleEvent carrying an error message and removed flag, with custom toString.
 */
package app.sync

public data class ErrorResult(
        public final val message: String,
        public final val removed: Boolean
) : VehicleEvent {
    override fun toString(): String {
        return "Hata(metin=" + message + ", kaldirildi=" + removed + ")";
    }
}
