package dashboard

/** A layout group a card may be placed in ([CardType.flags]): the home screen's drive mode. */
typealias CardFlag = app.torvetro.ui.DriveMode
