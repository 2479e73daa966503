/*
 * Rewrites an MP4 so its single top-level moov box sits right after ftyp, ahead of mdat.
 * optimizeFile drives the flow: prepareFaststart scans the top-level boxes with readBoxes, rejects
 * layouts it cannot handle, reads moov into memory and walks it with walkBoxes so the stco and
 * co64 tables reach Mp4OffsetRewriter, and yields a FaststartPlan. writeOptimized then streams the
 * new layout into a sibling temp file, verifyOutput rereads that file against the source, and only
 * after both succeed does moveFile replace the source. readMoovInfo reuses the same top-level scan
 * to report where moov lies without writing anything.
 */
package app.transfer

import app.kayit.TextStateHolder
import app.logging.DashboardUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException

/**
 * MP4 dosyasında `mdat`'tan sonra duran `moov` atomunu `ftyp`'in hemen ardına taşır.
 * Çıktı önce geçici dosyaya yazılır, yeniden okunarak doğrulanır ve ancak ondan sonra kaynağın yerine konur.
 */
internal object Mp4Faststart {

    private const val TYPE_STCO = "stco"
    private const val TYPE_CO64 = "co64"
    private const val TYPE_MDAT = "mdat"
    private const val TYPE_MOOV = "moov"
    private const val TYPE_FTYP = "ftyp"

    /**
     * Appended to the source name to form the temp file in the same directory, so the final move
     * stays inside one directory.
     */
    private const val TEMP_SUFFIX = ".hizli"
    /**
     * Size of the copy buffer, and so the largest block moved between two onFrameBoundary calls.
     */
    private const val BUFFER_SIZE = 65536
    /**
     * Each chunk range is checked only on its first bytes, at most this many, rather than compared
     * in full.
     */
    private const val BASELINE_SAMPLE = 64

    /** Belleğe okunacak en büyük `moov` boyutu. */
    private const val MAX_MOOV_BYTES = 4L shl 20

    /** Dosya boyutunun üstünde bulunması gereken boş alan payı. */
    private const val FREE_SPACE_MARGIN_BYTES = 1L shl 20

    /**
     * Checked against top-level box types only; any match makes prepareFaststart refuse the file
     * as "parcali".
     */
    private val FRAGMENT_TYPES = arrayOf("moof", "sidx", "mfra", "meta", "iloc").toSet()
    /**
     * Only these types are descended into inside moov; any other box that is not stco, co64 or
     * unsafe is skipped whole.
     */
    private val CONTAINER_TYPES = arrayOf("trak", "mdia", "minf", "stbl").toSet()
    /**
     * Checked at every depth inside moov; one match rejects the file, with the box type itself as
     * the reason.
     */
    private val UNSAFE_TYPES = arrayOf("mvex", "iloc", "saio", "tfra").toSet()

    /** [prepareFaststart] sonucu. */
    private sealed class Validated {
        /** Taşıma yapılmadan verilen sonuç. */
        class Movable(val plan: FaststartPlan) : Validated()

        /** Dosyaya dokunmadan döndürülecek hazır sonuç. */
        class Result(val report: TextStateHolder) : Validated()
    }

    /** Taşınabilir dosya için yeniden yazım planı. */
    internal class FaststartPlan(
        /** `ftyp` kutusunun bittiği konum; yeni `moov` buraya yazılır. */
        val ftypEnd: Long,
        val moov: Box,
        val moovBytes: ByteArray,
        val fileLength: Long,
        /** Kaynak ve çıktıda karşılaştırılacak veri aralıkları. */
        val chunkRanges: List<ChunkRange>,
    )

    /**
     * A source start and end paired with the position where the same bytes should begin in the
     * output; verifyOutput samples from these.
     */
    internal class ChunkRange(
        val srcStart: Long,
        val dstStart: Long,
        val srcEnd: Long,
    )

    /** Bir kutunun dosyadaki konumu, boyu, başlık boyu ve tipi. */
    internal class Box(val offset: Long, val size: Long, val headerSize: Int, val type: String) {
        /**
         * Exclusive end, so the next top-level box starts here; ftyp.end() is where the new moov
         * is written.
         */
        fun end(): Long = offset + size
    }

    /** [optimizeFile] raporunun türü. */
    enum class ButtonLambda { TASINDI, ZATEN_BASTA, UYGULANAMAZ, HATA }

