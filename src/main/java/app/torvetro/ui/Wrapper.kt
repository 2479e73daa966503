package app.torvetro.ui

/** The automation editor's edit state of a selection (ActionHandlerLambda kind 3 makes the same Duzenle). */
typealias Wrapper = Duzenle
