package app.automation2

// Re-parses the request only when its text differs from the current one.
internal fun syncSetting(
    toString: String,
    contains: K.c0_2<HttpRequest>
) {
    val get = contains.value.toJson()
    // Comparing serialized text avoids replacing an equal value with a freshly parsed copy.
    if (toString != get) contains.value = TriggerRules.parseRequest(toString)
}
