package controls

import android.content.Context
import app.torvetro.arac.byd.CamKontrolu

/** The windows panel's stop button (kind 15): stops every window in motion. */
class ContextLambda(val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        CamKontrolu.durdur(context)
    }
}
