/*
 * Holds the result of one request attempt and reduces it to a short error label, with null meaning
 * success.
 */
package app.automation

data class Yanit(
    val code: Int?,
    val retryAfterSeconds: Long? = null,
    val sendFailed: Boolean = false,
    val error: String? = null
) {
    /**
     * Example: 404 gives "http:404". A null code with no error gives "ag", and a negative code
     * gives "gecersiz". Otherwise the error text is returned.
     */
    fun describeError(): String? {
        if (code != null && code in 200..299) {
            return null
        }
        if (code != null && code >= 0) {
            return "http:$code"
        }
        val err = error
        if (err == null) {
            return if (code == null) "ag" else "gecersiz"
        }
        return err
    }

    override fun toString(): String {
        return "Yanit(kod=$code, retryAfterSn=$retryAfterSeconds, gonderilemedi=$sendFailed, hata=$error)"
    }
}