    /** Dosyaya bu işlem uygulanamadığında fırlatılır; mesaj sebebi verir. */
    internal class UnknownFormatException(reason: String) : RuntimeException(reason)

    /**
     * Çıktının boyunu, `moov` konumunu ve baytlarını, ardından her aralığın ilk [BASELINE_SAMPLE] baytını
     * kaynakla karşılaştırır; uyuşmazlıkta [IOException] fırlatır.
     */
    private fun verifyOutput(
        original: RandomAccessFile,
        output: RandomAccessFile,
        plan: FaststartPlan,
    ) {
        /**
         * The output trades the old moov for the rebuilt one; for a 1000-byte file with a 200-byte
         * moov using a 16-byte header, the rebuilt moov is 8 + 184 = 192 bytes, so 992 is
         * expected.
         */
        val expectedLength = plan.fileLength - plan.moov.size + plan.moovBytes.size
        if (output.length() != expectedLength) throw IOException("boyut")

        /**
         * The output must parse as a valid chain of top-level boxes before any position check
         * makes sense.
         */
        val outBoxes = output.readBoxes() ?: throw IOException("kutular")
        if (outBoxes.first().type != TYPE_FTYP) throw IOException("moovYeri")
        val newMoov = outBoxes.buildMoovInfo() ?: throw IOException("moovYeri")
        if (!newMoov.inclusive) throw IOException("moovYeri")

        // Yeni moov, ftyp'in hemen ardında ve planlanan baytlarla birebir aynı olmalı.
        val moovBox = outBoxes.first { it.type == TYPE_MOOV }
        /**
         * Offset and size must both match the plan; the size check also guards the exact-length
         * read below.
         */
        if (moovBox.offset != plan.ftypEnd || moovBox.size != plan.moovBytes.size.toLong()) {
            throw IOException("moov")
        }
        val payload = ByteArray(plan.moovBytes.size)
        output.seek(moovBox.offset)
        output.readFully(payload)
        if (!payload.contentEquals(plan.moovBytes)) throw IOException("moovBayt")

        for (range in plan.chunkRanges) {
            // The sample is capped at BASELINE_SAMPLE; an empty range gives size 0 and fails here
            // rather than passing silently.
            val size = minOf(BASELINE_SAMPLE.toLong(), range.srcEnd - range.srcStart).toInt()
            if (size <= 0 || range.dstStart + size > output.length()) {
                throw IOException("ornekKonum")
            }
            val expected = ByteArray(size)
            val actual = ByteArray(size)
            original.seek(range.srcStart)
            original.readFully(expected)
            output.seek(range.dstStart)
            output.readFully(actual)
            if (!expected.contentEquals(actual)) {
                throw IOException("ornekBayt")
            }
        }
    }

    /**
     * Geçici dosyaya yazıp doğrulayarak [file]'ı yerinde dönüştürür.
     *
     * Uygulanamayan dosyalarda [ButtonLambda.UYGULANAMAZ], diğer hatalarda [ButtonLambda.HATA] döner;
     * iptal yeniden fırlatılır. Geçici dosya her durumda silinir.
     */
    fun optimizeFile(
        file: File,
        totalWindowBytes: Long,
        onFrameBoundary: () -> Unit,
    ): TextStateHolder {
        // Built from the absolute parent so the temp file shares the source's directory even when
        // file is relative.
        val temp = File(file.absoluteFile.parentFile, file.name + TEMP_SUFFIX)
        return try {
            optimizeInto(file, temp, totalWindowBytes, onFrameBoundary)
        } catch (e: CancellationException) {
            throw e
        } catch (e: UnknownFormatException) {
            // Files the code refuses become UYGULANAMAZ with the short reason code as text;
            // nothing on disk has changed by then.
            TextStateHolder(ButtonLambda.UYGULANAMAZ, e.message.orEmpty())
        } catch (e: Exception) {
            // Any other failure reports only the exception class name; the source stays in place
            // because the move happens last.
            TextStateHolder(ButtonLambda.HATA, e.javaClass.simpleName)
        } finally {
            try {
                // Runs on every path; after a successful move the temp name no longer exists, so
                // nothing is removed.
                temp.delete()
            } catch (e: Throwable) {
                Q3.a_2.m(e)
            }
        }
    }

