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

    // Aynı alanlar, çağıranların kullandığı adlarla.
    val trips: List<Trip> get() = members
    val range: TimeInterval? get() = merge

    override fun toString() =
        "Satir(yolculuk=$trip, uyeler=$members, birlesim=$merge)"
}
