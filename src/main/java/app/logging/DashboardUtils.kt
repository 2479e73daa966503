// Uses internal classes of the standard library (Result.Failure, the coroutine base classes).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logging

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.location.Location
import android.media.ExifInterface
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLES30
import android.util.TypedValue
import android.view.inputmethod.ExtractedText
import app.camera.CameraEntry
import app.i18n.Localizer
import app.json.JsonFields
import app.recording.Segment
import app.recording.TimelineSpan
import app.sync.InfoLabelSettings
import app.telemetry.RecognitionUploader
import app.recording.VehicleState
import app.torvetro.arac.byd.YolKamerasi
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

/**
 * None of the functions below read or write the fields that follow; each one works only on its
 * arguments and on the platform or app calls it makes.
 */
object DashboardUtils {

    @Volatile
    @JvmField
    var enabled = true

    /**
     * This field and the next two are plain fields with no synchronization. Each stays null until
     * something assigns it, and nothing in this object does.
     */
    @JvmField
    var firstIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmField
    var secondIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmField
    var thirdIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    /**
     * For each key, the fallback passed to JsonFields matches the value at the same position in d.
     * A null object and a JSON object lacking every key should therefore give matching settings.
     */
    fun parseDashSettings(obj: JSONObject?): InfoLabelSettings {
        val d = InfoLabelSettings(true, true, true, false, true, "ust", "sol", "orta", true, true, true, true, false, true, "gosterge")
        if (obj == null) return d
        return InfoLabelSettings(
            JsonFields.optFlag("tarihSaat", obj, true),
            JsonFields.optFlag("hiz", obj, true),
            JsonFields.optFlag("batarya", obj, true),
            JsonFields.optFlag("konum", obj, false),
            JsonFields.optFlag("kamera", obj, true),
            JsonFields.optChoice(obj, "dikey", InfoLabelSettings.VERTICAL_POSITIONS, "ust"),
            JsonFields.optChoice(obj, "yatay", InfoLabelSettings.HORIZONTAL_POSITIONS, "sol"),
            JsonFields.optChoice(obj, "boyut", InfoLabelSettings.SIZES, "orta"),
            JsonFields.optFlag("gaz", obj, true),
            JsonFields.optFlag("fren", obj, true),
            JsonFields.optFlag("sinyal", obj, true),
            JsonFields.optFlag("direksiyon", obj, true),
            JsonFields.optFlag("kemer", obj, false),
            JsonFields.optFlag("far", obj, true),
            JsonFields.optChoice(obj, "stil", InfoLabelSettings.STYLES, "gosterge")
        )
    }

    fun asDouble(value: Any?): Double? {
        // Only Number instances count, so a numeric string such as "5" yields null. Infinities and
        // NaN are also turned into null, while an Int 3 becomes 3.0.
        val number = value as? Number ?: return null
        val d = number.toDouble()
        return if (!d.isInfinite() && !d.isNaN()) d else null
    }

    @JvmStatic
    fun throwIfFailure(result: Any?) {
        // Result.Failure is internal to the standard library and is reachable only because of the
        // file-level suppression. Any other value, boxed or not, passes through silently. The
        // exception rethrown is the one stored by wrapFailure.
        if (result is kotlin.Result.Failure) throw result.exception
    }

    /**
     * The value is compared against 0, 1 and 2 in order. Anything else, such as 5, yields
     * "Invalid(value=5)".
     */
    fun describeMode(value: Int): String =
        if (isEqual(value, 0)) "Blocking"
        else if (isEqual(value, 1)) "Optional"
        else if (isEqual(value, 2)) "Async"
        else "Invalid(value=$value)"

    fun readRangeTrack(o: JSONObject, key: String): List<Int?>? =
        intListFromArray(700, o.opt(key))?.map { v -> if (v == null || v < 0) null else v }

    fun loadResourceFont(font: androidx.compose.ui.text.font.ResourceFont, context: Context): Typeface {
        // The font is resolved by resource id. No fallback typeface exists, so a null lookup ends
        // in the !! rather than being returned.
        val typeface = if (context.isRestricted) null else context.resources.getFont(font.resId)
        return typeface!!
    }

    fun buildCodeLabel(camera: CameraEntry, all: List<CameraEntry>): String {
        val code = camera.code
        // A reverse camera gets its fixed label before the list is even looked at.
        if (YolKamerasi.geriMi(code)) return Localizer.text("dc.rvs")
        val codes = all.map { it.code }
        val number: Int? = if (YolKamerasi.kodMu(code)) {
            // OEM cameras only get a number when more than one is installed
            val oemCount = codes.count { YolKamerasi.kodMu(it) }
            if (oemCount > 1) code.last().digitToInt() else 0
        } else null
        return when {
            // A non-OEM camera is shown as its localized type, a middle dot, and the raw code.
            number == null -> Localizer.text("dc." + camera.type) + " \u00b7 " + code
            number == 0 -> Localizer.text("dc.oem")
            else -> Localizer.text("dc.oemNo", "n" to number)
        }
    }

