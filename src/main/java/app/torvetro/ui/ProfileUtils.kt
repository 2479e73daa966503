package app.torvetro.ui

/** The IO body ContextValueLoader runs: the current sample for a context ([ContextLoader3]). */
typealias ProfileUtils = ContextLoader3
