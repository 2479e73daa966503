package app.automation2

import app.license.auto.LicenseContent
import app.license.auto.LicenseStatus
import app.license.auto.LicenseType
import app.torvetro.arac.gosterge.ConnectionState
import app.trip.CarSnapshot
import app.trip.ReadingCache
import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import androidx.compose.runtime.MutableState
import app.actions.FrameStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The readings the settings dialogs (SettingsScreensKt) take from the stores they show, under the
// names the dialogs use.

/** The park connection's state word from the helper ("park"."kod"), which parkReason reads. */
val ConnectionState.vehicleCode: String get() = parkCode

/** The cluster helper answers (while it does not, the park card shows "pk.durumYardimci"). */
val ConnectionState.running: Boolean get() = connected

/** The live value of [key] (running or raw measurement only), as the snapshot reads it. */
fun CarSnapshot.reading(key: String): Double? = readValue(key)

/** The latest car snapshot, the report the about and park sections read. */
val ReadingCache.report: StateFlow<CarSnapshot?> get() = snapshotView

/** The licence document's content, when one is held. */
val LicenseStatus.info: LicenseContent? get() = content

/** The held licence type (its isActive() opens the features). */
val LicenseStatus.state: LicenseType get() = type

/** The subscription end in seconds ("abonelikBitis"); null for a licence without end. */
val LicenseContent.expiresAt: Long? get() = subscriptionEnd

/** The network type word ("wifi", "mobil", "diger", "yok", "bilinmiyor"). */
val FrameStats.status: String get() = networkType

/** The car's local IP address, null while unread. */
val FrameStats.address: String? get() = ipAddress

/** The Wi-Fi network's name, null while unread or off Wi-Fi. */
val FrameStats.deviceName: String? get() = wifiSsid

/**
 * The connection dialog's test: [checking] is on while the attempt runs, [result] gets its localized
 * outcome ("ab.denemeTamam" / "ab.denemeHata", as ConnectionTestCoroutine writes it).
 */
fun refreshConnection(scope: CoroutineScope, checking: MutableState<Boolean>, context: Context, result: MutableState<String?>) {
    checking.value = true
    result.value = null
    scope.launch {
        try {
            ConnectionTestCoroutine(result, context).invoke(this)
        } finally {
            checking.value = false
        }
    }
}
