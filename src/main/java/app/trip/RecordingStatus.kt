/*
 * An immutable snapshot of a recording file's state, whose defaults describe no open file with
 * zero rows and bytes.
 */
package app.trip

data class RecordingStatus(
    val isOpen: Boolean = false,
    val fileName: String? = null,
    val rowCount: Long = 0L,
    val sizeBytes: Long = 0L,
) {
    override fun toString() =
        "KayitDurumu(acikMi=$isOpen, dosyaAdi=$fileName, satirSayisi=$rowCount, boyutBayt=$sizeBytes)"
}
