package app.torvetro.arac.medya

import android.service.notification.NotificationListenerService

/**
 * Bildirim dinleyicisi: etkin olması MediaSessionManager'ın etkin medya oturumlarını bu bileşen
 * adıyla vermesini sağlar; bildirimlerin kendisi işlenmez.
 */
class TorvetroBildirimDinleyici : NotificationListenerService()
