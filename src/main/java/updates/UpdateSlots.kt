package updates

import app.torvetro.arac.guncelleme.AracZamani
import app.torvetro.arac.guncelleme.ConnectionListener
import app.torvetro.arac.guncelleme.hucreNo

/** The bit of the update-cell mask for [network] in car state [time]; none when the state is unknown. */
fun slotIndex(network: ConnectionListener, time: AracZamani): Int? = hucreNo(network, time)
