package app.recording

import app.torvetro.arac.byd.KorNoktaCan
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Sahne kaynaklarını serbest bırakan temizlik adımı: referanslar boşaltılır, kamera ve sahne
 * kapatılır; sonraki adımlar önceki adım hata verse de çalışır.
 */
class CleanupContinuation(
    private val cacheRef: Ref.ObjectRef<CameraHandle?>,
    private val sceneRef: Ref.ObjectRef<RadiusCalculator?>,
    private val lockSet: Ref.BooleanRef,
) {
    /** Sahne isteği sayacını bir kez düşürür, ardından kamerayı ve sahneyi kapatır. */
    suspend operator fun invoke(): Unit? {
        // The flag is cleared so that a repeated call decrements the counter only once.
        if (lockSet.element) { KorNoktaCan.sahneIstekleri.decrementAndGet(); lockSet.element = false }
        VideoFrameThrottle.reset()
        val cache = cacheRef.element
        // References are emptied before closing, so a second call has nothing left to close.
        cacheRef.element = null
        val sink = sceneRef.element
        sceneRef.element = null
        return try {
            try {
                cache?.clearSink()
            } finally {
                // sahne grafik dağıtıcısında kapatılır
                withContext(NonCancellable + RadiusCalculator.graphicsDispatcher) { sink?.done() }
            }
        } finally {
            // Runs even if clearSink or done throws.
            cache?.runLoop()
        }
    }
}
