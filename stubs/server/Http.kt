/*
 * Stand-in piece: the request and reply plumbing the stand-in servers (StandInServer) share.
 */
package server

import com.sun.net.httpserver.HttpExchange
import org.json.JSONObject
import java.io.File
import java.net.URLDecoder
import java.security.MessageDigest

/** One request: its service (first path segment), the rest of the path, query, body and bearer key. */
class Call(val exchange: HttpExchange, val service: String, val path: String) {
    val method: String = exchange.requestMethod
    val query: Map<String, String> = form(exchange.requestURI.rawQuery)
    val body: ByteArray by lazy { exchange.requestBody.readBytes() }
    val token: String = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim().orEmpty()

    fun json(): JSONObject = runCatching { JSONObject(String(body, Charsets.UTF_8)) }
        .getOrElse { throw Refusal(400, "govdeGecersiz", "Gövde JSON değil") }

    fun q(name: String): String = query[name].orEmpty()

    companion object {
        /** A form or query string as a map (later keys win). */
        fun form(text: String?): Map<String, String> =
            if (text.isNullOrEmpty()) emptyMap() else text.split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
    }
}

/** An answer: status, content type, and the bytes or the file to send. */
class Reply(val code: Int, val body: ByteArray = ByteArray(0), val type: String = JSON_TYPE, val file: File? = null) {
    companion object {
        const val JSON_TYPE = "application/json; charset=utf-8"

        fun json(code: Int, json: JSONObject) = Reply(code, json.toString().toByteArray(Charsets.UTF_8))

        /** The cloud's and licence server's envelope: {"success":true,"model":…}. */
        fun model(model: Any?) = json(200, JSONObject().put("success", true).put("model", model ?: JSONObject.NULL))

        fun file(file: File): Reply = Reply(200, type = typeOf(file.name), file = file)

        fun typeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
            "json" -> JSON_TYPE
            "png" -> "image/png"
            "webp" -> "image/webp"
            "jpg", "jpeg" -> "image/jpeg"
            "zip" -> "application/zip"
            "apk" -> "application/vnd.android.package-archive"
            else -> "application/octet-stream"
        }
    }
}

/** A refused request: the status, the error code ("hataKod") and message, and a model when the caller reads one. */
class Refusal(val code: Int, val errorCode: String, message: String, val model: Any? = null) : Exception(message) {
    fun reply(): Reply = Reply.json(code, JSONObject().put("success", false).put("message", message)
        .put("hataKod", errorCode).apply { if (model != null) put("model", model) })
}

/** A file under [root] named by a request path; null when the path leaves the folder or names no file. */
fun fileUnder(root: File, path: String): File? {
    if (path.isEmpty() || path.split('/').any { it == ".." || it == "." }) return null
    val f = File(root, path).canonicalFile
    return f.takeIf { it.isFile && it.path.startsWith(root.canonicalPath + File.separator) }
}

fun sha256Hex(bytes: ByteArray): String = MessageDigest.getInstance("SHA-256").digest(bytes).hex()

fun sha256Hex(file: File): String {
    val md = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { input ->
        val buf = ByteArray(65536)
        while (true) {
            val n = input.read(buf)
            if (n < 0) break
            md.update(buf, 0, n)
        }
    }
    return md.digest().hex()
}

fun ByteArray.hex(): String = joinToString("") { "%02x".format(it) }

/** A name that is safe as one file name (letters, digits, '-', '_', '.'; not "." or ".."). */
fun safeName(name: String): String =
    name.takeIf { it.matches(Regex("[A-Za-z0-9_.-]{1,128}")) && it != "." && it != ".." }
        ?: throw Refusal(400, "adGecersiz", "Geçersiz ad")

/** Appends one JSON line to [file]. */
fun appendLine(file: File, json: JSONObject) {
    file.parentFile?.mkdirs()
    file.appendText(json.toString() + "\n")
}
