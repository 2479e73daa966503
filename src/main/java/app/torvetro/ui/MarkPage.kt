package app.torvetro.ui

/** The manual marks made in this run (mark times, oldest first), as MarkRequest records them. */
object MarkPage {
    private val marks = ArrayList<Long>()

    val items: List<Long>
        @Synchronized get() = marks.toList()

    @Synchronized
    fun add(at: Long) {
        marks.add(at)
    }
}
