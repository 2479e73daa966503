/*
 * Immutable value type for a remote file, with its own hashCode and toString.
 */
package app.torvetro.ui

/**
 * Uzaktaki ek dosyasının adı, boyutu, SHA-256 özeti ve sürümü.
 */
data class RemoteFileInfo(
    val sizeBytes: Long,
    val fileName: String,
    val sha256: String,
    val version: Int,
) {
    /**
     * Mixes the fields in the order fileName, sizeBytes, sha256, version with multiplier 31;
     * equals still compares all four fields, so equal instances hash equal.
     */
    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = result * 31 + sizeBytes.hashCode()
        result = result * 31 + sha256.hashCode()
        return result * 31 + version.hashCode()
    }

    override fun toString(): String =
        "YoldaEkUzak(dosya=$fileName, bayt=$sizeBytes, sha256=$sha256, surum=$version)"
}
