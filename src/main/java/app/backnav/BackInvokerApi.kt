package app.backnav

import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentActivity

/** Android 13+ back dispatcher access. */
object BackInvokerApi {
    /** The back dispatcher of [activity]'s window. */
    fun dispatcherFor(activity: ComponentActivity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher
}
