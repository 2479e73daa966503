package app.torvetro.ui

import app.climate.theme.ScreenState
import app.input.localize

/** [kind] 0: kanal geri cagrisi; diger: dokunuşta acma mesaji gosterir. */
class ActionCallback(private val screen: ScreenState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Any kind other than 0, including negatives, falls to the message branch.
        when (kind) {
            0 -> attachListener(screen)
            else -> screen.sendText(localize("bol.acmakIcin"))
        }
    }
}
