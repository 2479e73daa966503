package app.support

import android.view.Choreographer

/**
 * Görünür ekranın karelerini sayar: iki kare arası 34 ms'yi aşarsa aşım sayılır, en uzun aralık
 * tutulur. Ekran görünür ve izleme açık kaldıkça her karede yeniden kurulur.
 */
class FrameTimingCallback : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        val onceki = PerformanceMonitor.frameStartNs
        // The first frame after a resume only sets the start, since frameStartNs was zeroed.
        if (onceki != 0L) {
            val sureMs = (frameTimeNanos - onceki) / 1_000_000L
            PerformanceMonitor.uiFrames.incrementAndGet()
            if (sureMs > 34L) PerformanceMonitor.uiFrameOverrun.incrementAndGet()
            PerformanceMonitor.uiLongestFrameMs.accumulateAndGet(sureMs) { a, b -> maxOf(a, b) }
        }
        PerformanceMonitor.frameStartNs = frameTimeNanos
        if (PerformanceMonitor.uiVisible && PerformanceMonitor.enabled) {
            Choreographer.getInstance().postFrameCallback(this)
        }
    }
}

/** Ekran göründükten sonraki ilk karenin gecikmesini olay olarak yazar. */
class FirstFrameCallback(private val gorunmeNs: Long) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        PerformanceMonitor.logEvent("ilkKare", "${(frameTimeNanos - gorunmeNs) / 1_000_000L}ms")
    }
}
