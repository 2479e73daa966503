package app.actions

import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.SignalStrength

/** Writes changes of the mobile service, data connection and signal into the network log. */
@Suppress("DEPRECATION")
internal class PhoneStateWatcher : PhoneStateListener() {
    override fun onServiceStateChanged(serviceState: ServiceState?) {
        NetworkDiagnostics.writeLog("telefon", "servis=" + serviceState?.state)
    }

    override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
        NetworkDiagnostics.lastDataState = "$state/$networkType"
        NetworkDiagnostics.writeLog("telefon", "veri=$state/$networkType")
    }

    override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
        NetworkDiagnostics.writeLog("telefon", "sinyal=" + signalStrength?.level)
    }
}
