package app.torvetro.arac.guncelleme

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller

/**
 * PackageInstaller kurulum sonucu alıcısı. Kurucuya verilen PendingIntent
 * buraya döner: kurulum bittiğinde durum kodu gelir; STATUS_PENDING_USER_ACTION
 * durumunda kullanıcının sistem onayı gerekir (asıl intent EXTRA_INTENT'te).
 */
class KurulumAlicisi : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing status reads as STATUS_FAILURE, so an intent without one is reported as a
        // failed install.
        when (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // Without the confirmation intent the broadcast is dropped and no result is
                // reported.
                val onay = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: return
                Guncelleyici.onayIste(context.applicationContext, onay)
            }
            PackageInstaller.STATUS_SUCCESS ->
                Guncelleyici.sonuc(true, null)
            else ->
                Guncelleyici.sonuc(false, intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE))
        }
    }
}
