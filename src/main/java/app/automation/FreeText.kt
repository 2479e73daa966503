package app.automation

data class FreeText(
    val sira: Int?,
    val tur: String,
    val metin: String
) {
    /**
     * toString prints the label SerbestMetin instead of the class name.
     */
    override fun toString(): String = "SerbestMetin(sira=$sira, tur=$tur, metin=$metin)"
}
