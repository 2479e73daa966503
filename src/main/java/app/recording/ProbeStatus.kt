/*
 * Converts a per-source ClimateState to and from a short string form and decides how retries
 * progress. parseState reads null or "" as SimpleState.first, "ok" as second, "d:N" with a
 * positive N as an AttemptState and "x:reason" as a LockMap, and stateToString writes the same
 * forms back. advanceState steps from first through attempts to a LockMap. shouldRetry and
 * isSourceAllowed use that state to gate a source, and formatLogLine builds one bounded log line.
 */
package app.recording

fun parseState(s: String?): ClimateState =
    when {
        s.isNullOrEmpty() -> SimpleState.first
        s == "ok" -> SimpleState.second
        // Zero, negative or non-numeric counts such as "d:0" or "d:x" fall back to
        // SimpleState.first rather than to an attempt.
        s.startsWith("d:") -> s.removePrefix("d:").toIntOrNull()?.takeIf { c -> c > 0 }?.let { c -> AttemptState(c) } ?: SimpleState.first
        // An empty reason after "x:" is replaced with fixed placeholder text, so a parsed LockMap
        // never has an empty reason.
        s.startsWith("x:") -> LockMap(s.removePrefix("x:").ifEmpty { "bilinmiyor" })
        else -> SimpleState.first
    }

fun stateToString(d: ClimateState): String = when (d) {
    SimpleState.first -> ""
    SimpleState.second -> "ok"
    is AttemptState -> "d:" + d.retryCount
    is LockMap -> "x:" + d.reason
    else -> throw NoWhenBranchMatchedException()
}

fun shouldRetry(d: ClimateState): Boolean = when (d) {
    SimpleState.first, SimpleState.second -> true
    is AttemptState -> d.retryCount < 3
    is LockMap -> false
    else -> throw NoWhenBranchMatchedException()
}

/**
 * NONE, 1, 2, 3, then LockMap("yarida"). Null means there is no further step.
 */
fun advanceState(state: ClimateState): ClimateState? = when (state) {
    SimpleState.first -> AttemptState(1)
    is AttemptState -> if (state.retryCount >= 3) LockMap("yarida") else AttemptState(state.retryCount + 1)
    // A settled state, either second or any LockMap, has no further step, so null is returned.
    SimpleState.second, is LockMap -> null
    else -> throw NoWhenBranchMatchedException()
}

fun sourceTypeOf(kaynak: String): BmmSource? = when {
    AVM.matches(kaynak) -> BmmSource.AVM
    YOL.matches(kaynak) -> BmmSource.YOL
    kaynak == "rvs" -> BmmSource.GERI
    else -> null
}

fun isSourceAllowed(kaynak: String, enabled: Boolean, stateOf: (BmmSource) -> ClimateState): Boolean {
    if (!enabled) return true
    // With the gate enabled, a source that matches none of the known patterns is refused.
    return sourceTypeOf(kaynak)?.let { sourceType -> shouldRetry(stateOf(sourceType)) } ?: false
}

fun toCameraSourceId(kod: String): String? = when {
    kod in KNOWN -> null
    else -> buildString {
        append("ac:")
        // Example: "a b" becomes "ac:a_b"; the cleaned code is cut to 24 characters before the
        // prefix is kept.
        append(kod.replace(Regex("[^a-zA-Z0-9_]"), "_").take(24).ifEmpty { "bilinmiyor" })
    }
}

val AVM = Regex("avm:[1-5]")
val YOL = Regex("oem:[12]")
val KNOWN = setOf("mesgul", "canli", "dashcam", "kameraMesgul", "iptal")

fun formatLogLine(
    gorev: BmmSource,
    k: String?,
    sonuc: String,
    denemeSayisi: Int,
    genislik: Int = 0,
    yukseklik: Int = 0,
    v: Int? = null,
    n: Long = -1L,
    sahip: String,
): String {
    // The finished line is cut to 120 characters, so trailing parts such as sh=, boyut=, fps= or
    // ilk= can be lost on long input.
    return buildString {
        append("g=").append(gorev.key).append(" k=").append(k).append(" s=").append(sonuc).append(" n=").append(denemeSayisi)
        if (sahip.isNotEmpty()) append(" sh=").append(sahip)
        if (genislik > 0 && yukseklik > 0) append(" boyut=").append(genislik).append('x').append(yukseklik)
        v?.let { append(" fps=").append(it) }
        if (n >= 0) append(" ilk=").append(n)
    }.take(120)
}
