package app.torvetro.arac.byd

import android.content.Context
import app.climate.theme.ScreenState

/**
 * The trunk tile's tap (CarControlCards.showTrunkTile, kind 2), as the doors panel's trunk button:
 * a blocking [message] (BagajKontrolu.engel) is shown instead; otherwise the trunk closes when
 * [open] and opens when not.
 */
class AnimatedValue(
    private val message: String?,
    private val screen: ScreenState,
    private val context: Context,
    private val open: Boolean?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (message != null) screen.sendText(message) else screen.toggleTrunk(context, open)
    }
}
