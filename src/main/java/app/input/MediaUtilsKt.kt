@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import android.content.Context
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.inputmethod.ExtractedText
import app.actions.SimReading
import app.dial.CameraPart
import app.dial.DialFile
import app.dial.WindowPart
import app.dial.WindowSource
import app.i18n.AppLanguages
import app.i18n.Translations2
import app.recording.AracHelpers
import app.recording.CodecInfo
import app.recording.FramePoint
import app.recording.MathUtils
import app.recording.MediaSegment
import app.recording.RecordedPart
import app.recording.RuntimeStats
import app.recording.SafeZone
import app.recording.ScheduleWindow
import app.recording.TelemetryLogger
import app.screen.ClipComparator
import app.sync.ImageSettings
import app.telemetry.RecognitionUploader
import app.transfer.CaptureSession
import app.transfer.ClipTransferProvider
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.ui2.ComponentUtils
import format.HashUtils
import java.io.File
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject
import ui.FloatRounding
import video.NalScanner

@JvmField
var primaryVector: androidx.compose.ui.graphics.vector.ImageVector? = null

@JvmField
var secondaryVector: androidx.compose.ui.graphics.vector.ImageVector? = null

@JvmField
var tertiaryVector: androidx.compose.ui.graphics.vector.ImageVector? = null

@JvmField
var quaternaryVector: androidx.compose.ui.graphics.vector.ImageVector? = null

fun readBooleanSetting(c: Context, key: String, vararg ints: Int): Boolean? {
    val number: Number? = AracKomutlari.acOku(c, key, *ints.copyOf())
    // Only a value of exactly 1 after toInt() reads as true, and a null reading stays null.
    return if (number != null) number.toInt() == 1 else null
}

fun reportSoundOff(o: RuntimeStats) {
    if (o.enabled) {
        if (!o.strict) {
            reportSoundIssue(o, o.tag ?: "sesKapali", null)
        }
    }
}

fun buildSoundSummary(o: RuntimeStats, l: Long) {
    if (!o.enabled) return
    // Runs under 20 with nothing opened are not reported.
    if (l < 20L && o.openCount.get() == 0) return
    val s: String = if (!o.strict) "kapali" else {
        val d = o.openCount.get() - o.closeCount.get()
        // Outcomes are checked in this order: more opens than closes, then nothing opened or
        // framed, then endNanos at least 90 % of startNanos. That last test is done as end*10 >=
        // start*9 to stay in integers, so start 1000 and end 900 give 9000 >= 9000.
        if (d > 0) {
            "sessiz"
        } else if (o.openCount.get() == 0 && o.frameCount.get() == 0) {
            "mikrofonYok"
        } else if (o.startNanos.get() > 0L && o.endNanos.get() * 10 >= o.startNanos.get() * 9) {
            "sifir"
        } else {
            "tamam"
        }
    }
    val list = arrayListOf(
        HashCombiner.appendInt(o.openCount.get(), "p="),
        HashCombiner.appendInt(o.closeCount.get(), "s="),
    )
    RuntimeStats.appendIfSet(list, "yk", o.readCount.get().toLong())
    RuntimeStats.appendIfSet(list, "gc", o.writeCount.get().toLong())
    RuntimeStats.appendIfSet(list, "bc", o.errorCount.get().toLong())
    RuntimeStats.appendIfSet(list, "dg", o.dropCount.get().toLong())
    RuntimeStats.appendIfSet(list, "gm", o.totalBytes.get().toLong())
    RuntimeStats.appendIfSet(list, "ac", o.frameCount.get().toLong())
    RuntimeStats.appendIfSet(list, "af", o.keyFrameCount.get().toLong())
    RuntimeStats.appendIfSet(list, "kp", o.lostCount.get().toLong())
    RuntimeStats.appendIfSet(list, "bl", o.startNanos.get())
    RuntimeStats.appendIfSet(list, "sf", o.endNanos.get())
    RuntimeStats.appendIfSet(list, "sz", o.peakNanos.get())
    RuntimeStats.appendIfSet(list, "tp", o.stateCode.toLong())
    RuntimeStats.appendIfSet(list, "sy", o.sumNanos.get())
    RuntimeStats.appendIfSet(list, "es", o.samples.get().toLong())
    RuntimeStats.appendIfSet(list, "ed", o.totalMillis.get())
    RuntimeStats.appendIfSet(list, "ga", o.lagNanos.get())
    RuntimeStats.appendIfSet(list, "il", MathUtils.atLeast(o.firstNanos, 0L))
    RuntimeStats.appendIfSet(list, "ar", o.lastUpdate / 1000)
    RuntimeStats.appendIfSet(list, "md", o.retryCount.toLong())
    RuntimeStats.appendIfSet(list, "sn", l)
    if (o.label.isNotEmpty()) {
        val cleaned = buildString {
            // Only letters, digits and '-' are kept, and at most 14 of them.
            for (ch in o.label) if (ch.isLetterOrDigit() || ch == '-') append(ch)
        }
        list.add("sh=" + cleaned.take(14))
    }
    val summary = list.joinToString(" ")
    TelemetryLogger.instance.writeEntry("sesOzet",
        JSONObject()
            .put("neden", s.take(12))
            .put("ozet", summary.take(160)),
        false)
    val severity = if (s == "tamam") "bilgi" else "uyari"
    // A healthy summary is sent with a 60-minute cooldown, and any other outcome with 15 minutes.
    val cooldown = if (s == "tamam") 60L * 60000 else 15L * 60000
    runCatching {
        RecognitionUploader.postEvent("kayit.sesOzet", "kayit", severity, hash = s, zarfMesaj = summary, pin = cooldown)
    }
}

