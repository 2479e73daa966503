package app.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Acquiring a network of one transport for a network report. */
@RunWith(RobolectricTestRunner::class)
class VehicleCloudClientTest {
    @Test
    fun cancellingTheWaitForANetworkReleasesItsRequest() = runBlocking {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val bekleyen = launch(start = CoroutineStart.UNDISPATCHED) {
            VehicleCloudClient.acquireNetwork(cm, NetworkCapabilities.TRANSPORT_CELLULAR)
        }
        assertEquals(1, shadowOf(cm).networkCallbacks.size)
        bekleyen.cancel()
        bekleyen.join()
        assertEquals(0, shadowOf(cm).networkCallbacks.size)
    }
}
