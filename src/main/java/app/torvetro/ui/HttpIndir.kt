package app.torvetro.ui

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Downloads [url] into [hedef], reporting the bytes read so far after each block. */
fun httpIndir(url: URL, hedef: File, ilerleme: (Long) -> Unit) {
    val baglanti = url.openConnection() as HttpURLConnection
    try {
        val kod = baglanti.responseCode
        if (kod != HttpURLConnection.HTTP_OK) throw IOException("HTTP $kod")
        baglanti.inputStream.use { giris ->
            hedef.parentFile?.mkdirs()
            hedef.outputStream().use { cikis ->
                val tampon = ByteArray(65536)
                var okunan = 0L
                while (true) {
                    val n = giris.read(tampon)
                    if (n < 0) break
                    cikis.write(tampon, 0, n)
                    okunan += n
                    ilerleme(okunan)
                }
            }
        }
    } finally {
        baglanti.disconnect()
    }
}
