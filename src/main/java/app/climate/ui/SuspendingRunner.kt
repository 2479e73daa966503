package app.climate.ui

/** [source] üzerindeki askıya alan çağrıyı çalıştırır. */
internal class SuspendingRunner(
    private val source: a4.j_2
) {
    /**
     * Returns only once source.w() has returned.
     */
    suspend fun execute() {
        source.w()
    }
}
