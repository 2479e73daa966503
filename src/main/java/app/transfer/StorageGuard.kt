/*
 * Watches recording samples after an overflow action is accepted and reports a protection key when
 * the frame rate stays too low. accept takes the owner lock, stores a baseline rate from a sample
 * about five seconds old and resets the shared RateLimiter. getKey then feeds each new sample into
 * a sliding window and counts consecutive slow windows, and clear releases the lock. Unless
 * enabled() is true, getKey returns null until accept has succeeded.
 */
package app.transfer

import java.io.File
import app.recording.OwnerGate

/**
 * Kayıt sürerken kaydedilen kare hızını izleyen koruma. Ölçülen hız hedefin altında kalmaya
 * devam ederse "kayitKorumasi" anahtarını döndürür.
 */
class StorageGuard(
    private val enabled: () -> Boolean,
    private val sampleSupplier: () -> CanliRecordingSnapshot,
    private val pastSampleSupplier: (Long) -> CanliRecordingSnapshot?,
) : Storage {

    @Volatile private var pendingRequest: DeferredAction<*>? = null
    private val lockAcquirer: (DeferredAction<*>) -> Boolean = OwnerGate::eslikIcinAl
    private val lockReleaser: (DeferredAction<*>) -> Unit = OwnerGate::eslikBirak
    private val clock: () -> Long = System::currentTimeMillis
    private val state = RateLimiter()

    override fun accept(overflow: DeferredAction<*>): Boolean {
        // Without the lock nothing is stored, so getKey keeps returning null.
        if (!lockAcquirer(overflow)) return false
        // Yaklaşık 5 sn önceki örnekle güncel örnek arasındaki kare hızı; yalnız pozitif ve
        // sonlu bir sonuç referans hız olarak saklanır.
        val snapshot = sampleSupplier()
        val d = 5_000L
        val past = pastSampleSupplier(clock() - d)
        val rate = if (past != null && past.code == "kaydediyor" && snapshot.code == "kaydediyor") {
            val elapsedMs = snapshot.timeMs - past.timeMs
            // Example: a past sample at 0 ms and a current one at 5,000 ms with 150 more frames
            // give 30.0 fps, while a gap outside 2–15 s or a falling frame count leaves no
            // baseline.
            if (elapsedMs in 2_000..15_000) {
                val frames = snapshot.squareCount - past.squareCount
                if (frames >= 0) frames * 1_000.0 / elapsedMs else null
            } else null
        } else null
        synchronized(state) {
            state.lastTimestamp = snapshot.decoderErrorMs
            state.active = snapshot.code != "hata"
            state.smoothed = rate?.takeIf { it > 0.0 && !it.isInfinite() && !it.isNaN() }
            // Long.MIN_VALUE makes the first sample getKey reads count as new.
            state.lastSeen = Long.MIN_VALUE
            state.count = 0
            state.timer.clear()
        }
        // This is set after the reset, so getKey sees a request only once the state is ready.
        pendingRequest = overflow
        return true
    }

    override fun getKey(): String? {
        if (enabled()) return "sicak"
        pendingRequest ?: return null

        val s = state
        val snapshot = sampleSupplier()
        synchronized(s) {
            // A decoder error newer than the one seen at accept trips the guard at once.
            if (snapshot.decoderErrorMs > s.lastTimestamp) {
                return "kayitKorumasi"
            }
            if (snapshot.code == "hata") {
                // An error trips the guard only if the recorder was not already in error at
                // accept, and a later non-error sample re-arms it.
                if (s.active) return "kayitKorumasi"
            } else {
                s.active = true
            }
            // Aynı örnek yeniden okunduysa durum değişmez.
            val sn = snapshot.timeMs
            if (sn == s.lastSeen) return null
            s.lastSeen = sn
            if (snapshot.code != "kaydediyor") {
                s.timer.clear()
                s.count = 0
                return null
            }

            val kareSayaci = snapshot.squareCount
            s.timer.lastOrNull()?.let { (lastTs, lastFrames) ->
                if (kareSayaci < lastFrames || sn <= lastTs) {
                    s.timer.clear()
                    s.count = 0
                }
            }
            s.timer.addLast(sn to kareSayaci)
            // Yalnızca bir önceki gözlemi de pencerenin dışına iten zamanı silmek gerekir.
            while (s.timer.size > 2 && sn - s.timer[1].first >= s.windowMs) {
                s.timer.removeFirst()
            }
            val (firstTs, firstFrames) = s.timer.first()
            val window = sn - firstTs
            if (window < s.windowMs) return null

            // Pencere boyunca ölçülen hız, hedef ile başlangıçtaki referans hızın küçüğüyle karşılaştırılır.
            val actualRate = (kareSayaci - firstFrames) * 1_000.0 / window
            // When there is no baseline, the target alone is used.
            val basis = minOf(snapshot.targetFps, s.smoothed ?: snapshot.targetFps)
            if (basis <= 0.0) return null
            // Each slow window adds one and any normal window resets the count, so minSamples slow
            // windows in a row are needed.
            if (actualRate < basis * s.factor) s.count++ else s.count = 0
            return if (s.count >= s.minSamples) "kayitKorumasi" else null
        }
    }

    override fun clear() {
        // The lock is released only if accept stored a request.
        pendingRequest?.let(lockReleaser)
        pendingRequest = null
    }

    override fun sizeOf(dizin: File): Long = dizin.usableSpace
    override fun totalSize(): Long = clock()
}
