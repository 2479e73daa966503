/*
 * Clip upload progress snapshot. The defaults describe an idle state: stage "bos" and zero counts.
 */
package app.recording

data class SyncStatus(
    val activeCode: String = "",
    val stage: String = "bos",
    val uploadedBytes: Long = 0L,
    val totalBytes: Long = 0L,
    val pending: Int = 0,
    val done: Int = 0,
    val error: String = ""
) {
    /**
     * Printed under the name KlipYuklemeDurumu with Turkish field labels.
     */
    override fun toString(): String =
        "KlipYuklemeDurumu(aktifKod=$activeCode, asama=$stage, yuklenenBayt=$uploadedBytes, " +
            "toplamBayt=$totalBytes, bekleyen=$pending, tamam=$done, hata=$error)"
}
