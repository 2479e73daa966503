package app.torvetro.ui

/** Paylasim kodunu tasiyan paylasim hedefi. */
data class ShareCode(val kod: String) : ShareSource
