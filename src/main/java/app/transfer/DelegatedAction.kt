/*
 * Packs a zero-argument action into a Kotlin function-reference object, and invoke() switches on
 * kind to run it. Some kinds cast the bound receiver to the type they expect; others call
 * singletons directly. The first constructor takes the reference metadata from the caller, and the
 * second fills it in for the storage-locator and cloud-sync cases. Actions that produce nothing
 * return Unit through the Any? result.
 */
package app.transfer

import android.os.SystemClock
import app.actions.TaskRunnable
import app.backnav.Request
import app.logging.DashboardUtils
import app.recording.CameraHub
import app.recording.ClipLoader
import app.recording.StorageLocator
import app.recording.VideoFeed
import app.screen.ScreenState
import app.sync.CloudSync
import app.sync.GpsTracker
import app.telemetry.RecognitionUploader
import app.text4.StringUtils
import app.text4.StringUtils2
import app.trip.TripRepository
import app.torvetro.arac.gosterge.ProjectionManager
import kotlin.jvm.internal.FunctionReferenceImpl
import java.util.UUID

/** Bound function references; [kind] selects the referenced function. */
class DelegatedAction : FunctionReferenceImpl, () -> Any? {

    /**
     * Selects which function invoke() runs; 0 to 18 have their own branch (19 and up stand in
     * DelegatedActionLibraryCopies).
     */
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Receiver and owner are CloudSync for kind 15 and StorageLocator otherwise. The name is
     * kartBasarili for 9, ekraniKapat for 15 and kartCezali for every other kind, such as 8, whose
     * signature returns a boolean like branch 8.
     */
    constructor(kind: Int) : super(
        0,
        if (kind == 15) CloudSync else StorageLocator,
        if (kind == 15) CloudSync::class.java else StorageLocator::class.java,
        when (kind) {
            9 -> "kartBasarili"
            15 -> "ekraniKapat"
            else -> "kartCezali"
        },
        when (kind) {
            9 -> "kartBasarili()V"
            15 -> "ekraniKapat()V"
            else -> "kartCezali()Z"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * The receiver must have the type its branch casts to, or the call throws ClassCastException.
     */
    override fun invoke(): Any? = when (this.kind) {
        0 -> {
            (this.receiver as FileReader2).close()
        }
        1 -> {
            System.currentTimeMillis()
        }
        2 -> {
            (this.receiver as FileReader2).close()
        }
        3 -> {
            (this.receiver as FileReader2).close()
        }
        4 -> {
            val commandDispatcher = this.receiver as CommandDispatcher
            val currentTimeMillis = System.currentTimeMillis()
            commandDispatcher.slots.update(currentTimeMillis)
            commandDispatcher.transferScheduler.schedule()
            Unit
        }
        5 -> {
            val screenState = this.receiver as ScreenState
            screenState.prepare()
            screenState.refresh()
            Unit
        }
        6 -> {
            (this.receiver as ScreenState).dismiss()
        }
        7 -> {
            val gpsTracker = this.receiver as GpsTracker
            if (gpsTracker.enabled) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val lastTime = gpsTracker.lastTriggerTime.get()
                // If the last trigger was at 5000 and now is 5600, sinceLast is 600 and nothing
                // runs; at 6200 it is 1200 and the task is queued.
                val sinceLast = elapsedRealtime - lastTime
                // Runs at most once per second unless the clock went backwards.
                if ((0 > sinceLast || sinceLast >= 1000) && gpsTracker.lastTriggerTime.compareAndSet(lastTime, elapsedRealtime)) {
                    // Only the caller whose compareAndSet swapped the stored time gets here, so
                    // racing callers queue one task.
                    try {
                        gpsTracker.executor.execute(TaskRunnable(gpsTracker, 5))
                    } catch (e: Throwable) {
                        Q3.a_2.m(e)
                    }
                }
            }
            Unit
        }
        8 -> {
            // Dividing nanoseconds by 1,000,000 gives monotonic milliseconds; the result is true
            // while this is before lastProbeTime, for example 4000 < 5000.
            val nanoTime: Long = System.nanoTime() / 1000000
            nanoTime < StorageLocator.lastProbeTime
        }
        9 -> {
            // With lastProbeTime reset to 0, kind 8 returns false whenever the millisecond value
            // is non-negative.
            StorageLocator.pendingCount = 0
            StorageLocator.lastProbeTime = 0L
            Unit
        }
        10 -> {
            val cameraHub = this.receiver as CameraHub
            // Scans under the katilimlar lock and is true when any feed resolves to "birlesik"; an
            // empty list gives false.
            synchronized(cameraHub.katilimlar) {
                cameraHub.katilimlar.any { videoFeed: VideoFeed -> videoFeed.resolveSelected() == "birlesik" }
            }
        }
        11 -> {
            ClipLoader.isLicensed()
        }
        12 -> {
            RecognitionUploader.currentNetworkState()
        }
        13 -> {
            ProjectionManager.restartSlotJobs()
            Unit
        }
        14 -> {
            // Dropping the four hyphens from the 36-character UUID text leaves 32 hex digits,
            // which are passed to shorten with 12.
            val uuid = UUID.randomUUID().toString()
            StringUtils.shorten(12, StringUtils2.replaceText(uuid, "-", ""))
        }
        15 -> {
            CloudSync.ekraniKapat()
            Unit
        }
        16 -> {
            TripRepository.summaryFlow.set(null)
            Unit
        }
        17 -> {
            // Kinds 17 and 18 make the same call on a Request receiver and return its result.
            val request = this.receiver as Request
            request.perform()
        }
        18 -> {
            val request = this.receiver as Request
            request.perform()
        }
        // Kinds 19 and up were bound references into Compose UI internals (the focus invalidation pass,
        // a focus requester update, AndroidComposeView content capture, focus clearing and a local read);
        // they stand in DelegatedActionLibraryCopies. No app code builds DelegatedAction with them.
        else -> throw IllegalArgumentException("DelegatedAction kind $kind")
    }
}
