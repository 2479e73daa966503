package app.recording

data class TouchTracker(
    @JvmField val id: Int,
    @JvmField var box: DetectionBox2,
    val firstTime: Long,
    @JvmField var lastTime: Long,
    var repeatCount: Int,
    var notified: Boolean,
    var movedSeen: Boolean,
    val firstBox: DetectionBox2
) {
    /**
     * A new track starts with one sighting, not yet notified, and its current box as first box.
     */
    constructor(id: Int, box: DetectionBox2, firstTime: Long, lastTime: Long, movedSeen: Boolean) :
        this(id, box, firstTime, lastTime, 1, false, movedSeen, box)

    /** FrameProcessor's name for [repeatCount]: sightings in a row. */
    var repeat: Int
        get() = repeatCount
        set(value) {
            repeatCount = value
        }

    /** FrameProcessor's name for [firstBox]. */
    val startBox: DetectionBox2 get() = firstBox

    /** A track not seen for more than 3000 before [now] is dropped. */
    fun isStale(now: Long): Boolean = now - lastTime > 3000

    override fun toString(): String =
        "Iz(id=$id, kutu=$box, ilk=$firstTime, son=$lastTime, tekrar=$repeatCount, bildirildi=$notified" +
            ", hareketGordu=$movedSeen, ilkKutu=$firstBox)"
}
