package app.torvetro.ui

import app.actions.FrameStats

/** The Wi-Fi network's name, null while unknown or not on Wi-Fi. */
val FrameStats.ssid: String? get() = wifiSsid

/** The network in use: "wifi", "mobil", ... ("bilinmiyor" until known). */
val FrameStats.transport: String get() = networkType
