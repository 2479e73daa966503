package app.support

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import app.recording.AppScreenFunctions

/**
 * Stand-in: the client side of the head unit's vendor settings service
 * (com.ts.appservice.settings/.SettingsService, interface "com.ts.lib.settings.ISettingsAdapterService").
 * The vendor's interface is not part of the app, so its one call used here, reading an integer setting
 * by name, is made by hand over the binder. The transaction code (the interface's first call) and the
 * argument layout (name, default) are guesses.
 */
class SettingsAdapter(val binder: IBinder) {

    /** The vendor service's value of the integer setting [name]; [varsayilan] when it has none. */
    fun getInt(name: String, varsayilan: Int): Int {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            data.writeString(name)
            data.writeInt(varsayilan)
            if (!binder.transact(GET_INT, data, reply, 0)) throw RemoteException("$DESCRIPTOR: no getInt")
            reply.readException()
            return reply.readInt()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    companion object {
        const val DESCRIPTOR = "com.ts.lib.settings.ISettingsAdapterService"

        /** Guessed: the interface's first transaction. */
        private const val GET_INT = IBinder.FIRST_CALL_TRANSACTION
    }
}

/** Wraps the settings service's binder (as the ADB readiness check gets it from KadranBridgeState). */
fun AppScreenFunctions.toSettingsAdapter(binder: IBinder): SettingsAdapter = SettingsAdapter(binder)
