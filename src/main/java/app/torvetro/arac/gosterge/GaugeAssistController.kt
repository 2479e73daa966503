/*
 * Keeps the app-wide state for a local gauge helper process and runs the single socket session the
 * app holds with it, along with the cluster settings the UI reads. runIoWork loops on a service
 * coroutine: it connects and authenticates in helperSession, starts the helper over ADB when
 * nothing answers, and waits on wakeChannel between tries. Each session round sends one request
 * built by helperRequest from commandSlot's current command, or one queued JSON command. The
 * status reply that comes back passes through onHelperStatus and onCommandReply. The public
 * suspend methods swap commandSlot from "durum" to their command, park a CompletableDeferred in a
 * matching field and wait with a timeout; failPendingReplies answers every waiting holder when a
 * session ends. Settings live in the "gosterge" preferences and are mirrored into StateFlows, and
 * the dial strip decision runs decideStripOwner, then applyStripTheme on one worker thread, then
 * syncStrip.
 */
package app.torvetro.arac.gosterge

import android.content.Context
import android.content.SharedPreferences
import android.hardware.display.DisplayManager
import android.os.SystemClock
import app.torvetro.arac.byd.OkumaPlani
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.servis.TorvetroErisimServisi
import app.dashboard.EdgeInsets
import app.recording.ContentLocal
import app.support.DiagnosticLog
import app.telemetry.EventFilter
import app.trip.AppPreferences
import app.trip.ReadingCache
import app.power.BatteryEvaluator
import core.SignalCamera
import app.telemetry.RecognitionUploader
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import navigation.Navigation
import org.json.JSONObject
import session.SessionMonitor
import statusbar.StatusBarFix

object GaugeAssistController {

    /**
     * Cleared by startHelper, requestMode and a successful handshake; overwritten by each status's
     * "hata" and by runIoWork's start result. unavailableReason maps its codes to the "onay" and
     * "adb" reasons.
     */
    @Volatile
    var lastHelperError: String? = null

    var lastStatusMs = 0L

    @Volatile
    var startRetryCount = 0

    var lastReportMs = 0L

    /**
     * True from a successful handshake until the session ends in runIoWork. startHelper does
     * nothing while it is set, and runIoWork reads it to tell a lost session, which it retries at
     * once, from a port that never answered.
     */
    @Volatile
    var helperConnected = false

    /**
     * Set by loadRecentTargets; rememberTarget and decideStripOwner load the stored list first
     * when it is still false, so they never overwrite stored targets with an empty list.
     */
    @Volatile
    var recentTargetsLoaded = false

    var lastHelloMs = 0L

    var reportSent = false

    /**
     * The last "nobetEkran" object from a status; stageReport hands it out only for the matching
     * "kimlik".
     */
    @Volatile
    var lastStageReport: JSONObject? = null

    var reportCount = 0

    /**
     * Set by every requestMode call, including "kapat" with null. helperRequest sends it as
     * "paket" and onHelperStatus uses it as the package while the mode is "uygulama".
     */
    @Volatile
    var currentPackage: String? = null

    var initialized = false

    /**
     * Only isInUse reads it here; while true the controller counts as in use.
     */
    @Volatile
    var helperBusy = false

    @Volatile
    var helperVersion = 0

    @Volatile
    var helperReady = false

    @Volatile
    var helperPaused = false

    /**
     * Set after the proof check and nulled when the session ends; onHelperDisconnected closes it
     * for a service-side stop so the blocking read throws and the session returns.
     */
    @Volatile
    var helperSocket: Socket? = null

    /**
     * The mode last asked for ("taban" while an implicit base is held); null after "kapat" or
     * bringToCenter. onSignalCamera claims or drops an implicit base only while it is null.
     */
    @Volatile
    var activeMode: String? = null

    /**
     * Pairs with lastImplicitBaseMs (elapsedRealtime) to space implicit base changes at least
     * 15000 ms apart; writing -15000 lifts that wait, since now minus -15000 is at least 15000 for
     * any now of zero or more.
     */
    @Volatile
    var implicitBaseActive = false

    var lastImplicitBaseMs = 0L

    /**
     * One holder shared by "gorevKapat", "gorevOne" and "gorevListe"; a second call replaces the
     * holder, so onCommandReply completes only the latest waiter.
     */
    @Volatile
    var taskReply: CompletableDeferred<JSONObject>? = null

    /**
     * Like the other String holders below, set by its suspend method before posting, completed by
     * onCommandReply with replyText, nulled on timeout, and answered "yardimciYok" by
     * failPendingReplies.
     */
    @Volatile
    var homeScreenReply: CompletableDeferred<String>? = null

    @Volatile
    var storagePermissionReply: CompletableDeferred<String>? = null

    @Volatile
    var routeStartMs = 0L

    @Volatile
    var overlayPermissionReply: CompletableDeferred<String>? = null

    @Volatile
    var bydRecordingReply: CompletableDeferred<String>? = null

    @Volatile
    var bydTrafficReply: CompletableDeferred<String>? = null

    /**
     * Completed by the next status of any command, not only "durum"; awaitStatus parks it.
     */
    @Volatile
    var statusReply: CompletableDeferred<JSONObject>? = null

    @Volatile
    var shellAvailable = false

    /**
     * Decided by decideStripOwner: true when the strip is not installed and no foreign owner is
     * stored.
     */
    @Volatile
    var showMusicInStrip = false

    @Volatile
    var bydViewRepairReply: CompletableDeferred<String>? = null

    @Volatile
    var taskSplitReply: CompletableDeferred<String>? = null

    @Volatile
    var presetReply: CompletableDeferred<JSONObject>? = null

    /**
     * Command name, extra request fields and reply holder; helperRequest merges the fields only
     * into a request whose command matches the name.
     */
    @Volatile
    var projectionRequest: Triple<String, Map<String, Any?>, CompletableDeferred<JSONObject>>? = null

    /**
     * elapsedRealtime of the last status read in helperSession.
     */
    @Volatile
    var lastReplyMs = 0L

    /** Package the helper last reported in front (read together with [lastReplyMs]). */
    @Volatile
    var lastStatus: String? = null

    /** Until when (elapsedRealtime) the home-screen retries posted at wake stay valid. */
    @Volatile
    var expiresMs = 0L

    @Volatile
    var helperBuild: String? = null

    /**
     * elapsedRealtime of the last successful handshake.
     */
    @Volatile
    var helperStartedAtMs = 0L

    /**
     * Together with keepAlive and helperEnabled, keeps runIoWork trying to connect; both are set
     * by startHelper and non-"kapat" modes and cleared by "kapat", bringToCenter and
     * onHelperDisconnected.
     */
    @Volatile
    var mirrorRequested = false

    @Volatile
    var keepAlive = false

    @Volatile
    var mirrorStartMs = 0L

    /**
     * Re-read on every runIoWork pass from "yardimci_kurulumu"/"etkin"; onHelperDisconnected
     * clears it and, for a user disconnect, the stored flag too.
     */
    @Volatile
    var helperEnabled = false

    /**
     * While true runIoWork idles even when other flags ask for a session; only startHelper and
     * requestMode clear it.
     */
    @Volatile
    var helperStopped = false

    /**
     * The application context stored by init; prefs, rememberTarget, parkReport and the display
     * lookup do nothing or return null until it is set.
     */
    @Volatile
    var appContext: Context? = null

    val adasStatus = MutableStateFlow("ADAS kutusu: yard\u0131mc\u0131 bekleniyor")

    /**
     * onHelperHello accepts an endpoint only for this id; forgetHelper resets it only if it still
     * holds the forgotten id.
     */
    val expectedHelperId = AtomicReference("")

    val helperEndpoint = AtomicReference<Pair<String, Int>?>(null)

    /**
     * Only "standart" or "adas": init maps any other stored value to "standart" and
     * setDisplayMethod rejects others.
     */
    val displayMethod = MutableStateFlow("standart")

    val displayMethodFlow: StateFlow<String> = displayMethod.asStateFlow()

    /**
     * Null until decideStripOwner first decides; init calls decideStripOwner only while it is
     * null, and syncStrip treats null like false.
     */
    val stripInstalled = MutableStateFlow<Boolean?>(null)

    val stripInstalledFlow: StateFlow<Boolean?> = stripInstalled.asStateFlow()

    /**
     * The installer state syncStrip branches on: "yuklu", "yuklendi", "kapali", "kaldiriliyor" or
     * a "desteklenmiyor" prefix; anything else keeps the current strip values.
     */
    val stripState = MutableStateFlow("")

    val stripActive = MutableStateFlow(false)

    val stripActiveFlow: StateFlow<Boolean> = stripActive.asStateFlow()

    val overlayVisible = MutableStateFlow(false)

    val overlayVisibleFlow: StateFlow<Boolean> = overlayVisible.asStateFlow()

    /** Gösterge aynası paneli açılınca true, kapanınca false yazılır. */
    fun setOverlayVisible(visible: Boolean) {
        overlayVisible.value = visible
    }

    // Marks strip installs made by this process
    val processId: String = UUID.randomUUID().toString()

    /**
     * Configured strip parts, read from "altSeritParca" only by init; applyStripTheme takes
     * "adas", "medya" and "baslik" from it.
     */
    var stripParts: Set<String> = emptySet()

    /**
     * Parts the strip currently shows; syncStrip stores it as "altSeritAktifParca" and posts an
     * event when it changes.
     */
    val activeStripParts = MutableStateFlow(stripParts)

    val activeStripPartsFlow: StateFlow<Set<String>> = activeStripParts.asStateFlow()

    /**
     * Replaced on each status by onHelperStatus and reset to ConnectionState() when a session
     * ends; onHelperStatus carries pauseWhenIdle over from the previous value.
     */
    val helperState = MutableStateFlow(ConnectionState())

    val helperStateFlow: StateFlow<ConnectionState> = helperState.asStateFlow()

    /** [helperStateFlow] under the name the main screen's chips read (renderChipMessage). */
    val state: StateFlow<ConnectionState> get() = helperStateFlow

    /**
     * Counter kept by setInUse; it never goes below zero, and isInUse counts any value above zero.
     */
    val activeUsers = AtomicInteger(0)

