package app.torvetro.ui

/**
 * A command's outcome reaches the page: its [message] is shown, and a success bumps the page's
 * counter so the page reads the vehicle states again.
 */
fun PageStateHolder.ping(ok: Boolean, message: String) {
    sendText(message)
    if (ok) incrementCounter()
}
