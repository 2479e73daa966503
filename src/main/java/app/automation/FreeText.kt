package app.automation

data class FreeText(
    val sira: Int?,
    val tur: String,
    val metin: String
) {
    /**
     * toString prints the label SerbestMetin instead of the class name.
     */
    /** The step's kind ([tur]), under the name the text-step list reads. */
    val type: String get() = tur

    /** The step's text ([metin]). */
    val text: String get() = metin

    override fun toString(): String = "SerbestMetin(sira=$sira, tur=$tur, metin=$metin)"
}