    var lastDisplayInfo = ""

    var lastWindowInfo = ""

    var lastDisplayCode = -1

    var firstReport = true

    var lastFocusInfo = ""

    var lastInputInfo = ""

    var lastSurfaceInfo = ""

    var lastPolicyInfo = ""

    /**
     * Dedupe key shared by onDialInfo's unknown-size flag and its size line, so a size line after
     * an unknown-size event is logged again.
     */
    var lastDialLog = ""

    var lastFirmware = ""

    var lastServiceInfo = ""

    var lastErrorInfo = ""

    /**
     * JSON commands from sendCommand, each already carrying its "id"; the session sends one per
     * round ahead of the slot command until the queue is empty.
     */
    val pendingCommands = ConcurrentLinkedQueue<JSONObject>()

    /**
     * Waiters of sendCommand keyed by that "id"; removed on reply, on timeout, or cleared by
     * failPendingReplies.
     */
    val commandReplies = ConcurrentHashMap<Int, CompletableDeferred<String>>()

    val nextCommandId = AtomicInteger()

    /**
     * Written by postCommand on each attempt and sent as "gorev" with "gorevKapat"/"gorevOne";
     * presetArgument below goes out as "hesapPoz" with "hesapPozCagir".
     */
    @Volatile
    var taskArgument = -1

    val barPolicy = MutableStateFlow<BarPolicy?>(null)

    val barPolicyFlow: StateFlow<BarPolicy?> = barPolicy.asStateFlow()

    @Volatile
    var presetArgument = -1

    /**
     * Serializes projection calls, since one projectionRequest field carries a single command and
     * reply at a time.
     */
    val projectionMutex = Mutex()

    val projectionCommands = setOf("projeksiyonGom", "projeksiyonBirak")

    /**
     * Read and reset by the session loop, which then sends "ayril" instead of any command and
     * returns after that reply.
     */
    val userDisconnected = AtomicBoolean(false)

    var lastAccessibilityLog = ""

    /**
     * logAdbResult counts "otomatik" and "acilis" as not user-started, and runIoWork passes
     * startReason == "otomatik" into startupCoroutine.
     */
    @Volatile
    var startReason = "otomatik"

    val recentTargets = MutableStateFlow<List<String>>(emptyList())

    val recentTargetsFlow: StateFlow<List<String>> = recentTargets.asStateFlow()

    /**
     * Conflated, so any number of wake calls before a receive collapse into one; runIoWork's idle
     * waits and the session's runBlockingWake both consume it.
     */
    val wakeChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * Holds the command the session sends next; "durum" is its idle value. Callers take it with
     * swap("durum", x), and one-shot commands are swapped back to "durum" after their reply or on
     * timeout.
     */
    val commandSlot = CommandSlot()

    /**
     * At most one pending pairing screen; helperRequest sends it once on a "durum" round before
     * expiresAt (elapsedRealtime) and then clears it. pairingCancelled adds "nobetIptal" to the
     * next request.
     */
    val pairingRequest = AtomicReference<PairingRequest?>(null)

    val pairingCancelled = AtomicBoolean(false)

    /**
     * Fractions sent as "sol", "sag", "ust", "alt" for every command but "yansit", which uses
     * mirrorMargins.
     */
    val margins = MutableStateFlow(EdgeInsets(0.08F, 0.22F, 0.12F, 0.16F))

    val marginsFlow: StateFlow<EdgeInsets> = margins.asStateFlow()

    val mirrorMargins = MutableStateFlow(EdgeInsets(0.0F, 0.0F, 0.0F, 0.0F))

    val mirrorMarginsFlow: StateFlow<EdgeInsets> = mirrorMargins.asStateFlow()

    val sizePreference = MutableStateFlow(0)

    val sizePreferenceFlow: StateFlow<Int> = sizePreference.asStateFlow()

    /**
     * Size 0 sends "elle" false and "boyutKod" -1; 29, 30 and 31 are sent as "boyutKod" with
     * "elle" true.
     */
    val validSizes = setOf(0, 29, 30, 31)

    val rememberLastMode = MutableStateFlow(true)

    val rememberLastModeFlow: StateFlow<Boolean> = rememberLastMode.asStateFlow()

    /**
     * While non-empty, onSignalCamera drops an implicit base and changes nothing else.
     */
    @Volatile
    var pinnedOwner = ""

    val closedByUser = AtomicBoolean(false)

    /**
     * Reply of the last "rotaBasla", which startRoute clears before posting and then polls;
     * routeTarget goes out as "rotaHedef".
     */
    @Volatile
    var routeResult = ""

    @Volatile
    var routeTarget = ""

    val modeRequest = MutableStateFlow<ModeRequest?>(null)

    val modeRequestFlow: StateFlow<ModeRequest?> = modeRequest

    /**
     * Dedupe key of onScreenRecovery.
     */
    var lastRecoveryLog = ""

    /** Set while a screen that shows the helper state is open. */
    @JvmField
    @Volatile
    var sessionOpen = false

    /**
     * Returns the port only when the stored endpoint belongs to the given id, so an endpoint
     * reported for another helper id gives null.
     */
    fun helperPortFor(kimlik: String): Int? {
        val endpoint = helperEndpoint.get() ?: return null
        return if (endpoint.first == kimlik) endpoint.second else null
    }

    /**
     * restoreLastMode reads this flag each time a session connects.
     */
    fun setRememberLastMode(context: Context, enabled: Boolean) {
        rememberLastMode.value = enabled
        context.getSharedPreferences("gosterge", 0).edit().putBoolean("sonKipHatirla", enabled).apply()
    }

    /**
     * Accepts an endpoint only for a non-empty id equal to expectedHelperId and a port from 1024
     * to 65535; a null hello yields "" and is ignored, and port 80 or 65536 is rejected.
     */
    fun onHelperHello(hello: JSONObject?) {
        val id = hello?.optString("id") ?: ""
        val port = hello?.optInt("port") ?: 0
        if (id.length > 0 && id == expectedHelperId.get() && 1024 <= port && port < 65536) {
            helperEndpoint.set(Pair(id, port))
        }
    }

    /**
     * helperSession calls this after each handshake. Nothing happens without a stored "sonKip",
     * with remembering off, or before runIoWork has read helperEnabled as true.
     */
    fun restoreLastMode(context: Context) {
        val sharedPreferences = context.getSharedPreferences("gosterge", 0)
        val mode = sharedPreferences.getString("sonKip", null) ?: return
        val packageName = sharedPreferences.getString("sonPaket", null)
        if (rememberLastMode.value && helperEnabled) {
            // Only the two persisted cluster modes are restored; any other stored value is
            // ignored.
            if (mode !in listOf("yansit", "uygulama")) {
                return
            }
            if (mode == "uygulama" && !AppTargets.isLaunchable(packageName)) {
                return
            }
            requestMode(mode, packageName)
        }
    }

    /**
     * Null until init has stored appContext.
     */
    fun prefs(): SharedPreferences? = appContext?.getSharedPreferences("gosterge", 0)

    /**
     * Reconciles stripActive, activeStripParts and the stored mark with the installer state and
     * the install decision. An off, removing or unsupported state clears everything; "yuklu"
     * enables the configured parts; "yuklendi" enables them only when the mark names other-process
     * parts equal to them, otherwise keeps the current values and re-marks for this process when
     * the parts differ. decideStripOwner calls it on the caller's thread, and the strip worker
     * calls it after each theme task.
     */
    fun syncStrip() {
        val preferences = prefs() ?: return
        val storedMark = preferences.getString("altSeritYuklendiSureci", null)
        val installed = stripInstalled.value
        val state = stripState.value
        val parts = stripParts
        val activeNow = stripActive.value
        val previousParts = activeStripParts.value
        // The stored mark has the form "process|part,part"
        val markProcess = storedMark?.substringBefore('|', storedMark)
        val markParts = if (storedMark != null && storedMark.contains('|')) {
            storedMark.substringAfter('|', storedMark).split(',').filter { !it.isBlank() }.toSet()
        } else {
            null
        }
        var decision = if (state != "kapali" && state != "kaldiriliyor" && !state.startsWith("desteklenmiyor", false)) {
            if (state == "yuklu") {
                StripDecision(true, parts, StripMark.build(parts, markProcess ?: processId))
            } else if (state == "yuklendi" && markParts == parts && markProcess != null && markProcess != processId) {
                StripDecision(true, parts, storedMark)
            } else if (state == "yuklendi" && markParts == parts) {
                StripDecision(activeNow, previousParts, storedMark)
            } else if (state == "yuklendi") {
                StripDecision(activeNow, previousParts, StripMark.build(parts, processId))
            } else {
                StripDecision(activeNow, previousParts, storedMark)
            }
        } else {
            StripDecision(false, emptySet(), null)
        }
        // A strip not chosen for install (false or still null) is never active, whatever the
        // installer reports, but the mark decided above is kept.
        if (installed != true) {
            decision = StripDecision(false, emptySet(), decision.mark)
        }
        val currentActive = stripActive.value
        val mark = decision.mark
        val active = decision.enabled
        val activeParts = decision.parts
        // Preferences are written only when the active flag, mark or parts differ from what is
        // held, so repeated calls with nothing new write nothing.
        if (active != currentActive || mark != storedMark || activeParts != activeStripParts.value) {
            preferences.edit().putBoolean("altSeritEtkin", active).putString("altSeritYuklendiSureci", mark)
                .putString("altSeritAktifParca", activeParts.joinToString(",")).apply()
        }
        if (activeParts != activeStripParts.value) {
            val joined = activeParts.joinToString(",")
            // An empty part set is posted as "-".
            RecognitionUploader.postEvent("gosterge.altSeritEtkin", "uygulama", "bilgi", zarfMesaj = if (joined.length == 0) "-" else joined)
        }
        stripActive.value = active
        activeStripParts.value = activeParts
    }

    @JvmStatic
    fun wake() {
        // trySend on a conflated channel never suspends, so this is callable from any thread.
        wakeChannel.trySend(Unit)
    }

