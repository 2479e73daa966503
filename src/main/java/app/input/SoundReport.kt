@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import app.recording.MathUtils
import app.recording.RuntimeStats
import app.recording.TelemetryLogger
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.TextHelpers
import org.json.JSONArray
import org.json.JSONObject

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
        TextHelpers.appendInt(o.openCount.get(), "p="),
        TextHelpers.appendInt(o.closeCount.get(), "s="),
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
    TelemetryLogger.writeEntry("sesOzet",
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
