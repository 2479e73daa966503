package app.torvetro.ui

import app.pdf.PdfPage
import app.pointer.awaitGestures

/** İşaretçi hareketlerini [SeekGestureHandler] ile işler. */
internal class ProgressCollector(
    private val gPdf: DataSource2,
    private val pdfStore: Long,
    private val broadcast: Boolean,
) {
    internal suspend fun collect(lineBounds: PdfPage) {
        awaitGestures(lineBounds, SeekGestureHandler(gPdf, pdfStore, lineBounds, broadcast))
    }

    companion object {
        /** x konumunu genişliğe göre 0..1 aralığına çevirir; [broadcast] ise sonucu tersine çevirir. */
        internal fun progressFraction(
            t3: PdfPage,
            broadcast: Boolean,
            optimalValent: Float,
        ): Float {
            // Genişlik paketlenmiş boyutun üst 32 bitindedir.
            val extent = (t3.sizeLong shr 32).toInt()

            // A width of zero or less gives 0 instead of dividing by zero. For example, x=150 on
            // width 600 gives 0.25, or 0.75 when reversed.
            val wc = if (extent > 0) (optimalValent / extent).coerceIn(0f, 1f) else 0f
            return if (broadcast) 1f - wc else wc
        }
    }
}
