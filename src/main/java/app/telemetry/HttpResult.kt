package app.telemetry

/** Bir hatanın tanı karşılığı: HTTP kodu (yoksa null), simgesel hata kodu ve sunucu ayrıntısı gelip gelmediği. */
data class HttpResult(val httpCode: Int?, val errorCode: String, val hasDetails: Boolean)
