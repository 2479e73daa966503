package app.torvetro.ui

/** The settings panels' context actions by number (21: install the ready update, Guncelleyici.kur). */
typealias ContextAction = PermissionAction2
