package widgets

/** The light mode (automatic, night, day); its entries' order is the selector's index. */
typealias DisplayMode = app.torvetro.ui2.LightMode
