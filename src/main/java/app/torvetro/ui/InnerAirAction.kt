package app.torvetro.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import app.input.localize
import app.recording.CameraStatus
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Pm25Komutlari
import app.torvetro.arac.byd.Pm25Kurali
import app.torvetro.arac.lisans.LisansYoneticisi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lock.LockManager

/** A chip with [label] and [icon], shown [checked]; [action] runs on a click while [enabled]. */
@Composable
fun ActionChip(label: String, checked: Boolean, icon: ImageVector?, enabled: Boolean, action: () -> Unit) =
    ActionChips.Chip(label, checked, icon, null, false, enabled, action)

/**
 * The PM2.5 warning's inner-air button: sends "hava" 1 (inner air) for the PM2.5 source, with the
 * licence and lock checks of the panel's switches. While it runs, [commands] holds "hava" (the
 * button is disabled); afterwards the reading is refreshed and the result message is shown.
 */
class InnerAirAction(
    @Suppress("unused") private val status: CameraStatus,
    private val commands: MutableState<Map<String, Any>>,
    private val context: Context,
    private val reading: MutableState<Pm25Komutlari.Okuma?>,
) : () -> Unit {
    override fun invoke() {
        if (commands.value.containsKey(KEY)) return
        if (!LisansYoneticisi.durum.value.type.isValid()) {
            show(localize("sk.lisans"))
            return
        }
        if (LockManager.current.locked.value) {
            show(localize("ys.s.kilit"))
            return
        }
        commands.value = commands.value + (KEY to VALUE)
        val appContext = context.applicationContext
        scope.launch {
            try {
                val sonuc = AracKomutlari.uygula(appContext, KEY, VALUE, Pm25Kurali.KAYNAK)
                reading.value = Pm25Komutlari.oku(appContext)
                withContext(Dispatchers.Main) { show(sonuc.mesaj.ifEmpty { sonuc.durum }) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { show(e.message ?: localize("yko.komutHatasi")) }
            } finally {
                commands.value = commands.value - KEY
            }
        }
    }

    private fun show(text: String) {
        if (text.isNotEmpty()) Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    private companion object {
        const val KEY = "hava"
        const val VALUE = 1
    }
}
