/*
 * Maps an integer index to one value to build or one side effect to run, so a single function
 * class can serve many initializers. Most indexes construct something new on every call, such as a
 * started HandlerThread, a main-looper Handler, a dispatcher or a ResetLambda. A few indexes only
 * change shared state and return Unit. Indexes 8 and 27 read the value of
 * KadranBridge.workerThread or RadiusCalculator.signalWindowThread and cast it, so that holder
 * must already contain a started HandlerThread.
 */
package app.dashboard

import app.transfer.NamedThreadFactory
import app.recording.CameraCompatCheck
import app.recording.CameraSignalManager
import app.recording.MappingFunction
import app.recording.RadiusCalculator
import app.recording.ResetLambda
import app.settings.FontChoice
import app.sync.CloudSync
import app.theme.AppTheme

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Messenger
import android.os.SystemClock

import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import java.security.MessageDigest
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class ComponentFactory(val factoryIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (factoryIndex) {
            0 -> DialOptions(false, null, 7)

            1 -> null
            2 -> null
            3 -> {
                // One-shot guard: the first call records the time elapsed since start and sets
                // flag when KadranBridge has no pending messages; later calls change nothing and
                // return Unit.
                if (!initialized) {
                    initialized = true
                    elapsed = SystemClock.elapsedRealtime() - start
                    flag = KadranBridge.pendingMessages.size == 0
                }
                Unit
            }

            4 -> EdgeInsets()
            // Each call creates and starts a new thread, so invoking index 5, 7, 14, 15 or 26
            // twice leaves two threads running.
            5 ->
                HandlerThread("TorvetroKadranKopru")
                    .apply(HandlerThread::start)

            6 -> Handler(Looper.getMainLooper())
            7 -> HandlerThread("TorvetroKadranPaket").apply(HandlerThread::start)
            // getLooper on a started HandlerThread waits until its looper is ready, so messages
            // sent to this Messenger are handled on the worker thread by KadranMessageCallback.
            8 -> Messenger(Handler((KadranBridge.workerThread.value as HandlerThread).getLooper(), KadranMessageCallback()))
            9 -> Handler(Looper.getMainLooper())
            10 -> null
            11 -> Handler(Looper.getMainLooper())
            12 -> null
            // SANS reuses AppTheme.fontFamily, TECH bundles four weights from Normal to Bold and
            // CONDENSED bundles two; every other choice wraps a single entry with a null weight.
            13 ->
                mapOf(
                    FontChoice.SANS to AppTheme.fontFamily,
                    FontChoice.GROTESK to a.a_2.a(p4.d_2.a(2131034124, null, 14)),
                    FontChoice.GEOMETRIC to a.a_2.a(p4.d_2.a(2131034126, null, 14)),
                    FontChoice.DISPLAY to a.a_2.a(p4.d_2.a(2131034129, null, 14)),
                    FontChoice.TECH to
                        a.a_2.a(
                            p4.d_2.a(2131034115, androidx.compose.ui.text.font.FontWeight.Normal, 12),
                            p4.d_2.a(2131034114, androidx.compose.ui.text.font.FontWeight.Medium, 12),
                            p4.d_2.a(2131034116, androidx.compose.ui.text.font.FontWeight.SemiBold, 12),
                            p4.d_2.a(2131034113, androidx.compose.ui.text.font.FontWeight.Bold, 12),
                        ),
                    FontChoice.CONDENSED to
                        a.a_2.a(
                            p4.d_2.a(2131034127, androidx.compose.ui.text.font.FontWeight.Medium, 12),
                            p4.d_2.a(2131034128, androidx.compose.ui.text.font.FontWeight.SemiBold, 12),
                        ),
                    FontChoice.WIDE to a.a_2.a(p4.d_2.a(2131034112, null, 14)),
                    FontChoice.SERIF to a.a_2.a(p4.d_2.a(2131034117, null, 14)),
                    FontChoice.HUMANIST to a.a_2.a(p4.d_2.a(2131034125, null, 14)),
                )
            14 -> {
                Handler(HandlerThread("TorvetroAvm").apply(HandlerThread::start).getLooper()).asCoroutineDispatcher()
            }
            15 -> {
                HandlerThread("YoldasKamera2").apply(HandlerThread::start).getLooper().let(::Handler)
            }
            // The 1024L makes the product a Long: 5 × 1024 × 1024 × 600 = 3,145,728,000, which is
            // above Int.MAX_VALUE. Index 17 gives 536,870,912.
            16 -> ResetLambda(5 * 1024L * 1024L * 600, 2)
            17 -> ResetLambda(512L * 1024L * 1024L, 2)
            18 -> TimeZone.getDefault()
            19 -> ResetLambda(0L, 3)
            // SHA-256 yields 32 bytes, and MappingFunction(8) turns each one into text; the pieces
            // are joined with no separator, so the result depends only on the build fingerprint.
            20 ->
                MessageDigest
                    .getInstance("SHA-256")
                    .digest(Build.FINGERPRINT.toByteArray(Charsets.UTF_8))
                    .joinToString("", transform = MappingFunction(8) as (Byte) -> CharSequence)

            21 -> {
                CameraCompatCheck.reset()
                Unit
            }
            22 -> true
            23 -> CloudSync.getSession()
            24 -> System.currentTimeMillis()
            // A single-thread executor runs the dispatched coroutines one at a time, in the order
            // they were submitted.
            25 ->
                Executors.newSingleThreadExecutor(NamedThreadFactory("torvetro-analiz", AtomicInteger(), 9)).asCoroutineDispatcher()

            // Android thread priority -4 is more urgent than the default of 0.
            26 ->
                HandlerThread("TorvetroSinyalPencere", -4)
                    .apply(HandlerThread::start)

            27 -> {
                Handler(
                    (RadiusCalculator.signalWindowThread.value as HandlerThread).getLooper(),
                ).asCoroutineDispatcher("TorvetroSinyalPencere")
            }
            28 -> {
                CameraSignalManager.triggered.set(true)
                Unit
            }
            else -> {
                // Any exception from CloudSync.isLocationEnabled is caught and reported as false.
                val result =
                    runCatching {
                        CloudSync.isLocationEnabled()
                    }

                result.getOrDefault(false)
            }
        }
    }
}
