package app.torvetro.arac.guncelleme

import android.net.ConnectivityManager
import android.net.Network

/**
 * İstek yalnızca etkin ağ verilen ağ olduğu ve o ağın bilgisi alınabildiği
 * sürece sürebilir; değilse [NetworkUnavailableException] fırlatılır.
 */
internal class NetworkGuard(
    private val cs: ConnectivityManager,
    val air: Network,
    val dc: ConnectionListener,
) {
    @Throws(NetworkUnavailableException::class)
    fun checkNetwork() {
        // Throws when another network became active or SwitchScreens gives null for [air].
        if (cs.activeNetwork != air || cs.getNetworkCapabilities(air) == null) throw NetworkUnavailableException()
    }
}
