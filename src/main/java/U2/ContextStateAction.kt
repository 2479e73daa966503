package U2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.arac.byd.CamKontrolu

/** Window actions on a context and the selected window, by kind. Kind 15: vent the selected window. */
class ContextStateAction(
    private val context: Context,
    private val selected: MutableState<CamKontrolu.Cam>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> CamKontrolu.baslat(context, selected.value, CamKontrolu.HAVALANDIR, true)
        }
    }
}
