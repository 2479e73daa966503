package app.torvetro.arac.kadran

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

import app.torvetro.arac.R

import app.dashboard.KadranSession
import app.dashboard.PresentationManager

/**
 * Kadran sunumu açıkken süreci ön planda tutan hizmet. Sunum görünmüyorsa ya da
 * [KadranSession.ready] işaretliyse ön plandan çıkar ve durur.
 */
class KadranHizmeti : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // The shared state is cleared only if it still points at this instance, so an older
        // instance being destroyed cannot clear a newer one.
        if (state.service === this) {
            state.service = null
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The channel and startForeground run on every start, including starts that stop
        // immediately below.
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                text(R.string.kadran_hizmeti_kanal_adi),
                NotificationManager.IMPORTANCE_LOW,
            )
        )
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo_benek)
            .setContentTitle(text(R.string.kadran_hizmeti_baslik))
            .setContentText(text(R.string.kadran_hizmeti_metin))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setShowWhen(false)
            .build()
        startForeground(NOTIFICATION_ID, notification)

        val activeDisplay = PresentationManager.activePresentation
        val hasPresenter = activeDisplay?.isShowing == true
        state.bound = false
        state.service = this
        // ready is consumed on every start. If ready was set, or no presentation is showing, the
        // service leaves the foreground and stops.
        val repeat = state.pending || !hasPresenter
        state.pending = false
        if (repeat) {
            stopForeground(true)
            stopSelf()
        }

        return START_NOT_STICKY
    }

    /**
     * A failed resource lookup falls back to fixed text, so the notification is still built.
     */
    private fun text(id: Int): String =
        runCatching { getString(id) }
            .getOrDefault("Yoldaş")

    companion object {
        private const val CHANNEL_ID = "arac_calisma"
        private const val NOTIFICATION_ID = 2

        @JvmField
        val state = KadranSession()
    }
}
