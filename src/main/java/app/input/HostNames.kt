@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import java.util.Locale

// Extracts the lower-cased host from an address such as "scheme://host:port"
fun normalizeHost(s: String?): String? {
    // Input without ':' returns null.
    val afterScheme = s?.substringAfter(':', "") ?: return null
    val trimmed = afterScheme.substringBefore('?', afterScheme).trim()
    val v = trimmed.removePrefix("//").substringBefore('/').takeIf { it.isNotEmpty() } ?: return null
    val host = if (v.startsWith("[")) {
        val inner = v.substringAfter('[', v)
        inner.substringBefore(']', inner)
    } else if (v.count { it == ':' } == 1) {
        v.substringBefore(':', v)
    } else {
        v
    }
    val lowered = host.lowercase(Locale.ROOT)
    return lowered.takeIf { it.isNotEmpty() }
}
