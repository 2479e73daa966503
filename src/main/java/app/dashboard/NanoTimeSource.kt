/*
 * Returns the current System.nanoTime reading, boxed as a Long.
 */
package app.dashboard

object NanoTimeSource : () -> Any? {
    override fun invoke(): Any? {
        return java.lang.Long.valueOf(System.nanoTime())
    }
}
