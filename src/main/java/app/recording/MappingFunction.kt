package app.recording

/**
 * Sort keys for recording lists; kind selects the key. Kind 5 ranks a safe zone by behaviour, so a
 * zone where nothing may run ("calismasin") comes before a silent one. Kind 8 formats a byte as hex.
 */
class MappingFunction(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(input: Any?): Comparable<*>? = when (kind) {
        5 -> if ((input as SafeZone).behavior == "calismasin") 0 else 1
        // A byte as two lower-case hex digits (ComponentFactory(20) joins a digest with it).
        8 -> String.format("%02x", input as Byte)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
