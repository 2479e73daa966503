package app.zenrotia

import app.torvetro.ui.MultiFunction

/** joinToString with a MultiFunction body (id 12 is the two-digit hex of a byte) as the transform. */
internal fun List<Byte>.joinToString(separator: CharSequence, transform: MultiFunction): String =
    joinToString(separator) { transform(it) as CharSequence }
