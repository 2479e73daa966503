/*
 * Adds two Ints as a function object; overflow wraps around silently.
 */
package app.support

internal class IntPlusFunction : (Int, Int) -> Int {
    override fun invoke(toplam: Int, deger: Int): Int = toplam + deger
}
