/*
 * Stand-in for the servers the app calls, one small program on loopback (the real ones are outside this
 * project). It answers from what it holds and from the files in the folder it is given, and keeps what is
 * posted there:
 *   bulut/       the cloud (torvetro.bulutSunucu): accounts, car link, sync, commands, clips, diagnostics (CloudRoutes)
 *   telefon/     what the owner's phone or support side hands the cloud (queued commands, clip requests, handover
 *                codes) and what the cloud hands back (command results, transferred clips)
 *   lisans/      the licence server (torvetro.lisansSunucu): logs each request and always refuses it
 *   guncelleme/  app releases (torvetro.guncellemeSunucu and the cloud's "Guncelleme/..."; see Releases)
 *   karo/        map tiles "<x>/<y>/<zoom>.png" (torvetro.karoSunucu, in the order TileCache asks), for a cloud session key
 *   abrp/        ABRP live telemetry (torvetro.abrpSunucu): the last telemetry sent per token
 *   sim/         SIM data usage (torvetro.simSunucu): "<iccid>.json" {"packageName","totalBytes","usedBytes"}
 *   dosya/       the file hosts of car images "arac360/…", 3D packs "3b/<id>", "arac3b/…" and the detector model
 *                "indir/modeller/…" (torvetro.gorselSunucu, modelSunucu, paketSunucu, indirmeSunucu; https)
 * and the internet probe (torvetro.internetDenemesi): 204.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

class StandInServer(val dir: File) : AutoCloseable {
    private val tls = LoopbackTls()
    private val threads: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val simCount = AtomicLong()
    val releases = Releases(File(dir, "guncelleme"))
    val cloud = CloudRoutes(File(dir, "bulut"), File(dir, "telefon"), releases)

    /** Every request as "METHOD /path?query", listed once its route has done its work (before the reply is sent). */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** Called with each request ("METHOD /path?query") before it is answered, for a run that acts meanwhile. */
    @Volatile var onRequest: (String) -> Unit = {}

    private var oldFactory: SSLSocketFactory? = null

    val httpBase: String get() = "http://127.0.0.1:${http.address.port}/"
    val httpsBase: String get() = "https://127.0.0.1:${https.address.port}/"

    /** The settings that point the app at this server. */
    val settings: Map<String, String>
        get() = linkedMapOf(
            "torvetro.bulutSunucu" to httpBase + "bulut/",
            "torvetro.lisansSunucu" to httpBase + "lisans/",
            "torvetro.guncellemeSunucu" to httpBase + "guncelleme/",
            "torvetro.karoSunucu" to httpBase + "karo/",
            "torvetro.abrpSunucu" to httpBase + "abrp/",
            "torvetro.simSunucu" to httpBase + "sim",
            "torvetro.internetDenemesi" to httpBase + "internet/generate_204",
            "torvetro.gorselSunucu" to httpsBase + "dosya/arac360",
            "torvetro.modelSunucu" to httpsBase + "dosya/",
            "torvetro.paketSunucu" to httpsBase + "dosya/",
            "torvetro.indirmeSunucu" to httpsBase + "dosya/",
        )

    fun start(): StandInServer {
        dir.mkdirs()
        https.httpsConfigurator = HttpsConfigurator(tls.serverContext())
        for (s in listOf(http, https)) {
            s.createContext("/") { ex -> handle(ex) }
            s.executor = threads
            s.start()
        }
        return this
    }

    /** Sets the settings and has https connections trust this server's certificate. */
    fun applySettings() {
        settings.forEach { (k, v) -> System.setProperty(k, v) }
        oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.clientContext().socketFactory)
    }

    fun clearSettings() {
        settings.keys.forEach { System.clearProperty(it) }
        oldFactory?.let { HttpsURLConnection.setDefaultSSLSocketFactory(it) }
        oldFactory = null
    }

    private var closed = false

    @Synchronized
    override fun close() {
        if (closed) return
        closed = true
        http.stop(0)
        https.stop(0)
        threads.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        try {
            val line = "${ex.requestMethod} ${ex.requestURI}"
            onRequest(line)
            val path = ex.requestURI.path.trimStart('/')
            val call = Call(ex, path.substringBefore('/'), path.substringAfter('/', ""))
            val reply = try {
                route(call)
            } catch (r: Refusal) {
                r.reply()
            } finally {
                requests += line
            }
            send(ex, reply)
        } catch (e: Exception) {
            runCatching { send(ex, Reply.json(500, JSONObject().put("success", false).put("message", e.toString()))) }
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, reply: Reply) {
        ex.responseHeaders.add("Content-Type", reply.type)
        val length = reply.file?.length() ?: reply.body.size.toLong()
        if (reply.code == 204 || length == 0L || ex.requestMethod == "HEAD") {
            ex.sendResponseHeaders(reply.code, -1)
            return
        }
        ex.sendResponseHeaders(reply.code, length)
        ex.responseBody.use { out ->
            if (reply.file != null) reply.file.inputStream().use { it.copyTo(out, 65536) } else out.write(reply.body)
        }
    }

    private fun route(c: Call): Reply = when (c.service) {
        "bulut" -> cloud.handle(c)
        "lisans" -> licence(c)
        "guncelleme" -> update(c)
        "karo" -> tile(c)
        "abrp" -> abrp(c)
        "sim" -> sim(c)
        "internet" -> if (c.path == "generate_204") Reply(204) else Reply(404)
        "dosya" -> fileUnder(File(dir, "dosya"), c.path)?.let { Reply.file(it) } ?: Reply(404)
        else -> Reply(404)
    }

    /** The licence server: keeps each request and refuses it; it grants, renews and pairs nothing. */
    private fun licence(c: Call): Reply {
        appendLine(File(dir, "lisans/istekler.jsonl"), JSONObject().put("zamanMs", System.currentTimeMillis())
            .put("yontem", c.method).put("yol", c.path).put("govde", String(c.body, Charsets.UTF_8)))
        throw Refusal(403, "lisansYok", "Lisans verilmedi")
    }

    /** The update server: "Guncelleme/Son" (the bare model) and "Guncelleme/Indir" (the APK). */
    private fun update(c: Call): Reply = when (c.path) {
        "Guncelleme/Son" -> releases.latest(c.q("test") == "true", withHash = false)
            ?.let { Reply.json(200, it) } ?: Reply(404)
        "Guncelleme/Indir" -> c.q("surumKodu").toIntOrNull()?.let { releases.apk(it) }?.let { Reply.file(it) } ?: Reply(404)
        else -> Reply(404)
    }

    /** A map tile "<x>/<y>/<zoom>" for a cloud session key. */
    private fun tile(c: Call): Reply {
        cloud.accountOf(c.token)
        if (!c.path.matches(Regex("[0-9]{1,7}/[0-9]{1,7}/[0-9]{1,2}"))) return Reply(404)
        return fileUnder(File(dir, "karo"), c.path + ".png")?.let { Reply.file(it) } ?: Reply(404)
    }

    /** ABRP: "send" keeps the last telemetry of a token, "get_telemetry" gives it back. */
    private fun abrp(c: Call): Reply {
        val args = if (c.method == "POST") Call.form(String(c.body, Charsets.UTF_8)) else c.query
        val token = args["token"].orEmpty().trim()
        fun status(ok: Boolean, what: String? = null) =
            JSONObject().put("status", if (ok) "ok" else "error").apply { if (what != null) put("errors", what) }
        if (args["api_key"].isNullOrBlank()) return Reply.json(401, status(false, "api_key"))
        if (token.isEmpty()) return Reply.json(200, status(false, "token"))
        val file = File(dir, "abrp/" + sha256Hex(token.toByteArray()) + ".json")
        return when (c.path) {
            "send" -> {
                val tlm = runCatching { JSONObject(args["tlm"].orEmpty()) }.getOrNull()
                if (tlm == null || !tlm.has("utc") || !tlm.has("soc")) return Reply.json(200, status(false, "tlm"))
                synchronized(this) {
                    file.parentFile.mkdirs()
                    file.writeText(JSONObject().put("telemetry", tlm).put("alinmaMs", System.currentTimeMillis()).toString())
                }
                Reply.json(200, status(true))
            }
            "get_telemetry" -> {
                val held = synchronized(this) { file.takeIf { it.isFile }?.let { JSONObject(it.readText()) } }
                    ?: return Reply.json(200, status(false, "token"))
                val connected = System.currentTimeMillis() - held.getLong("alinmaMs") < 10 * 60_000L
                Reply.json(200, status(true).put("result", JSONObject().put("telemetry", held.getJSONObject("telemetry")).put("is_connected", connected)))
            }
            else -> Reply(404)
        }
    }

    /** The operator's SIM usage query: the package held for the ICCID, or an error naming what is missing. */
    private fun sim(c: Call): Reply {
        if (c.path != "httpsOpenServer/serviceProvide" || c.method != "POST") return Reply(404)
        val form = Call.form(String(c.body, Charsets.UTF_8))
        val code = "S-" + simCount.incrementAndGet()
        appendLine(File(dir, "sim/sorgular.jsonl"), JSONObject(form).put("diagnosisCode", code))
        val iccid = form["iccid"].orEmpty()
        val held = iccid.takeIf { it.matches(Regex("[0-9A-Fa-f]{10,22}")) }?.let { File(dir, "sim/$it.json") }
            ?.takeIf { it.isFile }?.let { JSONObject(it.readText()) }
            ?: return Reply.json(200, JSONObject().put("diagnosisCode", code).put("error", "iccidYok"))
        val total = held.optLong("totalBytes")
        val used = held.optLong("usedBytes")
        return Reply.json(200, JSONObject().put("diagnosisCode", code).put("data", JSONObject()
            .put("totalBytes", total).put("usedBytes", used).put("remainingBytes", maxOf(0L, total - used))
            .put("packageName", held.optString("packageName"))))
    }
}
