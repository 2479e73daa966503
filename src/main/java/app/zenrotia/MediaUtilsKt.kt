package app.zenrotia

/** The app.input text helpers (JVM class MediaUtilsKt) under the name Kotlin callers in this package use. */
internal object MediaUtilsKt {
    fun localize(key: String, vararg values: Pair<Any?, Any?>): String = app.input.localize(key, *values)
}
