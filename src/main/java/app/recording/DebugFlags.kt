package app.recording

/*
 * Build-time debugging switches for the phone link (ActionMapper kind 19). They are not set in a
 * release build: null reads as off, so only the paired-device checks decide.
 */

/** Lets a local-network address through without pairing, when set. */
@JvmField
val DEBUG_ALL: Boolean? = null

/** Lets any address through, when set. */
@JvmField
val SERBEST_WILDCARD: Boolean? = null