    /**
     * A no-op while a session is up. Clearing helperStopped and userDisconnected and setting
     * mirrorRequested and keepAlive makes runIoWork's next pass try to connect instead of idling.
     */
    fun startHelper(neden: String) {
        if (helperConnected) {
            return
        }
        startReason = neden
        startRetryCount = 0
        RecognitionUploader.helperState.value = null
        RecognitionUploader.postEvent("yardimci.baslat", "yardimci", "bilgi", hash = neden)
        helperStopped = false
        userDisconnected.set(false)
        lastHelperError = null
        mirrorRequested = true
        keepAlive = true
        commandSlot.post("durum")
    }

    /**
     * Does not check the mode; selectMode does. "kapat" clears the flags that keep the session
     * wanted; any other mode sets them and stamps mirrorStartMs with elapsedRealtime. The package
     * is stored as given, null included.
     */
    fun requestMode(mode: String, packageName: String?) {
        if (mode != "kapat") {
            startReason = "kip"
        }
        modeRequest.value = ModeRequest(mode, packageName)
        helperStopped = false
        lastHelperError = null
        if (mode == "kapat") {
            mirrorRequested = false
            keepAlive = false
            mirrorStartMs = 0L
            activeMode = null
        } else {
            mirrorRequested = true
            keepAlive = true
            activeMode = mode
            mirrorStartMs = SystemClock.elapsedRealtime()
        }
        currentPackage = packageName
        commandSlot.post(mode)
    }

    fun startHelperOnRequest() {
        startHelper("istek")
    }

    /**
     * Only a connected state in "yansit" or "uygulama" is active. Its target is "yansit", or the
     * package when launchable, else null. An inactive state gets a block in this order:
     * connecting, not connected, or a display name containing a noDialNames entry
     * (case-insensitive), and suggests the first valid recent target. With all valid,
     * ["yansit","a","yansit"] becomes ["yansit","a"] and offers "yansit".
     */
    fun modeSummary(d: ConnectionState, hedefler: List<String>): ModeSummary {
        val mode = d.mode
        val connected = d.connected
        val active = connected && (mode == "yansit" || mode == "uygulama")
        var target: String? = "yansit"
        var block: ModeBlock? = null
        if (active) {
            if (mode != "yansit") {
                target = d.packageName
                if (target == null || !AppTargets.isLaunchable(target)) {
                    target = null
                }
            }
        } else {
            target = null
        }
        if (!active) {
            if (d.connecting) {
                block = ModeBlock.BAGLANIYOR
            } else if (!connected) {
                block = ModeBlock.YARDIMCI_YOK
            } else {
                val display = d.displayName
                if (display != null && TargetRules.noDialNames.any { display.contains(it, true) }) {
                    block = ModeBlock.KADRAN_YOK
                }
            }
        }
        val targets = hedefler.filter { TargetRules.isValidTarget(it) }.distinct().take(4)
        return ModeSummary(block, active, if (!active) targets.firstOrNull() else target, targets)
    }

    /**
     * Values outside validSizes are dropped silently. A real change is stored and, while a cluster
     * mode is shown, resent through requestMode so the helper redraws at the new size.
     */
    @JvmStatic
    fun setSizePreference(context: Context, size: Int) {
        if (size !in validSizes) {
            return
        }
        val changed = sizePreference.value != size
        sizePreference.value = size
        context.getSharedPreferences("gosterge", 0).edit().putInt("boyutTercihi", size).apply()
        val mode = helperState.value.mode
        if (changed && helperState.value.connected && (mode == "yansit" || mode == "uygulama")) {
            requestMode(mode, if (mode == "uygulama") helperState.value.packageName else null)
        }
    }

    fun setMethod(context: Context, deger: String) = setDisplayMethod(context, deger)

    /**
     * require throws IllegalArgumentException for any other value. Unlike setSizePreference, this
     * resends a shown mode even when the value is unchanged.
     */
    fun setDisplayMethod(context: Context, deger: String) {
        require(deger in listOf("standart", "adas"))
        displayMethod.value = deger
        context.getSharedPreferences("gosterge", 0).edit().putString("yontem", deger).apply()
        val state = helperState.value
        if (state.connected) {
            val modes = listOf("uygulama", "yansit")
            val mode = state.mode
            if (mode in modes) {
                requestMode(mode, state.packageName)
            }
        }
    }

    /**
     * Reasons are checked in priority order: connected gives null, then licence, then a stopped
     * helper, then the last error code, and "yanitYok" for anything else, no error included.
     */
    fun unavailableReason(): String? {
        val connected = helperState.value.connected
        val licensed = LisansYoneticisi.durum.value.type.isValid()
        val stopped = helperStopped
        val error = lastHelperError
        return if (connected) null
        else if (!licensed) "lisans"
        else if (stopped) "durduruldu"
        else if (setOf<String?>("gs.onayGerekiyor", "gs.sl7Onay").contains(error)) "onay"
        else if (setOf<String?>("gs.adbYok", "gs.sl7Baglanti").contains(error)) "adb"
        else "yanitYok"
    }

    /**
     * A report with "son" absent or "yok" and no signal is ignored. Repeats of the same signal,
     * step and attempt are logged once; "vazgec" is logged as "uyari".
     */
    fun onScreenRecovery(report: JSONObject) {
        val last = report.optString("son", "yok")
        val signal = report.optBoolean("var")
        if (last == "yok" && !signal) {
            return
        }
        val key = "$signal/$last/${report.optInt("deneme")}"
        if (key == lastRecoveryLog) {
            return
        }
        lastRecoveryLog = key
        RecognitionUploader.postEvent("ekran.kurtarma", "yardimci", if (last == "vazgec") "uyari" else "bilgi", hash = if (last == "yok") "isaretVar" else last, zarfMesaj = "isaret=$signal deneme=${report.optInt("deneme")} isik=${report.optInt("isik", -1)} guc=${report.optDouble("guc", -1.0)}")
    }

    /**
     * Reports without "etkin" are ignored, and identical reports with an unchanged service
     * connection are skipped. The reason becomes "kurtarildi" or "bagli" when the service is
     * connected, one of three setup reasons when not attached, and stays "takili" when attached
     * but not connected.
     */
    fun onAccessibilityStatus(status: JSONObject) {
        if (!status.has("etkin")) {
            return
        }
        val enabled = status.optBoolean("etkin")
        val lastMs = status.optLong("sonMs", 0L)
        val recovered = status.optInt("kurtarma", 0)
        var reason = "takili"
        val attached = status.optBoolean("takili")
        val waiting = status.optBoolean("bekliyor")
        val serviceConnected = TorvetroErisimServisi.connected
        val key = "$enabled/$lastMs/${status.optString("hata", "")}/$recovered/$attached/$waiting/$serviceConnected"
        if (key == lastAccessibilityLog) {
            return
        }
        lastAccessibilityLog = key
        DiagnosticLog.sayacYaz(if (enabled) 1L else 0L, "erisimYardimciEtkin")
        if (lastMs > 0L) {
            DiagnosticLog.sayacYaz(lastMs, "erisimEtkinlestirmeMs")
        }
        DiagnosticLog.putValue(if (enabled) "acik" else "kapali", "erisimYardimci")
        if (serviceConnected && recovered > 0) {
            reason = "kurtarildi"
        } else if (serviceConnected) {
            reason = "bagli"
        } else if (!attached) {
            reason = if (waiting) "uygulamaBekleniyor" else if (enabled) "ayarVarServisYok" else "ayarYok"
        }
        val level = if (serviceConnected) (if (recovered > 0) "tamam" else "bilgi") else "uyari"
        val error = status.optString("hata", "")
        RecognitionUploader.postEvent("yardimci.erisim", "yardimci", level, hataKodu = if (error.length <= 0) null else error, hash = reason, zarfMesaj = "ayar=$enabled servis=$serviceConnected takili=$attached kurtarma=$recovered", pin = 60000L)
    }

    /**
     * Pauses only when the helper state asks for idle pausing, OkumaPlani.kapaliMi judges the
     * snapshot off and the signal camera is inactive.
     */
    fun shouldPause(): Boolean {
        if (helperState.value.pauseWhenIdle) {
            val snapshot = ReadingCache.snapshotView.value
            val now = System.currentTimeMillis()
            if (OkumaPlani.kapaliMi(snapshot, now, true) && !SignalCamera.state.value.active) {
                return true
            }
        }
        return false
    }

    /**
     * "adas" only when "adas" is chosen, the model code is 30 and the size is not 29: ("adas", 0,
     * 30) gives "adas", ("adas", 29, 30) or a null model gives "standart".
     */
    fun effectiveMethod(secilen: String, size: Int, modelCode: Int?): String {
        return if (secilen != "adas" || (modelCode ?: -1) != 30 || size == 29) "standart" else "adas"
    }

    /**
     * Automatic starts ("otomatik", "acilis") are logged only on attempts
     * EventFilter.shouldLogAttempt allows; user-started failures log as "hata" with a support
     * code. An approval failure taking 55 s or more is tagged "zamanAsimi", otherwise "onayYok".
     */
    fun logAdbResult(durationSec: Long, reason: String, code: String, attempt: Int) {
        val userInitiated = reason != "otomatik" && reason != "acilis"
        if (!userInitiated && !EventFilter.shouldLogAttempt(attempt)) {
            return
        }
        val detail = "sureSn=$durationSec;deneme=$attempt"
        when (code) {
            "gs.baslatiliyor" -> RecognitionUploader.postEvent("yardimci.adbPencere", "yardimci", "tamam", hash = reason, zarfMesaj = detail)
            "gs.sl7Onay", "gs.onayGerekiyor" -> RecognitionUploader.postEvent("yardimci.adbPencere", "yardimci", if (userInitiated) "hata" else "uyari", hataKodu = if (durationSec >= 55L) "zamanAsimi" else "onayYok", hash = reason, zarfMesaj = detail, supportCode = userInitiated)
            else -> RecognitionUploader.postEvent("yardimci.baglanamadi", "yardimci", if (userInitiated) "hata" else "uyari", hataKodu = "adb", hash = reason, zarfMesaj = detail, supportCode = userInitiated)
        }
    }

