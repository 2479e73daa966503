package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.BagajKontrolu
import app.torvetro.arac.byd.CamKontrolu

/** The "stop" tap of a tile whose part is moving (CarControlCards): kind 13 stops the windows, kind 14 the trunk. */
class StopMotionAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> CamKontrolu.durdur(context)
            else -> BagajKontrolu.durdur(context)
        }
    }
}
