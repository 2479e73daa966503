package app.torvetro.arac.gosterge

import java.util.Locale

/**
 * Şerit ölçümünün sonucu (ProjectionManager2.logStrip): ölçüm ([FrameMeasurement]), kaynak
 * desteklenmiyor ([ClipInfo]) ya da hata kodu ([ErrorMessage]).
 */
sealed class DiagnosticLog {
    companion object {
        /**
         * The last step a projection request reached (OemProjectionTask logs each step by name and prefixes its
         * error with it). Read and written under the DiagnosticLog class lock.
         */
        @JvmField
        var lastStep: String = ""

        /** Records [step] as the last step reached and writes it to the helper's error stream. */
        @JvmStatic
        fun log(step: String) {
            synchronized(DiagnosticLog::class.java) { lastStep = step }
            System.err.println("SL7 adim: $step")
        }

        /**
         * Calls [method] (with [arg]) on the content provider of [authority] (TaskDisplayHelper asks the
         * account SDK provider for its binder this way); null when the provider is absent or refuses.
         */
        @JvmStatic
        fun callProvider(context: android.content.Context, method: String, arg: String?, authority: String): android.os.Bundle? =
            try {
                context.contentResolver.call(android.net.Uri.parse("content://$authority"), method, arg, null)
            } catch (e: Exception) {
                null
            }

        /** Kare hızı ölçümünün günlük metni (logFrameRate'in zarfMesaj'ı), 118 karakterle sınırlı. */
        fun format(o: FrameRateSummary, source: String, kaynak: String, gom: Int, sureSn: Float, measuring: Boolean): String =
            String.format(
                Locale.ROOT, "%s %s k=%d n=%d hiz=%.1f yardimci=%.1f olcum=%b",
                source, kaynak, gom, o.sampleCount, o.speedKmh, sureSn, measuring,
            ).take(118)
    }
}

/** Kaynak şerit ölçümünü desteklemiyor. */
object ClipInfo : DiagnosticLog()

/** Şerit ölçümü hata koduyla bitti. */
data class ErrorMessage(val code: String) : DiagnosticLog()
