package app.recording

/**
 * The clip job's list filter (ListQueryJob): parts before the ("onceMs", "onceKod") cursor that match the
 * "suzgec" chip, the kind-0 [ProfileLambda] ItemStore.prepareClip filters with.
 */
class OnceFilter(onceMs: Long, onceKod: String?, suzgec: String?) : (RecordedPart) -> Boolean {
    private val filter = ProfileLambda(onceMs, onceKod, suzgec)

    override fun invoke(part: RecordedPart): Boolean = filter(part) == true
}

/** The part comparators under the name ListQueryJob uses (kind 17: newest start first). */
typealias IndexedComparator = SortComparator
