package app.sync

import java.util.concurrent.ConcurrentLinkedQueue

/** Runs the phone's remote commands (each a CommandExecutionJob, which reports its own result) one after another, in the order they came. */
class CommandWorker {
    val queue = CommandQueue()
}

/** The commands waiting to run; [process] runs them in order. */
class CommandQueue {
    private val pending = ConcurrentLinkedQueue<suspend () -> Unit>()

    fun add(command: suspend () -> Unit) {
        pending.add(command)
    }

    /** Runs every queued command in arrival order; gives how many ran. */
    suspend fun process(): Int {
        var ran = 0
        while (true) {
            val command = pending.poll() ?: break
            command()
            ran++
        }
        return ran
    }
}
