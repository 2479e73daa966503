package C2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.arac.byd.CamKontrolu

/**
 * The windows card's move: the selected window to [hedef] percent (0 closed .. 100 open). The
 * controller reads the window first and reports when it is already there.
 */
class AltitudeResult(
    private val positions: Map<CamKontrolu.Cam, Int?>,
    private val context: Context,
    private val selected: MutableState<CamKontrolu.Cam>,
) : (Int) -> Unit {
    override fun invoke(hedef: Int) {
        CamKontrolu.baslat(context, selected.value, hedef)
    }
}
