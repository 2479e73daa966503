package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.torvetro.ui2.composeWith

/** AndroidViewKt under its shrunk name. */
object a_2 {
    /** AndroidView(factory, modifier, update) in its compiled form: changed flags and default mask last (bit 2 leaves update out). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: Function1<*, *>, modifier: Modifier, update: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            AndroidView(factory as (Context) -> View, modifier, (update ?: { _: View -> }) as (View) -> Unit)
        }
}
