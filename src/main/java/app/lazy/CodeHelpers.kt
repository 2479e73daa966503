package app.lazy

/** The code helpers of this package under the name that the account coroutines call them by. */
object CodeHelpers {
    fun normalizePlate(code: String): String? = app.lazy.normalizePlate(code)

    /** The message key of a server error code, or null where the code has none. */
    fun toMessageKey(errorCode: String?): String? = localizeMessageKey(errorCode)
}