    /**
     * runIoWork calls this first; appContext is stored before anything else so prefs() works for
     * decideStripOwner and syncStrip later in this method.
     */
    fun init(context: Context) {
        appContext = context.applicationContext
        loadMargins(context)
        val method = context.getSharedPreferences("gosterge", 0).getString("yontem", "standart")
        // Any stored value other than "adas" becomes "standart".
        displayMethod.value = (if (method == "adas") method else null) ?: "standart"
        val size = context.getSharedPreferences("gosterge", 0).getInt("boyutTercihi", 0)
        sizePreference.value = if (size !in validSizes) 0 else size
        val sharedPreferences = context.getSharedPreferences("gosterge", 0)
        rememberLastMode.value = sharedPreferences.getBoolean("sonKipHatirla", true)
        stripActive.value = sharedPreferences.getBoolean("altSeritEtkin", false)
        val storedParts = sharedPreferences.getString("altSeritParca", "")
        stripParts = (storedParts ?: "").split(',').filter { !it.isBlank() }.toSet()
        // Without a stored active-part key the configured parts are taken as active.
        val storedActiveParts = if (sharedPreferences.contains("altSeritAktifParca")) {
            sharedPreferences.getString("altSeritAktifParca", "")
        } else {
            sharedPreferences.getString("altSeritParca", "")
        }
        activeStripParts.value = (storedActiveParts ?: "").split(',').filter { !it.isBlank() }.toSet()
        loadRecentTargets(context)
        if (stripInstalled.value == null) {
            decideStripOwner(context, null, null)
        }
        // Drop keys of the old dial layout settings
        if (sharedPreferences.contains("kadranDuzeni") || sharedPreferences.contains("katmanDuzeni")
            || sharedPreferences.contains("hizGoster") || sharedPreferences.contains("vitesGoster")
        ) {
            sharedPreferences.edit().remove("kadranDuzeni").remove("katmanDuzeni").remove("hizGoster")
                .remove("vitesGoster").apply()
        }
    }

    /**
     * Returns -1 without a snapshot or a time for the reading, when the reading is older than
     * 60000 ms or stamped in the future, or when it is not finite. A finite value is truncated by
     * toInt, so 2.9 gives 2.
     */
    fun powerLevel(): Int {
        val snapshot = ReadingCache.snapshotView.value ?: return -1
        val updatedAt = snapshot.measureTimes["bodywork.getPowerLevel"] ?: return -1
        val age = System.currentTimeMillis() - updatedAt
        if (age < 0L || age >= 60001L) {
            return -1
        }
        val level = snapshot.number("bodywork.getPowerLevel") ?: return -1
        if (level.isInfinite() || level.isNaN()) {
            return -1
        }
        return level.toInt()
    }

    /**
     * Moves a valid target to the front and keeps four: ["a","b","c","d"] with "c" gives
     * ["c","a","b","d"]. An invalid target leaves the list as it is, and preferences are written
     * only when the list changes.
     */
    fun rememberTarget(target: String) {
        if (!recentTargetsLoaded) {
            appContext?.let { loadRecentTargets(it) }
        }
        var targets: List<String> = recentTargets.value
        if (TargetRules.isValidTarget(target)) {
            targets = (listOf(target) + targets.filter { it != target }).take(4)
        }
        if (targets == recentTargets.value) {
            return
        }
        recentTargets.value = targets
        prefs()?.edit()
            ?.putString("sonHedefler", targets.filter { TargetRules.isValidTarget(it) }.distinct().take(4).joinToString(","))
            ?.apply()
    }

    fun onBarPolicy(report: JSONObject) {
        val status = report.optString("durum", "?")
        val os = report.optString("os").ifEmpty { null }
        val value = report.optString("deger").ifEmpty { null }
        // An explicit "politika" wins; otherwise the policy holds when the status is "var" and no
        // "os" value came.
        val policy = if (report.has("politika")) report.optBoolean("politika") else status == "var" && os == null
        val state = BarPolicy(status, value, policy, os)
        // Logged only when the policy differs from the held one; the value is cut to 200
        // characters, with "-" when missing.
        if (state != barPolicy.value) {
            barPolicy.value = state
            val error = report.optString("hata").ifEmpty { null }
            val errorPart = if (error != null) " hata=$error" else ""
            val osError = report.optString("osHata").ifEmpty { null }
            val osErrorPart = if (osError != null) " osHata=$osError" else ""
            RecognitionUploader.postEvent("altCubuk.politika", "yardimci", if (status == "var") "uyari" else "bilgi", hash = status, zarfMesaj = (value ?: "-").take(200) + " os=" + (os ?: "-") + errorPart + osErrorPart +
                    (if (report.optBoolean("etkisiz")) " etkisiz=1" else ""))
        }
    }

    /**
     * Trims, validates, de-duplicates and keeps four stored targets; a missing key gives an empty
     * list.
     */
    fun loadRecentTargets(context: Context) {
        val stored = context.getSharedPreferences("gosterge", 0).getString("sonHedefler", null)
        recentTargets.value = (stored ?: "").split(',').map { it.trim() }
            .filter { TargetRules.isValidTarget(it) }.distinct().take(4)
        recentTargetsLoaded = true
    }

    /**
     * A missing speed reading counts as not idle; otherwise the speed must be 3.0 or less with no
     * session, projection, feed, screen or content watching active.
     */
    fun isParkedAndIdle(): Boolean {
        val sessionBusy = SessionMonitor.busy
        val projecting = helperState.value.isProjecting()
        val feedActive = FeedMonitor.feeds.value.any { it.isActive() } || ScreenMonitor.state.value.isActive()
        val speed = ReadingCache.snapshotView.value?.number("speed.getCurrentSpeed")
        val watching = ContentLocal.statusHolder.value.kod == "izliyor"
        return !sessionBusy && !projecting && !feedActive && !watching && speed != null && speed <= 3.0
    }

    @JvmStatic
    fun setInUse(inUse: Boolean) {
        if (inUse) {
            activeUsers.incrementAndGet()
        } else {
            // updateAndGet floors at zero, so an extra release never makes the counter negative.
            activeUsers.updateAndGet { if (it > 0) it - 1 else 0 }
        }
    }

    /**
     * onHelperStatus runs this for every status. An unknown-size error is logged once in a row and
     * stops here. A new non-empty firmware is logged with the model code. A positive size is
     * logged once per size, code, profile and manual flag; a missing profile becomes "koru" for
     * code 0, else "elle".
     */
    fun onDialInfo(info: JSONObject) {
        val width = info.optInt("kadranW")
        val height = info.optInt("kadranH")
        val code = info.optInt("kadranKod")
        val error = info.optString("hata")
        if (error.contains("boyutu bilinmiyor", false) && lastDialLog != "boyutBilinmiyor") {
            lastDialLog = "boyutBilinmiyor"
            RecognitionUploader.postEvent("gosterge.boyutBilinmiyor", "yardimci", "uyari", hash = "kodYok")
            return
        }
        val firmware = info.optString("yazilim")
        if (firmware.length > 0 && firmware != lastFirmware) {
            lastFirmware = firmware
            val clusterSize = info.optString("cluBoyut")
            val model = YetenekDeposu.guncel.tipKodu ?: -1
            RecognitionUploader.postEvent("gosterge.yazilim", "yardimci", "bilgi", hash = firmware.take(40), zarfMesaj = "yz=$firmware clu=$clusterSize model=$model")
        }
        if (width > 0 && height > 0) {
            var profile = info.optString("kadranProfil")
            if (profile.length == 0) {
                profile = if (code == 0) "koru" else "elle"
            }
            val manual = if (sizePreference.value != 0) 1 else 0
            val key = "boyut=${width}x$height kod=$code profil=$profile elle=$manual"
            if (key == lastDialLog) {
                return
            }
            lastDialLog = key
            RecognitionUploader.postEvent("gosterge.kadran", "yardimci", "bilgi", hash = "kod$code", zarfMesaj = key)
        }
    }

    /**
     * Only the main margins are saved here; the mirror margins ("ySol" and the rest) are only
     * read.
     */
    fun saveMargins(context: Context, k: EdgeInsets) {
        margins.value = k
        context.getSharedPreferences("gosterge", 0).edit().putFloat("sol", k.left).putFloat("sag", k.right)
            .putFloat("ust", k.top).putFloat("alt", k.bottom).apply()
    }

    /**
     * Resends a shown cluster mode through requestMode, except when "uygulama" shows this app's
     * own package.
     */
    @JvmStatic
    fun reapplyMode() {
        val mode = helperState.value.mode
        if (mode == "uygulama" && helperState.value.packageName == "app.torvetro.arac") {
            return
        }
        if (helperState.value.connected && (mode == "yansit" || mode == "uygulama")) {
            requestMode(mode, if (mode == "uygulama") helperState.value.packageName else null)
        }
    }

    @JvmStatic
    fun loadMargins(context: Context) {
        val sharedPreferences = context.getSharedPreferences("gosterge", 0)
        margins.value = EdgeInsets(
            sharedPreferences.getFloat("sol", 0.08F), sharedPreferences.getFloat("sag", 0.22F),
            sharedPreferences.getFloat("ust", 0.12F), sharedPreferences.getFloat("alt", 0.16F)
        )
        mirrorMargins.value = EdgeInsets(
            sharedPreferences.getFloat("ySol", 0.0F), sharedPreferences.getFloat("ySag", 0.0F),
            sharedPreferences.getFloat("yUst", 0.0F), sharedPreferences.getFloat("yAlt", 0.0F)
        )
    }

    /**
     * A user disconnect also clears the stored setup flag and the remembered mode. Setting
     * helperStopped keeps runIoWork idle until startHelper or requestMode.
     */
    fun onHelperDisconnected(byUser: Boolean) {
        val wasConnected = helperState.value.connected
        pairingRequest.set(null)
        helperEnabled = false
        if (byUser) {
            appContext?.getSharedPreferences("yardimci_kurulumu", 0)?.edit()?.putBoolean("etkin", false)?.apply()
            prefs()?.edit()?.remove("sonKip")?.remove("sonPaket")?.remove("otoDeneme")?.apply()
        }
        helperStopped = true
        mirrorRequested = false
        keepAlive = false
        mirrorStartMs = 0L
        commandSlot.post("durum")
        RecognitionUploader.postEvent("yardimci.kesildi", "yardimci", "bilgi", hash = if (byUser) "kullanici" else "servis", pin = if (!byUser) 60000L else 0L)
        // A live session is left by sending "ayril" on its next round; otherwise the socket is
        // closed so a blocked read throws and the session ends.
        if (byUser && wasConnected) {
            userDisconnected.set(true)
        } else {
            runCatching { helperSocket?.close() }
        }
    }