    private fun optimizeInto(
        file: File,
        temp: File,
        totalWindowBytes: Long,
        onFrameBoundary: () -> Unit,
    ): TextStateHolder {
        // The return inside this inline use leaves optimizeInto at once, with the file closed, for
        // results that need no rewrite.
        val plan = RandomAccessFile(file, "r").use {
            when (val outcome = it.prepareFaststart(file.length(), totalWindowBytes)) {
                is Validated.Result -> return outcome.report
                is Validated.Movable -> outcome.plan
            }
        }

        // Clears any leftover temp file before writing into it.
        temp.delete()
        // The source is opened again for the copy because the planning handle was already closed.
        RandomAccessFile(file, "r").use { it.writeOptimized(temp, plan, onFrameBoundary) }

        // Doğrula: temp kaynağa göre beklenen içeriği taşımıyorsa kaynak yerinde kalır.
        RandomAccessFile(temp, "r").use { raf ->
            RandomAccessFile(file, "r").use { original ->
                verifyOutput(original, raf, plan)
            }
        }

        // Reached only when verifyOutput threw nothing, so the source is replaced by content that
        // matched the checks.
        temp.moveFile(file)
        return TextStateHolder(ButtonLambda.TASINDI, "")
    }

    /** Dosyayı [target]'ın yerine önce atomik olarak taşır; atomik taşıma desteklenmezse yalnız üzerine yazarak taşır. */
    private fun java.io.File.moveFile(target: java.io.File) {
        try {
            // ATOMIC_MOVE is tried first so the target is swapped in one step; the fallback keeps
            // REPLACE_EXISTING but gives up atomicity.
            java.nio.file.Files.move(
                toPath(),
                target.toPath(),
                java.nio.file.StandardCopyOption.ATOMIC_MOVE,
                java.nio.file.StandardCopyOption.REPLACE_EXISTING,
            )
        } catch (e: java.nio.file.AtomicMoveNotSupportedException) {
            java.nio.file.Files.move(
                toPath(),
                target.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING,
            )
        }
    }

    /** Üst düzey kutuları okur. Dosya başı geçerli bir MP4'e benzemiyorsa ya da kutu sınırı mantıksızsa `null`. */
    private fun RandomAccessFile.readBoxes(): ArrayList<Box>? {
        val fileLength = length()
        val boxes = ArrayList<Box>()
        var offset = 0L
        val header = ByteArray(16)
        while (offset < fileLength) {
            // Fewer than 8 bytes left cannot hold a box header, so a trailing fragment makes the
            // whole scan fail.
            if (fileLength - offset < 8) return null
            seek(offset)
            readFully(header, 0, 8)
            val rawSize = header.readUInt32(0)
            val type = header.readFourCc(4) ?: return null
            val size: Long
            val headerSize: Int
            when (rawSize) {
                // Size 1 means a 64-bit size follows the type; high and low halves are joined, so
                // 0x00000001 and 0x00000000 give 2^32.
                1L -> {
                    if (fileLength - offset < 16) return null
                    readFully(header, 8, 8)
                    size = (header.readUInt32(8) shl 32) or header.readUInt32(12)
                    headerSize = 16
                }

                // Size 0 means the box runs to the end of the file, which also ends the loop.
                0L -> {
                    size = fileLength - offset
                    headerSize = 8
                }

                else -> {
                    size = rawSize
                    headerSize = 8
                }
            }
            // A size smaller than its header or past the file end would loop forever or run out of
            // bounds, so the file is rejected.
            if (size < headerSize || size > fileLength - offset) return null
            boxes.add(Box(offset, size, headerSize, type))
            offset += size
        }
        // A zero-length file yields an empty list, which is reported as null, like any other
        // non-MP4 input.
        return boxes.takeIf { it.isNotEmpty() }
    }

    private fun List<Box>.buildMoovInfo(): TimeRange? {
        val moov = firstOrNull { it.type == TYPE_MOOV } ?: return null
        val mdat = firstOrNull { it.type == TYPE_MDAT }
        // True only when an mdat exists and moov starts before it.
        val isSafelySeekable = mdat != null && moov.offset < mdat.offset
        return TimeRange(moov.offset, moov.size, isSafelySeekable)
    }

