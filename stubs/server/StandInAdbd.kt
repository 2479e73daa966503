/*
 * Stand-in for the car's adbd (the app's local ADB client, AdbIstemci, connects to 127.0.0.1 on the port of
 * the "torvetro.adbKapisi" setting, 5555 on the car). It speaks the ADB transport the client uses: CNXN, then
 * AUTH with a 20-byte token; a signature that verifies (PKCS#1 v1.5 over a SHA-1 DigestInfo of the token) with
 * a key in "adb_keys" of its folder opens the connection, otherwise a new token is sent; a public key sent for
 * approval is kept in "adb_bekleyen" until someone approves it ([approve], as the car's dialog would) and a
 * new token is sent meanwhile. Then OPEN/OKAY/WRTE/CLSE streams for the "exec:"/"shell:" services. It cannot
 * run Android programs; it answers the commands the app sends from what it holds:
 *   pm path <paket>                       "package:<yol>" from "paketler.txt" (lines "<paket> <yol>")
 *   pm install -r -S <n>                  reads n bytes; an archive holding AndroidManifest.xml is kept in
 *                                         "kurulanlar/" and answered "Success", anything else a Failure
 *   cmd notification allow_listener <c>   adds <c> to "bildirim-dinleyicileri.txt"
 *   pkill -f '<desen>' / app_process … / setsid nohup sh -c '…'   its process list (started, killed)
 *   echo S=$(ps … | grep -c '<desen>') L=…   the number of listed processes matching, no log lines
 * Every command is added to "komutlar.log".
 */
package server

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPublicKeySpec
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream
import javax.crypto.Cipher

class StandInAdbd(val dir: File, port: Int = 0) : AutoCloseable {
    private val server = ServerSocket(port, 8, InetAddress.getLoopbackAddress())
    private val random = SecureRandom()

    /** The command lines of the processes started through it and not killed. */
    val processes: MutableList<String> = CopyOnWriteArrayList()

    val port: Int get() = server.localPort

