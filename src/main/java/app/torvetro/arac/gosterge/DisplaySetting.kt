package app.torvetro.arac.gosterge

/** The cluster helper's state read as the display setting: etkin (connected), yazilim (mode), uygulamaPaketi. */
typealias DisplaySetting = ConnectionState
