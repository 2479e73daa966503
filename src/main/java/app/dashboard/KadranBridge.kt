package app.dashboard

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.view.Surface
import app.torvetro.arac.kadran.KadranKopruServisi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import java.io.File

/**
 * Arayüz süreci ile kadran süreci arasındaki ortak hâl ve bağlantı.
 */
object KadranBridge {
  /** Son yayımlanan kadran paketi. */
  private val mainStateFlow = MutableStateFlow<DialPacket?>(null)

  /** Okunur görünüm. */
  val mainStateView: StateFlow<DialPacket?> = mainStateFlow.asStateFlow()

  /** The published-packet flow itself, as the Java watchdogs read it by field (KadranBridgeFields). */
  internal val publishedPacketFlow: MutableStateFlow<DialPacket?> get() = mainStateFlow

  /** Çizim ayarları; anlık değerler bunlardan ayıklanmış olarak. */
  private val configFlow = MutableStateFlow(GaugeData())
  /**
   * Because the per-frame fields are cleared, an equal copy is not re-emitted. Collectors react
   * only to settings changes.
   */
  val gaugeData: StateFlow<GaugeData> = configFlow.asStateFlow()
  /** Anlık değerler: hız, güç, sinyaller ve fren. */
  private val styleFlow = MutableStateFlow(FloatState())
  val gaugeStyle: StateFlow<FloatState> = styleFlow.asStateFlow()
  val gaugeState = MutableStateFlow<KadranCevre?>(null)
  /** The dial screen's state ([DashboardState.from] of each full frame). */
  val dashboardState = MutableStateFlow<DashboardState?>(null)
  val gaugeStateView: StateFlow<KadranCevre?> = gaugeState.asStateFlow()
  val frameTime = MutableStateFlow(0L)
  val frameTimeView: StateFlow<Long> = frameTime.asStateFlow()

  /**
   * Requests for a new dial opening and for an install, collected by DialStateMonitor (a new
   * request restarts its opening window; an install request pauses its frames). No sender in the
   * tree emits them yet.
   */
  val enqueueRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  val installRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  /** The environment (çevre) state the dial shows. */
  fun getStateFlow(): StateFlow<KadranCevre?> = gaugeStateView

  /** The last published dial packet. */
  fun getMainStateFlow(): StateFlow<DialPacket?> = mainStateView
  /** Bağlantı yokken gönderilemeyen iletiler. */
  val pendingMessages = ArrayDeque<Pair<Int, JSONObject>>()

  /** Kadranın yanıtlarını alan Messenger; yüzey onayı bekleyen serbest bırakmayı çalıştırır. */
  val replyMessenger = lazy {
    // The reply arrives on the worker thread. What 6 carries the surface id in arg1, and the
    // callback runs on the main thread, where pendingCallbacks is used.
    Messenger(Handler(workerThread.value.looper) { message ->
      if (message.what == 6) {
        val id = message.arg1
        mainHandler.value.post { pendingCallbacks[id]?.invoke() }
      }
      // Hizmetin öbür iletileri: durum (2), örtü bağlayıcısı (5), bekleyen geri çağrı (7).
      else configHandler.handleMessage(message)
      true
    })
  }

  /** The handler of the service's state, binder and callback messages (what 2, 5, 7). */
  private val configHandler = ConfigMessageHandler()

  /**
   * Started once on first use and shared by the reply Messenger and the config file read.
   */
  val workerThread = lazy { HandlerThread("KadranKopru").also { monitorteAc -> monitorteAc.start() } }

  var surfaceCounter = 0

  /** Kadranın yüzeyi bırakmasını bekleyen serbest bırakmalar, yüzey kimliğine göre. */
  val pendingCallbacks = mutableMapOf<Int, () -> Unit>()

  val mainHandler = lazy { Handler(Looper.getMainLooper()) }

  /** Hands an action id to the other process (set by ConfigHolder.dispatch while its coroutine runs). */
  @JvmField @Volatile var listener: app.transfer.UnaryDispatch? = null

  var frameConfig: JSONObject? = null
  @Volatile var lastTimestamp = 0L

  /**
   * The dial side's current full state as last merged from the service's messages (what 2: a
   * full "t" = 1 state or a delta on it); null before the first full state.
   */
  @Volatile var sessionInfo: JSONObject? = null

  /** The "width,height,layout" key of the size last reported to the service (what 10). */
  @Volatile var sizeKey: String? = null

  /** elapsedRealtime of the first applied state message; 0 until one arrives. */
  @Volatile var lastUpdate = 0L

  /** The frame time ("z") of the last state message, under ConfigMessageHandler's name. */
  val frameTimeFlow: MutableStateFlow<Long> get() = frameTime

