package app.recording

/**
 * Sort keys for recording lists; kind selects the key. Kind 5 ranks a safe zone by behaviour, so a
 * zone where nothing may run ("calismasin") comes before a silent one.
 */
class MappingFunction(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(input: Any?): Comparable<*>? = when (kind) {
        5 -> if ((input as SafeZone).behavior == "calismasin") 0 else 1
        else -> throw IllegalArgumentException("kind $kind")
    }
}
