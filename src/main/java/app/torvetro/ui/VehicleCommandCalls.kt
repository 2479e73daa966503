package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Dilink5Komutlari
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Sends the car command [komut] from a screen card: a platform block is shown and nothing is sent;
 * otherwise the sending note is shown, the command runs off the main thread and [state] holds
 * (command, job) while it runs. The result message is shown, [state] is cleared and [onDone] gets
 * whether the car applied it.
 */
fun sendVehicleCommand(
    screen: ScreenState,
    context: Context,
    state: MutableState<Pair<String, Job>?>,
    onDone: (Boolean) -> Unit,
    komut: String,
    deger: Int?,
) {
    val engel = Dilink5Komutlari.platformEngeli(komut, deger)
    if (engel != null) {
        screen.sendText(engel)
        onDone(false)
        return
    }
    screen.sendText(localize("yko.gonderiliyor"))
    val appContext = context.applicationContext
    val job = scope.launch {
        val sonuc = try {
            AracKomutlari.uygula(appContext, komut, deger, "arac")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AracKomutlari.Sonuc("basarisiz", e.message ?: localize("yko.komutHatasi"))
        }
        withContext(Dispatchers.Main) {
            screen.sendText(sonuc.mesaj)
            if (state.value?.first == komut) state.value = null
            onDone(sonuc.durum == "basarili")
        }
    }
    state.value = komut to job
}

/**
 * The windows-close coroutine of [CameraCloseAction]: waits for the [previous] command's job to end
 * (it was cancelled), then sends "camlariKapat" on the main thread.
 */
class CameraCloseCoroutine(
    private val previous: Job?,
    private val controller: ScreenState,
    private val context: Context,
    private val state: MutableState<Pair<String, Job>?>,
    private val onDone: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        previous?.join()
        withContext(Dispatchers.Main) {
            sendVehicleCommand(controller, context, state, onDone, "camlariKapat", null)
        }
    }
}
