/*
 * Runs one of two background jobs, chosen by mode. Mode 0 loads a cached JSON state from the file
 * and publishes it, but only while no session state has arrived. Any other mode treats the file as
 * a directory. It samples the stack traces of other runnable threads every 200 ms while profiling
 * is enabled and the profil.acik marker file exists, and counts each stack signature in
 * PerformanceMonitor.
 */
package app.dashboard

import app.support.PerformanceMonitor
import org.json.JSONObject
import java.io.File

internal class DiagnosticsTask(val file: File, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (KadranBridge.sessionInfo != null) return
                val cached = Result.runCatching {
                    if (!file.isFile) return@runCatching null
                    val text = file.readText(Charsets.UTF_8)
                    val payload = Result.runCatching { JSONObject(text) }.getOrNull() as JSONObject?
                        ?: return@runCatching null
                    KadranFrameMonitor.parseMessage(payload)
                }.getOrNull()
                if (cached != null) {
                    // The cached state is published with its timestamp set to 0.
                    KadranBridge.publishState(cached.copy(timestamp = 0L))
                }
            }
            else -> {
                while (PerformanceMonitor.enabled && File(
                        file,
                        "profil.acik"
                    ).exists()
                ) {
                    Result.runCatching {
                        val caller = Thread.currentThread()
                        val stacks = Thread.getAllStackTraces()
                        synchronized(PerformanceMonitor.sampleCounts) {
                            for ((key, stack) in stacks!!) {
                                // Skips the sampling thread itself, threads with empty stacks and
                                // threads that are not RUNNABLE.
                                if (key === caller || stack.isEmpty() || key.state != Thread.State.RUNNABLE) continue
                                val topTaskCode =
                                    stack[0]
                                if (topTaskCode.methodName in PerformanceMonitor.nativeBlockingMethods) continue
                                val stackSignature =
                                    stack.take(8).joinToString(" < ") { frame ->
                                        "${frame.className}#${frame.methodName}"
                                    }
                                // thread name without its trailing index, cut to 18 characters
                                val threadName = key.name.trimEnd { it.isDigit() || it == '-' }.take(18)
                                // For example, top frames a.B#run then c.D#go on thread "worker-3"
                                // give the key "a.B#run < c.D#go@worker".
                                val key2 = "$stackSignature@$threadName"
                                PerformanceMonitor.sampleCounts.merge(key2, 1) { a, b -> a + b }
                            }
                            // Counts once per pass that finishes without throwing, under the same
                            // lock as the sample counts.
                            PerformanceMonitor.errorTotal++
                        }
                    }
                    try {
                        Thread.sleep(200L)
                    } catch (unused: InterruptedException) {
                        // An interrupt during the sleep ends sampling.
                        break
                    }
                }
                return
            }
        }
    }
}
