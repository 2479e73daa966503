package app.util2

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object FrameScheduler {
    @Volatile private var choreographer: Choreographer? = null
    const val defaultFlags = 0

    // Built on the main looper; any failure leaves it null
    private val mainScheduler: HandlerDispatcher? = runCatching {
        createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    // Handler.createAsync(Looper) is looked up reflectively; failures propagate to the caller
    fun createAsyncHandler(looper: Looper): Handler {
        // Throws NoSuchMethodException when createAsync is not declared on Handler; the object
        // initializer catches that and leaves mainScheduler null.
        val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        // createAsync is static, so the receiver is null.
        return createAsync.invoke(null, looper) as Handler
    }

}
