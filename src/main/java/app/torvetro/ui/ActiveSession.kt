package app.torvetro.ui

/**
 * SettingsToggleHandler kind 0's listener: keeps the user-name state in step with the "kullaniciAdi" preference;
 * DisposeAction kind 5 unregisters it as a UsernamePrefsListener.
 */
typealias ActiveSession = UsernamePrefsListener
