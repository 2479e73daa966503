/*
 * Dispatches a two-argument call to one of several small tasks, picked by the integer kind fixed
 * at construction. Each branch casts its arguments to the types it expects and returns a result or
 * Unit. The tasks include building a FileSession, starting a daemon thread, posting channel
 * events, sending a queued request and logging its timing, scheduling a delayed block, folding
 * over coroutine context elements, picking start times or list keys, and counting diagnostic
 * reads. Kinds 3, 5 and 12 only check their argument types and return Unit.
 */
package app.transfer

import app.automation.HttpLogFacade
import app.automation.RequestSender
import app.automation.RunRecord
import app.climate.theme.RunMode
import app.climate.theme.Screen
import app.entries.Entry
import app.panel.ListEvent
import app.recording.AnalyticsHolder
import app.support.DiagnosticLog
import app.telemetry.RecognitionUploader
import app.trip.ChargeSession
import app.trip.TripRow
import kotlinx.coroutines.ThreadContextElement
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Any kind outside 0..19 falls to the read-counter branch. The casts are unchecked, so an argument
 * of the wrong type throws ClassCastException.
 */
class BadgeKind(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val file = p1 as File
                val handle = p2 as Handle
                // The handle must be a StreamHandle, or the second cast throws.
                return FileSession(file, handle as StreamHandle)
            }
            1 -> {
                val name = p1 as String
                val runnable = p2 as Runnable
                // Daemon status keeps the thread from holding the JVM open; priority 4 is one
                // below Thread.NORM_PRIORITY.
                Thread(runnable, name).apply {
                    isDaemon = true
                    priority = 4
                    start()
                }
                return Unit
            }
            2 -> {
                val code = p1 as String
                val detail = p2 as String?
                when (code) {
                    "koptu" -> try {
                        // A null analytics holder skips the count, and a failing report is
                        // swallowed.
                        AnalyticsHolder.analytics?.report(1L, "kanal.kopma")
                    } catch (e: Exception) {
                        // counting is best effort
                    }
                    "zamanAsimi", "rpcZamanAsimi" -> try {
                        // Both timeout codes are counted under the one key "kanal.rpcZamanAsimi".
                        AnalyticsHolder.analytics?.report(1L, "kanal.rpcZamanAsimi")
                    } catch (e: Exception) {
                        // counting is best effort
                    }
                }
                // Every code is posted, including ones not counted above; only "baglandi" is
                // marked "bilgi". For example, "koptu" posts "kanal.koptu" as "uyari".
                RecognitionUploader.postEvent("kanal.$code", "ag", if (code == "baglandi") "bilgi" else "uyari", zarfMesaj = detail, pin = 10000L)
                return Unit
            }
            3 -> {
                p1 as Long
                p2 as Long
                return Unit
            }
            4 -> {
                val record = p1 as RunRecord
                val dirName = p2 as Long
                // The timing spans the whole sendWithRetry call, retries included. Integer
                // division truncates, so 2_499_999 ns logs as 2 ms.
                val startNs = System.nanoTime()
                val result = RequestSender.sendWithRetry(record, dirName)
                // The logged attempt is one more than record.attempt, read after the send returns.
                val attempt = record.attempt + 1
                val elapsedMs = (System.nanoTime() - startNs) / 1_000_000
                HttpLogFacade.logRequest(record.httpMethod, record.address, result, "kuyruk", attempt, elapsedMs)
                return result
            }
            5 -> {
                p1 as String
                p2 as Long
                return Unit
            }
            6 -> {
                val reason = p1 as String
                val detail = p2 as String
                RecognitionUploader.postEvent("otomasyon.tus", "komut", "bilgi", hash = reason, zarfMesaj = detail)
                return Unit
            }
            7 -> {
                val delayMs = p1 as Long
                val block = p2 as () -> Any?
                RecognitionUploader.executor.schedule(Runnable { block() }, delayMs, TimeUnit.MILLISECONDS)
                return Unit
            }
            8 -> {
                p1 as Int
                val entry = p2 as Entry
                return entry.value
            }
            9 -> {
                val acc = p1 as Boolean
                p2 as CoroutineContext.Element
                // Used as a fold step, this branch passes the accumulator through unchanged.
                return acc
            }
            10 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Folding a context with this step adds each element back onto the accumulated
                // context; kind 11 does the same.
                return context.plus(element)
            }
            11 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                return context.plus(element)
            }
            12 -> {
                p1 as Screen
                p2 as RunMode?
                return Unit
            }
            13 -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                // Folding from 0 with this step yields the number of elements.
                return count + 1
            }
            14 -> {
                p1 as Int
                val session = p2 as ChargeSession
                // The Int argument is ignored; only the session's start time is returned.
                return session.startMs
            }
            15 -> {
                p1 as Int
                val row = p2 as TripRow
                return row.trip.startMs
            }
            16 -> {
                // counts thread context elements; zero means a single element was found
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Trace from 0: the first ThreadContextElement replaces the accumulator with
                    // itself, and the next one finds a non-Int, treats it as 1 and returns 2. The
                    // result is 0, the single element, or a count of 2 or more.
                    val count = p1 as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                return p1
            }
            17 -> {
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first ThreadContextElement seen and stays null until one appears.
                return found ?: element as? ThreadContextElement<*>
            }
            18 -> {
                val state = p1 as d4.w_2
                p2 as CoroutineContext.Element
                return state
            }
            19 -> {
                p1 as Int
                val event = p2 as ListEvent
                // Joins time, title and filter with slashes, for example 42, "A", "x" gives
                // "42/A/x".
                return event.timeMs.toString() + "/" + event.title + "/" + event.filter
            }
            else -> {
                val name = p1 as String
                val success = p2 as Boolean
                // The lock keeps the count map and lastReportMs consistent across threads.
                synchronized(DiagnosticLog.kilit) {
                    // Only light reads, door-state reads and the two named reads are counted;
                    // other names pass through untouched.
                    if (name.startsWith("light.") || name.startsWith("bodywork.getDoorState(") ||
                        listOf("speed.getCurrentSpeed", "power.getBatteryRemainPowerEV").contains(name)
                    ) {
                        // For example, a successful "light.x" is counted under "aday.light.x".
                        val key = (if (success) "aday" else "hata") + "." + name
                        val counts = DiagnosticLog.readCounts
                        val previous = counts[key]
                        counts[key] = (previous ?: 0L) + 1L
                        val now = System.currentTimeMillis()
                        // counters are published at most once a minute
                        if (now - DiagnosticLog.lastReportMs >= 60000L) {
                            DiagnosticLog.lastReportMs = now
                            // Every counter is copied into sayaclar with an "okuma." prefix, and
                            // trySend then signals without suspending.
                            for ((readKey, count) in counts) {
                                DiagnosticLog.sayaclar["okuma.$readKey"] = count
                            }
                            DiagnosticLog.signalChannel.trySend(Unit)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
