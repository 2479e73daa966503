package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.Pm25Komutlari
import app.torvetro.arac.lisans.LisansYoneticisi
import java.util.WeakHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lock.LockManager

/** The climate page's defrost state: front defrost in [PageStateHolder.beltState], rear in [PageStateHolder.lightState]. */
typealias DefrostPanelState = PageStateHolder

/** Commands sent from a page state run here; one failure does not cancel the others. */
private val pageCommandScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

private val pageMessages = WeakHashMap<PageStateHolder, MutableState<String?>>()

/** The last text handed to the page (a blocker, "sending", a command's result); the page shows it. */
val PageStateHolder.pageMessage: MutableState<String?>
    get() = synchronized(pageMessages) { pageMessages.getOrPut(this) { mutableStateOf(null) } }

/** Shows [text] on the page ([pageMessage]). */
fun PageStateHolder.sendText(text: String) {
    pageMessage.value = text
}

/**
 * Sends the vehicle command [action] with [value] from the page, as the screen's sendSeatSaveRequest does: a platform
 * block is shown and nothing is sent; otherwise the "sending" text, then the command; its result message is shown and
 * the result handed to [onResult] on the main thread.
 */
fun sendSeatSaveRequest(
    context: Context,
    holder: PageStateHolder,
    action: String,
    value: Int?,
    onResult: (AracKomutlari.Sonuc) -> Any?,
) {
    val appContext = context.applicationContext
    val engel = Dilink5Komutlari.platformEngeli(action, value)
    if (engel != null) {
        holder.sendText(engel)
        return
    }
    holder.sendText(localize("yko.gonderiliyor"))
    pageCommandScope.launch {
        val sonuc = try {
            AracKomutlari.uygula(appContext, action, value, "arac")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            AracKomutlari.Sonuc("basarisiz", error.message ?: localize("yko.komutHatasi"))
        }
        withContext(Dispatchers.Main) {
            holder.sendText(sonuc.mesaj)
            onResult(sonuc)
        }
    }
}

/**
 * Sets the purifier setting [key] to [shouldShow] (1 on, 0 off) from the page, as the PM2.5 panel's switches do: one request per key at a
 * time ([pendingState] holds the requested values by key), refused without a valid licence or while the app is
 * locked; the reading ([readingState]) is read again after the command.
 */
fun slideDown(
    holder: PageStateHolder,
    pendingState: MutableState<Any?>,
    context: Context,
    readingState: MutableState<Any?>,
    key: String,
    shouldShow: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val pending = pendingState as MutableState<Map<String, Int>>
    if (pending.value.containsKey(key)) {
        return
    }
    if (!LisansYoneticisi.durum.value.type.isValid()) {
        holder.sendText(localize("sk.lisans"))
        return
    }
    if (LockManager.current.locked.value) {
        holder.sendText(localize("ys.s.kilit"))
        return
    }
    pending.value = pending.value + (key to shouldShow)
    pageCommandScope.launch {
        try {
            Pm25Komutlari.ayarla(context, key, shouldShow)
            readingState.value = Pm25Komutlari.oku(context)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            holder.sendText(error.message ?: localize("yko.komutHatasi"))
        } finally {
            pending.value = pending.value - key
        }
    }
}
