/*
 * Holds a step's result string, with an optional obstacle and an optional error.
 */
package app.automation

data class Outcome(val result: String, val obstacle: String?, val error: String?) {
    override fun toString() = "Bitis(sonuc=$result, engel=$obstacle, hata=$error)"
}
