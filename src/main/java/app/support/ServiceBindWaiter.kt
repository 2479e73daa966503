package app.support

/** Köprünün servis bağlayıcısını bekler ve döndürür. */
internal suspend fun serviceBindWaiter(bridge: KadranBridgeState): Any? = bridge.awaitBinder()
