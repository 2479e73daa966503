package app.torvetro.arac.kadran

import android.content.res.Configuration
import android.os.Bundle
import android.view.Display

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope

import app.dashboard.DefaultPaintHolder
import app.dashboard.DialStateMonitor
import app.dashboard.KadranBridge
import app.dashboard.KadranFrameMonitor
import app.dashboard.KadranInitializer
import app.dashboard.OverlayLayout
import app.dashboard.PresentationManager

import kotlinx.coroutines.launch

import logging.DiskLogger2

import org.json.JSONObject

/**
 * İkinci ekranda çalışan kadran etkinliği. Ana ekranda açılırsa kendini kapatır.
 */
class KadranActivity : ComponentActivity() {

    private var screenCoordinator: DialStateMonitor? = null
    /** Etkinlik görünür mü. */
    @Volatile
    private var visible = false
    /** Oturum kapandığı için mi kapanıyor. */
    private var sessionEnded = false

    /**
     * Pencere ana ekranda açıldıysa bunu kaydedip etkinliği kapatır; kapattıysa doğru döner.
     */
    private fun finishIfSecondaryDisplay(loga: String): Boolean {
        // A call made while the activity is already finishing counts as closed, so callers stop
        // without finishing twice.
        if (isFinishing) return true
        // The window's display can be null. The code then falls back to the window manager, and
        // finally to 0, which is DEFAULT_DISPLAY, so an unreadable display is treated as primary
        // and closed.
        val pencereEkranId = runCatching { window.decorView.display?.displayId }.getOrNull()
        val varsayilanEkranId = pencereEkranId
            ?: runCatching { @Suppress("DEPRECATION") windowManager.defaultDisplay.displayId }.getOrDefault(0)
        val birincilEkran = varsayilanEkranId == Display.DEFAULT_DISPLAY
        if (!birincilEkran) return false
        val sunumAcik = PresentationManager.activePresentation?.isShowing == true

        // Ana ekranda açıldı: kaydet ve kapat.
        KadranBridge.reportResult(
            "kadran.ortaEkran",
            "uyari",
            loga,
            "pencere=${pencereEkranId ?: "yok"} sunum=${if (sunumAcik) 1 else 0}"
        )
        // A failure is reported only when no presentation is showing. With one showing, only the
        // warning is recorded.
        if (!sunumAcik) KadranBridge.reportFailure("ortaEkran")
        finishAndRemoveTask()
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        finishIfSecondaryDisplay("yapilandirma")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KadranBridge.bind(this)

        // This runs before any start-up work, so an activity opened on the main display
        // initializes nothing.
        if (finishIfSecondaryDisplay("acilis")) return

        DiskLogger2.onUygulamaAcildi(this, "ekran")

        // Ortak başlangıç yalnız bir kez yapılır.
        val uygulamaBaglami = applicationContext
        if (!KadranInitializer.started) {
            // The flag is set before the launch, so a later onCreate does not start another
            // warm-up.
            KadranInitializer.started = true
            val baglam = uygulamaBaglami.applicationContext
            KadranInitializer.scope.launch { KadranInitializer.warmUp(baglam) }
        }

        // -1 is passed on when neither display source can be read.
        @Suppress("DEPRECATION")
        val ekranId = runCatching {
            (window.decorView.display ?: windowManager.defaultDisplay).displayId
        }.getOrDefault(-1)
        // When the presentation manager shows the dial on this display, this activity is not
        // needed.
        if (PresentationManager.showOnDisplay(this, ekranId, isInMultiWindowMode)) {
            finishAndRemoveTask()
            return
        }

        KadranBridge.pendingPath = "gorev"
        KadranBridge.sendMessage(8, JSONObject().put("yol", "gorev"))

        val koordinator = DialStateMonitor(
            lifecycleScope,
            { visible },
            {
                // The flag makes onDestroy report "oturum" instead of "gorevBitti".
                sessionEnded = true
                finishAndRemoveTask()
            },
            { finishAndRemoveTask() },
        )
        screenCoordinator = koordinator
        KadranFrameMonitor.start(this, window, KadranBridge.isKadranProcess, "gorev", -1)
        koordinator.start()

        setContentView(OverlayLayout(this, ComposeView(this).apply {
            // The composition is parented to the coordinator's collector, which onDestroy
            // disposes.
            setParentCompositionContext(koordinator.collector)
            setContent { DefaultPaintHolder.defaultPaint.invoke(currentComposer, 0) }
        }))
    }

    override fun onStart() {
        super.onStart()
        // The coordinator reads this flag through the lambda passed to it, so the flag is set
        // before it is told to update.
        visible = true
        screenCoordinator?.updateFlag()
    }

    override fun onStop() {
        super.onStop()
        visible = false
        screenCoordinator?.updateFlag()
    }

    override fun onResume() {
        super.onResume()
        finishIfSecondaryDisplay("devam")
    }

    override fun onDestroy() {
        val koordinator = screenCoordinator
        // The coordinator is null when onCreate returned early. In that case no cleanup or failure
        // report runs, but unbind still does.
        if (koordinator != null) {
            koordinator.collector.cancel()
            KadranFrameMonitor.stop()
            KadranBridge.reportFailure(if (sessionEnded) "oturum" else "gorevBitti")
        }
        KadranBridge.unbind(this)
        super.onDestroy()
    }
}
