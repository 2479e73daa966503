package E1

/**
 * Stand-in: media3 exoplayer's MediaLoadData under its shrunk name (media3 exoplayer is an Android-only AAR that no
 * registry serves as a jar); the analytics events only carry it to the listener, and nothing in the app reads it.
 */
class w_2
