package app.support

import android.os.Handler
import app.stack.toFrameList
import kotlin.jvm.internal.Ref

/**
 * One stack sample of the main thread and the [hedef] threads, repeated every 100 ms on [handler] while
 * [kalan] counts down; background samples are named by their top three frames. After the last one the
 * samples are reported and the monitor may sample again.
 */
class ThreadSampler(
    val hedef: List<Thread>,
    val arkaOrnekler: ArrayList<List<StackTraceElement>>,
    val isimler: HashMap<List<StackTraceElement>, String>,
    val kalan: Ref.IntRef,
    val handler: Handler,
    val ana: Thread,
    val anaOrnekler: ArrayList<List<StackTraceElement>>,
    val neden: String,
) : Runnable {
    override fun run() {
        try {
            ana.stackTrace.toFrameList().takeIf { it.isNotEmpty() }?.let { anaOrnekler.add(it) }
            for (t in hedef) {
                val yigin = t.stackTrace.toFrameList()
                if (yigin.isEmpty()) continue
                arkaOrnekler.add(yigin)
                isimler[yigin.take(3)] = ProfileReport.normalizeName(t.name.take(15))
            }
        } catch (_: Throwable) {}
        kalan.element--
        if (kalan.element > 0) {
            handler.postDelayed(this, 100L)
            return
        }
        try {
            FreezeMonitor.logSamples(anaOrnekler, arkaOrnekler, isimler, neden)
        } finally {
            FreezeMonitor.reporting = false
        }
    }
}
