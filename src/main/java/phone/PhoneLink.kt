package phone

/** The phone's session with the car ([app.torvetro.ui.PhoneLink.Link.connected] while a session key is held). */
typealias PhoneLink = app.torvetro.ui.PhoneLink