fun buildTimingJson(stamps: LongArray, deliveries: LongArray, decisions: BooleanArray, presentationTimes: LongArray): JSONObject {
    val stampSteps = JSONArray()
    val deliverySteps = JSONArray()
    val builder = StringBuilder()
    val ptsSteps = JSONArray()
    // Steps are stored in units of 0.1 ms
    for (i1 in 1 until stamps.size) {
        // Stamps and deliveries are in nanoseconds, so a step of 16,666,667 ns is stored as 166.
        // deliveries must have at least as many entries as stamps.
        stampSteps.put((stamps[i1] - stamps[i1 - 1]) / 100000L)
        deliverySteps.put((deliveries[i1] - deliveries[i1 - 1]) / 100000L)
    }
    for (decision in decisions) {
        builder.append(if (decision) '1' else '0')
    }
    for (j in 1 until presentationTimes.size) {
        // Presentation times are in microseconds, so a step of 33,333 µs is stored as 333. Fewer
        // than two entries give an empty array.
        ptsSteps.put((presentationTimes[j] - presentationTimes[j - 1]) / 100)
    }
    return JSONObject()
        .put("birim", "0.1ms")
        .put("damga", stampSteps)
        .put("teslim", deliverySteps)
        .put("karar", builder.toString())
        .put("pts", ptsSteps)
}

// Bisects the list until check accepts a part or a single element is left for action
suspend fun processRecursively(
    items: List<Any?>,
    check: suspend (List<Any?>) -> Boolean,
    action: (Any?) -> Unit,
) {
    if (items.isEmpty()) return
    if (check(items)) return
    if (items.size == 1) {
        action(items.single())
        return
    }
    // An odd size puts the extra element in the second half, so 5 splits into 2 and 3. check runs
    // on every sublist visited, so a list whose parts are all rejected costs up to 2n - 1 checks.
    val half = items.size / 2
    processRecursively(items.take(half), check, action)
    processRecursively(items.drop(half), check, action)
}

suspend fun invokeWithOptionals(session: CaptureSession, text: String? = null, flag: Boolean = false, extra: String? = null, number: Long? = null): Any? {
    return session.sendSignal(text, flag, extra, number)
}

fun reportSoundIssue(o: RuntimeStats, neden: String, detail: String?) {
    if (!o.enabled) return
    // Set.add returns false for a reason already seen, so each reason is sent once per
    // RuntimeStats. Locking on o keeps two concurrent callers from both sending it.
    if (!synchronized(o) { o.seenKeys.add(neden) }) return
    // Upload failures are swallowed so reporting never breaks the caller.
    runCatching {
        RecognitionUploader.postEvent("kayit.sesYok", "kayit", "uyari", hash = neden, zarfMesaj = detail, pin = 1800000L)
    }
}

fun resolveTypefaceWeight(synthesis: Int, typeface: Any?, font: androidx.compose.ui.text.font.ResourceFont, requestedWeight: androidx.compose.ui.text.font.FontWeight, requestedStyle: Int): Any? {
    // Anything that is not a Typeface is returned unchanged.
    if (typeface !is Typeface) return typeface
    val weightOn = I0.C_2.a(synthesis, 1)
    val synthesizeWeight = (weightOn || I0.C_2.a(synthesis, 2)) && font.b != requestedWeight &&
        requestedWeight.compareTo(androidx.compose.ui.text.font.FontWeight.W600) >= 0 && font.b.g < androidx.compose.ui.text.font.FontWeight.W600.g
    val styleOn = I0.C_2.a(synthesis, 1) || I0.C_2.a(synthesis, 3)
    val synthesizeStyle = styleOn && !I0.B_2.a(requestedStyle, font.c)
    if (!synthesizeStyle && !synthesizeWeight) return typeface
    val finalWeight = if (synthesizeWeight) requestedWeight.weight else font.b.g
    val italic = if (synthesizeStyle) I0.B_2.a(requestedStyle, 1) else I0.B_2.a(font.c, 1)
    return I0.O_2.a.a(typeface, finalWeight, italic)
}