    /**
     * `moov` kutusunun konumunu, boyunu ve `mdat`'tan önce olup olmadığını okur; dosyayı değiştirmez.
     * Dosya okunamaz ya da MP4'e benzemezse `null`.
     */
    fun readMoovInfo(file: File): TimeRange? = try {
        // Only IOException is turned into null; readBoxes itself returns null for layouts it does
        // not accept.
        RandomAccessFile(file, "r").use { raf -> raf.readBoxes()?.buildMoovInfo() }
    } catch (e: IOException) {
        null
    }

    private fun RandomAccessFile.prepareFaststart(fileLength: Long, totalWindowBytes: Long): Validated {
        val boxes = readBoxes() ?: throw UnknownFormatException("mp4Degil")
        val ftyp = boxes.first()
        if (ftyp.type != TYPE_FTYP) throw UnknownFormatException("ftypYok")
        val moovs = boxes.filter { it.type == TYPE_MOOV }
        if (moovs.size != 1) throw UnknownFormatException("moov")
        val moov = moovs.single()
        val mdat = boxes.firstOrNull { it.type == TYPE_MDAT } ?: throw UnknownFormatException("mdatYok")
        // A moov already ahead of mdat is reported as ZATEN_BASTA before the fragment, size and
        // space checks run.
        if (moov.offset < mdat.offset) return Validated.Result(TextStateHolder(ButtonLambda.ZATEN_BASTA, ""))
        if (boxes.any { it.type in FRAGMENT_TYPES }) throw UnknownFormatException("parcali")
        // Bounding moov at 4 MiB keeps the in-memory copy small and makes the toInt conversion
        // below exact.
        if (moov.size > MAX_MOOV_BYTES) throw UnknownFormatException("moovBuyuk")
        // Boş alan dosya boyu + pay kadar değilse dosyaya dokunmadan çekil.
        if (totalWindowBytes < fileLength + FREE_SPACE_MARGIN_BYTES) {
            throw UnknownFormatException("alan")
        }

        val moovBytes = ByteArray(moov.size.toInt())
        seek(moov.offset)
        readFully(moovBytes)

        // Only the body is kept; the header is rebuilt below with the 8-byte form whatever the
        // source used.
        val moovBody = moovBytes.copyOfRange(moov.headerSize, moovBytes.size)
        val chunkRanges = ArrayList<ChunkRange>()
        // chunkRanges starts empty and is handed to the rewriter; verifyOutput later reads
        // whatever ranges the plan carries.
        walkBoxes(
            bytes = moovBody,
            start = 0,
            end = moovBody.size,
            depth = 0,
            rewriter = Mp4OffsetRewriter(
                moovBody,
                chunkRanges,
                boxes,
                ftyp.end(),
                fileLength,
                moov.offset,
                moov.end(),
                moovBody.size + 8L,
            )
        )

        val newMoov = ByteArray(8 + moovBody.size)
        val out = ByteBuffer.wrap(newMoov)
        // Written big-endian as a 32-bit size; that fits because the body is at most 4 MiB.
        out.putInt(newMoov.size)
        out.put(TYPE_MOOV.toByteArray(Charsets.US_ASCII))
        System.arraycopy(moovBody, 0, newMoov, 8, moovBody.size)

        return Validated.Movable(
            FaststartPlan(
                ftypEnd = ftyp.end(),
                moov = moov,
                moovBytes = newMoov,
                fileLength = fileLength,
                chunkRanges = chunkRanges,
            )
        )
    }

