package app.actions

import app.transfer.CommandDispatcher
import app.transfer.OnizlemeDurumu
import app.transfer.RangeResult
import app.transfer.SignalItem
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Ref

/**
 * A transfer session's callback by kind (captures: the session and two values).
 * 1: a preview state event (session, ready flag, queue): sent at once once the start reply went
 *    out, queued before that (CommandDispatcher.handlePreview flushes the queue).
 * 2: a range read finished (session, request, open handle): the read leaves the running reads
 *    and gives its hold on the handle back.
 */
class DispatchTask(first: Any?, second: Any?, third: Any?, kind: Int) : MultiLambda(first, second, third, kind), () -> Any? {

    constructor(kind: Int) : this(null, null, null, kind)

    /**
     * The no-argument kinds, as FunctionHolder numbers them: 10 the hardware AVC encoder check (FeatureFlags),
     * 14 nothing (DashboardContentLambda's remembered no-op), 15 to 18 the compressor icons that IconBuilder
     * keeps lazily (pathA..pathD), 27 closes the cloud reporter's call and cancels its job (SignLoader's
     * overlay action).
     */
    override fun invoke(): Any? = when (kind) {
        10 -> HardwareCodecs.hasHardwareAvcEncoder()
        14 -> Unit
        in 15..18 -> app.climate.ui.CompressorIcons.build(kind)
        27 -> {
            app.sync.CloudReporter.client?.close()
            app.sync.CloudReporter.job?.cancel(null)
            Unit
        }
        else -> throw IllegalStateException("DispatchTask() kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        1 -> {
            val session = first as CommandDispatcher
            val ready = second as Ref.BooleanRef
            val queue = third as ConcurrentLinkedQueue<OnizlemeDurumu>
            val event = p as OnizlemeDurumu
            if (ready.element) {
                session.pushEvent(event.toJson())
            } else {
                queue.add(event)
                // The flag may have been set while this event was queued: flush what is left.
                if (ready.element) {
                    while (true) session.pushEvent((queue.poll() ?: break).toJson())
                }
            }
            Unit
        }
        2 -> {
            val session = first as CommandDispatcher
            val request = second as RangeResult
            val handle = third as SignalItem
            val now = System.currentTimeMillis()
            synchronized(session) {
                session.readIds.remove(request.code)
                session.handles.release(handle.id, now)
                session.startedAt = now
            }
            Unit
        }
        else -> throw IllegalStateException("DispatchTask kind $kind")
    }
}
