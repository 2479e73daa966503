package app.dashboard

import android.content.Context
import app.climate.theme.ScreenState
import app.commands.setSentryMode

/**
 * The sentry card's switch (CarControlCards.showMainTile, kind 5): with sentry [enabled] the card's
 * hold turns it off, otherwise its tap turns it on; setSentryMode checks the model and reports
 * through [screen].
 */
class ModalAction(
    private val context: Context,
    private val screen: ScreenState,
    private val enabled: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        setSentryMode(context, screen, !enabled)
    }
}
