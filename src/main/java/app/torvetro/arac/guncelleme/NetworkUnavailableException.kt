package app.torvetro.arac.guncelleme

import java.io.IOException

/** İndirmenin başladığı ağ artık etkin değil. */
class NetworkUnavailableException : IOException()