    /**
     * Only posts when connected and the slot is idle; true means the command was queued, not
     * answered.
     */
    fun setMobileData(enable: Boolean): Boolean {
        if (helperState.value.connected) {
            val command = if (enable) "mobilVeriAc" else "mobilVeriKapat"
            if (commandSlot.swap("durum", command)) {
                return true
            }
        }
        return false
    }

    /**
     * Null when no report is held or the held one is for another id; missing numbers read as -1.
     */
    fun stageReport(id: String): StageReport? {
        val report = lastStageReport ?: return null
        if (report.optString("kimlik") != id) {
            return null
        }
        return StageReport(
            report.optString("asama"),
            report.optInt("ilk", -1),
            report.optString("hata"),
            report.optString("adim"),
            report.optString("am"),
            report.optString("adimHata"),
            report.optInt("sonIsik", -1),
            report.optInt("sonEtkin", -1),
            report.optString("sonAcc")
        )
    }

    fun cancelPairing() {
        pairingRequest.set(null)
        pairingCancelled.set(true)
        wake()
    }

    /**
     * Needs a 32-character lowercase hex code, a connected helper and a valid licence. An expired
     * request is removed first, but an unexpired one makes compareAndSet fail, so the call returns
     * false. The new request lasts 5000 ms and the level is clamped, so 100 becomes 60.
     */
    fun requestPairing(level: Int, code: String): Boolean {
        val valid = Regex("[a-f0-9]{32}").matches(code)
        var accepted = false
        if (valid && helperState.value.connected && LisansYoneticisi.durum.value.type.isValid()) {
            val now = SystemClock.elapsedRealtime()
            val current = pairingRequest.get()
            // Only an expired request may be replaced
            if (current != null && current.expiresAt <= now) {
                pairingRequest.compareAndSet(current, null)
            }
            pairingCancelled.set(false)
            val request = PairingRequest(now + 5000, code, level.coerceIn(3, 60))
            accepted = pairingRequest.compareAndSet(null, request)
            if (accepted) {
                wake()
            }
            return accepted
        }
        return accepted
    }

    /**
     * Acts only while "uygulama" shows a launchable current package. It drops the remembered mode,
     * clears the keep flags and lifts the 15000 ms implicit base wait before posting "ortaGetir".
     */
    @JvmStatic
    fun bringToCenter() {
        val packageName = currentPackage ?: return
        if (helperState.value.mode == "uygulama" && AppTargets.isLaunchable(packageName)) {
            implicitBaseActive = false
            lastImplicitBaseMs = -15000L
            mirrorRequested = false
            keepAlive = false
            activeMode = null
            prefs()?.edit()?.remove("sonKip")?.remove("sonPaket")?.remove("otoDeneme")?.apply()
            commandSlot.post("ortaGetir")
        }
    }

    /**
     * Not in use only when there are no users, nothing is requested or busy, the helper is not
     * enabled and no navigation route is set.
     */
    fun isInUse(): Boolean {
        if (activeUsers.get() <= 0 && !mirrorRequested && !helperBusy && !helperEnabled) {
            if (Navigation.route.isBlank()) {
                return false
            }
        }
        return true
    }

    /**
     * Claims or drops an implicit base for the signal camera's state. An already shown base is
     * adopted, a base that leaves the cluster is closed, a foreign base is closed at most once per
     * 15000 ms, and a base is posted when the camera is on the cluster and nothing else is active.
     */
    fun onSignalCamera(state: String) {
        if (pinnedOwner.length > 0) {
            if (implicitBaseActive) {
                implicitBaseActive = false
                activeMode = null
            }
            return
        }
        val now = SystemClock.elapsedRealtime()
        // A base already shown while the slot is idle and the camera is on the cluster is adopted
        // as implicit, with no command sent.
        if (state == "taban" && activeMode == null) {
            if (commandSlot.current.get() == "durum" && signalCameraOnCluster()) {
                implicitBaseActive = true
                activeMode = "taban"
            }
        }
        // An implicit base ends as soon as the camera leaves the cluster; "kapat" is sent unless
        // the state is already "kapalı".
        if (implicitBaseActive && !signalCameraOnCluster()) {
            implicitBaseActive = false
            activeMode = null
            if (state != "kapal\u0131") {
                requestMode("kapat", null)
            }
            return
        }
        // A base this controller did not take is closed, and the wait restarts, only while the
        // slot is idle and 15000 ms have passed since the last implicit change.
        if (state == "taban" && !implicitBaseActive && activeMode == null && helperEnabled && now - lastImplicitBaseMs >= 15000L) {
            if (commandSlot.current.get() == "durum") {
                lastImplicitBaseMs = now
                RecognitionUploader.postEvent("gosterge.ortukTaban", "yardimci", "bilgi", hash = "birakildi", pin = 60000L)
                requestMode("kapat", null)
                return
            }
        }
        if (state == "kapal\u0131" && !implicitBaseActive && helperEnabled && !helperStopped && activeMode == null &&
            signalCameraOnCluster() && now - lastImplicitBaseMs >= 15000L
        ) {
            // The base is claimed only if the slot can be taken from "durum"; a busy slot leaves
            // every flag unchanged.
            if (!commandSlot.swap("durum", "taban")) {
                return
            }
            lastImplicitBaseMs = now
            implicitBaseActive = true
            activeMode = "taban"
            RecognitionUploader.postEvent("gosterge.ortukTaban", "yardimci", "bilgi", hash = "sinyalKamerasi", pin = 60000L)
        }
    }

    /**
     * require rejects any other mode and an unlaunchable package for "uygulama", throwing before
     * preferences are touched. "kapat" forgets the remembered mode, while the other modes store it
     * and are pushed to the front of the recent targets.
     */
    @JvmStatic
    fun selectMode(mode: String, packageName: String?) {
        require(mode in listOf("yansit", "uygulama", "kapat"))
        implicitBaseActive = false
        if (mode == "kapat") {
            lastImplicitBaseMs = -15000L
            closedByUser.set(true)
        }
        if (mode == "uygulama") {
            require(AppTargets.isLaunchable(packageName))
        }
        prefs()?.edit()?.let { editor ->
            if (mode == "kapat") {
                editor.remove("sonKip")
                editor.remove("sonPaket")
                editor.remove("otoDeneme")
            } else {
                editor.putString("sonKip", mode)
                if (packageName != null) {
                    editor.putString("sonPaket", packageName)
                } else {
                    editor.remove("sonPaket")
                }
                editor.remove("otoDeneme")
            }
            editor.apply()
        }
        if (mode == "yansit") {
            rememberTarget("yansit")
        } else if (mode == "uygulama") {
            rememberTarget(packageName!!)
        }
        requestMode(mode, packageName)
    }

    /**
     * Stores the decided owner only when it changes, then returns when there is neither an owner
     * nor a requested mode. Otherwise the install choice is 1 for "torvetro" and 0 for "yabanci";
     * with no owner it is 1 only when the signal camera is on with a target other than "orta". The
     * first decision to install is not logged, every other change is, and only a change reaches
     * applyStripTheme and syncStrip.
     */
    fun decideStripOwner(context: Context, mode: String?, packageName: String?) {
        val sharedPreferences = context.getSharedPreferences("gosterge", 0)
        if (!recentTargetsLoaded) {
            loadRecentTargets(context)
        }
        val previousOwner = sharedPreferences.getString("kadranSeritSahibi", null)
        val lastMode = sharedPreferences.getString("sonKip", null)
        val lastPackage = sharedPreferences.getString("sonPaket", null)
        val lastTarget = recentTargets.value.firstOrNull()
        // Requested mode first, then the stored owner, then the last mode, then the last target
        val owner = (if (mode == "yansit" || mode == "uygulama" && AppTargets.isLaunchable(packageName)) "torvetro" else null)
            ?: (if (previousOwner != null && (previousOwner == "torvetro" || previousOwner == "yabanci")) previousOwner else null)
            ?: (if (lastMode == "yansit" || lastMode == "uygulama" && AppTargets.isLaunchable(lastPackage)) "torvetro" else null)
            ?: (if (TargetRules.isValidTarget(lastTarget)) "torvetro" else null)
        if (owner != null && owner != previousOwner) {
            sharedPreferences.edit().putString("kadranSeritSahibi", owner).apply()
            val requested = if (mode.isNullOrEmpty()) "-" else mode
            RecognitionUploader.postEvent("gosterge.altSeritSahibi", "uygulama", "bilgi", hash = owner, zarfMesaj = "once=${previousOwner ?: "-"} istenen=$requested")
        }
        if (owner == null && mode == null) {
            return
        }
        val signalPreferences = context.getSharedPreferences("sinyalKamera", 0)
        val signal = if (signalPreferences.getBoolean("acik", false) && signalPreferences.getString("hedef", "orta") != "orta") 1 else 0
        val install = if (owner == "torvetro") 1 else if (owner == "yabanci") 0 else signal
        var music = false
        // Music goes in the strip when it is not installed and no foreign owner is stored; with no
        // owner and the camera off, install is 0 and music is true.
        if (install == 0 && owner != "yabanci") {
            music = true
        }
        if (music != showMusicInStrip) {
            showMusicInStrip = music
            RecognitionUploader.postEvent("gosterge.altSeritKarar", "uygulama", "bilgi", hash = if (music) "muzik" else "muzikKaldir", zarfMesaj = "sahip=${owner ?: "-"} sinyal=$signal")
        }
        if (stripInstalled.value == (install != 0)) {
            return
        }
        val previous = stripInstalled.value
        stripInstalled.value = install != 0
        if (previous != null || install == 0) {
            RecognitionUploader.postEvent("gosterge.altSeritKarar", "uygulama", "bilgi", hash = if (install != 0) "kur" else "kaldir", zarfMesaj = "sahip=${owner ?: "-"} sinyal=$signal")
        }
        applyStripTheme(context, install != 0)
        syncStrip()
    }

