package K

/** updateChangedFlags for Kotlin callers (the runtime's own function is internal). */
fun updateChangedFlags(flags: Int): Int = d_2.g0(flags)