fun buildCellularState(y: SimReading): String {
    val global: Any = y.global ?: "-"
    val sim: Any = y.simSpecific ?: "-"
    val sub: Any = y.subId ?: "-"
    val phone: String =
        when (y.phone) {
            true -> "1"
            false -> "0"
            null -> "-"
        }
    // Absent values print as "-". For example, subId 2, global 1, no per-subscription value and
    // data off give "md=1,s2:-,t0".
    return "md=$global,s$sub:$sim,t$phone"
}

fun getCellularStateText(c: Context): String {
    val result = runCatching { buildCellularState(readCellularInfo(c)) }
    // Any exception while reading yields "md=?".
    return result.getOrDefault("md=?")
}

fun clearElement(array: Array<Any?>, i: Int) {
    // Indexes at or past the end are ignored; i must not be negative.
    if (i < array.size) {
        array[i] = null
    }
}

fun toExtractedText(value: androidx.compose.ui.text.input.TextFieldValue): ExtractedText {
    val extracted = ExtractedText()
    extracted.text = value.a.a
    extracted.startOffset = 0
    extracted.partialEndOffset = extracted.text.length
    // -1 marks the text as a full replacement rather than a partial change.
    extracted.partialStartOffset = -1
    val selection = value.b
    extracted.selectionStart = D0.K_2.e(selection)
    extracted.selectionEnd = D0.K_2.d(selection)
    // 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no line break.
    extracted.flags = if (!value.a.a.contains('\n')) 1 else 0
    return extracted
}

fun formatCounts(hCount: Int, sCount: Int, pCount: Int, rCount: Int): String {
    return if (hCount + sCount + pCount + rCount == 0) {
        "0"
    } else {
        HashUtils.buildLabel(
            "h",
            hCount,
            "s",
            sCount,
            if (pCount > 0) HashCombiner.appendInt(pCount, "p") else "",
        ).append("r").append(rCount)
            .toString()
    }
}

// Converts the 64 bits as an unsigned value
fun toUnitDouble(value: Long): Double {
    // Shifting out the low 11 bits leaves at most 53 bits, which a double holds exactly, so only
    // the final addition rounds. ushr treats the sign bit as magnitude: -1L gives (2^53 - 1) *
    // 2048 + 2047, which rounds to 1.8446744073709552E19 rather than -1.0.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7FFL).toDouble()
}

fun parseCaptureConfig(obj: JSONObject?): ImageSettings? {
    if (obj != null) {
        // A missing or false "devam" returns null.
        if (!obj.optBoolean("devam")) return null
        // Out-of-range values are clamped, not rejected: kanal 9 becomes 5 and araMs 100 becomes
        // 400.
        val channel = MathUtils.clampInt(obj.optInt("kanal", 5), 1, 5)
        val intervalMs = MathUtils.clampLong(obj.optLong("araMs", 1000L), 400L, 5000L)
        return ImageSettings(
            channel,
            MathUtils.clampInt(obj.optInt("genislik", 480), 160, 640),
            MathUtils.clampInt(obj.optInt("yukseklik", 360), 120, 480),
            intervalMs,
            MathUtils.clampInt(obj.optInt("jpegKalite", 50), 30, 80),
        )
    }
    return null
}

fun createCameraSource(text: String, style: androidx.compose.ui.text.TextStyle, constraints: Long, density: androidx.compose.ui.unit.Density, fontResolver: androidx.compose.ui.text.font.FontFamily.Resolver, spanStyles: List<Any?>, maxLines: Int, mask: Int): D0.a_2 {
    val empty = emptyList<Any?>()
    // Bit 32 of mask discards the span styles.
    val styles = if ((mask and 32) != 0) empty else spanStyles
    return D0.a_2(
        L0.c_2(text, style, styles, empty, fontResolver, density),
        maxLines,
        false,
        constraints,
    )
}

