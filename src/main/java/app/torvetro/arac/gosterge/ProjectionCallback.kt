package app.torvetro.arac.gosterge

import android.view.View

/** The navigation panel's mirror readiness (kind 0): the wait text shows until the mirror has a picture. */
class ProjectionCallback(private val panel: NavigationPanel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        // INVISIBLE keeps the text's room, so the mirror's size does not change with it.
        panel.durumView.visibility = if (ready) View.INVISIBLE else View.VISIBLE
    }
}
