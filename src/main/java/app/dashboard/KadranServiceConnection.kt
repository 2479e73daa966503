/*
 * Handles binding to the dial service: on connect it stores the service's Messenger in
 * KadranBridge, registers the reply Messenger, then replays what was held while unbound; on
 * disconnect it clears the Messenger. Each connect and disconnect bumps connectionEpoch.
 */
package app.dashboard

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import org.json.JSONObject

class KadranServiceConnection : ServiceConnection {
  override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
    val n = binder ?: return
    val ileti = Messenger(n)
    // The Messenger is set before the replays below, since sendSurface and sendMessage only send
    // when it is non-null.
    KadranBridge.connectionEpoch++
    KadranBridge.serviceMessenger = ileti
    // Kadranın yanıt verebilmesi için kendi Messenger'ımızı tanıtıyoruz.
    runCatching {
      ileti.send(Message.obtain(null, 1).apply { replyTo = KadranBridge.replyMessenger.value })
    }
    // Bağlantı yokken bekleyen yüzey, yol ve pencere bilgisi şimdi gönderilir.
    KadranBridge.pendingSurface?.let { (id, s) -> KadranBridge.sendSurface(id, s) }
    KadranBridge.pendingPath?.let { KadranBridge.sendMessage(8, JSONObject().put("yol", it)) }
    // Only a three-part size is sent; e.g. "1920,720,a" gives w 1920, h 720, y "a", and a
    // non-numeric part becomes 0.
    KadranBridge.pendingSize?.split(',')?.takeIf { it.size == 3 }?.let { j ->
      KadranBridge.sendMessage(
        10,
        JSONObject()
          .put("w", j[0].toIntOrNull() ?: 0)
          .put("h", j[1].toIntOrNull() ?: 0)
          .put("y", j[2])
      )
    }
    synchronized(KadranBridge.pendingMessages) {
      while (KadranBridge.pendingMessages.isNotEmpty()) {
        val (kod, j) = KadranBridge.pendingMessages.removeFirst()
        KadranBridge.sendMessage(kod, j)
      }
    }
    // İlk kare bağlantıdan önce geldiyse kadrana şimdi bildirilir.
    val ilkKareMs = KadranFrameMonitor.firstFrame
    // A negative firstFrame means no frame yet, so nothing is reported.
    if (KadranFrameMonitor.reportingEnabled && ilkKareMs >= 0L) {
      KadranBridge.sendMessage(3, JSONObject()
        .put("kare", 0)
        .put("ilkKareMs", ilkKareMs)
        .put("ilkCizimMs", KadranFrameMonitor.firstDraw)
        .put("yol", KadranFrameMonitor.route))
    }
  }

  override fun onServiceDisconnected(name: ComponentName?) {
    KadranBridge.connectionEpoch++
    KadranBridge.serviceMessenger = null
  }
}
