package app.torvetro.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.StatFs
import android.provider.DocumentsContract
import app.recording.CacheStatus
import app.recording.CameraDiscovery
import app.recording.CameraInventoryState
import app.recording.CameraKarmaEntry
import app.recording.CameraKarmaStore
import app.recording.CameraSource
import app.recording.ContentLocal
import app.recording.DetectionSettings
import app.recording.DeviceStatus
import app.recording.PendingBytes
import app.recording.RecordingPolicy
import app.recording.RecordingSettings
import app.recording.RegistrationPlan
import app.recording.StorageCleaner
import app.recording.StorageLocator
import app.sync.CloudState
import app.sync.CloudSync
import app.trip.AppPreferences
import app.torvetro.arac.gosterge.ClusterBridge
import app.torvetro.ui2.ApiClient
import app.torvetro.ui2.ThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import java.io.File

/*
 * The stores the settings sections of DashboardScreens read, under the names those sections call,
 * each handing on to the app's store of that data.
 */

/** The recording plan in force (RecordingPolicy): its protected share and its badge switches. */
object RecorderStatus {
    val state: StateFlow<RegistrationPlan> get() = RecordingPolicy.planState
}

/**
 * The scan of BYD's own recorder folder (StorageCleaner) as the "dc.bydKayit" section reads it: the
 * section shows once a scan ran ([scheduledAt]) and while the car has a road camera or the
 * recorder's folder exists ([running]).
 */
object CampaignScheduler {
    val info: StateFlow<CacheStatus> get() = StorageCleaner.stateReader
}

/** When the recorder folder was last scanned; 0 before the first scan. */
val CacheStatus.scheduledAt: Long get() = timestampMs

/** BYD's recorder folder ("Recorder/Normal") exists. */
val CacheStatus.running: Boolean get() = folderPresent

/** The button styles the style section lists ("ds.<key>"). */
typealias ShareTarget = ApiClient

/** The chosen button style, stored under "dugmeStili" (ThemeManager loads it). */
object ShareStore {
    val modes: StateFlow<ApiClient> get() = ThemeManager.buttonStyleFlow

    /** Stores [style] as a changed preference, as ThemeManager.saveStil does, and has ThemeManager load it. */
    fun select(context: Context, style: ApiClient) {
        context.applicationContext.getSharedPreferences("torvetro", 0).edit()
            .putString("dugmeStili", style.key)
            .putLong("tercihDegistirmeMs", System.currentTimeMillis())
            .putBoolean("tercihBekliyor", true)
            .apply()
        ThemeManager.init(context)
    }
}

/** The last launch of the composite (karma) camera, as CameraKarmaStore keeps it. */
object MixLauncher {
    val lastResult: StateFlow<CameraKarmaEntry?> get() = CameraKarmaStore.statusFlow

    fun refresh(context: Context) = CameraKarmaStore.restore(context)
}

/** The launch outcome ("calisti" / "acilamadi"). */
val CameraKarmaEntry.outcome: String? get() = durum

/** Where recordings go and how much the card holds, as StorageLocator publishes it. */
object StorageMonitor {
    /** The storage in use ("dahili" / "kart"), the card's presence and why it is not used. */
    val card: StateFlow<DeviceStatus> get() = StorageLocator.storageStateFlow

    /** Recordings still waiting on the card: their count and size. */
    val volumes: StateFlow<PendingBytes> get() = StorageLocator.cardStatsFlow

    /** Bytes used on the recording volume ([used]), of them the app's recordings ([logs]), and its size ([total]). */
    class Usage(val used: Long, val logs: Long, val total: Long)

    /** Measures the volume the recordings are written to (the card or the app's own area). */
    suspend fun measure(context: Context): Usage = withContext(Dispatchers.IO) {
        val root = runCatching {
            if (card.value.used == "kart") StorageLocator.findCardRoot(context) else null
        }.getOrNull() ?: StorageLocator.dahili(context)
        runCatching {
            val stat = StatFs(root.path)
            val total = stat.totalBytes
            Usage(total - stat.availableBytes, sizeOf(root), total)
        }.getOrDefault(Usage(0L, 0L, 0L))
    }

