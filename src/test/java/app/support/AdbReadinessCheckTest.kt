package app.support

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Parcel
import android.provider.Settings
import app.climate.ui.SemanticsLambda2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The ADB readiness check: the head unit's settings service and Android's own ADB setting both say on, so
 * the check reports "hazir" step by step and lets the service go; a service that says off gives "kapali".
 */
@RunWith(RobolectricTestRunner::class)
class AdbReadinessCheckTest {
    private var servisteAcik = 1
    private var bagli = false

    /** The vendor settings service: answers its integer settings, adb_enabled from [servisteAcik]. */
    private val servis = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface(SettingsAdapter.DESCRIPTOR)
            val ad = data.readString()
            val varsayilan = data.readInt()
            reply!!.writeNoException()
            reply.writeInt(if (ad == Settings.Global.ADB_ENABLED) servisteAcik else varsayilan)
            return true
        }
    }

    private val ctx = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        override fun getApplicationContext(): Context = this
        override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
            bagli = service.component?.className == "com.ts.appservice.settings.SettingsService"
            conn.onServiceConnected(service.component, servis)
            return bagli
        }
        override fun unbindService(conn: ServiceConnection) { bagli = false }
    }

    private fun denetle(yenidenBaslatma: Boolean, klasik: Boolean) =
        runBlocking { adbReadinessCheck(SemanticsLambda2(false, 4), ctx, yenidenBaslatma, klasik) }

    @Test
    fun readyWhenServiceAndAndroidAgreeOffWhenTheServiceSaysSo() {
        Settings.Global.putInt(ctx.contentResolver, Settings.Global.ADB_ENABLED, 1)
        Settings.Global.putInt(ctx.contentResolver, "adb_wifi_enabled", 0)
        assertEquals("hazir", denetle(yenidenBaslatma = true, klasik = false))
        assertEquals(AdbStep.ANDROID, AdbStepReporter.mevcutAdim.value)
        assertFalse(bagli)
        // The classic path probes wireless ADB as off and asks the service again.
        assertEquals("hazir", denetle(yenidenBaslatma = false, klasik = true))
        assertEquals(AdbStep.YENILE, AdbStepReporter.mevcutAdim.value)
        servisteAcik = 0
        assertEquals("kapali", denetle(yenidenBaslatma = true, klasik = false))
    }
}
