package app.torvetro.arac.ui

import android.app.ActivityOptions
import android.app.role.RoleManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.Display
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import app.climate.ui.SystemEventReceiver
import app.torvetro.arac.kadran.KadranActivity
import app.torvetro.arac.servis.TorvetroServisi
import app.torvetro.ui.HomeState
import app.ui2.AnaContentLambda
import app.ui2.BackPressHandler
import app.ui2.activityLoadJob
import app.ui2.anaActivityReadySuspend
import app.ui2.startupSuspend
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Ana ekran: başlatıcı ve HOME etkinliği. Açılış işleri bitene dek [homeState] false kalır ve
 * yer tutucu gösterilir; sonra lisans kapısı ve ana arayüz çizilir.
 */
class AnaActivity : ComponentActivity() {

    /** Açılış işleri (dil, birimler, lisans, kilit, yetenekler) bitince true olur. */
    @JvmField
    val homeState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Ana ekran rolü bu etkinliğin isteğiyle verildiyse true; rol sonra kaybolursa bir kez yeniden sorulur. */
    var homeRoleGranted: Boolean = false

    private var ekranAlicisi: SystemEventReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (kadranaBirak()) return
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))
        setContent { AnaContentLambda(this, 1).invoke(currentComposer, 0) }
        lifecycleScope.launch { startupSuspend(this@AnaActivity, applicationContext) }
        lifecycleScope.launch { anaActivityReadySuspend(this@AnaActivity) }
        lifecycleScope.launch { activityLoadJob(this@AnaActivity) }
        // Screen on/off drive the app lock while this activity lives.
        val alici = SystemEventReceiver(this, 1)
        ekranAlicisi = alici
        registerReceiver(alici, IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) })
        startService(Intent(this, TorvetroServisi::class.java))
    }

    /**
     * The cluster helper's app mode opens this package's launch activity on its own display
     * ("TorvetroGostergeUygulama"; KadranController counts mode "uygulama" with this package as the
     * dial on the cluster): off the main display the dial, KadranActivity, takes that display.
     */
    private fun kadranaBirak(): Boolean {
        val ekran = runCatching { display }.getOrNull() ?: return false
        if (ekran.displayId == Display.DEFAULT_DISPLAY) return false
        startActivity(
            Intent(this, KadranActivity::class.java),
            ActivityOptions.makeBasic().setLaunchDisplayId(ekran.displayId).toBundle(),
        )
        finish()
        return true
    }

    override fun onDestroy() {
        ekranAlicisi?.let { unregisterReceiver(it) }
        ekranAlicisi = null
        super.onDestroy()
    }

    /**
     * true: ana ekran rolünü sistemden ister (rol zaten bizdeyse bir şey yapmaz);
     * false: rolün başka uygulamaya verilebilmesi için ana ekran ayarlarını açar.
     */
    fun requestHomeRole(istenen: Boolean) {
        if (!istenen) {
            startActivity(Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val roller = getSystemService(RoleManager::class.java) ?: return
        if (roller.isRoleAvailable(RoleManager.ROLE_HOME) && !roller.isRoleHeld(RoleManager.ROLE_HOME)) {
            @Suppress("DEPRECATION")
            startActivityForResult(roller.createRequestRoleIntent(RoleManager.ROLE_HOME), ANA_EKRAN_ISTEGI)
        }
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ANA_EKRAN_ISTEGI) {
            homeRoleGranted = resultCode == RESULT_OK
            HomeState.updateHomeRoleState(this)
        }
    }

    companion object {
        private const val ANA_EKRAN_ISTEGI = 41
    }
}
