package app.torvetro.ui

/** A strip segment's tone, by ordinal: IYI (good colour), UYARI (warning colour), NOTR (neutral foreground). */
enum class Tone { IYI, UYARI, NOTR }
