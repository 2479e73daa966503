package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import startup.StartupRunner

/** Verilen bağlamla başlangıç adımını çalıştıran eşyordam gövdesi. */
fun appStartupTask(context: Context?): suspend CoroutineScope.() -> Any? = {
    StartupRunner.start(context!!)
}
