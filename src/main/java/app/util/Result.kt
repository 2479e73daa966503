package app.util

import java.io.Serializable

/**
 * A success stores the value itself, and a failure stores a Failure wrapper.
 */
@JvmInline
public value class Result<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {
    public val isFailure: Boolean get() = value is Failure

    public fun exceptionOrNull(): Throwable? = if (value is Failure) value.exception else null

    public override fun toString(): String = if (value is Failure) value.toString() else "Success($value)"
}