fun findLayoutNode(node: androidx.compose.ui.node.DelegatableNode, mergingEnabled: Boolean): androidx.compose.ui.semantics.SemanticsNode {
    var current: androidx.compose.ui.Modifier.Node? = node.C.f as androidx.compose.ui.Modifier.Node
    var found: androidx.compose.ui.Modifier.Node? = null
    if ((current.j and 8) != 0) {
        outer@ while (current != null) {
            if ((current.i and 8) != 0) {
                var candidate: androidx.compose.ui.Modifier.Node? = current
                var stack: M.d_2? = null
                while (candidate != null) {
                    if (candidate is u0.l0_2) {
                        found = candidate
                        break@outer
                    }
                    if ((candidate.i and 8) != 0 && candidate is u0.n_2) {
                        var count = 0
                        var child: androidx.compose.ui.Modifier.Node? = candidate.u
                        while (child != null) {
                            if ((child.i and 8) != 0) {
                                count++
                                if (count == 1) {
                                    candidate = child
                                } else {
                                    if (stack == null) {
                                        stack = M.d_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                    }
                                    if (candidate != null) {
                                        stack.b(candidate)
                                        candidate = null
                                    }
                                    stack.b(child)
                                }
                            }
                            child = child.l_3
                        }
                        if (count == 1) continue
                    }
                    candidate = u0.f_2.f(stack)
                }
            }
            if ((current.j and 8) == 0) break
            current = current.l_3
        }
    }
    return androidx.compose.ui.semantics.SemanticsNode(
        found!!.g,
        mergingEnabled,
        node,
        node.o()!!,
    )
}

fun isMobileDataEnabled(c: Context): Boolean? {
    val y = readCellularInfo(c)
    // The TelephonyManager reading wins, then the per-subscription setting, then the global one.
    // Any nonzero setting means enabled, and null means none was available.
    return y.phone ?: y.simSpecific?.let { it != 0 } ?: y.global?.let { it != 0 }
}

// Extracts the lower-cased host from an address such as "scheme://host:port"
fun normalizeHost(s: String?): String? {
    // Input without ':' returns null.
    val afterScheme = s?.substringAfter(':', "") ?: return null
    val trimmed = afterScheme.substringBefore('?', afterScheme).trim()
    val v = trimmed.removePrefix("//").takeIf { it.isNotEmpty() } ?: return null
    val host = if (v.startsWith("[")) {
        val inner = v.substringAfter('[', v)
        inner.substringBefore(']', inner)
    } else if (v.count { it == ':' } == 1) {
        v.substringBefore(':', v)
    } else {
        v
    }
    val lowered = host.lowercase(Locale.ROOT)
    return lowered.takeIf { it.isNotEmpty() }
}

fun findStartCodeLength(bytes: ByteArray, offset: Int, end: Int): Int {
    // The 4-byte form is tried first, so 00 00 00 01 reports 4. The result is 0 when neither
    // pattern fits before end.
    val length = if (offset + 3 < end && bytes[offset] == 0.toByte() && bytes[offset + 1] == 0.toByte() && bytes[offset + 2] == 0.toByte() && bytes[offset + 3] == 1.toByte()) {
        4
    } else if (offset + 2 < end && bytes[offset] == 0.toByte() && bytes[offset + 1] == 0.toByte() && bytes[offset + 2] == 1.toByte()) {
        3
    } else {
        0
    }
    return length
}

