package controls

/** The windows card's hold actions: kind 8 closes all windows, 9 vents them (sendCommand "camlariKapat" / "camlariHavalandir"). */
typealias ContextControlLambda = app.torvetro.ui.CarActionHandler
