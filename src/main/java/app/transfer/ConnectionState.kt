package app.transfer

/** WebRTC bağlantısının durumu. */
enum class ConnectionState { KURULUYOR, BAGLI, KOPUK, HATA, KAPALI }
