package app.torvetro.arac.guncelleme.adb

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.regex.Pattern

/** ADB'ye düz soket üzerinden bağlanıp kabuk komutları çalıştıran küçük istemci. */
class AdbIstemci(
    private val anahtar: AdbAnahtari,
    private val adres: String = "127.0.0.1",
    private val kapi: Int = Integer.getInteger("torvetro.adbKapisi", 5555),
    private val baglantiZamanAsimiMs: Int = 4000,
    private val onayZamanAsimiMs: Int = 60000,
    private val alternatifAdresler: List<String> = emptyList(),
    private val onayIste: Boolean = true,
    // Bağlandıktan sonra istemle kullanım süresi; kullanıcı onayı için ayrı beklenir.
    private val islemZamanAsimiMs: Int = onayZamanAsimiMs,
) : AutoCloseable {
    sealed interface Sonuc {
        data object Basarili : Sonuc
        data class OnayBekleniyor(val neden: String, val zamanAsimi: Boolean = false) : Sonuc
        data class Hata(val mesaj: String, val kod: String = "islem") : Sonuc
    }

    enum class Asama { BAGLANTI, PROTOKOL, IMZA, ONAY, HAZIR }

    companion object {
        private const val VERSIYON = 0x01000000
        private const val MAX_VERI = 256 * 1024
        /**
         * Stdin chunks of 64 KiB stay under the 256 KiB payload limit announced in CNXN.
         */
        private const val PARCA = 64 * 1024
    }

    private var yuva: Socket? = null
    private var giris: InputStream? = null
    private var cikis: OutputStream? = null
    private var yerelKimlik = 1
    var asama = Asama.BAGLANTI
        private set
    var adresAilesi: Int = 4
        private set

    fun baglan(): Sonuc {
        var son: Sonuc = Sonuc.Hata("Bağlantı açılamadı", "port")
        for (hedef in (listOf(adres) + alternatifAdresler).distinct()) {
            close()
            asama = Asama.BAGLANTI
            adresAilesi = if (':' in hedef) 6 else 4
            var anlikSonuc: Sonuc
            try {
                val soket = Socket().also { yuva = it }
                soket.connect(InetSocketAddress(hedef, kapi), baglantiZamanAsimiMs)
                // With fallback addresses, reads wait at most 5 s, so a silent host does not use
                // up the whole approval wait before the next address is tried.
                soket.soTimeout = if (alternatifAdresler.isEmpty()) onayZamanAsimiMs else minOf(onayZamanAsimiMs, 5_000)
                giris = soket.getInputStream().buffered()
                cikis = soket.getOutputStream().buffered()
                asama = Asama.PROTOKOL
                anlikSonuc = elSikis()
            } catch (error: Exception) {
                anlikSonuc = Sonuc.Hata(
                    error.message ?: error::class.java.simpleName,
                    if (asama == Asama.BAGLANTI) "port" else
                        if (error is java.net.SocketTimeoutException) "yanitYok" else "protokol",
                )
            }
            son = anlikSonuc
            if (anlikSonuc == Sonuc.Basarili) {
                // After the handshake, the separate per-command timeout replaces the approval
                // wait.
                yuva?.soTimeout = islemZamanAsimiMs
                return anlikSonuc
            }
            close()
            // Once approval is pending or the approval step has started, no other address is
            // tried, so the device is not prompted again under another address.
            if (anlikSonuc is Sonuc.OnayBekleniyor || asama == Asama.ONAY) break
        }
        return son
    }

    override fun close() {
        runCatching { yuva?.close() }
        yuva = null
        giris = null
        cikis = null
    }

    /** Klasik CNXN el sıkışması: önce jetonu imzalar, reddedilirse açık anahtarı gönderip onay bekler. */
    private fun elSikis(): Sonuc {
        // CNXN
        gonder(AdbMesaj.metin(1314410051, VERSIYON, MAX_VERI, "host::"))
        var denendi = false
        while (true) {
            val mesaj = oku()
            when (mesaj.komut) {
                // AUTH
                1213486401 -> {
                    // Tür 1: imzalanacak jeton
                    if (mesaj.arg0 != 1) return Sonuc.Hata("Beklenmeyen AUTH türü")
                    // A second token after our signature means the key was rejected, so we fall
                    // through to sending the public key.
                    if (denendi) break
                    denendi = true
                    asama = Asama.IMZA
                    // Tür 2: imza
                    gonder(AdbMesaj(1213486401, 2, 0, anahtar.imzala(mesaj.veri)))
                }
                // CNXN
                1314410051 -> { asama = Asama.HAZIR; return Sonuc.Basarili }
                else -> return Sonuc.Hata("Beklenmeyen ADB komutu")
            }
        }
        // When prompting is not allowed, the public key is never sent, so the device shows no
        // approval dialog.
        if (!onayIste) return Sonuc.OnayBekleniyor("Araç onayı gerekiyor")
        asama = Asama.ONAY
        // Restores the full approval wait, since the fallback loop may have cut it to 5 s.
        yuva?.soTimeout = onayZamanAsimiMs
        // AUTH, tür 3: açık anahtar
        gonder(AdbMesaj(1213486401, 3, 0, anahtar.adbAcikAnahtar()))
        try {
            return when (oku().komut) {
                1314410051 -> { asama = Asama.HAZIR; Sonuc.Basarili }
                1213486401 -> Sonuc.OnayBekleniyor("Araç onayı gerekiyor")
                else -> Sonuc.Hata("Beklenmeyen onay yanıtı", "protokol")
            }
        } catch (e: SocketTimeoutException) {
            // A timeout here means the user has not answered yet, so it is reported as pending
            // rather than as an error.
            return Sonuc.OnayBekleniyor("Araç onayı gerekiyor", zamanAsimi = true)
        }
    }

    fun gostergeBaslat(apk: String, uid: Int) {
        calistir(YardimciKomutlari.gosterge(apk, uid))
    }

    fun gostergeTanisi(): String =
        calistir("exec:echo S=\$(ps -A -o ARGS | grep -c 'GostergeMain( [0-9]+| --watch [0-9]+)$') " +
            "L=\$(tail -n 6 /data/local/tmp/torvetro-gosterge.log 2>&1 | tr '\\n' '|' | cut -c1-105)"
        ).trim()

    fun guncellemeIzleyicisiBaslat(hedefKod: Int) {
        calistir(YardimciKomutlari.guncellemeIzleyici(hedefKod))
    }

    fun medyaDinleyiciIzniVer(paket: String) {
        calistir(YardimciKomutlari.medyaDinleyiciIzni(paket))
    }

    fun nobetEkranBaslat(apk: String, uid: Int, kimlik: String) {
        // uid and kimlik go unquoted into a shell line, so only a numeric range and 32 lowercase
        // hex characters are accepted.
        require(uid in 10_000..999_999 && Pattern.compile("[a-f0-9]{32}").matcher(kimlik).matches())
        calistir(
            "${nobetGiris(apk, ayir = true)} run $uid $kimlik " +
                "</dev/null >/dev/null 2>&1 & sleep 1",
        )
    }

    fun nobetEkranProbu(apk: String): String = calistir("${nobetGiris(apk)} probe")

    private fun nobetGiris(apk: String, ayir: Boolean = false): String {
        // The allowed characters exclude quotes and spaces, so the path cannot break out of the
        // single quotes in CLASSPATH.
        require(apk.startsWith("/data/app/") && apk.endsWith("/base.apk") &&
            apk.matches(Regex("/[A-Za-z0-9_./=+~-]+")) && ".." !in apk)
        return "exec:CLASSPATH='$apk:/system/framework/services.jar' ${if (ayir)
            "/system/bin/setsid /system/bin/nohup " else ""
        }/system/bin/app_process /system/bin app.torvetro.arac.nobetekran.NobetEkranMain"
    }

    fun paketYolu(paket: String): String {
        // Requires at least two dot-separated segments with no shell characters, because the name
        // is put into the command as is.
        require(Pattern.compile("[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z0-9_]+)+").matcher(paket).matches())
        return calistir("exec:pm path $paket").trim()
    }

    fun pmInstall(apk: File): Sonuc {
        return try {
            // -S gives the exact byte count pm reads from stdin; the file is streamed afterwards
            // as WRTE chunks.
            val yanit = calistir("exec:pm install -r -S ${apk.length()}", apk)
            if (yanit.contains("Success", ignoreCase = true)) Sonuc.Basarili
            else Sonuc.Hata(yanit.trim().ifBlank { "Boş yanıt" }.take(200))
        } catch (error: Exception) {
            Sonuc.Hata(error.message ?: error::class.java.simpleName)
        }
    }

    private fun calistir(hizmet: String, stdinDosya: File? = null): String {
        // Every stream gets a fresh local id, starting from 1.
        val yerel = yerelKimlik++
        // OPEN
        gonder(AdbMesaj.metin(1313165391, yerel, 0, hizmet))
        var uzak = -1
        while (uzak < 0) {
            val m = oku()
            when (m.komut) {
                // OKAY
                1497451343 -> uzak = m.arg0
                // CLSE
                1163086915 -> throw AdbHatasi("ADB akışı açılamadı")
                else -> throw AdbHatasi("Beklenmeyen ADB yanıtı")
            }
        }
        val cikti = StringBuilder()
        if (stdinDosya != null) {
            stdinDosya.inputStream().buffered().use { kaynak ->
                val arabellek = ByteArray(PARCA)
                while (true) {
                    val okunan = kaynak.read(arabellek)
                    if (okunan < 0) break
                    // The buffer is reused on the next read, so each message gets its own copy,
                    // trimmed to the bytes actually read.
                    val veri = if (okunan == arabellek.size) arabellek.copyOf() else arabellek.copyOf(okunan)
                    // WRTE
                    gonder(AdbMesaj(1163154007, yerel, uzak, veri))
                    // Only one WRTE is in flight at a time; output that arrives while we wait for
                    // OKAY is collected and acknowledged.
                    if (!bekleOkay(yerel, uzak, cikti)) {
                        gonder(AdbMesaj(1163086915, yerel, uzak, ByteArray(0)))
                        // If the remote closed early, whatever output it sent is returned; the
                        // call fails only when that output is blank.
                        return cikti.toString().ifBlank { throw AdbHatasi("ADB akışı erken kapandı") }
                    }
                }
            }
        }
        while (true) {
            val m = oku()
            when (m.komut) {
                // WRTE
                1163154007 -> {
                    cikti.append(String(m.veri, Charsets.UTF_8))
                    // Each WRTE must be answered with OKAY, or the remote side stops sending.
                    gonder(AdbMesaj(1497451343, yerel, uzak, ByteArray(0)))
                }
                // OKAY
                1497451343 -> Unit
                // CLSE
                1163086915 -> {
                    gonder(AdbMesaj(1163086915, yerel, uzak, ByteArray(0)))
                    return cikti.toString()
                }
                else -> return cikti.toString()
            }
        }
    }

    private fun bekleOkay(yerel: Int, uzak: Int, cikti: StringBuilder): Boolean {
        while (true) {
            val m = oku()
            when (m.komut) {
                // OKAY
                1497451343 -> return true
                // CLSE
                1163086915 -> return false
                // WRTE
                1163154007 -> {
                    cikti.append(String(m.veri, Charsets.UTF_8))
                    gonder(AdbMesaj(1497451343, yerel, uzak, ByteArray(0)))
                }
                else -> Unit
            }
        }
    }

    private fun gonder(mesaj: AdbMesaj) {
        val c = cikis ?: throw AdbHatasi("Bağlantı yok")
        c.write(mesaj.cerceve())
        c.flush()
    }

    private fun oku(): AdbMesaj = AdbMesaj.oku(giris ?: throw AdbHatasi("Bağlantı yok"))
}
