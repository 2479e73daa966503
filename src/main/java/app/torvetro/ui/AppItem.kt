package app.torvetro.ui

/** An app of the launcher lists (package name and shown name), as the app bar rows read it. */
typealias AppItem = PackageEntry2
