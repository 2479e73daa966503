package app.torvetro.arac.byd

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvetro.arac.guncelleme.adb.AdbAnahtari
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vehicle.CarLink

/**
 * The silent-update section's "sg.baglantiyiKes" (revoke the permission): the switch [state] and the
 * "sessizGuncelleme" setting go off, then the install key is deleted on the I/O pool
 * (as SilentUpdateCancelJob does), so the car's approval lapses with it. [kind] is the compiled call's
 * selector and selects nothing here.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class DisconnectAction(
    private val link: CarLink,
    private val scope: CoroutineScope,
    private val state: State<Any?>,
    private val context: Context,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        (state as MutableState<Any?>).value = false
        link.prefs.edit().putBoolean("sessizGuncelleme", false).apply()
        scope.launch(Dispatchers.IO) { AdbAnahtari.sil(context) }
    }
}
