/*
 * Supplies the current wall-clock time in milliseconds as a callable function value.
 */
package app.automation

object ClockMillis : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
