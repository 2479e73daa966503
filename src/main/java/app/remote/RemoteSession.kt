package app.remote

/** The phone's session with the car (PhoneLink.state: connected while a session key is held), as the phone-control card reads it. */
typealias RemoteSession = app.torvetro.ui.PhoneLink
