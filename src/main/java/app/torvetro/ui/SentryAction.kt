package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenState
import app.commands.setSentryMode

/**
 * The sentry switch (CarControlCards.showIconButton): kind 6 is the hold that turns sentry off, kind 7 the tap
 * that turns it on; setSentryMode checks the model and reports through [screen].
 */
class SentryAction(private val context: Context, private val screen: ScreenState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        setSentryMode(context, screen, kind != 6)
    }
}
