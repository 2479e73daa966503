package app.dashboard

import app.torvetro.arac.byd.GucOlayi
import app.torvetro.arac.kadran.KadranKopruServisi

/** Whether a trusted live power reading is published ([GucOlayi.canli] holds one); the state pusher watches its changes. */
val GucOlayi.Canli?.canli: Boolean get() = this != null

/** The environment (çevre) state CevreUpdateLoop keeps on the bridge ([KadranKopruServisi.connectionState]) for the next snapshot. */
val KadranKopruServisi.connectionEvent: KadranCevre? get() = connectionState
