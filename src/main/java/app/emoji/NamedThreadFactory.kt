package app.emoji

import android.os.Process
import java.util.concurrent.ThreadFactory

/** Makes the emoji loader's worker threads: named [name], at background priority (as EmojiCompat's own loader threads). */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread({
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, name)
        return thread
    }
}
