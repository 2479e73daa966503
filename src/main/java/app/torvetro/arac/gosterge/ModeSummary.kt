package app.torvetro.arac.gosterge

/** Why the cluster mode can't be used right now. */
enum class ModeBlock { BAGLANIYOR, YARDIMCI_YOK, KADRAN_YOK }

/** The active cluster mode for the UI: what blocks it, whether it runs, its target and recent targets. */
data class ModeSummary(val block: ModeBlock?, val active: Boolean, val target: String?, val targets: List<String>) {
    /** The target the cluster shows now. */
    val current: String? get() = target

    /** The recent targets, newest first. */
    val recent: List<String> get() = targets
}
