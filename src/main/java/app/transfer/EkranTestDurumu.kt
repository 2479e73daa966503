package app.transfer

/**
 * The clip store's manifest (ClipStore.readManifest/writeManifest): the clip code that claimed each
 * part, per-part errors as (count, time ms), and lost parts with their position.
 */
class EkranTestDurumu {
    val kullanilan: MutableMap<String, String> = LinkedHashMap()
    val hatalar: MutableMap<String, Pair<Int, Long>> = LinkedHashMap()
    val kayip: MutableMap<String, Long> = LinkedHashMap()
}
