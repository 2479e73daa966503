/*
 * The ClimateState a source is saved with after a failure, carrying the reason text.
 */
package app.recording

data class LockMap(val reason: String) : ClimateState() {
    override fun toString(): String = "Basarisiz(neden=$reason)"
}