    /** [buildCodeLabel] for an inventory whose source list is typed loosely (CameraInventoryState.sources). */
    @JvmName("buildCodeLabelOfAny")
    fun buildCodeLabel(camera: CameraEntry, all: List<*>): String = buildCodeLabel(camera, all.filterIsInstance<CameraEntry>())

    fun flushGlFence(): Long =
        runCatching { GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0) }.getOrDefault(0L)
            .also { if (it != 0L) GLES20.glFlush() else GLES20.glFinish() }

    @JvmStatic
    fun wrapFailure(exception: Throwable): Any = kotlin.Result.Failure(exception)

    fun isEqual(first: Int, second: Int): Boolean = first == second

    /** Event note for a protect/unprotect: the part (name, start, length), stores that listed it and stores that confirmed. */
    fun describeStats(part: app.recording.RecordedPart?, found: Int, confirmed: Int): String =
        "parca=${part?.name ?: "-"} bas=${part?.startMs ?: "-"} sure=${part?.durationMs ?: "-"} bulunan=$found tamam=$confirmed"

    // Returns (bearing in degrees or null, speed in km/h rounded to one decimal), or null without a valid speed.
    fun toSpeedSample(location: Location): Pair<Double?, Double>? {
        val hasSpeed = location.hasSpeed()
        val speed = location.speed
        val hasBearing = location.hasBearing()
        val bearing = location.bearing
        // Speed must be reported, finite and non-negative, otherwise there is no sample at all.
        if (hasSpeed && !speed.isInfinite() && !speed.isNaN() && !(speed < 0.0f)) {
            // Speed is converted from m/s to km/h and clamped to 0..400. For example, 10 m/s
            // becomes 36.0.
            val kmh = (speed * 3.6).coerceIn(0.0, 400.0)
            var heading: Double? = null
            // A heading is attached only at 3 km/h or more. Slower samples keep their speed but
            // carry a null bearing.
            if (hasBearing && !bearing.isInfinite() && !bearing.isNaN() && kmh >= 3.0) {
                // Adding 360 before the second modulo maps negative bearings into [0, 360). For
                // example, -90 becomes 270.
                heading = ((bearing % 360.0f + 360.0f) % 360.0f).toDouble()
            }
            // This rounds to one decimal. For example, 12.35 km/h becomes 123.5, rounds to 124,
            // and yields 12.4.
            return Pair(heading, Math.round(kmh * 10) / 10.0)
        }
        return null
    }

    fun readIntTrack(fallbackDayNumber: Int, objectKey: String, dataObject: JSONObject): List<Int?>? =
        intListFromArray(2500, dataObject.opt(objectKey))?.map { v ->
            if (v == null || v == fallbackDayNumber || v < if (objectKey == "dir") -1000 else 0) null else v
        }

    fun checkOp(manager: AppOpsManager, context: Context, op: String): Int? =
        runCatching { manager.unsafeCheckOpNoThrow(op, android.os.Process.myUid(), context.packageName) }.getOrNull()

    // Reads the sample at position/step, optionally interpolating linearly towards the next one.
    fun sampleAt(samples: List<Int?>?, step: Int, position: Double, interpolate: Boolean): Double? {
        // Null or empty samples and a non-finite position all give null.
        if (samples != null && !samples.isEmpty() && !position.isInfinite() && !position.isNaN()) {
            // A negative position is clamped to 0, and the index is clamped to the last sample.
            // For example, samples [10,20,null] with step 5: position 2.5 gives index 0,
            // interpolating to 10+(20-10)*0.5=15.0. Position 7.5 gives 20.0, because the next
            // sample is null. Position 100 lands on the null sample and returns null.
            val scaled = Math.max(0.0, position) / step
            val index = Math.min(samples.size - 1, Math.floor(scaled).toInt())
            val current = samples[index]
            if (!interpolate) return current?.toDouble()
            val next = samples[Math.min(samples.size - 1, index + 1)]
            if (current == null) return null
            if (next == null) return current.toDouble()
            // At the last index, next is the same sample and the fraction is capped at 1. The
            // result then stays equal to the current sample.
            val fraction = (scaled - index).coerceIn(0.0, 1.0)
            return (next - current) * fraction + current.toDouble()
        }
        return null
    }

    fun intListFromArray(limit: Int, value: Any?): List<Int?>? {
        val array = value as? JSONArray ?: return null
        // The output length is min(length, limit). Non-numeric entries stay as null placeholders.
        return (0 until Math.min(array.length(), limit)).map { i ->
            val number = asDouble(array.opt(i))
            // floor(x+0.5) rounds half up, so 2.5 becomes 3 and -2.5 becomes -2. Very large values
            // saturate at the Int bounds through toInt.
            if (number != null) Math.floor(number + 0.5).toInt() else null
        }
    }

    // Turns recording metadata into timeline spans, splitting segments around reported gaps.
    fun buildSegments(records: List<JSONObject>, savedNames: Set<String>): List<TimelineSpan> {
        val segments = ArrayList<Segment>()
        // Only the first 4096 records are considered. A record whose wall-clock range is missing,
        // reversed or longer than 180000 ms produces no span at all.
        for (record in records.take(4096)) {
            // A record without "zaman" gets an empty object. Its timing checks then fail, and the
            // whole segment becomes "belirsiz".
            val timing = record.optJSONObject("zaman") ?: JSONObject()
            val start = record.optLong("bas")
            val end = record.optLong("son")
            val segment = if (start > 0L && end > start && end - start <= 180000L) {
                val firstVideoUs = timing.optLong("ilkVideoUs", -1L)
                val lastVideoUs = timing.optLong("sonVideoUs", -1L)
                Segment(record, timing, start, end, firstVideoUs, lastVideoUs)
            } else {
                null
            }
            if (segment != null) segments.add(segment)
        }
        // Sorting by start lets getOrNull(index+1) pick the chronologically following segment when
        // deciding whether to close a small gap.
        val sorted = segments.sortedWith(compareBy { it.startMs })
        return buildList {
            sorted.forEachIndexed { index, segment ->
                val nextIndex = index + 1
                val source = segment.meta.optString("kaynak")
                val meta = segment.meta
                val name = meta.optString("ad")
                val timing = segment.timing
                val firstUs = segment.firstVideoUs
                val lastUs = segment.lastVideoUs
                // Splitting is attempted only when these flags pass and the video range is
                // positive and at most 180 s. Every other segment becomes one "belirsiz" span over
                // its wall-clock range.
                if (meta.optBoolean("saglam") && timing.optInt("boslukSurum") == 1 &&
                    !timing.optBoolean("saatTutarsiz") && !timing.optBoolean("boslukSiniri") &&
                    firstUs >= 0L && lastUs > firstUs && lastUs - firstUs <= 180000000L
                ) {
                    val state = if (savedNames.contains(name)) "dosya" else "silindi"
                    val usPerMs = 1000L
                    val durationMs = (lastUs - firstUs) / usPerMs
                    var cursor = segment.startMs
                    // The end is the earlier of the wall-clock end and start plus the video
                    // duration. For example, start 1000, end 61000 and a video range of
                    // 0..59,500,000 µs give end = min(61000, 60500) = 60500.
                    var end = Math.min(segment.endMs, durationMs + cursor)
                    // Close a tiny clock gap to the next segment of the same session.
                    val next = sorted.getOrNull(nextIndex)
                    // The end is stretched to the next start only when every check passes. The
                    // next segment must have the same source, the same non-blank "oturum", and an
                    // "oncekiVideoUs" equal to this lastUs. The video gap must be 1..250000 µs,
                    // and the clock gap 0..250 ms. For example, end 60500 and next start 60650
                    // give end 60650.
                    if (next != null) {
                        val nextMeta = next.meta
                        if (nextMeta.optBoolean("saglam")) {
                            val nextTiming = next.timing
                            if (nextTiming.optInt("boslukSurum") == 1 && !nextTiming.optBoolean("saatTutarsiz") &&
                                nextMeta.optString("kaynak") == source
                            ) {
                                val session = timing.optString("oturum")
                                if (!session.isBlank() && timing.optString("oturum") == nextTiming.optString("oturum") &&
                                    nextTiming.optLong("oncekiVideoUs", -1L) == lastUs
                                ) {
                                    val videoGap = next.firstVideoUs - lastUs
                                    if (1L <= videoGap && videoGap < 250001L) {
                                        val nextStart = next.startMs
                                        val clockGap = nextStart - end
                                        if (0L <= clockGap && clockGap < 251L) {
                                            end = nextStart
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val gapArray = timing.optJSONArray("bosluklar")
                    val gaps: List<Pair<Long, Long>> = if (gapArray == null) {
                        emptyList()
                    } else {
                        (0 until Math.min(gapArray.length(), 32)).mapNotNull { i ->
                            val entry = gapArray.optJSONArray(i)
                            if (entry == null) {
                                null
                            } else {
                                val gapFrom = entry.optLong(0, -1L)
                                val gapTo = entry.optLong(1, -1L)
                                if (gapFrom >= firstUs && gapTo <= lastUs && gapTo > gapFrom) {
                                    Pair((gapFrom - firstUs) / usPerMs + cursor, (gapTo - firstUs) / usPerMs + cursor)
                                } else {
                                    null
                                }
                            }
                        }.sortedWith(compareBy { it.first })
                    }
                    // Gaps are used only if none were discarded and there are at most 4. An array
                    // longer than 32 always fails the size check. An empty array gives one span
                    // from cursor to end with the file state.
                    if (gapArray != null && gapArray.length() == gaps.size && gapArray.length() <= 4) {
                        // Continuing the example, gap (11000, 13000) with end 60500 yields spans
                        // [1000, 11000] with the state, then [11000, 13000] "belirsiz", then a
                        // trailing [13000, 60500].
                        for ((gapStart, gapEnd) in gaps) {
                            if (gapStart > cursor) {
                                add(TimelineSpan(cursor, gapStart, "goruntu", state, source))
                            }
                            // Gap spans are clipped to the cursor and the end, and a clipped span
                            // that is empty or runs backwards is skipped.
                            val gapSpanStart = Math.max(gapStart, cursor)
                            val gapSpanEnd = Math.min(gapEnd, end)
                            if (gapSpanEnd > gapSpanStart) {
                                add(TimelineSpan(gapSpanStart, gapSpanEnd, "goruntu", "belirsiz", source))
                            }
                            // Taking the maximum keeps the cursor from moving backwards when gaps
                            // overlap.
                            cursor = Math.max(cursor, gapEnd)
                        }
                        if (end > cursor) {
                            add(TimelineSpan(cursor, end, "goruntu", state, source))
                        }
                    } else {
                        // This fallback uses the segment's own endMs, not the trimmed or stretched
                        // end.
                        add(TimelineSpan(segment.startMs, segment.endMs, "goruntu", "belirsiz", source))
                    }
                } else {
                    add(TimelineSpan(segment.startMs, segment.endMs, "goruntu", "belirsiz", source))
                }
            }
        }
    }

    // Decodes the picked image downsampled to at most 1024 px, applies EXIF rotation and stores it as the dial photo.
    @Throws(FileNotFoundException::class)
    fun saveDialPhoto(c: Context, uri: Uri): Boolean {
        val resolver = c.contentResolver
        val bounds = BitmapFactory.Options()
        // The first pass reads only the dimensions. Each later read opens a fresh stream, because
        // decoding consumes the previous one.
        bounds.inJustDecodeBounds = true
        val boundsStream = resolver.openInputStream(uri) ?: return false
        boundsStream.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            var sampleSize = 1
            // The sample size doubles while the largest side still divides to at least 1024. For a
            // 4000 px side, 2000 passes, 1000 stops, and the loop settles on 2.
            while (true) {
                val largest = Math.max(bounds.outWidth, bounds.outHeight)
                val doubled = sampleSize * 2
                if (largest / doubled < 1024) break
                sampleSize = doubled
            }
            val decodeStream = resolver.openInputStream(uri) ?: return false
            var bitmap = decodeStream.use {
                val options = BitmapFactory.Options()
                options.inSampleSize = sampleSize
                BitmapFactory.decodeStream(it, null, options)
            } ?: return false
            // EXIF orientations 3, 6 and 8 become rotations. Any other value, a null stream or a
            // read error leaves the image unrotated.
            val rotation = runCatching {
                resolver.openInputStream(uri)?.use { stream ->
                    when (ExifInterface(stream).getAttributeInt("Orientation", 1)) {
                        3 -> 180
                        6 -> 90
                        8 -> 270
                        else -> 0
                    }
                }
            }.getOrNull() ?: 0
            // This fits the decoded bitmap within 1024 px. For example, 2000 px gives a scale of
            // 0.512. A new bitmap is made only if scaling or rotation is actually needed.
            val scale = Math.min(1.0f, 1024.0f / Math.max(bitmap.width, bitmap.height))
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            if (rotation != 0) {
                matrix.postRotate(rotation.toFloat())
            }
            if (scale < 1.0f || rotation != 0) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            val file = File(File(c.filesDir, "kadran-foto"), "foto.jpg")
            file.parentFile?.mkdirs()
            val part = File(file.parentFile, "foto.jpg.part")
            // The photo is written to a .part file first, so a failed write never overwrites the
            // existing foto.jpg.
            FileOutputStream(part).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 88, it) }
            // If the rename fails, the old file is deleted and the rename tried once more. If it
            // fails again, the result is false and the .part file is left behind.
            if (!part.renameTo(file)) {
                file.delete()
                if (!part.renameTo(file)) return false
            }
            // The event reports the final stored dimensions.
            RecognitionUploader.postEvent("kadran.topluluk", "uygulama", "bilgi", hash = "foto", zarfMesaj = "${bitmap.width}x${bitmap.height}")
            return true
        }
        return false
    }
}
