package app.automation

/** A vehicle command of an "arac" step: its type and optional integer value. */
data class Command2(val type: String, val value: Int?) {
    override fun toString(): String = "Komut(tur=$type, deger=$value)"
}