    /** One dial strip theme task (ProjectionStartTask) at a time. */
    private val stripWorker by lazy {
        // Runs tasks one after another on one daemon thread named "TorvetroKadranSerit", in the
        // order execute receives them.
        Executors.newSingleThreadExecutor { r -> Thread(r, "TorvetroKadranSerit").apply { isDaemon = true } }
    }

    /**
     * Installs or removes the dial strip's cluster theme for the strip decision, with the configured
     * parts ("baslik": the header in full screen; "medya": the media row), then publishes the
     * installer's state and applied parts to [syncStrip]. The ADAS box hide follows the "adas" part;
     * the task re-applies it after the theme change.
     */
    fun applyStripTheme(context: Context, install: Boolean) {
        val parts = stripParts
        AdasBoxController.hideAdas = "adas" in parts
        AdasBoxController.context = context.applicationContext
        DashThemeInstaller.busy = true
        // "kaldiriliyor" makes a syncStrip during removal treat the strip as off at once.
        if (!install) stripState.value = "kaldiriliyor"
        stripWorker.execute {
            ProjectionStartTask("karar", install, "medya" in parts, "baslik" in parts).run()
            // The installer's state after the task is published before syncStrip reconciles it.
            stripState.value = DashThemeInstaller.state
            syncStrip()
        }
    }

    /**
     * True only for an active camera whose target is not "orta" while a cluster mode is shown.
     */
    fun signalCameraOnCluster(): Boolean {
        val camera = SignalCamera.state.value
        if (camera.active) {
            val mode = helperState.value.mode
            val target = camera.target
            if (target != "orta" && (mode == "uygulama" || mode == "yansit")) {
                return true
            }
        }
        return false
    }

    fun forgetHelper(kimlik: String) {
        // The expected id is cleared only if it still names this helper; the endpoint is dropped
        // either way.
        expectedHelperId.compareAndSet(kimlik, "")
        helperEndpoint.set(null)
    }

    /**
     * Waits up to 8000 ms after taking the slot through postCommand. A lost session answers
     * through lostReply's "gorevSonuc", so the caller gets "yardimciYok". A reply without
     * "gorevSonuc" becomes "hata:" plus up to 60 characters of "hata".
     */
    suspend fun taskCommand(taskId: Int, close: Boolean): String {
        if (!helperState.value.connected) {
            return "yardimciYok"
        }
        val command = if (close) "gorevKapat" else "gorevOne"
        val reply = CompletableDeferred<JSONObject>()
        taskReply = reply
        if (!postCommand(command, taskId)) {
            taskReply = null
            return "mesgul"
        }
        val response = withTimeoutOrNull(8000L) { reply.await() }
        if (response == null) {
            taskReply = null
            // Swaps back only if the slot still holds this command, so a command posted since is
            // left alone.
            commandSlot.swap(command, "durum")
            return "yanitYok"
        }
        var result = response.optString("gorevSonuc")
        if (result.length == 0) {
            result = "hata:" + response.optString("hata", "yanitYok").take(60)
        }
        return result
    }

    /**
     * Null when disconnected, busy, unanswered within 8000 ms or lost, since lostReply has no
     * "gorevler". Entries without a package are skipped, and a missing id reads as -1.
     */
    suspend fun taskList(): List<TaskInfo>? {
        if (!helperState.value.connected) {
            return null
        }
        val reply = CompletableDeferred<JSONObject>()
        taskReply = reply
        if (!postCommand("gorevListe", -1)) {
            taskReply = null
            return null
        }
        val response = withTimeoutOrNull(8000L) { reply.await() }
        if (response == null) {
            taskReply = null
            commandSlot.swap("gorevListe", "durum")
            return null
        }
        val array = response.optJSONArray("gorevler") ?: return null
        val tasks = ArrayList<TaskInfo>()
        for (index in 0 until array.length()) {
            val item = array.optJSONObject(index) ?: continue
            val packageName = item.optString("paket")
            if (packageName.isBlank()) {
                continue
            }
            tasks.add(TaskInfo(packageName, item.optInt("id", -1), item.optBoolean("calisiyor")))
        }
        return tasks
    }

    /**
     * Posts nothing; it waits for whichever status arrives next. Timeout or a lost session gives
     * null.
     */
    suspend fun awaitStatus(timeoutMs: Long): JSONObject? {
        if (!helperState.value.connected) {
            return null
        }
        val reply = CompletableDeferred<JSONObject>()
        statusReply = reply
        val response = withTimeoutOrNull(timeoutMs) { reply.await() }
        if (response == null) {
            statusReply = null
        }
        return if (response === lostReply) null else response
    }

    /**
     * Tries for about 3 s (10 tries, 300 ms apart) to take the idle slot, then waits up to 15000
     * ms; results are replyText with "hata:" errors, "mesgul", "yanitYok" or "yardimciYok".
     */
    suspend fun giveBackHomeScreen(): String {
        if (!helperState.value.connected) {
            return "yardimciYok"
        }
        val reply = CompletableDeferred<String>()
        homeScreenReply = reply
        var posted = false
        for (attempt in 0 until 10) {
            if (commandSlot.swap("durum", "anaEkranGeriVer")) {
                posted = true
                break
            }
            delay(300L)
        }
        if (!posted) {
            homeScreenReply = null
            return "mesgul"
        }
        return withTimeoutOrNull(15000L) { reply.await() } ?: run {
            homeScreenReply = null
            commandSlot.swap("anaEkranGeriVer", "durum")
            "yanitYok"
        }
    }

    /**
     * Same take-and-wait steps as giveBackHomeScreen, with its own holder and command.
     */
    suspend fun grantOverlayPermission(): String {
        if (!helperState.value.connected) {
            return "yardimciYok"
        }
        val reply = CompletableDeferred<String>()
        overlayPermissionReply = reply
        var posted = false
        for (attempt in 0 until 10) {
            if (commandSlot.swap("durum", "usttePencereIzniVer")) {
                posted = true
                break
            }
            delay(300L)
        }
        if (!posted) {
            overlayPermissionReply = null
            return "mesgul"
        }
        return withTimeoutOrNull(15000L) { reply.await() } ?: run {
            overlayPermissionReply = null
            commandSlot.swap("usttePencereIzniVer", "durum")
            "yanitYok"
        }
    }

    /**
     * The command is copied through its text, so the caller's object gets no "id". Failures start
     * with "!": "!yardimciYok", "!yanitYok", or "!" plus the helper's error.
     */
    suspend fun sendCommand(command: JSONObject, timeoutMs: Long): String {
        if (!helperState.value.connected) {
            return "!yardimciYok"
        }
        val id = nextCommandId.incrementAndGet()
        val reply = CompletableDeferred<String>()
        commandReplies[id] = reply
        pendingCommands.add(JSONObject(command.toString()).put("id", id))
        wake()
        val response = withTimeoutOrNull(timeoutMs) { reply.await() }
        if (response == null) {
            commandReplies.remove(id)
            return "!yanitYok"
        }
        return response
    }

    /**
     * Same take-and-wait steps; the outcome is then logged with the current bar policy, "tamam"
     * and "yok" counting as success. Only "tamam" sets StatusBarFix.repaired.
     */
    suspend fun repairBydView(): String {
        val result: String = run {
            if (!helperState.value.connected) {
                return@run "yardimciYok"
            }
            val reply = CompletableDeferred<String>()
            bydViewRepairReply = reply
            var posted = false
            for (attempt in 0 until 10) {
                if (commandSlot.swap("durum", "bydGorunumOnar")) {
                    posted = true
                    break
                }
                delay(300L)
            }
            if (!posted) {
                bydViewRepairReply = null
                return@run "mesgul"
            }
            withTimeoutOrNull(15000L) { reply.await() } ?: run {
                bydViewRepairReply = null
                commandSlot.swap("bydGorunumOnar", "durum")
                "yanitYok"
            }
        }
        val level = if (result != "tamam" && result != "yok") "hata" else "tamam"
        val before = (barPolicy.value?.value ?: "-").take(180)
        val os = barPolicy.value?.os ?: "-"
        RecognitionUploader.postEvent("altCubuk.onar", "yardimci", level, hash = result.take(40), zarfMesaj = "once=$before os=$os")
        if (result == "tamam") {
            StatusBarFix.repaired = true
        }
        return result
    }

    /**
     * Same take-and-wait steps as giveBackHomeScreen, for the on or off command.
     */
    suspend fun setBydRecording(on: Boolean): String {
        if (!helperState.value.connected) {
            return "yardimciYok"
        }
        val command = if (on) "bydKayitAc" else "bydKayitKapat"
        val reply = CompletableDeferred<String>()
        bydRecordingReply = reply
        var posted = false
        for (attempt in 0 until 10) {
            if (commandSlot.swap("durum", command)) {
                posted = true
                break
            }
            delay(300L)
        }
        if (!posted) {
            bydRecordingReply = null
            return "mesgul"
        }
        return withTimeoutOrNull(15000L) { reply.await() } ?: run {
            bydRecordingReply = null
            commandSlot.swap(command, "durum")
            "yanitYok"
        }
    }

    /**
     * Same steps with a longer 40000 ms wait for the reply.
     */
    suspend fun setBydTrafficRemoved(remove: Boolean): String {
        if (!helperState.value.connected) {
            return "yardimciYok"
        }
        val command = if (remove) "bydTrafikKaldir" else "bydTrafikGeriKur"
        val reply = CompletableDeferred<String>()
        bydTrafficReply = reply
        var posted = false
        for (attempt in 0 until 10) {
            if (commandSlot.swap("durum", command)) {
                posted = true
                break
            }
            delay(300L)
        }
        if (!posted) {
            bydTrafficReply = null
            return "mesgul"
        }
        return withTimeoutOrNull(40000L) { reply.await() } ?: run {
            bydTrafficReply = null
            commandSlot.swap(command, "durum")
            "yanitYok"
        }
    }