    fun start(): StandInAdbd {
        dir.mkdirs()
        Thread({
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                Thread({ socket.use { runCatching { serve(it) } } }, "stand-in-adbd-connection").apply { isDaemon = true }.start()
            }
        }, "stand-in-adbd").apply { isDaemon = true }.start()
        return this
    }

    fun applySettings() { System.setProperty(SETTING, port.toString()) }

    fun clearSettings() { System.clearProperty(SETTING) }

    override fun close() { server.close() }

    /** The public keys waiting for approval (adb's "base64 comment" form). */
    @Synchronized
    fun pending(): List<String> = lines("adb_bekleyen")

    /** Approves a waiting key, as the car's dialog does: it moves to "adb_keys". */
    @Synchronized
    fun approve(key: String) {
        File(dir, "adb_bekleyen").writeText(pending().filter { it != key }.joinToString("") { it + "\n" })
        File(dir, "adb_keys").appendText(key + "\n")
    }

    private fun lines(name: String): List<String> =
        File(dir, name).takeIf { it.isFile }?.readLines()?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    // ── transport ─────────────────────────────────────────────────────────

    private class Message(val command: Int, val arg0: Int, val arg1: Int, val data: ByteArray)

    private fun read(input: InputStream): Message {
        val header = ByteArray(24)
        DataInputStream(input).readFully(header)
        val h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
        val command = h.int; val arg0 = h.int; val arg1 = h.int; val size = h.int; val sum = h.int; val magic = h.int
        require(magic == command.inv() && size in 0..(1 shl 20)) { "bozuk başlık" }
        val data = ByteArray(size)
        DataInputStream(input).readFully(data)
        require(data.sumOf { it.toInt() and 0xFF } == sum) { "sağlama tutmuyor" }
        return Message(command, arg0, arg1, data)
    }

    private fun write(out: OutputStream, command: Int, arg0: Int, arg1: Int, data: ByteArray = ByteArray(0)) {
        val b = ByteBuffer.allocate(24 + data.size).order(ByteOrder.LITTLE_ENDIAN)
        b.putInt(command).putInt(arg0).putInt(arg1).putInt(data.size).putInt(data.sumOf { it.toInt() and 0xFF }).putInt(command.inv())
        b.put(data)
        out.write(b.array())
        out.flush()
    }

    private fun serve(socket: Socket) {
        val input = socket.getInputStream().buffered()
        val out = socket.getOutputStream()
        if (read(input).command != CNXN) return
        var token = ByteArray(20).also(random::nextBytes)
        write(out, AUTH, 1, 0, token)
        while (true) {
            val m = read(input)
            if (m.command != AUTH) return
            val accepted = when (m.arg0) {
                2 -> lines("adb_keys").any { verifies(it, token, m.data) }
                3 -> { keep(String(m.data, Charsets.UTF_8).trimEnd('\u0000').trim()); false }
                else -> return
            }
            if (accepted) break
            token = ByteArray(20).also(random::nextBytes)
            write(out, AUTH, 1, 0, token)
        }
        write(out, CNXN, 0x01000000, 256 * 1024, "device::ro.product.name=stand-in;\u0000".toByteArray())
        var nextId = 1
        while (true) {
            val open = runCatching { read(input) }.getOrNull() ?: return
            if (open.command != OPEN) continue
            val local = open.arg0
            val remote = nextId++
            val service = String(open.data, Charsets.UTF_8).trimEnd('\u0000')
            write(out, OKAY, remote, local)
            val command = service.substringAfter(':')
            val stdin = Regex("^pm install -r -S ([0-9]+)$").find(command)?.groupValues?.get(1)?.toLong()?.let { size ->
                val bytes = java.io.ByteArrayOutputStream()
                while (bytes.size() < size) {
                    val w = read(input)
                    if (w.command != WRTE) break
                    bytes.write(w.data)
                    write(out, OKAY, remote, local)
                }
                bytes.toByteArray()
            }
            val output = run(command, stdin)
            if (output.isNotEmpty()) {
                write(out, WRTE, remote, local, output.toByteArray())
                read(input) // OKAY
            }
            write(out, CLSE, remote, local)
            read(input) // CLSE
        }
    }

    /** Keeps a key sent for approval, once. */
    @Synchronized
    private fun keep(key: String) {
        if (key.isNotEmpty() && key !in pending() && key !in lines("adb_keys")) File(dir, "adb_bekleyen").appendText(key + "\n")
    }

    /** Whether [signature] is [token] signed with the private half of [key] (adb's public key form). */
    private fun verifies(key: String, token: ByteArray, signature: ByteArray): Boolean = runCatching {
        val raw = ByteBuffer.wrap(Base64.getDecoder().decode(key.substringBefore(' '))).order(ByteOrder.LITTLE_ENDIAN)
        val words = raw.int
        raw.int // n0inv
        val modulus = ByteArray(words * 4)
        for (i in 0 until words) {
            val w = raw.int
            for (j in 0 until 4) modulus[modulus.size - 1 - (i * 4 + j)] = (w ushr (8 * j)).toByte()
        }
        raw.position(raw.position() + words * 4) // R² mod n
        val exponent = raw.int
        val public = KeyFactory.getInstance("RSA").generatePublic(
            RSAPublicKeySpec(BigInteger(1, modulus), BigInteger.valueOf(exponent.toLong()))) as RSAPublicKey
        val plain = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, public) }.doFinal(signature)
        plain.contentEquals(SHA1_DIGEST_INFO + token)
    }.getOrDefault(false)

    // ── the commands ──────────────────────────────────────────────────────

    @Synchronized
    private fun run(command: String, stdin: ByteArray?): String {
        File(dir, "komutlar.log").appendText(command.replace('\n', ' ') + "\n")
        Regex("^pm path (\\S+)$").find(command)?.let { m ->
            val path = lines("paketler.txt").firstOrNull { it.substringBefore(' ') == m.groupValues[1] }?.substringAfter(' ', "")
            return if (path.isNullOrBlank()) "" else "package:$path\n"
        }
        if (stdin != null) {
            val apk = runCatching {
                ZipInputStream(ByteArrayInputStream(stdin)).use { z -> generateSequence { z.nextEntry }.any { it.name == "AndroidManifest.xml" } }
            }.getOrDefault(false)
            if (!apk) return "Failure [INSTALL_PARSE_FAILED_NOT_APK: no AndroidManifest.xml]\n"
            val folder = File(dir, "kurulanlar").apply { mkdirs() }
            File(folder, "${System.currentTimeMillis()}-${sha256Hex(stdin).take(12)}.apk").writeBytes(stdin)
            return "Success\n"
        }
        Regex("^cmd notification allow_listener (\\S+)$").find(command)?.let { m ->
            if (m.groupValues[1] !in lines("bildirim-dinleyicileri.txt")) File(dir, "bildirim-dinleyicileri.txt").appendText(m.groupValues[1] + "\n")
            return ""
        }
        Regex("^echo S=\\$\\(ps -A -o ARGS \\| grep -c '([^']*)'\\)").find(command)?.let { m ->
            val pattern = Regex(m.groupValues[1])
            return "S=${processes.count { pattern.containsMatchIn(it) }} L=\n"
        }
        var known = false
        Regex("pkill -f '([^']*)'").find(command)?.let { m ->
            val pattern = Regex(m.groupValues[1])
            processes.removeAll { pattern.containsMatchIn(it) }
            known = true
        }
        Regex("app_process (\\S+) (\\S+)((?: [0-9A-Za-z_-]+)*)").find(command)?.let { m ->
            val args = "app_process ${m.groupValues[1]} ${m.groupValues[2]}${m.groupValues[3]}"
            // A program started in the background keeps running; one in the foreground has ended when the call returns.
            if ("&" in command.substring(m.range.last)) processes += args
            known = true
        }
        Regex("/system/bin/sh -c '([^']*)' ").find(command)?.let { m ->
            processes += "sh -c " + m.groupValues[1]
            known = true
        }
        return if (known) "" else "/system/bin/sh: ${command.substringBefore(' ')}: inaccessible or not found\n"
    }

    companion object {
        const val SETTING = "torvetro.adbKapisi"
        private const val CNXN = 0x4e584e43
        private const val AUTH = 0x48545541
        private const val OPEN = 0x4e45504f
        private const val OKAY = 0x59414b4f
        private const val CLSE = 0x45534c43
        private const val WRTE = 0x45545257
        private val SHA1_DIGEST_INFO = intArrayOf(0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14)
            .map { it.toByte() }.toByteArray()
    }
}
