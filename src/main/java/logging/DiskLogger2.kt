package logging

import android.content.Context
import app.support.DiagnosticLog

/** Uygulama açılışlarını sürecin tanı günlüğüne işler ve diske yazdırır. */
object DiskLogger2 {

    /** [kaynak] açılan yüzeyi adlandırır (ör. "ekran"); açılış sayacı ve bir olay eklenir. */
    @JvmStatic
    fun onUygulamaAcildi(context: Context, kaynak: String) {
        DiagnosticLog.hazirla(context)
        DiagnosticLog.track("acilis.$kaynak")
        DiagnosticLog.olayEkle("uygulamaAcildi", kaynak)
        DiagnosticLog.signalChannel.trySend(Unit)
    }
}