    /**
     * Same take-and-wait steps with its own holder and command.
     */
    suspend fun grantStoragePermission(): String {
        if (!helperState.value.connected) {
            return "yardimciYok"
        }
        val reply = CompletableDeferred<String>()
        storagePermissionReply = reply
        var posted = false
        for (attempt in 0 until 10) {
            if (commandSlot.swap("durum", "depolamaIzniVer")) {
                posted = true
                break
            }
            delay(300L)
        }
        if (!posted) {
            storagePermissionReply = null
            return "mesgul"
        }
        return withTimeoutOrNull(15000L) { reply.await() } ?: run {
            storagePermissionReply = null
            commandSlot.swap("depolamaIzniVer", "durum")
            "yanitYok"
        }
    }

    /**
     * Same steps with a 10000 ms wait.
     */
    suspend fun splitTasks(): String {
        if (!helperState.value.connected) {
            return "yardimciYok"
        }
        val reply = CompletableDeferred<String>()
        taskSplitReply = reply
        var posted = false
        for (attempt in 0 until 10) {
            if (commandSlot.swap("durum", "gorevBol")) {
                posted = true
                break
            }
            delay(300L)
        }
        if (!posted) {
            taskSplitReply = null
            return "mesgul"
        }
        return withTimeoutOrNull(10000L) { reply.await() } ?: run {
            taskSplitReply = null
            commandSlot.swap("gorevBol", "durum")
            "yanitYok"
        }
    }

    /**
     * A failing HelperPreflight check answers at once with "hata:" and the error. presetArgument
     * is written before each try so the request that goes out carries it; null lists presets. A
     * lost session gives null, and busy or unanswered calls give a "sonuc" object.
     */
    suspend fun positionPreset(index: Int?): JSONObject? {
        if (!helperState.value.connected) {
            return null
        }
        val context = appContext ?: return null
        val error = HelperPreflight.check(context)
        if (error != null) {
            return JSONObject().put("sonuc", "hata:$error")
        }
        val command = if (index == null) "hesapPozListe" else "hesapPozCagir"
        val reply = CompletableDeferred<JSONObject>()
        presetReply = reply
        var posted = false
        for (attempt in 0 until 10) {
            presetArgument = index ?: -1
            if (commandSlot.swap("durum", command)) {
                posted = true
                break
            }
            delay(300L)
        }
        if (!posted) {
            presetReply = null
            return JSONObject().put("sonuc", "mesgul")
        }
        val response = withTimeoutOrNull(15000L) { reply.await() }
        if (response === lostReply) return null
        return response ?: run {
            val fallback = JSONObject().put("sonuc", "yanitYok")
            presetReply = null
            commandSlot.swap(command, "durum")
            fallback
        }
    }

    /**
     * The argument is written before each swap so the request built after a successful swap
     * carries it; about 3 s of tries.
     */
    suspend fun postCommand(command: String, argument: Int): Boolean {
        for (attempt in 0 until 10) {
            taskArgument = argument
            if (commandSlot.swap("durum", command)) {
                return true
            }
            delay(300L)
        }
        return false
    }

    suspend fun projection(command: String, args: Map<String, Any?>, timeoutMs: Long): Pair<JSONObject?, String?> {
        return projectionMutex.withLock {
            projectionLocked(command, args, timeoutMs)
        }
    }

    /**
     * The request is stored before each swap so helperRequest finds its fields when the command
     * goes out. require throws for commands outside projectionCommands. A lost session is reported
     * as "yardimciYok".
     */
    suspend fun projectionLocked(command: String, args: Map<String, Any?>, timeoutMs: Long): Pair<JSONObject?, String?> {
        require(command in projectionCommands)
        if (!helperState.value.connected) {
            return Pair(null, "yardimciYok")
        }
        val reply = CompletableDeferred<JSONObject>()
        var posted = false
        for (attempt in 0 until 10) {
            projectionRequest = Triple(command, args, reply)
            if (commandSlot.swap("durum", command)) {
                posted = true
                break
            }
            delay(300L)
        }
        if (!posted) {
            projectionRequest = null
            return Pair(null, "mesgul")
        }
        val response = withTimeoutOrNull(timeoutMs) { reply.await() }
        if (response == null) {
            projectionRequest = null
            commandSlot.swap(command, "durum")
            return Pair(null, "yanitYok")
        }
        if (response === lostReply) return Pair(null, "yardimciYok")
        return Pair(response, null)
    }

    /**
     * Posts "rotaBasla" and polls routeResult, which onCommandReply fills from "rota". Only the
     * three final answers end the poll early, and a reply without "rota" reads as "bulunamadi".
     * After 60 polls of 200 ms (12 s) it gives "bulunamadi".
     */
    suspend fun startRoute(target: String): String {
        if (!helperState.value.connected) {
            return "yardimciYok"
        }
        routeStartMs = System.currentTimeMillis()
        routeResult = ""
        routeTarget = target
        commandSlot.post("rotaBasla")
        // Poll the helper's answer for up to 60 * 200 ms
        for (attempt in 0 until 60) {
            delay(200L)
            val result = routeResult
            if (result == "basildi" || result == "bulunamadi" || result == "kadranElle") {
                return result
            }
        }
        return "bulunamadi"
    }

    /** Port of the gauge helper's loopback socket (GostergeMain). */
    const val HELPER_PORT = 28555

    /**
     * The service's helper loop: while the helper is set up or a cluster mode is wanted, it keeps
     * one authenticated session to the helper on 127.0.0.1:28555, starting the helper over local
     * ADB when nothing answers. Returns when the calling coroutine is cancelled.
     */
    suspend fun runIoWork(context: Context) {
        init(context)
        var attempt = 0
        while (currentCoroutineContext().isActive) {
            // Re-read each pass, so a setup flag changed elsewhere takes effect on the next loop.
            helperEnabled = context.getSharedPreferences("yardimci_kurulumu", 0).getBoolean("etkin", false)
            // Parsed as (no flag asks for a session) || stopped; idling waits up to 5000 ms or
            // until a wake.
            if (!helperEnabled && !mirrorRequested && !keepAlive || helperStopped) {
                withTimeoutOrNull(5000L) { wakeChannel.receive() }
                continue
            }
            // Without a stored pairing key no connection is tried and the ADB start step runs with
            // "gs.adbYok".
            val key = prefs()?.getString("eslesmeAnahtari", null)
            helperState.value = helperState.value.copy(connecting = true)
            // runInterruptible runs the blocking session on the IO dispatcher and interrupts it
            // when the coroutine is cancelled. Any exception ends the session and is kept as its
            // simple class name.
            val error = if (key == null) "gs.adbYok" else runInterruptible(Dispatchers.IO) {
                try {
                    helperSession(key)
                    null
                } catch (e: Exception) {
                    e.javaClass.simpleName
                }
            }
            // After any session end the state is reset and every waiter is answered before
            // deciding what to do next.
            val wasConnected = helperConnected
            helperConnected = false
            helperSocket = null
            helperState.value = ConnectionState()
            failPendingReplies()
            // A session that had connected is retried at once with the attempt count reset; only a
            // port that never completed a handshake leads to an ADB start.
            if (wasConnected) {
                attempt = 0
                continue
            }
            // Nothing answered on the port: start the helper over local ADB, then retry.
            attempt++
            val started = System.currentTimeMillis()
            val result = startupCoroutine(startReason == "otomatik", context, false)
            logAdbResult((System.currentTimeMillis() - started) / 1000L, startReason, result, attempt)
            // When the start reports "gs.baslatiliyor" the session's exception name is kept as the
            // error; otherwise the start's own code is.
            lastHelperError = if (result == "gs.baslatiliyor") error else result
            // After a started helper the next try comes within 3000 ms, otherwise within 15000 ms;
            // a wake cuts either wait short.
            withTimeoutOrNull(if (result == "gs.baslatiliyor") 3000L else 15000L) { wakeChannel.receive() }
        }
    }

    /**
     * One session with the helper: the nonce/proof handshake, then one request per wake or
     * second, each answered by the helper's status. Returns when the helper is left ("ayril")
     * and throws when the socket fails.
     */
    fun helperSession(key: String) {
        Socket().use { socket ->
            socket.connect(InetSocketAddress("127.0.0.1", HELPER_PORT), 2000)
            socket.soTimeout = 6000
            val input = DataInputStream(socket.getInputStream())
            val output = DataOutputStream(socket.getOutputStream())
            // Order of the handshake: server nonce, client nonce, client proof, then server proof,
            // each as a writeUTF/readUTF string.
            val serverNonce = input.readUTF()
            val clientNonce = Handshake.challenge()
            output.writeUTF(clientNonce)
            output.writeUTF(Handshake.proof(key, "client", serverNonce, clientNonce))
            output.flush()
            val serverProof = input.readUTF()
            val wanted = Handshake.proof(key, "server", serverNonce, clientNonce)
            // Compared with MessageDigest.isEqual; a mismatch throws SecurityException before any
            // state is set.
            if (!MessageDigest.isEqual(wanted.toByteArray(), serverProof.toByteArray())) {
                throw SecurityException("gosterge")
            }
            helperSocket = socket
            helperConnected = true
            helperStartedAtMs = SystemClock.elapsedRealtime()
            lastHelperError = null
            // A remembered mirror or app is asked for again on each connection (none after "kapat").
            appContext?.let { restoreLastMode(it) }
            // Each round writes one request and reads one status; a leave comes first, then one
            // queued JSON command, then the slot's command.
            while (true) {
                val leave = userDisconnected.getAndSet(false)
                val pending = if (leave) null else pendingCommands.poll()
                val command = if (leave) "ayril" else commandSlot.current.get()
                val request = pending ?: helperRequest(command)
                output.writeUTF(request.toString())
                output.flush()
                val status = JSONObject(input.readUTF())
                lastReplyMs = SystemClock.elapsedRealtime()
                onHelperStatus(status)
                // A queued command's reply goes to its waiter and the next round starts at once,
                // so the queue drains without the 1 s wait and the slot command is sent
                // afterwards.
                if (pending != null) {
                    commandReplies.remove(pending.optInt("id"))?.complete(replyText(status, "!"))
                    continue
                }
                onCommandReply(command, status)
                // A one-shot command returns the slot to "durum" so it is sent once; the swap
                // leaves a command posted meanwhile in place.
                if (command != "durum") commandSlot.swap(command, "durum")
                if (leave) return
                runBlockingWake(1000L)
            }
        }
    }