    /** Deletes the app's recordings on the card ("kk.kartTemizle"). */
    suspend fun clearCard(context: Context) = withContext(Dispatchers.IO) {
        val root = StorageLocator.findCardRoot(context) ?: return@withContext
        root.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun sizeOf(dir: File): Long = dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}

/**
 * The shared "Torvetro" folder recordings are shown in the file manager through: access is a
 * persisted document-tree grant, or all-files access ([core.PublicFolder]).
 */
object FolderAccess {
    /** [notRequired]: the app already has all-files access, so no folder grant is asked. */
    class FolderState(val notRequired: Boolean)

    private val flow = MutableStateFlow(FolderState(false))
    val state: StateFlow<FolderState> = flow.asStateFlow()

    fun hasAccess(context: Context): Boolean {
        val allFiles = core.PublicFolder.hasAccess(context)
        flow.value = FolderState(allFiles)
        val granted = context.contentResolver.persistedUriPermissions.any { it.isWritePermission && it.uri == treeUri(context) }
        return allFiles || granted
    }

    /** Keeps read/write access to the picked tree and remembers it. */
    fun grant(context: Context, uri: Uri) {
        runCatching {
            context.contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            )
        }
        prefs(context).edit().putString("klasorAgaci", uri.toString()).apply()
    }

    /** Where the picker opens: the shared "Torvetro" folder on the primary storage. */
    fun initialUri(context: Context): Uri? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Torvetro")
        } else null

    private fun treeUri(context: Context): Uri? = prefs(context).getString("klasorAgaci", null)?.let(Uri::parse)

    private fun prefs(context: Context) = context.applicationContext.getSharedPreferences("torvetro", 0)
}

/** The phone-control account: whether an account is linked and this car is registered with it. */
object PhoneAccount {
    /** [supported]: the car has a vehicle code with the service, which phone control needs. */
    class Account(val hasAccount: Boolean, val supported: Boolean)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val state: StateFlow<Account> = CloudSync.state.map(::of).stateIn(scope, SharingStarted.Eagerly, of(CloudSync.state.value))

    private fun of(s: CloudState) = Account(s.hasAccount, s.vehicleCode.isNotBlank())
}

/** The phone's session with the car: [Link.connected] while a session key is held. */
object PhoneLink {
    class Link(val connected: Boolean)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val state: StateFlow<Link> = CloudSync.state.map { Link(it.sessionOpen) }
        .stateIn(scope, SharingStarted.Eagerly, Link(CloudSync.state.value.sessionOpen))
}

/** The phone control switch ("telefondanKontrol"). */
fun AppPreferences.phoneKeyEnabled(): Boolean = phoneControlEnabled

/** The parked link's battery limit in % (0 = none), "pk.pilSiniri". */
fun AppPreferences.phoneKeyThreshold(): Int = socThreshold()

/** The parked link's 12 V limit in volts (0 = none), "pk.akuSiniri". */
fun AppPreferences.phoneKeyScale(): Float = voltageThreshold()

/**
 * The helper's error lines during connection attempts, newest last (at most 20), as the failed
 * connection panel shows them.
 */
object DiagnosticsLog {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val text: StateFlow<String> = ClusterBridge.connection
        .mapNotNull { it.error?.takeIf(String::isNotBlank) }
        .distinctUntilChanged()
        .runningFold(emptyList<String>()) { lines, line -> (lines + line).takeLast(20) }
        .map { it.joinToString("\n") }
        .stateIn(scope, SharingStarted.Eagerly, "")
}

/** A change of the sentry settings handed to the recorder (launchPermissionScreen). */
typealias RecorderCommand = DetectionSettings

/** The chosen camera source and whether BYD's own recorder app holds the cameras; a change rescans. */
val RecordingSettings.cameraId: String get() = source
val RecordingSettings.externalCamera: Boolean? get() = bydApp

/** The camera sources found, typed. */
val CameraInventoryState.cameras: List<CameraSource> get() = sources.filterIsInstance<CameraSource>()

/** A source's code ("oem:1", "avm:2" ...). */
val CameraSource.name: String get() = code