fun muxSegments(parcalar: List<RecordedPart>, file: File, beforePart: () -> Unit, fromMs: Long?, toMs: Long?): FramePoint {
    require(parcalar.isNotEmpty())
    // Any existing file at the target path is removed first. On failure the partial file is
    // removed again and the error is rethrown.
    file.delete()
    var hMuxStarted = false
    // Format 0 is MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4.
    val muxer = MediaMuxer(file.absolutePath, 0)
    try {
        var muxerVideoIdx = -1
        var muxerAudioIdx = -1
        var frameTimeBase = 0L
        var lastPartStartMs = parcalar.first().startMs
        val timing = ArrayList<MediaSegment>()
        // Holds one sample at a time, so every sample read must fit in 1 MiB plus 4 KiB.
        val scratch = ByteBuffer.allocate(1048576 + 4096)
        val info = MediaCodec.BufferInfo()

        for (part in parcalar) {
            beforePart()
            val startAbs = part.startMs
            val videoFile = part.video
            val endRel = startAbs + part.durationMs
            // Skip parts before the requested range as long as a later part reaches it
            if (fromMs != null) if (endRel <= fromMs) if (parcalar.any { a -> a.startMs + a.durationMs > fromMs }) continue
            val partStart = part.startMs
            // Parts starting at or after toMs are dropped only once a part has been muxed, so this
            // check alone never leaves the output empty.
            if (toMs != null) if (partStart >= toMs) if (timing.isNotEmpty()) continue
            val trimInUs = if (fromMs != null) MathUtils.atLeast((fromMs - partStart) * 1000, 0L) else 0L
            val trimOutUs = if (toMs != null) (toMs - partStart) * 1000 else Long.MAX_VALUE
            val partMux = MediaExtractor()
            try {
                partMux.setDataSource(videoFile.absolutePath)
                val trackCount = partMux.trackCount
                var videoTrackIdx = -1
                var audioTrackIdx = -1
                var t = 0
                while (t < trackCount) {
                    val mime = partMux.getTrackFormat(t).getString(MediaFormat.KEY_MIME) ?: ""
                    if (videoTrackIdx < 0 && mime.startsWith("video/")) {
                        videoTrackIdx = t
                    } else if (audioTrackIdx < 0 && mime.startsWith("audio/")) {
                        audioTrackIdx = t
                    }
                    t++
                }
                if (videoTrackIdx < 0) error("videoIziYok")
                var seekSnapUsPrev = 0L
                // Only the first muxed part is trimmed at its start. It snaps back to the previous
                // sync sample so the output begins on a key frame. Later parts keep seekSnapUsPrev
                // at 0 and are read from their start.
                if (!hMuxStarted && trimInUs > 0) {
                    val pre = MediaExtractor()
                    try {
                        pre.setDataSource(videoFile.absolutePath)
                        pre.selectTrack(videoTrackIdx)
                        pre.seekTo(trimInUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                        seekSnapUsPrev = MathUtils.atLeast(pre.sampleTime, 0L)
                    } finally {
                        runCatching { pre.release() }
                    }
                } else if (!hMuxStarted) seekSnapUsPrev = 0L
                if (!hMuxStarted) {
                    val ref = partMux.getTrackFormat(videoTrackIdx)
                    // Only right-angle rotations are passed to the muxer; any other value becomes
                    // 0.
                    if (ref.containsKey(MediaFormat.KEY_ROTATION)) muxer.setOrientationHint(ref.getInteger(MediaFormat.KEY_ROTATION).takeIf { it in arrayOf(0, 90, 180, 270) } ?: 0)
                    muxerVideoIdx = muxer.addTrack(ref)
                    if (audioTrackIdx >= 0) muxerAudioIdx = muxer.addTrack(partMux.getTrackFormat(audioTrackIdx))
                    muxer.start()
                    hMuxStarted = true
                    // Offsets every output timestamp by the snapped key frame so the first written
                    // sample lands at 0. A snap at 2,000,000 µs gives a base of -2,000,000.
                    frameTimeBase = -seekSnapUsPrev
                    // The reported start moves forward to the key frame actually used: a part
                    // starting at 10,000 ms and snapped at 2,000,000 µs reports 12,000 ms.
                    lastPartStartMs = partStart + seekSnapUsPrev / 1000
                } else {
                    // Tracks are fixed once the muxer starts, so every later part must have audio
                    // exactly when the first muxed part did.
                    if ((audioTrackIdx >= 0) != (muxerAudioIdx >= 0)) error("sesUyumsuz")
                }
                partMux.selectTrack(videoTrackIdx)
                if (audioTrackIdx >= 0 && muxerAudioIdx >= 0) partMux.selectTrack(audioTrackIdx)
                if (seekSnapUsPrev > 0) partMux.seekTo(seekSnapUsPrev, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                var partLastVideo = -1L
                var prevVideoTs = -1L
                var lastAudioTs = -1L
                while (true) {
                    scratch.clear()
                    val size = partMux.readSampleData(scratch, 0)
                    if (size < 0) break
                    val track = partMux.sampleTrackIndex
                    val ts = MathUtils.atLeast(partMux.sampleTime, 0L)
                    val isKey = partMux.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0
                    // Samples before the snap point are skipped on every track, audio included.
                    if (ts < seekSnapUsPrev) {
                        if (!partMux.advance()) break
                        continue
                    }
                    if (track == videoTrackIdx) {
                        // Video past the trim end finishes the part. Audio past it is passed over
                        // while reading continues until such a video sample appears.
                        if (ts > trimOutUs) break
                        info.set(0, size, ts + frameTimeBase, if (isKey) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
                        muxer.writeSampleData(muxerVideoIdx, scratch, info)
                        // Keeps the second-to-last video timestamp so the last frame interval can
                        // be measured.
                        prevVideoTs = partLastVideo
                        partLastVideo = ts
                    } else if (track == audioTrackIdx && muxerAudioIdx >= 0) {
                        if (ts > trimOutUs) {
                            if (!partMux.advance()) break
                            continue
                        }
                        info.set(0, size, ts + frameTimeBase, 0)
                        muxer.writeSampleData(muxerAudioIdx, scratch, info)
                        lastAudioTs = ts
                    }
                    if (!partMux.advance()) break
                }
                if (partLastVideo < 0) error("bosParca")
                // Segment length: last video sample plus one frame interval, or last audio sample plus a fixed audio frame
                val v1 = if (prevVideoTs >= 0) MathUtils.clampLong(partLastVideo - prevVideoTs, 1L, 1000000L) else 66667L
                // Example: a last video sample at 9,966,667 with an interval of 33,333 gives
                // 10,000,000. A last audio sample at 9,990,000 gives 10,013,220, and the larger
                // value wins.
                val end = maxOf(partLastVideo + v1, if (lastAudioTs >= 0) lastAudioTs + 23220L else 0L)
                timing.add(MediaSegment(part.name, part.startMs, frameTimeBase, end))
                // end is local to the part, so the next part continues where this one stops in
                // output time. With a base of -2,000,000 and an end of 10,013,220, the next base
                // is 8,013,220.
                frameTimeBase += end
            } finally {
                runCatching { partMux.release() }
            }
        }
        muxer.stop()
        return FramePoint(timing, muxerAudioIdx >= 0, lastPartStartMs)
    } catch (t: Throwable) {
        // stop() is valid only after start(), so it is attempted only once the first part has
        // added the tracks.
        if (hMuxStarted) runCatching { muxer.stop() }
        file.delete()
        throw t
    } finally {
        runCatching { muxer.release() }
    }
}

fun closeIfNeeded(builder: C3.c_2): C3.c_2 {
    builder.i()
    builder.i = true
    return if (builder.h <= 0) C3.c_2.j else builder
}

fun combineFlows(vararg selectors: (Any?) -> Any?): ClipComparator {
    // At least one selector is required.
    require(selectors.isNotEmpty())
    return ClipComparator(1, selectors)
}

fun createFontFamilyResolver(context: Context): I0.r_2 {
    val loader = ClipTransferProvider(context, 4)
    // The adjustment is read only on API 31 (S) and later; older versions use 0.
    val adjustment: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) I0.G_2.a.a(context) else 0
    val interceptor = I0.b_2(adjustment)
    return I0.r_2(loader, interceptor)
}

fun newBufferChannel(): C3.c_2 {
    return C3.c_2(10)
}

fun constrainSize(constraints: Long, softWrap: Boolean, overflow: Int, width: Float): Long {
    val unbounded: Int = Int.MAX_VALUE
    var maxWidth: Int = if (!softWrap && !MathUtils.hasFlag(overflow, 2) || !P0.a_2.d(constraints)) {
        Int.MAX_VALUE
    } else {
        P0.a_2.h(constraints)
    }
    if (P0.a_2.j(constraints) != maxWidth) {
        maxWidth = MathUtils.clampInt(FloatRounding.round(width), P0.a_2.j(constraints), maxWidth)
    }
    val maxHeight: Int = P0.a_2.g(constraints)
    val minWidth = Math.min(0, 262142)
    val cappedWidth: Int = if (maxWidth == Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else {
        Math.min(maxWidth, 262142)
    }
    val heightLimit = AracHelpers.bucketMaxSize(if (cappedWidth == Int.MAX_VALUE) minWidth else cappedWidth)
    val cappedHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else unbounded
    return AracHelpers.createConstraints(minWidth, cappedWidth, Math.min(heightLimit, 0), cappedHeight)
}

fun keyCodeToKey(event: KeyEvent): Long {
    return ComponentUtils.packIntToLong(event.getKeyCode())
}

fun findFocusableNode(node: androidx.compose.ui.node.DelegatableNode): u0.l0_2? {
    var current: androidx.compose.ui.Modifier.Node? = node.C.f as androidx.compose.ui.Modifier.Node
    var found: androidx.compose.ui.Modifier.Node? = null
    if ((current.j and 8) != 0) {
        outer@ while (current != null) {
            if ((current.i and 8) != 0) {
                var candidate: androidx.compose.ui.Modifier.Node? = current
                var stack: M.d_2? = null
                while (candidate != null) {
                    if (candidate is u0.l0_2) {
                        if (candidate.q0()) {
                            found = candidate
                            break@outer
                        }
                    } else if ((candidate.i and 8) != 0 && candidate is u0.n_2) {
                        var count = 0
                        var child: androidx.compose.ui.Modifier.Node? = candidate.u
                        while (child != null) {
                            if ((child.i and 8) != 0) {
                                count++
                                if (count == 1) {
                                    candidate = child
                                } else {
                                    if (stack == null) {
                                        stack = M.d_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                    }
                                    if (candidate != null) {
                                        stack.b(candidate)
                                        candidate = null
                                    }
                                    stack.b(child)
                                }
                            }
                            child = child.l_3
                        }
                        if (count == 1) continue
                    }
                    candidate = u0.f_2.f(stack)
                }
            }
            if ((current.j and 8) == 0) break
            current = current.l_3
        }
    }
    // Returns null when no candidate passes q0().
    return found as u0.l0_2?
}

fun keyActionType(event: KeyEvent): Int {
    // ACTION_DOWN (0) maps to 2, ACTION_UP (1) maps to 1, and anything else maps to 0.
    return when (event.action) {
        0 -> 2
        1 -> 1
        else -> 0
    }
}

fun findMapOrAppCamera(d: DialFile): CameraPart? {
    // Returns the first matching part in list order, with its index. Parts with a mask or an
    // overlay, or with a width or height under 1, are passed over.
    for ((index, value) in d.parts.withIndex()) {
        if (value is WindowPart) {
            val source = value.window.source
            if ((source == WindowSource.MAP || source == WindowSource.APP) &&
                value.mask == null && value.width >= 1f && value.height >= 1f && value.style.overlay == null
            ) {
                return CameraPart(index, value)
            }
        }
    }
    return null
}

// Looks for a key frame NAL unit in Annex B or length-prefixed data
fun hasVideoFrame(k: CodecInfo, bytes: ByteArray, length: Int): Boolean {
    return when (k) {
        CodecInfo.AVC -> {
            val end = MathUtils.clampInt(length, 0, bytes.size)
            if (NalScanner.startCodeLength(bytes, end, 0) > 0) {
                var pos = 0
                while (pos < end) {
                    // NalScanner.startCodeLength takes (bytes, end, offset), unlike
                    // findStartCodeLength here, which takes (bytes, offset, end).
                    val l = NalScanner.startCodeLength(bytes, end, pos)
                    // NAL type 5 is an IDR slice in H.264. The type byte follows the start code,
                    // so pos + l must stay before end.
                    if (l > 0 && pos + l < end && (bytes[pos + l].toInt() and 0x1F) == 5) {
                        return true
                    }
                    pos += if (l > 0) l else 1
                }
                return false
            }
            var i5 = 0
            var keyFrame = false
            // In length-prefixed form each unit starts with a 4-byte big-endian length. A zero
            // length, or one running past end, gives false.
            while (i5 + Int.SIZE_BYTES < end) {
                var ln = 0L

                var bi = 0
                while (bi < Int.SIZE_BYTES) {
                    ln = (ln shl Byte.SIZE_BITS) or (bytes[i5 + bi].toLong() and 0xFF)
                    bi++
                }
                if (ln <= 0 || ln > end - i5 - Int.SIZE_BYTES) {
                    return false
                }
                if ((bytes[i5 + Int.SIZE_BYTES].toInt() and 0x1F) == 5) keyFrame = true
                i5 += (ln + Int.SIZE_BYTES).toInt()
            }
            // The units must tile the buffer exactly. Leftover bytes mean no key frame is reported
            // even if one was seen.
            i5 == end && keyFrame
        }
        CodecInfo.HEVC -> {
            val end = MathUtils.clampInt(length, 0, bytes.size)
            val list = if (findStartCodeLength(bytes, 0, end) > 0) {
                val list2 = ArrayList<Int>()
                var i2 = 0
                while (i2 < end) {
                    val l = findStartCodeLength(bytes, i2, end)
                    if (l > 0) {
                        readNalType(k, bytes, i2 + l, end)?.let { list2.add(it) }
                    }
                    i2 += max(1, l)
                }
                list2
            } else {
                val list3 = ArrayList<Int>()
                var i5 = 0
                var valid = true

                while (i5 + Int.SIZE_BYTES < end) {
                    var ln = 0L

                    var bi = 0
                    while (bi < Int.SIZE_BYTES) {
                        ln = (ln shl Byte.SIZE_BITS) or (bytes[i5 + bi].toLong() and 0xFF)
                        bi++
                    }
                    if (ln <= 0 || ln > end - i5 - Int.SIZE_BYTES) {
                        valid = false
                        break
                    }
                    val t = readNalType(k, bytes, i5 + Int.SIZE_BYTES, end)
                    if (t == null) {
                        valid = false
                        break
                    }
                    list3.add(t)
                    i5 += (ln + Int.SIZE_BYTES).toInt()
                }
                // A bad length or a truncated header anywhere in length-prefixed data discards the
                // whole list.
                if (valid && i5 == end) list3 else null
            }
            // HEVC types 19 to 21 are IDR_W_RADL, IDR_N_LP and CRA pictures. A buffer with no
            // readable units gives false.
            if (list != null && list.isNotEmpty()) list.any { it in 19..21 } else false
        }
    }
}

suspend fun retryWhile(
    condition: () -> Boolean,
    action: suspend () -> Unit,
    onError: () -> Unit,
    delayMs: Long,
): Boolean {
    // condition is checked before every attempt, the first included. The function returns false if
    // it turns false before any attempt succeeds.
    while (condition()) {
        try {
            action()
            return true
        } catch (e: Exception) {
            // kotlinx.coroutines cancellation throws this CancellationException type. Rethrowing
            // it lets cancellation stop the loop instead of being retried.
            if (e is CancellationException) throw e
            onError()
            delay(delayMs)
        }
    }
    return false
}

fun findFrontCamera(d: DialFile): CameraPart? {
    for ((index, value) in d.parts.withIndex()) {
        if (value is WindowPart) {
            if (value.window.source == WindowSource.CAMERA_FRONT && value.mask == null &&
                value.width >= 1f && value.height >= 1f && value.style.overlay == null
            ) {
                return CameraPart(index, value)
            }
        }
    }
    return null
}

/**
 * Maps 1..4 to 0..3. Null, 0 and 5 give null.
 */
fun toZeroBased(value: Int?): Int? = value?.takeIf { it in 1..4 }?.minus(1)

fun locationsToJson(l: List<SafeZone>): JSONArray {
    // Writes at most 20 zones, matching the read limit, with days sorted.
    return JSONArray(l.take(20).map { zone ->
        JSONObject()
            .put("id", zone.zoneId)
            .put("ad", zone.name)
            .put("enlem", zone.latitude)
            .put("boylam", zone.longitude)
            .put("yaricapM", zone.radiusMeters)
            .put("davranis", zone.behavior)
            .apply {
                zone.schedule?.let { s ->
                    put("saatler", JSONObject().put("gunler", JSONArray(s.days.sorted())).put("baslangicDk", s.startMinute).put("bitisDk", s.endMinute))
                }
            }
    })
}

fun parseLocations(array: JSONArray): List<SafeZone?> {
    // At most the first 20 entries are read. Entries that fail to parse are dropped, and a
    // repeated id keeps its first zone.
    return MathUtils.intRange(0, minOf(array.length(), 20))
        .mapNotNull { runCatching { parseLocation(array.getJSONObject(it)) }.getOrNull() }
        .distinctBy { zone -> zone.zoneId }
}

fun readNalType(codec: CodecInfo, bytes: ByteArray, offset: Int, end: Int): Int? = when (codec) {
    CodecInfo.AVC -> if (offset < end) bytes[offset].toInt() and 0x1F else null
    // The HEVC NAL header is two bytes, with the type in bits 1 to 6 of the first byte. Both bytes
    // must lie before end.
    CodecInfo.HEVC -> if (offset + 1 < end) (bytes[offset].toInt() shr 1) and 0x3F else null
}

fun readCellularInfo(c: Context): SimReading {
    // The default data subscription is preferred, then the default subscription.
    // INVALID_SUBSCRIPTION_ID counts as no subscription.
    val dataSubId = runCatching {
        SubscriptionManager.getDefaultDataSubscriptionId()
    }.getOrNull()?.let { id -> if (id == SubscriptionManager.INVALID_SUBSCRIPTION_ID) null else id }
        ?: runCatching {
            SubscriptionManager.getDefaultSubscriptionId()
        }.getOrNull()?.let { id -> if (id == SubscriptionManager.INVALID_SUBSCRIPTION_ID) null else id }
    val contentResolver = c.contentResolver
    val dataEnabled = runCatching {
        c.applicationContext.getSystemService(TelephonyManager::class.java)?.let { tm ->
            val t = dataSubId?.let(tm::createForSubscriptionId) ?: tm
            t.isDataEnabled
        }
    }.getOrNull()

    return SimReading(
        phone = dataEnabled,
        simSpecific = dataSubId?.let { s ->
            val key = HashCombiner.appendInt(s, "mobile_data")
            // Settings.Global.getInt without a default throws when the setting is absent, which
            // becomes null here.
            runCatching { Settings.Global.getInt(contentResolver, key) }.getOrNull()
        },
        global = runCatching { Settings.Global.getInt(contentResolver, "mobile_data") }.getOrNull(),
        subId = dataSubId,
    )
}

fun parseLocation(obj: JSONObject): SafeZone? {
    val idStr = obj.optString("id")
    // Ids must be 6 to 16 lowercase ASCII letters or digits; anything else rejects the zone.
    if (!Pattern.compile("[a-z0-9]{6,16}").matcher(idStr).matches()) return null
    // Missing coordinates read as NaN and are rejected below, along with out-of-range values.
    val latitude = obj.optDouble("enlem", Double.NaN)
    val longitude = obj.optDouble("boylam", Double.NaN)
    if (latitude.isInfinite() || latitude.isNaN() || longitude.isInfinite() || longitude.isNaN() ||
        abs(latitude) > 90.0 || abs(longitude) > 180.0
    ) {
        return null
    }
    val schedule = obj.optJSONObject("saatler")?.let { hours ->
        val days = hours.optJSONArray("gunler")?.let { array ->
            MathUtils.intRange(0, array.length()).map { array.optInt(it, -1) }
        }.orEmpty().toSet()
        ScheduleWindow(
            hours.optInt("baslangicDk", 0),
            hours.optInt("bitisDk", 0),
            days,
        )
    }
    return SafeZone(
        idStr,
        obj.optString("ad"),
        latitude,
        longitude,
        obj.optInt("yaricapM", 100),
        obj.optString("davranis", "calismasin"),
        schedule,
    ).normalized()
}
