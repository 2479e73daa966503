package app.fonts

import android.graphics.Paint

/** One Paint per thread, reused to resolve a typeface's variation settings. */
object PaintCache {
    val paint: ThreadLocal<Paint> = ThreadLocal()
}