    /**
     * [bytes] içindeki kutuları gezer: kapsayıcı kutulara iner, `stco` / `co64` tablolarını [rewriter]'a verir,
     * [UNSAFE_TYPES] içindeki bir kutu görülürse dosyayı reddeder.
     */
    private fun walkBoxes(
        bytes: ByteArray,
        start: Int,
        end: Int,
        depth: Int,
        rewriter: Mp4OffsetRewriter,
    ) {
        // Nesting deeper than 8 levels is rejected rather than followed.
        if (depth > 8) throw UnknownFormatException("derin")
        var pos = start
        while (pos < end) {
            if (end - pos < 8) throw UnknownFormatException("kutu")
            var size = bytes.readUInt32(pos)
            val type = bytes.readFourCc(pos + 4) ?: throw UnknownFormatException("kutu")
            val headerSize: Int
            when (size) {
                1L -> {
                    if (end - pos < 16) throw UnknownFormatException("kutu")
                    size = (bytes.readUInt32(pos + 8) shl 32) or bytes.readUInt32(pos + 12)
                    headerSize = 16
                }

                0L -> {
                    // Size 0 extends the box to the end of the enclosing range here, not to the
                    // end of the file.
                    size = (end - pos).toLong()
                    headerSize = 8
                }

                else -> headerSize = 8
            }
            // Same bound as the top-level scan, but measured against the parent's end, so a child
            // can never reach past its container.
            if (size < headerSize || size > end - pos) throw UnknownFormatException("kutu")
            // The conversion is exact because size was just bounded by end - pos, which is an Int.
            val next = (pos + size).toInt()

            when {
                type in UNSAFE_TYPES -> {
                    throw UnknownFormatException(type)
                }

                type in CONTAINER_TYPES -> {
                    walkBoxes(bytes, pos + headerSize, next, depth + 1, rewriter)
                }

                type == TYPE_STCO || type == TYPE_CO64 -> {
                    val bodyStart = pos + headerSize
                    val bodyLength = next - bodyStart
                    // Receives only the position and length of the table body within moovBody,
                    // after the box header.
                    rewriter(type, bodyStart, bodyLength)
                }
            }
            pos = next
        }
    }

    /**
     * Çıktıyı [BUFFER_SIZE]'lık parçalarla yazar: `ftyp`, yeni `moov`, `ftyp` ile eski `moov` arası,
     * ardından eski `moov`'dan sonrası. Sonunda veriyi diske eşitler.
     */
    private fun RandomAccessFile.writeOptimized(
        output: File,
        plan: FaststartPlan,
        onFrameBoundary: () -> Unit,
    ) {
        FileOutputStream(output).use { out ->
            val buffer = ByteArray(BUFFER_SIZE)
            // The new moov goes straight after ftyp; what lay between ftyp and the old moov
            // follows it, then whatever came after the old moov, so the old moov bytes are
            // dropped.
            copyRange(this, 0L, plan.ftypEnd, buffer, out, onFrameBoundary)
            out.write(plan.moovBytes)
            copyRange(this, plan.ftypEnd, plan.moov.offset, buffer, out, onFrameBoundary)
            // Empty when moov was the last box, in which case copyRange writes nothing.
            copyRange(this, plan.moov.end(), plan.fileLength, buffer, out, onFrameBoundary)
            out.flush()
            // Forces the bytes to storage before the file is reread and moved over the source.
            out.fd.sync()
        }
    }

    /** [start, end) aralığını [buffer] ile kopyalar; her parçadan önce [onFrameBoundary] çağrılır. */
    private fun copyRange(
        input: RandomAccessFile,
        start: Long,
        end: Long,
        buffer: ByteArray,
        output: FileOutputStream,
        onFrameBoundary: () -> Unit,
    ) {
        // For 200000 bytes the loop makes four reads, 65536 three times and then 3392, with four
        // callback calls.
        input.seek(start)
        var remaining = end - start
        while (remaining > 0) {
            onFrameBoundary()
            val read = input.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
            // Hitting end of file before the range is copied means the source is shorter than
            // planned.
            if (read < 0) throw IOException("dosyaSonu")
            output.write(buffer, 0, read)
            remaining -= read
        }
    }

    // region yardımcılar
    internal fun ByteArray.readUInt32(offset: Int): Long =
        ((this[offset].toLong() and 0xFF) shl 24) or
                ((this[offset + 1].toLong() and 0xFF) shl 16) or
                ((this[offset + 2].toLong() and 0xFF) shl 8) or
                (this[offset + 3].toLong() and 0xFF)

    /** Dört karakterlik kutu tipini okur; yazdırılabilir ASCII ya da 0xA9 dışında bayt varsa `null`. */
    private fun ByteArray.readFourCc(offset: Int): String? {
        for (i in 0 until 4) {
            val b = this[offset + i].toInt() and 0xFF
            // 0xA9 is allowed besides printable ASCII; anything else makes the caller treat the
            // data as not a box.
            if (b !in 0x20..0x7E && b != 0xA9) return null
        }
        // ISO_8859_1 maps each byte to exactly one char, so the result always has four characters.
        return String(this, offset, 4, Charsets.ISO_8859_1)
    }
    // endregion
}
