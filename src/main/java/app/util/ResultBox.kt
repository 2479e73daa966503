@file:JvmName("ResultBox")

package app.util

/**
 * kotlin.Result for Java callers, which can neither box nor unbox the value class themselves: [value] is
 * the raw result (a value, or the failure made by kotlin.ResultKt.createFailure).
 */
fun box(value: Any?): Any = kotlin.Result.success(value)

fun exceptionOrNull(value: Any?): Throwable? = kotlin.Result.success(value).exceptionOrNull()
