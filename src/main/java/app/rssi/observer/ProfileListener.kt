package app.rssi.observer

import android.bluetooth.BluetoothProfile

/** Profil 16 (HEADSET_CLIENT) vekilini BluetoothAutomation'a bağlar veya bırakır. */
class ProfileListener : BluetoothProfile.ServiceListener {
    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
        if (profile == 16) BluetoothAutomation.profile = proxy
    }

    override fun onServiceDisconnected(profile: Int) {
        if (profile == 16) {
            BluetoothAutomation.profile = null
            // Clearing the attempt time lets tryConnect request a new proxy at once instead of
            // waiting out the 60 s gap.
            BluetoothAutomation.lastConnectAttempt = -1L
        }
    }
}
