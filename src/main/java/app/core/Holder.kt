package app.core

/** A lookup result holder (found value, kind, error), under the name CommandDispatcher imports: app.kayit.TextStateHolder. */
typealias Holder = app.kayit.TextStateHolder
