package startup

import android.content.Context
import app.support.StartupRecorder
import app.torvetro.arac.servis.TorvetroUygulamasi

/** The app's start step run as a coroutine body (appStartupTask): the process start record of the application. */
object StartupRunner {
    suspend fun start(context: Context) {
        StartupRecorder(context.applicationContext as TorvetroUygulamasi).run()
    }
}
