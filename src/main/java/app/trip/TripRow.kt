package app.trip

/**
 * latestStartMs throws on an empty members list, since maxOf needs at least one element.
 */
data class TripRow(
    val trip: Trip,
    val members: List<Trip>,
    val merge: TimeInterval?,
) {
    /** Üyeler arasındaki en yeni başlangıç zamanı. */
    val latestStartMs: Long get() = members.maxOf { it.baslangicMs }

    override fun toString() =
        "Satir(yolculuk=$trip, uyeler=$members, birlesim=$merge)"
}
