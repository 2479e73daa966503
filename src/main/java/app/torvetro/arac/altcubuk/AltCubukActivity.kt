/*
 * Shows a Compose screen after running setup on this activity, and keeps the shared flag
 * OnPlanDurumu.onde true only while the activity is resumed.
 */
package app.torvetro.arac.altcubuk

import android.os.Bundle
import app.torvetro.arac.durum.OnPlanDurumu
import app.torvetro.arac.kurulum.EtkinlikKurulumu
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class AltCubukActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EtkinlikKurulumu.kur(this)
        setContent {
            TorvetroTema {
                SahteSogukTasarlabilirEkran(this@AltCubukActivity)
            }
        }
    }

    // Etkinliğin önde olup olmadığını işaretler.
    override fun onResume() {
        super.onResume()
        OnPlanDurumu.onde = true
    }

    override fun onPause() {
        // Cleared before super.onPause, the mirror of onResume, which sets it after
        // super.onResume.
        OnPlanDurumu.onde = false
        super.onPause()
    }
}
