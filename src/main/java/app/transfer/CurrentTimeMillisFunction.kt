/*
 * Exposes System.currentTimeMillis() as a zero-argument function, with one shared instance.
 */
package app.transfer

class CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
    companion object { val instance = CurrentTimeMillisFunction() }
}
