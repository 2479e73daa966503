package app.sync

/** Kadran tasarımı isteğinin hatası: HTTP kodu ve sunucunun hata kodu. */
data class ErrorRecord(val httpCode: Int?, val errorCode: String?)
