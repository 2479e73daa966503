/*
 * Upload error with a status code and an optional retry delay; status 0, 408, 429 and 500 or above
 * count as retryable.
 */
package app.recording

class UploadException(
    val statusCode: Int,
    val retryDelay: Long?,
    mesaj: String,
) : Exception(mesaj.ifEmpty { "klipSunucu:" + statusCode }) {
    fun retryable(): Boolean = statusCode == 0 || statusCode >= 500 || statusCode == 408 || statusCode == 429
}
