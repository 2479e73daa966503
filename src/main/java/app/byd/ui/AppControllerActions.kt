package app.byd.ui

import app.input.localize
import state.AppController
import state.AppControllerExtras
import state.AppMessage
import state.AppState

/** Posts the message [key] (a localize key) for the screen; [source] and [detail] say where it came from. */
fun AppController.showMessage(key: String, source: String, detail: String?) {
    AppControllerExtras.message.value = AppMessage(key, source, detail, localize(key))
}

/** True while a refresh runs, so effects don't start a second one. */
val AppState.isBusy: Boolean get() = AppControllerExtras.busy.value

/** [AppController.refresh] with the application's context; does nothing before the app is up. */
fun AppController.refresh() {
    val context = AppControllerExtras.applicationContext() ?: return
    AppControllerExtras.busy.value = true
    try {
        refresh(context)
    } finally {
        AppControllerExtras.busy.value = false
    }
}
