package app.dashboard

import android.content.Context
import app.torvetro.arac.byd.SurusModuOkumasi
import kotlinx.coroutines.CoroutineScope

/** Re-reads the drive mode; a failure is returned in the [Result] instead of being thrown. */
fun driveModeRefresh(context: Context?): suspend CoroutineScope.() -> Result<Any?> = {
    runCatching { SurusModuOkumasi.tazele(context!!) }
}
