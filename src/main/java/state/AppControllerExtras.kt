package state

import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A message for the screen to show: [text] is the localized [key]; [source] is the step it came from
 * ("onay" ...), [detail] an optional outcome, as in the event calls (kod, adim, sonuc).
 */
data class AppMessage(val key: String, val source: String, val detail: String?, val text: String)

/** What screens read beside [AppController.state]: the message to show and whether a refresh is running. */
object AppControllerExtras {
    val message = MutableStateFlow<AppMessage?>(null)
    val busy = MutableStateFlow(false)

    /** The process's Application, for refreshes started where no Context is at hand. */
    fun applicationContext(): Context? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
    }.getOrNull()
}
