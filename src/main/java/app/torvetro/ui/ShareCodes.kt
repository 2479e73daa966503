package app.torvetro.ui

/** The share code under the English name the share sheet reads. */
val ShareCode.code: String get() = kod
