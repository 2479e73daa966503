package app.torvetro.arac.gosterge

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Gösterge aynası, sistem üstü pencere izni yokken tam ekran etkinlik olarak: boyut düğmesi izin
 * ekranını açar, kapatma düğmeleri etkinliği bitirir. Lisans, kilit ya da başka bağlantı türü
 * görülünce kendini kapatır.
 */
class GostergeAynaActivity : ComponentActivity() {

    private var panel: NavigationPanel? = null
    private var izleme: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val p = NavigationPanel(
            this,
            { ActivityAction(this, 0).invoke() },
            { ActivityAction(this, 1).invoke() },
            { finish() },
        )
        panel = p
        setContentView(p)
    }

    override fun onStart() {
        super.onStart()
        izleme = lifecycleScope.launch { ActivityCloseWatcher(this@GostergeAynaActivity).watch(this) }
    }

    override fun onStop() {
        izleme?.cancel()
        izleme = null
        super.onStop()
    }

    override fun onDestroy() {
        panel?.dispose()
        panel = null
        super.onDestroy()
    }

    companion object {
        @JvmField
        val classInitMarker: Int = 0
    }
}
