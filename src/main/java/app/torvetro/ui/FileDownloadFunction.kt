/*
 * Downloads a URL into a file over HttpURLConnection, with the branch picked by kind. Kind 0 caps
 * the body at 48 MiB and reports progress through a callback. Kind 1 caps it at 4 MiB and runs a
 * check before the request and before each read. Both branches refuse redirects and non-200
 * responses, count bytes while copying, and fail if the count differs from a declared length. The
 * connection is disconnected in finally whether the copy succeeds or throws.
 */
package app.torvetro.ui

import app.zenrotia.ImageFileValidator
import kotlin.jvm.internal.FunctionReferenceImpl
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * 48 * 1024 * 1024 = 50,331,648 bytes, and the L keeps the product a Long; kind 0 uses it for both
 * the header check and the running count.
 */
private const val MAX_PACK_BYTES = 48L * 1024 * 1024
private const val MAX_DOWNLOAD_BYTES = 4L * 1024 * 1024

// Several bound function references share this class; kind selects the target.
class FileDownloadFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts its untyped arguments before opening a connection, so a wrong argument
     * type fails with ClassCastException before any network work.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        return when (kind) {
            0 -> {
                val url = o1 as URL
                val target = o2 as File
                val onBytes = o3 as (Long) -> Unit
                // The receiver is only type-checked here and is not used afterwards.
                receiver as PackManager
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 8_000
                    connection.readTimeout = 20_000
                    connection.instanceFollowRedirects = false
                    // Reading responseCode sends the request. contentLengthLong is -1 when no
                    // length is declared, so this rejects only a declared length over the cap, and
                    // the loop enforces the cap in all other cases.
                    if (
                        connection.responseCode != HttpURLConnection.HTTP_OK ||
                        connection.contentLengthLong > MAX_PACK_BYTES
                    ) throw IOException("sunucu")
                    // The result of mkdirs is ignored, so a failure here surfaces when
                    // outputStream opens the target.
                    target.parentFile?.mkdirs()
                    var written = 0L
                    connection.inputStream.use { input ->
                        target.outputStream().use { out ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                written += read
                                // The check runs before the write, so on overflow the file keeps
                                // only the bytes written so far.
                                if (written > MAX_PACK_BYTES) throw IOException("buyuk")
                                out.write(buffer, 0, read)
                                // onBytes receives the cumulative total, not the size of this
                                // chunk.
                                onBytes(written)
                            }
                        }
                    }
                    // This catches a body cut short: with a declared length of 1000 and only 600
                    // bytes read, it throws.
                    if (
                        connection.contentLengthLong >= 0 &&
                        written != connection.contentLengthLong
                    ) throw IOException("eksik")
                } finally {
                    connection.disconnect()
                }
                Unit
            }
            1 -> {
                val url = o1 as URL
                val target = o2 as File
                val cancelCheck = o3 as () -> Unit
                receiver as ImageFileValidator
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 4_000
                    connection.readTimeout = 5_000
                    connection.instanceFollowRedirects = false
                    // Its result is unused, so cancelCheck can stop the download only by throwing.
                    // Here it runs before responseCode sends the request.
                    cancelCheck()
                    if (
                        connection.responseCode != HttpURLConnection.HTTP_OK ||
                        connection.contentLengthLong > MAX_DOWNLOAD_BYTES
                    ) throw IOException("Görsel indirilemedi")
                    var written = 0L
                    connection.inputStream.use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(32 * 1024)
                            while (true) {
                                // Cancellation is checked between chunks, so a blocked read can
                                // still wait up to the 5 s read timeout.
                                cancelCheck()
                                val read = input.read(buffer)
                                if (read < 0) break
                                written += read
                                // 4 * 1024 * 1024 = 4,194,304 bytes. Unlike kind 0, this branch
                                // creates no parent directories, so the target's directory must
                                // already exist.
                                if (written > MAX_DOWNLOAD_BYTES) {
                                    throw IOException("Görsel çok büyük")
                                }
                                output.write(buffer, 0, read)
                            }
                        }
                    }
                    if (
                        connection.contentLengthLong >= 0 &&
                        written != connection.contentLengthLong
                    ) throw IOException("Görsel eksik")
                } finally {
                    connection.disconnect()
                }
                Unit
            }
            // Kinds 2 to 4 are library function references R8 merged in (FileDownloadFunctionLibraryCopies.kt,
            // kept out); no app code builds them.
            else -> throw UnsupportedOperationException("FileDownloadFunction kind $kind")
        }
    }
}
