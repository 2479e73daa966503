package app.torvetro.ui

class LifecycleWaiter(
    private val enabled: Boolean,
    private val lifecycleOwner: androidx.lifecycle.u_2,
) {
    suspend fun run() {
        // When disabled, this returns at once without waiting.
        if (!enabled) return
        androidx.lifecycle.O_2.e(lifecycleOwner, SceneRequestCounterJob(2, null))
    }
}
