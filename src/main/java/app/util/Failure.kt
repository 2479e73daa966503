package app.util

import java.io.Serializable

internal class Failure(val exception: Throwable) : Serializable {
    /**
     * Two failures are equal when they wrap equal exceptions.
     */
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
