@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import app.recording.CodecInfo
import app.recording.FramePoint
import app.recording.MathUtils
import app.recording.MediaSegment
import app.recording.RecordedPart
import java.io.File
import java.nio.ByteBuffer
import kotlin.math.max
import video.NalScanner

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

fun readNalType(codec: CodecInfo, bytes: ByteArray, offset: Int, end: Int): Int? = when (codec) {
    CodecInfo.AVC -> if (offset < end) bytes[offset].toInt() and 0x1F else null
    // The HEVC NAL header is two bytes, with the type in bits 1 to 6 of the first byte. Both bytes
    // must lie before end.
    CodecInfo.HEVC -> if (offset + 1 < end) (bytes[offset].toInt() shr 1) and 0x3F else null
}
