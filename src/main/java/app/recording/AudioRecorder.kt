/*
 * Captures 44.1 kHz mono 16-bit microphone audio on its own daemon thread and feeds it to a
 * MediaCodec encoder with microsecond timestamps. run calls runLoop. runLoop checks the audio mode
 * every 300 ms and gives up the microphone during calls. It reopens the microphone through
 * startRecording with growing delays, reads 2048-byte blocks, times each block from an anchor kept
 * in timing, and queues it to the encoder. Read and open failures release the recorder and set
 * retryAtMs. stopRecorder, guarded by lock, is the only place the recorder is stopped and
 * released. Counters and labels go into the shared RuntimeStats session.
 */
package app.recording

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTimestamp
import android.media.MediaCodec
import android.media.MediaRecorder
import android.os.Process
import android.os.SystemClock
import app.input.reportSoundIssue
import app.kayit.RecordingHelper
import app.support.PerformanceMonitor
import app.text4.StringUtils
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.max
import org.json.JSONObject

class AudioRecorder(
    val context: Context,
    val encoder: MediaCodec,
    val session: RuntimeStats,
    val startMs: Long
) : Runnable {
    /**
     * The loop runs while this is true; a throwable escaping runLoop is kept in failure only if
     * this is still true.
     */
    @Volatile var running = true
    @Volatile var recorder: AudioRecord? = null
    /**
     * Checked after each read: when set, the loop clears it and, if a recorder is open, treats it
     * as failure "sesDurdu", which releases the microphone and schedules a reopen.
     */
    @Volatile var stopRequested = false
    @Volatile var lastActivityMs = startMs
    /**
     * Cleared on every successful open and set once a block reaches the encoder.
     */
    @Volatile var queued = false
    /**
     * Guards both publishing a new recorder and releasing it, so stop and release run at most once
     * per recorder.
     */
    val lock = Any()
    val thread = Thread(this, "TorvetroKayitSes").apply { isDaemon = true }
    var timing = RecordingHelper(12, '\u0000')
    val timestamp = AudioTimestamp()
    /**
     * 2048 bytes hold 1024 16-bit mono samples, about 23.2 ms at 44100 Hz; every read reuses this
     * buffer, and its contents are copied into the encoder input.
     */
    val buffer: ByteBuffer = ByteBuffer.allocateDirect(2048).order(ByteOrder.LITTLE_ENDIAN)
    /**
     * Samples read since the last open, including dropped blocks, so later timestamps keep pace
     * with the real audio.
     */
    var samplesWritten = 0L
    var retryAtMs = 0L
    var consecutiveErrors = 0
    var lastStartMs = 0L
    var opened = false
    var inCall = false
    var callStartMs = 0L
    // Far in the past, so the first start is not held back by the after-call delay
    var lastCallEndMs = -4611686018427387904L
    var lastCheckMs = 0L
    /**
     * Nonzero means the block in buffer is still waiting for an encoder input buffer; no new read
     * happens until it is queued or dropped.
     */
    var pendingBytes = 0
    var pendingTimestamp = 0L
    /**
     * Timestamps handed to the encoder must rise strictly; a block at or below this value is
     * dropped.
     */
    var lastQueuedTs = -1L
    @Volatile var failure: Throwable? = null

    override fun run() {
        // Raising the priority is best effort; a refusal is ignored.
        runCatching { Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO) }
        try { runLoop() }
        catch (e: Throwable) { if (running) failure = e }
        finally { stopRecorder() }
    }

    fun runLoop() {
        val am = context.getSystemService(AudioManager::class.java)
        startRecording(SystemClock.elapsedRealtime())
        while (running) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastCheckMs >= 300L) {
                // Adds the time spent in a call to session.lastUpdate at each check.
                if (inCall) session.lastUpdate = (now - lastCheckMs) + session.lastUpdate
                lastCheckMs = now
                // A missing AudioManager or a failing mode read counts as MODE_NORMAL.
                val mode = runCatching { am?.mode ?: AudioManager.MODE_NORMAL }.getOrDefault(AudioManager.MODE_NORMAL)
                val newInCall = mode != AudioManager.MODE_NORMAL
                if (newInCall != inCall) {
                    PerformanceMonitor.logEvent("sesModu", if (newInCall) "aramaBasladi" else "aramaBitti")
                    TelemetryLogger.instance.writeEntry("sesModu", JSONObject()
                        .put("arama", newInCall).put("mod", mode)
                        .apply { if (!newInCall) put("sureMs", now - callStartMs) }, false)
                    if (newInCall) { callStartMs = now; session.retryCount = mode } else lastCallEndMs = now
                }
                inCall = newInCall
                // From 60 s into a call, each 300 ms check calls reportSoundIssue again.
                if (newInCall && now - callStartMs >= 60_000L) reportSoundIssue(session, "aramaModu", "mod=$mode")
            }
            if (inCall) {
                // The microphone is released for the whole call, and any block not yet queued is
                // discarded.
                if (recorder != null) { stopRecorder(); pendingBytes = 0; PerformanceMonitor.logEvent("sesAramaBirak", "") }
                SystemClock.sleep(100); continue
            }
            val rec = recorder
            if (rec == null) {
                // Reopens only after retryAtMs has passed and at least 2 s after the last call
                // ended.
                if (now >= retryAtMs && now - lastCallEndMs >= 2_000L) startRecording(now)
                if (recorder == null) SystemClock.sleep(100)
                continue
            }
            if (pendingBytes == 0) {
                buffer.clear()
                val bytes = rec.read(buffer, buffer.capacity(), AudioRecord.READ_BLOCKING)
                val nowR = SystemClock.elapsedRealtime()
                var accepted = false
                if (running && !stopRequested) {
                    // A negative result is an error code, and an odd count would split a sample;
                    // both are failures. Zero bytes are ignored.
                    if (bytes < 0 || bytes % 2 != 0) onRecordFailure(nowR, "sesOkuma:$bytes")
                    else if (bytes != 0) {
                        // Each mono sample is two bytes, so a full 2048-byte read adds 1024 to the
                        // count.
                        val writtenAfter = samplesWritten + bytes / 2; val nanoNow = System.nanoTime()
                        if (rec.getTimestamp(timestamp, AudioTimestamp.TIMEBASE_MONOTONIC) == AudioRecord.SUCCESS) {
                            val frames = timestamp.framePosition; val nanos = timestamp.nanoTime
                            require(frames >= 0 && nanos > 0)
                            // This estimates the nanoTime of frame 0; for example, frame 44100 at
                            // 5_000_000_000 ns gives 4_000_000_000 ns.
                            val candidate = nanos - frames * 1_000_000_000L / 44100
                            val anchor = timing.value as Long?
                            val delta = when {
                                anchor == null -> { timing.value = candidate; 0L }
                                abs(candidate - anchor) > 100_000_000L &&
                                    timing.isAudioInSync(candidate, writtenAfter, nanoNow) -> {
                                    val d = candidate - anchor
                                    timing.value = candidate; d
                                }
                                else -> 0L
                            }; session.recordLatency(delta)
                        }
                        val anchor = timing.value as Long?
                        val driftNs = if (anchor != null && !timing.isAudioInSync(anchor, writtenAfter, nanoNow)) {
                            val rebased = nanoNow - writtenAfter * 1_000_000_000L / 44100
                            timing.value = rebased
                            rebased - anchor
                        } else 0L
                        session.recordLatency(driftNs)
                        val rebasedAnchor = timing.value as Long?
                        val queuedTs = rebasedAnchor?.let { (it + samplesWritten * 1_000_000_000L / 44100) / 1000L }
                        samplesWritten = writtenAfter
                        val copy = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN)
                        var maxAmp = 0
                        // Finds the block's peak absolute sample value.
                        for (i in 0 until bytes - 1 step 2) { val v = copy.getShort(i).toInt().let { if (it < 0) -it else it }; if (v > maxAmp) maxAmp = v }
                        // startNanos counts every accepted block, endNanos counts blocks that are
                        // all zero, and peakNanos counts blocks peaking below 32.
                        session.startNanos.incrementAndGet(); when { maxAmp == 0 -> session.endNanos.incrementAndGet(); maxAmp < 32 -> session.peakNanos.incrementAndGet() }
                        if (maxAmp > session.stateCode) session.stateCode = maxAmp
                        // Blocks without an anchor, or whose timestamp does not rise, are counted
                        // and dropped, but samplesWritten has already advanced past them.
                        when {
                            queuedTs == null -> session.sumNanos.incrementAndGet()
                            queuedTs <= lastQueuedTs -> session.lagNanos.incrementAndGet()
                            else -> { pendingBytes = bytes; pendingTimestamp = queuedTs }
                        }
                        accepted = true
                    }
                }
                if (stopRequested) { stopRequested = false; if (recorder != null) onRecordFailure(SystemClock.elapsedRealtime(), "sesDurdu"); continue }
                if (!accepted || pendingBytes == 0) continue
            }
            // Waits up to 10 ms. If no input buffer is free, the block stays pending and the next
            // pass retries it without reading.
            val inputIndex = encoder.dequeueInputBuffer(10_000L); if (inputIndex < 0) continue
            val input = encoder.getInputBuffer(inputIndex) ?: throw IllegalStateException("sesBuffer")
            input.clear(); buffer.position(0); buffer.limit(pendingBytes); input.put(buffer)
            encoder.queueInputBuffer(inputIndex, 0, pendingBytes, pendingTimestamp, 0); lastQueuedTs = pendingTimestamp; pendingBytes = 0
            val queuedNow = SystemClock.elapsedRealtime(); lastActivityMs = queuedNow; queued = true
            // Set once: milliseconds from startMs to the first block queued.
            if (session.firstNanos < 0) session.firstNanos = queuedNow - startMs
            // The error streak resets only once a block is queued at least 5 s after the last
            // open.
            if (consecutiveErrors > 0 && queuedNow - lastStartMs >= 5_000L) consecutiveErrors = 0
        }
    }

    fun startRecording(nowMs: Long) {
        lastActivityMs = nowMs; stopRequested = false
        try {
            runCatching {
                // If this file exists, DashcamStatusReporter.report runs; errors while checking
                // for it count as absent.
                val forcedCloseFile = File(context.getExternalFilesDir(null) ?: context.filesDir, "ses-kapali-arac.deneme")
                forcedCloseFile.exists()
            }.getOrDefault(false).let { if (it) DashcamStatusReporter.report(context) }
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                throw IllegalStateException("mikrofonIzni")
            }
            val minimum = AudioRecord.getMinBufferSize(
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            if (minimum <= 0) throw IllegalStateException("sesBoyutu")
            val newRecorder = AudioRecord.Builder()
                .setAudioSource(MediaRecorder.AudioSource.MIC)
                .setAudioFormat(AudioFormat.Builder().setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                .setBufferSizeInBytes(max(minimum * 2, 16_384)).build()
            // The recorder is published before the state checks, so stopRecorder in the catch also
            // releases a half-opened recorder.
            synchronized(lock) { recorder = newRecorder }
            if (newRecorder.state != AudioRecord.STATE_INITIALIZED) throw IllegalStateException("sesAcma")
            newRecorder.startRecording()
            if (newRecorder.recordingState != AudioRecord.RECORDSTATE_RECORDING) throw IllegalStateException("sesBaslamadi")
            // A fresh timing and sample count on every open make timestamps re-anchor after each
            // reconnect.
            timing = RecordingHelper(12, '\u0000'); samplesWritten = 0
            pendingBytes = 0; lastStartMs = nowMs; queued = false; stopRequested = false; lastActivityMs = nowMs
            // "sesAcildi" is logged only on reopens, not on the first open.
            TelemetryLogger.instance.also { if (opened) it.writeEntry("sesAcildi", JSONObject(), true) }; opened = true
            session.frameCount.incrementAndGet()
        } catch (error: Exception) {
            stopRecorder()
            consecutiveErrors++
            val delayMs = when {
                consecutiveErrors <= 1 -> 1_000L
                consecutiveErrors == 2 -> 3_000L
                consecutiveErrors == 3 -> 10_000L
                consecutiveErrors == 4 -> 30_000L
                else -> 60_000L
            }
            retryAtMs = nowMs + delayMs
            TelemetryLogger.instance.recordAudioOpenFailure(retryAtMs - nowMs, error.message ?: error.javaClass.simpleName, consecutiveErrors)
            // Known permission keys are kept as the label; any other error becomes its class name
            // cut to 24 characters.
            val label = error.message?.takeIf { it in AudioKeys.permissionKeys }
                ?: StringUtils.truncateTo(24, error.javaClass.simpleName)
            session.label = label
            // Only the first open failure is reported, and only if no open has ever succeeded.
            if (session.keyFrameCount.incrementAndGet() == 1 && session.frameCount.get() == 0) {
                val (issue, detail) = when (label) { "mikrofonIzni" -> "izinYok" to null
                    "mikrofonMesgul" -> "mikrofonMesgul" to null; else -> "sesHatasi" to "sesHatasi:$label" }
                reportSoundIssue(session, issue, detail)
            }
        }
    }

    fun onRecordFailure(nowMs: Long, reason: String) {
        // Uses the same backoff as startRecording; for example, a third failure in a row sets
        // retryAtMs 10 s after nowMs.
        stopRecorder(); pendingBytes = 0; consecutiveErrors++
        val delayMs = when {
            consecutiveErrors <= 1 -> 1_000L
            consecutiveErrors == 2 -> 3_000L
            consecutiveErrors == 3 -> 10_000L
            consecutiveErrors == 4 -> 30_000L
            else -> 60_000L
        }; retryAtMs = nowMs + delayMs
        TelemetryLogger.incrementCounter("sesKoptu")
        TelemetryLogger.instance.writeEntry("sesKoptu",
            JSONObject().put("neden", StringUtils.truncateTo(60, reason)).put("ardisik", consecutiveErrors)
                .put("yenidenMs", retryAtMs - nowMs), true)
        session.lostCount.incrementAndGet(); session.label = reason
    }

    /**
     * Clears recorder before stopping it and ignores stop and release errors; a second call finds
     * null and does nothing.
     */
    fun stopRecorder() { synchronized(lock) { recorder?.also { recorder = null; runCatching { it.stop() }; runCatching { it.release() } } } }
}
