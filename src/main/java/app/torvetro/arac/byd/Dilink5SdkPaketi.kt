package app.torvetro.arac.byd

/**
 * Toplayıcı SDK paketinin adı, sürümü, güncellenme zamanı, sistem paketi olup olmadığı ve
 * kod yolları.
 */
data class Dilink5SdkPaketi(
    val ad: String,
    val surum: Long,
    val guncellemeMs: Long,
    val sistemMi: Boolean,
    val yollar: List<String>,
) {
    /**
     * Yalnızca sistem paketi olarak kurulu `com.byd.data.collect`, boş olmayan ve hepsi mutlak
     * `.apk`/`.jar` olan yollarla kabul edilir.
     */
    fun uygunMu(): Boolean =
        ad == "com.byd.data.collect" && sistemMi && yollar.isNotEmpty() &&
            yollar.all { yol ->
                yol.startsWith("/") && !yol.contains(':') && !yol.contains('\n') && !yol.contains('\r') &&
                    (yol.endsWith(".apk") || yol.endsWith(".jar"))
            }
}