  @Volatile var serviceMessenger: Messenger? = null
  private var connection: KadranServiceConnection? = null
  /** Bağlanma/kopma sayısı. */
  @Volatile var connectionEpoch = 0
  private var bindCount = 0
  /** Son verilen yüzey; bağlantı kurulduğunda yeniden gönderilir. */
  var pendingSurface: Pair<Int, Surface>? = null
  /** Bağlantı kurulduğunda kadrana gönderilecek dosya yolu. */
  @Volatile var pendingPath: String? = null
  /** "genişlik,yükseklik,yol" biçiminde pencere bilgisi. */
  @Volatile var pendingSize: String? = null

  @Volatile var lastKnownState = -1
  private var fileQueued = false
  val isKadranProcess: Boolean
    get() = Application.getProcessName().endsWith(":kadran")
  fun bind(context: Context) {
    // Counted even when already bound, so each unbind matches a bind.
    bindCount++
    if (connection != null) return
    // The file is read at most once per process, off the main thread. A missing file or bad JSON
    // leaves frameConfig unchanged.
    if (!fileQueued) {
      fileQueued = true
      val kaynak = File(context.applicationContext.filesDir, "kadran-cerceve.json")
      Handler(workerThread.value.looper).post {
        runCatching {
          if (kaynak.exists()) frameConfig = JSONObject(kaynak.readText())
        }
      }
    }
    val n = KadranServiceConnection()
    connection = n
    context.applicationContext.bindService(
      Intent(context, KadranKopruServisi::class.java),
      n,
      Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT,
    )
  }

  fun unbind(context: Context) {
    // Never drops below 0, so an extra unbind changes nothing.
    bindCount = (bindCount - 1).coerceAtLeast(0)
    // Başka yerler hâlâ bağlıysa bağlantı açık kalır.
    if (bindCount > 0) return
    connection?.let {
      runCatching { context.applicationContext.unbindService(it) }
    }
    connection = null
    serviceMessenger = null
    connectionEpoch++
  }

  /** Yüzeyi (ya da bırakıldığını bildiren null'ı) kadrana gönderir; bağlantı yoksa ya da gönderilemezse false. */
  fun sendSurface(id: Int, s: Surface?) : Boolean {
    // What 6 carries the id in arg1 and the surface under "s". A null surface reports that it was
    // released. Returns false without a messenger or if send throws.
    return serviceMessenger?.runCatching {
      Message.obtain(null, 6, id, 0).apply {
        data = Bundle().apply { putParcelable("s", s) }
      }.let(this::send)
    }?.isSuccess ?: false
  }

  fun reportFailure(neden: String) {
    // Cleared so a later reconnect does not resend the path.
    pendingPath = null
    sendMessage(9, JSONObject().put("neden", neden))
  }

  /** Kadrana JSON yüklü bir ileti gönderir; gönderilemezse false. */
  fun sendMessage(kodu: Int, data: JSONObject): Boolean {
    val n = serviceMessenger
    if (n == null) {
      // Bağlantı yokken yalnızca sonuç (4) ve hata (9) iletileri saklanır, en çok 8 tane.
      if (kodu == 4 || kodu == 9)
        // When the queue is full, newer messages are dropped and the oldest eight are kept.
        synchronized(pendingMessages) { if (pendingMessages.size < 8) pendingMessages.addLast(kodu to data) }
      return false
    }
    return runCatching {
      Message.obtain(null, kodu).apply {
        // The payload travels as a JSON string under "j".
        this.data = Bundle().apply { putString("j", data.toString()) }
      }.let(n::send)
    }.isSuccess
  }

  /**
   * putOpt leaves out null reason and detail keys.
   */
  @JvmStatic
  fun reportResult(kod: String, sonuc: String, neden: String?, ayrinti: String?) = sendMessage(
    4,
    JSONObject()
      .put("kod", kod)
      .put("sonuc", sonuc)
      .putOpt("neden", neden)
      .putOpt("ayrinti", ayrinti),
  )

  /** Paketi anlık değerler, ayarlar ve kalan hâl olarak ayrı akışlara yayımlar. */
  fun publishState(w: DialPacket) {
    val a = w.data
    styleFlow.value = FloatState(
      leftSignal = a.leftSignal,
      rightSignal = a.rightSignal,
      brake = a.brake,
      speedKmh = a.speed,
      powerKw = a.powerKw,
    )
    configFlow.value = a.copy(
      speed = null,
      powerKw = null,
      leftSignal = false,
      rightSignal = false,
      brake = false,
    )
    gaugeState.value = w.environment
    dashboardState.value = DashboardState.from(w)
    // Per-frame data and preview fields are stripped here. A positive previewRemainingMs is stored
    // as w.time, otherwise 0.
    mainStateFlow.value = w.copy(
      data = GaugeData(),
      preview = null,
      previewRemainingMs = if (w.previewRemainingMs > 0L) w.time else 0L,
    )
  }
}
