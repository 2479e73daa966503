package core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.torvetro.ui2.composeWith
import app.trip.CarSnapshot
import components.TabPage
import text.Strings

/** A tab page ("genel.<code>" title) whose subtitle waits for the first car snapshot, then shows [note]. */
object Pages {
    @Suppress("UNCHECKED_CAST")
    fun TabPage(code: String, snapshot: CarSnapshot?, note: String?, content: ComposableLambda, composer: Composer, changed: Int) =
        composeWith(composer) {
            TabPage(Strings.get("genel.$code"), if (snapshot == null) Strings.get("ya.durum.bekleniyor") else note) {
                (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(this, composer, 0)
            }
        }
}
