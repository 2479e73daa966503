/*
 * Handles two binder transaction codes and passes every other code to the base Binder. Code 2
 * reads three strings and forwards "altCubuk." events to RecognitionUploader. Code 1 rebuilds a
 * MotionEvent from the parcel and posts it, with callbackRef, to the handler.
 */
package app.climate.ui

import android.os.Binder
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.view.MotionEvent
import app.telemetry.RecognitionUploader
import app.text4.StringUtils2
import app.transfer.DispatchTask2
import kotlin.jvm.internal.Ref

class DashboardBinder(val handler: Handler, val callbackRef: Ref.ObjectRef<Any?>) : Binder() {

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags)
        }
        // only the shell user may talk to this binder
        if (Binder.getCallingUid() != 2000) {
            return false
        }
        // EnforceInterface throws SecurityException if the caller wrote a different interface
        // token, so both codes require this descriptor first.
        data.enforceInterface("app.torvetro.arac.gosterge.ortu.v1")
        if (code == 2) {
            // Reads must follow the caller's write order: event name, then the text passed as
            // zarfMesaj, then the hash. A null first string becomes empty and fails the prefix
            // check.
            val readString = data.readString() ?: ""
            val readString2 = data.readString()
            val readString3 = data.readString()
            if (StringUtils2.startsWith(readString, "altCubuk.", false)) {
                // Errors from the upload are caught here, and code 2 returns true whether or not
                // the event was sent.
                runCatching {
                    RecognitionUploader.postEvent(readString, "yardimci", "bilgi", hash = readString3, zarfMesaj = readString2)
                }
            }
            return true
        }
        val event = MotionEvent.CREATOR.createFromParcel(data)
        // The event is handled later on the handler's thread; onTransact returns without waiting
        // for it.
        handler.post(DispatchTask2(callbackRef, 1, event))
        return true
    }
}