    /** Waits up to [timeoutMs] for a wake on the session thread. */
    fun runBlockingWake(timeoutMs: Long) {
        // The session runs on a plain thread, so it polls the channel every 50 ms instead of
        // suspending; Thread.sleep throws when runInterruptible interrupts it.
        val end = SystemClock.elapsedRealtime() + timeoutMs
        while (SystemClock.elapsedRealtime() < end) {
            if (wakeChannel.tryReceive().isSuccess) return
            Thread.sleep(50L)
        }
    }

    /**
     * The request GostergeMain reads: the command, the bar flag, the speed reading with its time
     * (the helper closes the cluster when it is stale) and the gear, the insets, the package and the size
     * choice, plus a pending sentry screen job or its cancel.
     */
    fun helperRequest(command: String): JSONObject {
        val snapshot = ReadingCache.snapshotView.value
        // "yansit" uses the mirror insets, every other command the main margins.
        val insets = if (command == "yansit") mirrorMargins.value else margins.value
        val request = JSONObject().put("komut", command).put("altCubuk", stripActive.value)
            .put("zaman", snapshot?.measureTimes?.get("speed.getCurrentSpeed") ?: 0L)
            // No speed reading leaves "hiz" out (the helper reads it as NaN); JSON refuses NaN itself.
            .putOpt("hiz", snapshot?.number("speed.getCurrentSpeed")?.takeIf { it.isFinite() })
            // The gear letter beside the speed on the helper's overlay ("—" without it).
            .putOpt("vites", snapshot?.gearboxAutoMode()?.label)
            .put("sol", insets.left.toDouble()).put("sag", insets.right.toDouble())
            .put("ust", insets.top.toDouble()).put("alt", insets.bottom.toDouble())
            .put("elle", sizePreference.value != 0)
            .put("modelKod", YetenekDeposu.guncel.tipKodu ?: -1)
            .put("boyutKod", if (sizePreference.value != 0) sizePreference.value else -1)
        currentPackage?.let { request.put("paket", it) }
        appContext?.let { parkReport(it) }?.let { request.put("park", it) }
        if (pairingCancelled.getAndSet(false)) request.put("nobetIptal", true)
        val pairing = pairingRequest.get()
        // A pairing screen replaces only an idle "durum" command and is sent once; an expired
        // request is not sent.
        if (command == "durum" && pairing != null && pairing.expiresAt > SystemClock.elapsedRealtime()) {
            request.put("komut", "nobetEkran").put("nobetKimlik", pairing.code).put("nobetSure", pairing.level)
            pairingRequest.compareAndSet(pairing, null)
        }
        projectionRequest?.let { (name, args, _) ->
            if (name == command) args.forEach { (k, v) -> request.put(k, v) }
        }
        // Each argument is added only to its own command.
        if (command == "gorevKapat" || command == "gorevOne") request.put("gorev", taskArgument)
        if (command == "hesapPozCagir") request.put("hesapPoz", presetArgument)
        if (command == "rotaBasla") request.put("rotaHedef", routeTarget)
        return request
    }

    /**
     * The park report for the helper's park link (ParkWakeController.update): asked for
     * ("isteniyor") while BatteryEvaluator holds the link (phone control on, the car's profile
     * supports the helper, the car off and its 12 V and charge above the park card's limits), with
     * the power, gear, speed, charge and 12 V readings and their times, the limits and the park
     * Wi-Fi choice. Null otherwise: without "park" the helper drops the link.
     */
    fun parkReport(context: Context): JSONObject? {
        val snapshot = ReadingCache.snapshotView.value ?: return null
        val settings = AppPreferences(context)
        val karar = BatteryEvaluator.INSTANCE.evaluate(
            settings.phoneControlEnabled, YetenekDeposu.guncel.yetenekler.gostergeAktarimi,
            snapshot.number("bodywork.getPowerLevel"), false, snapshot.number("ota.getBatteryPowerVoltage"),
            snapshot.number("statistic.getElecPercentageValue"), false, false,
            settings.parkSocLimit, settings.parkBatteryLimit.toDouble(),
        )
        // Null when BatteryEvaluator does not hold the link, so the request then has no "park".
        if (!karar.hold) return null
        val rapor = JSONObject().put("isteniyor", true).put("enAzSoc", settings.parkSocLimit)
            .put("enAzAku", settings.parkBatteryLimit.toDouble()).put("wifi", settings.prefs.getBoolean("parkWifi", true))
        for ((anahtar, kimlik) in listOf("guc" to "bodywork.getPowerLevel", "vites" to "gearbox.getGearboxAutoModeType",
            "hiz" to "speed.getCurrentSpeed", "soc" to "statistic.getElecPercentageValue", "aku" to "ota.getBatteryPowerVoltage")) {
            // Missing or non-finite readings are left out; each reading sent gets its time under
            // the key plus "Ms", 0 when no time is stored.
            val deger = snapshot.number(kimlik)?.takeIf { it.isFinite() } ?: continue
            rapor.put(anahtar, deger).put(anahtar + "Ms", snapshot.measureTimes[kimlik] ?: 0L)
        }
        return rapor
    }

    /** Refreshes the connection state and the reports carried by a status reply. */
    fun onHelperStatus(status: JSONObject) {
        val mode = status.optString("kip", "kapal\u0131")
        val screen = status.optInt("ekran", -1)
        // The display name comes from DisplayManager for the reported id; a negative id or an
        // unknown display gives null.
        val displayName = if (screen < 0) null else appContext?.getSystemService(DisplayManager::class.java)?.getDisplay(screen)?.name
        helperState.value = ConnectionState(
            connected = true,
            mode = mode,
            packageName = if (mode == "uygulama") currentPackage else null,
            screenId = screen,
            displayName = displayName,
            service = status.optBoolean("servis"),
            taskbar = status.optBoolean("altCubuk"),
            parkCode = status.optJSONObject("park")?.optString("kod", "kapali") ?: "kapali",
            error = status.optString("hata").ifEmpty { null },
            pauseWhenIdle = helperState.value.pauseWhenIdle,
            autoStart = status.optBoolean("otomatik"),
            autoStartPermission = status.optBoolean("otomatikIzin"),
            background = status.optBoolean("arkaPlan"),
        )
        // Overwritten by every status, so a status without "hata" clears an earlier error.
        lastHelperError = status.optString("hata").ifEmpty { null }
        status.optJSONObject("nobetEkran")?.let { lastStageReport = it }
        status.optJSONObject("erisim")?.let { onAccessibilityStatus(it) }
        // The embedder's status (GostergeMain's "projeksiyon") feeds the projection state.
        status.optJSONObject("projeksiyon")?.let { p -> appContext?.let { ProjectionManager2.applyResponse(it, p) } }
        onDialInfo(status)
        // Any status completes a waiting awaitStatus caller and clears its holder.
        statusReply?.complete(status)
        statusReply = null
    }

    /** The text answer of a reply: its "sonuc", else the prefixed error, else "tamam". */
    fun replyText(status: JSONObject, errorPrefix: String): String =
        status.optString("sonuc").ifEmpty { status.optString("hata").ifEmpty { null }?.let { errorPrefix + it } ?: "tamam" }

    /** Completes the reply holder that waits for [command]. */
    fun onCommandReply(command: String, status: JSONObject) {
        // "durum" falls to the last branch and completes nothing, since it is not a projection
        // command; a projection reply is completed only when its stored name matches.
        when (command) {
            "gorevKapat", "gorevOne", "gorevListe" -> taskReply?.complete(status)
            "anaEkranGeriVer" -> homeScreenReply?.complete(replyText(status, "hata:"))
            "usttePencereIzniVer" -> overlayPermissionReply?.complete(replyText(status, "hata:"))
            "bydGorunumOnar" -> bydViewRepairReply?.complete(replyText(status, "hata:"))
            "bydKayitAc", "bydKayitKapat" -> bydRecordingReply?.complete(replyText(status, "hata:"))
            "bydTrafikKaldir", "bydTrafikGeriKur" -> bydTrafficReply?.complete(replyText(status, "hata:"))
            "depolamaIzniVer" -> storagePermissionReply?.complete(replyText(status, "hata:"))
            "gorevBol" -> taskSplitReply?.complete(replyText(status, "hata:"))
            "hesapPozListe", "hesapPozCagir" -> presetReply?.complete(status)
            "rotaBasla" -> routeResult = status.optString("rota", "bulunamadi")
            else -> projectionRequest?.takeIf { it.first == command }?.third?.complete(status)
        }
    }

    /** The reply given to JSON holders when the session is lost. */
    private val lostReply = JSONObject().put("sonuc", "yardimciYok").put("gorevSonuc", "yardimciYok")

    /** A lost session answers every waiting caller with "yardimciYok". */
    fun failPendingReplies() {
        // Holders are completed but not nulled; completing an already completed deferred does
        // nothing, so a later reply cannot overwrite this answer.
        for (reply in listOf(taskReply, presetReply, statusReply, projectionRequest?.third)) {
            reply?.complete(lostReply)
        }
        for (reply in listOf(homeScreenReply, overlayPermissionReply, bydViewRepairReply, bydRecordingReply,
            bydTrafficReply, storagePermissionReply, taskSplitReply)) {
            reply?.complete("yardimciYok")
        }
        // sendCommand waiters get "!yardimciYok", and the unsent queue is dropped with them.
        commandReplies.values.forEach { it.complete("!yardimciYok") }
        commandReplies.clear()
        pendingCommands.clear()
    }

    /** Stops using the helper for [neden], as a service-side disconnect. */
    fun stopHelper(neden: String) {
        // Logs the reason, then stops as a service-side disconnect: the stored setup flag is kept
        // and an open socket is closed.
        RecognitionUploader.postEvent("yardimci.durdur", "yardimci", "bilgi", hash = neden)
        onHelperDisconnected(false)
    }
}
