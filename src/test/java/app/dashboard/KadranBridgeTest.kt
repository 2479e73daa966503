package app.dashboard

import android.content.ComponentName
import android.os.Looper
import app.torvetro.arac.kadran.KadranKopruServisi
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 12: the dial side binds the bridge service and receives the state it publishes (ConfigMessageHandler). */
@RunWith(RobolectricTestRunner::class)
class KadranBridgeTest {
    @Test
    fun dialSideReceivesPublishedState() {
        val app = RuntimeEnvironment.getApplication()
        val servis = Robolectric.buildService(KadranKopruServisi::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, KadranKopruServisi::class.java), servis.get().onBind(null),
        )
        KadranBridge.bind(app)
        try {
            // The connection is delivered on the main looper; the state then comes on the bridge's threads.
            shadowOf(Looper.getMainLooper()).idle()
            val son = System.currentTimeMillis() + 20_000L
            while (KadranBridge.mainStateView.value == null && System.currentTimeMillis() < son) Thread.sleep(50L)
            assertNotNull("the dial side got no state", KadranBridge.mainStateView.value)
            assertNotNull(KadranBridge.sessionInfo)
        } finally {
            KadranBridge.unbind(app)
            servis.get().onUnbind(null)
            servis.destroy()
        }
    }
}
