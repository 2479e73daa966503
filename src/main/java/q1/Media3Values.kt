package q1

// Stand-ins: media3 common's value types under their shrunk names (media3 is an Android-only AAR that no registry
// serves as a jar); the analytics events only carry them to the listener, and nothing in the app reads their members.

/** DeviceInfo. */
class h_2

/** PlaybackParameters. */
class B_2

/** Tracks. */
class I_2

/** MediaMetadata. */
class u_2
