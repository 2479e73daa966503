package app.torvetro.ui2

import android.content.Context
import app.torvetro.arac.guncelleme.Guncelleyici
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The update panel's buttons: 1 starts the manual update of the offered version
 * (Guncelleyici.elleGuncelle from the car), 2 checks the server for a new version (Guncelleyici.denetle).
 */
class UpdateButtonAction(
    private val launcher: CoroutineScope,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> launcher.launch { Guncelleyici.elleGuncelle(context, false) }
            else -> launcher.launch { Guncelleyici.denetle(context) }
        }
    }
}
