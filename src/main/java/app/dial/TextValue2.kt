/*
 * JsonValue subtype holding one string, with a custom toString.
 */
package app.dial

data class TextValue2(
    val value: String
) : JsonValue() {
    override fun toString(): String = "Metin(deger=$value)"
}
