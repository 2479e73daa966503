package app.automation2

import androidx.compose.runtime.MutableState

// Re-parses the request only when its text differs from the current one.
internal fun syncSetting(
    toString: String,
    contains: MutableState<HttpRequest>
) {
    val get = contains.value.toJson()
    // Comparing serialized text avoids replacing an equal value with a freshly parsed copy.
    if (toString != get) contains.value = TriggerRules.parseRequest(toString)
}
