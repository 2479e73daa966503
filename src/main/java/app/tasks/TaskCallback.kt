package app.tasks

/**
 * A mirror view's layout callback ([app.torvetro.arac.gosterge.MirrorView.layoutCallback]: true once the mirror
 * shows, false when it stops). [id] names the screen that made the view; [shown] holds the last state reported.
 */
class TaskCallback(val id: Int) : (Boolean) -> Unit {
    @Volatile
    var shown: Boolean = false
        private set

    override fun invoke(shown: Boolean) {
        this.shown = shown
    }
}
