package app.util

import java.io.Serializable

internal class Failure(val exception: Throwable) : Serializable {
    /**
     * Two failures are equal when they wrap equal exceptions.
     */
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"

    companion object {
        /** A failure text as a report reason: cleaned like the other report fields, at most 24 characters. */
        fun mapFailureReason(hata: String): String =
            app.telemetry.LogSanitizer.sanitizeWithFallback(24, hata, "bilinmiyor")
    }
}
