package app.torvetro.arac.gosterge

import android.content.Context
import android.os.SystemClock
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * Key-distance tracker. While a session holds its lease, its loop (DispatchRunnable kind 6) reads the key distance
 * from the car's "auto" service, keeps the key-frame subscription up, and runs one query at a time on
 * [workerExecutor] (DeferredWriteTask kind 1 -> [runQuery]). The query writes its result under the tracker's lock.
 *
 * The feature ids are given by whoever creates the tracker. Two parts are stand-ins, because the car's protocol is
 * not shown anywhere in the tree:
 * - [unregister] sends the loop's subscription request with its last byte cleared.
 * - [runQuery] reports the lock code it reads: "kilitliKapali" when the door lock reads 2, like the loop's shortcut,
 *   otherwise "kilit:<code>".
 */
class ProximityTracker(val distanceParam: Int, val doorLockParam: Int) {

    lateinit var carService: Any
    lateinit var getIntMethod: Method
    lateinit var setBufferMethod: Method

    /** The session that holds the lease, set by the session's starter. */
    var session: String? = null
    var running = false
    var stateCode = ""
    var errorText = ""

    /** The key-frame subscription is active. */
    var watching = false
    /** When the last subscription attempt was made (elapsed ms). */
    var resetTime = 0L
    /** When the key was seen crossing near (elapsed ms), until a far distance clears it. */
    var nearCrossing: Long? = null
    var nearSince = 0L
    var closureAbsent = false
    var lastProbeTime = -1L

    /** The distance a query is wanted for and the one last queried. */
    var searchDistance = 0
    var nearDistance = 0
    var periodicRefresh = false

    /** A query is in flight; the query task clears it when done. */
    @JvmField var sessionFlag = false
    var available: Boolean
        get() = sessionFlag
        set(value) { sessionFlag = value }

    var sequence = 0L
    var responseToken = 0L
    var lockState = ""
    var proximity = 0
    var resultTime = 0L

    val workerExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /** The work queued for the listener thread; the subscription is kept while it is not empty. */
    val listenerExecutor = LinkedBlockingQueue<Runnable>()

    /** Finds the car's "auto" service and its getInt/setBuffer methods. */
    fun attachListeners(context: Context) {
        val service = context.applicationContext.getSystemService("auto") ?: throw IllegalStateException("auto")
        carService = service
        getIntMethod = service.javaClass.getMethod("getInt", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        setBufferMethod = service.javaClass.getMethod(
            "setBuffer", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ByteArray::class.java)
    }

    @Synchronized
    fun isCurrentSession(id: String): Boolean = running && session == id

    /** Drops the key-frame subscription. */
    fun unregister() {
        watching = false
        runCatching { setBufferMethod.invoke(carService, 1048, -1442840544, byteArrayOf(0, 0, 1, (-128).toByte(), 0, 0, 1, 0)) }
    }

    /** One query: reads distance and door lock, and writes them if [token] is still the newest of session [id]. */
    fun runQuery(context: Context, service: Any, getInt: Method, id: String, token: Long) {
        val distance = invokeInt(getInt, service, 1001, distanceParam)
        val lock = invokeInt(getInt, service, 1032, doorLockParam)
        synchronized(this) {
            if (isCurrentSession(id) && token >= responseToken) {
                responseToken = token
                lockState = if (lock == 2) "kilitliKapali" else "kilit:$lock"
                proximity = distance
                resultTime = SystemClock.elapsedRealtime()
            }
        }
    }

    companion object {
        fun invokeInt(method: Method, service: Any, device: Int, feature: Int): Int =
            (method.invoke(service, device, feature) as Number).toInt()
    }
}
