package app.torvetro.arac.gosterge

import android.media.Image
import android.media.ImageReader
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Gelen her kareyi kapatmadan önce, etkinken, zaman damgasını ve bir önceki kareden
 * farklı olup olmadığını kaydeder (en fazla 1024 kare).
 */
class FrameListener(
    private val aktif: AtomicBoolean,
    private val sayac: AtomicInteger,
    private val zamanlar: LongArray,
    private val plane: Int,
    private val degisti: BooleanArray,
    private val son: Ref.LongRef,
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(r: ImageReader) {
        // Drains every queued image in one callback; stops when acquire returns null or throws.
        while (true) {
            val img: Image = try { r.acquireNextImage() } catch (e: RuntimeException) { null }
                ?: break
            try {
                // continue still runs the finally block, so skipped images are closed and their
                // reader buffers freed.
                if (!aktif.get()) continue
                val i = sayac.get()
                // Frames past the 1024th are dropped but still closed.
                if (i >= 1024) continue
                val k = GaugeUtils.hashFrame(img, plane)
                zamanlar[i] = img.timestamp
                // A negative previous hash means no earlier frame, so the first recorded frame is
                // always marked changed.
                degisti[i] = son.element < 0 || k != son.element
                son.element = k
                // The counter advances only after both slots for index i are written.
                sayac.incrementAndGet()
            } finally {
                img.close()
            }
        }
    }
}
