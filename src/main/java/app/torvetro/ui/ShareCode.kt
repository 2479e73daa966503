package app.torvetro.ui

/** Paylasim kodunu tasiyan paylasim hedefi. */
data class Paylas(val kod: String) : ShareSink
